package stubserver;

/**
 * Accounts, stats, follows, blocks, reports, direct messages, account updates and RSS imports.
 */
public class UserRoutes {

    static void register(ApiServer server) {
    }
}
