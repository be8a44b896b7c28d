package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * The library: favourites per user and kind, podcasts, private rooms.
 */
public class LibraryRoutes {
    private static final Map<String, String> COLLECTIONS = Map.of("radio", "radios", "music", "musics",
            "podcast", "musics", "artist", "artists", "playlist", "playlists", "album", "playlists",
            "series", "playlists", "program", "playlists", "doc", "documents");

    static void register(ApiServer server) {
        server.store.load("library.json");

        // Newest first; the kinds kept with playlists include the user's own of that kind.
        server.get("/users/{id}/favorites/{type}", ex -> {
            String userId = ex.param("id");
            String type = ex.param("type");
            String collection = COLLECTIONS.getOrDefault(type, "none");
            List<JsonObject> items = new ArrayList<>();
            if (collection.equals("playlists")) {
                for (JsonObject playlist : ex.store().where("playlists", p -> userId.equals(Store.str(p, "ownerId"))
                        && type.equals(Store.str(p, "kind")))) {
                    items.add(0, playlist);
                }
            }
            for (JsonObject favorite : ex.store().list("favorites")) {
                JsonObject item = ex.store().find(collection, Store.str(favorite, "itemId"));
                if (item != null && !items.contains(item) && userId.equals(Store.str(favorite, "userId"))
                        && type.equals(Store.str(favorite, "type"))
                        && (ex.query("source") == null || ex.query("source").equals("radio") == item.has("radioId"))) {
                    items.add(item);
                }
            }
            return ex.page(items);
        });

        server.get("/private-rooms", ex -> {
            String userId = ex.requireUser();
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : ex.store().where("privateRooms", r -> userId.equals(Store.str(r, "userId")))) {
                JsonObject entry = room.deepCopy();
                entry.add("radio", ex.store().require("radios", Store.str(room, "radioId")));
                rooms.add(entry);
            }
            return ex.page(rooms);
        });
    }
}
