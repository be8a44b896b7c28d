package stubserver;

/**
 * Rundown items and song requests of the radios.
 */
public class RundownRoutes {

    static void register(ApiServer server) {
    }
}
