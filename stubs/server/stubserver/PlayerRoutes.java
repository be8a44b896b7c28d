package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Stream addresses, radio chat and the artists with their top tracks, albums and similar artists.
 */
public class PlayerRoutes {

    static void register(ApiServer server) {
        server.store.load("player.json");

        server.get("/artists/{id}", ex -> {
            JsonObject artist = ex.store().require("artists", ex.param("id")).deepCopy();
            artist.add("topMusics", ApiServer.GSON.toJsonTree(topMusics(ex).stream().limit(5).collect(Collectors.toList())));
            artist.add("albums", ApiServer.GSON.toJsonTree(ex.store().where("playlists",
                    p -> "album".equals(Store.str(p, "kind")) && ex.param("id").equals(Store.str(p, "artistId")))));
            List<JsonObject> similar = new ArrayList<>();
            for (JsonElement id : artist.getAsJsonArray("similarIds")) {
                similar.add(ex.store().require("artists", id.getAsString()));
            }
            artist.add("similarArtists", ApiServer.GSON.toJsonTree(similar));
            return artist;
        });

        server.get("/artists/{id}/top-musics", ex -> Collections.singletonMap("dataList", ex.page(topMusics(ex))));

        server.get("/radios/{id}/chats", ex -> ex.store().where("chats", c -> ex.param("id").equals(Store.str(c, "radioId")))
                .stream().map(c -> withSender(ex.store(), c)).collect(Collectors.toList()));

        server.post("/radios/{id}/chats", ex -> {
            JsonObject chat = new JsonObject();
            chat.addProperty("userId", ex.requireUser());
            chat.addProperty("radioId", Store.str(ex.store().require("radios", ex.param("id")), "id"));
            chat.addProperty("message", ex.field("message"));
            chat.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            ex.store().list("chats").add(chat);
            return withSender(ex.store(), chat);
        });
    }

    private static List<JsonObject> topMusics(Exchange ex) {
        return ex.store().where("musics", m -> ex.param("id").equals(Store.str(m, "artistId")));
    }

    private static JsonObject withSender(Store store, JsonObject chat) {
        JsonObject user = store.find("users", Store.str(chat, "userId"));
        JsonObject expanded = chat.deepCopy();
        expanded.addProperty("name", Store.str(user, "fullName"));
        expanded.addProperty("username", Store.str(user, "username"));
        expanded.add("images", user.get("images"));
        return expanded;
    }
}
