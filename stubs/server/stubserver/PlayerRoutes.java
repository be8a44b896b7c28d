package stubserver;

/**
 * Stream addresses, radio chat and the artists with their top tracks, albums and similar artists.
 */
public class PlayerRoutes {

    static void register(ApiServer server) {
    }
}
