package stubserver;

/**
 * Radios: profile data with access, shows, hosts, contents, favourites and stay-tune subscriptions; the billing key and payment page.
 */
public class RadioRoutes {

    static void register(ApiServer server) {
    }
}
