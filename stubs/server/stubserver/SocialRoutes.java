package stubserver;

/**
 * The social feed and the content the create screens send.
 */
public class SocialRoutes {

    static void register(ApiServer server) {
    }
}
