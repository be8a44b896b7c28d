package stubserver;

/**
 * Playlists: details, tracks, create, update, delete, favourites.
 */
public class PlaylistRoutes {

    static void register(ApiServer server) {
    }
}
