package stubserver;

/**
 * Notifications of the signed-in user and their unread count.
 */
public class ShellRoutes {

    static void register(ApiServer server) {
    }
}
