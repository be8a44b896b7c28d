package stubserver;

/**
 * Curation sections per menu and per radio, and search by keyword.
 */
public class CurationRoutes {

    static void register(ApiServer server) {
    }
}
