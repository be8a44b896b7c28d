package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Playlists: details, tracks, create, update, delete; tracks to pick by name.
 */
public class PlaylistRoutes {

    static void register(ApiServer server) {
        server.get("/playlists/{id}", ex -> expand(ex.store(), ex.store().require("playlists", ex.param("id"))));
        server.post("/playlists", ex -> {
            JsonObject playlist = new JsonObject();
            playlist.addProperty("id", ex.store().newId("p"));
            playlist.addProperty("kind", "playlist");
            playlist.addProperty("ownerId", ex.requireUser());
            fill(playlist, ex.json());
            ex.store().list("playlists").add(playlist);
            return expand(ex.store(), playlist);
        });
        server.put("/playlists/{id}", ex -> expand(ex.store(), fill(owned(ex), ex.json())));
        server.delete("/playlists/{id}", ex -> {
            ex.store().list("playlists").remove(owned(ex));
            return null;
        });
        server.get("/musics", ex -> {
            String keyword = ex.query("keyword") == null ? "" : ex.query("keyword").toLowerCase(Locale.ROOT);
            return ex.page(ex.store().where("musics", m -> Store.str(m, "name").toLowerCase(Locale.ROOT).contains(keyword)));
        });
    }

    private static JsonObject owned(Exchange ex) throws ApiServer.ApiError {
        JsonObject playlist = ex.store().require("playlists", ex.param("id"));
        if (!ex.requireUser().equals(Store.str(playlist, "ownerId"))) {
            throw new ApiServer.ApiError(403, "Only the owner may change this playlist");
        }
        return playlist;
    }

    private static JsonObject fill(JsonObject playlist, JsonObject body) {
        for (String field : new String[]{"name", "caption", "musicIds"}) {
            playlist.add(field, body.get(field));
        }
        return playlist;
    }

    /**
     * With tracks and owner: the user, or the radio or artist.
     */
    private static JsonObject expand(Store store, JsonObject playlist) {
        JsonObject out = playlist.deepCopy();
        String radioId = Store.str(playlist, "radioId");
        JsonObject maker = store.find(radioId != null ? "radios" : "artists", radioId != null ? radioId : Store.str(playlist, "artistId"));
        if (playlist.has("ownerId")) {
            out.add("owner", CoreRoutes.account(store.find("users", Store.str(playlist, "ownerId"))));
        } else {
            JsonObject owner = new JsonObject();
            owner.add("id", maker.get("id"));
            owner.add("username", maker.get("name"));
            owner.add("images", maker.get("images"));
            out.add("owner", owner);
        }
        out.add("radio", radioId != null ? maker : null);
        JsonArray musics = new JsonArray();
        for (JsonElement id : playlist.getAsJsonArray("musicIds")) {
            musics.add(store.find("musics", id.getAsString()));
        }
        out.add("musics", musics);
        return out;
    }
}
