package stubserver;

/**
 * The library: favourites per user and kind, podcasts, private rooms.
 */
public class LibraryRoutes {

    static void register(ApiServer server) {
    }
}
