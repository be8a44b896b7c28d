package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * The social feed and the content the create screens send. A post {userId, type, itemId, text,
 * createdAt} is answered with its author and its content, the record that type and itemId name.
 */
public class SocialRoutes {
    private static final Map<String, String> COLLECTIONS = Map.of("playlist", "playlists", "series", "playlists",
            "radio", "radios", "music", "musics", "podcast", "musics", "user", "users", "video", "videos",
            "document", "documents");
    private static final Map<String, String> KINDS = Map.of("series", "series", "podcasts", "podcast",
            "videos", "video", "documents", "document");

    static void register(ApiServer server) {
        server.store.load("social.json");

        // Everyone's posts, or one user's.
        server.get("/social/feed", ex -> {
            String userId = ex.query("userId");
            List<JsonObject> posts = ex.store().where("posts", post -> (userId == null || userId.equals(Store.str(post, "userId")))
                    && content(ex.store(), post) != null);
            posts.sort(Comparator.comparing((JsonObject post) -> Store.str(post, "createdAt")).reversed());
            return ex.page(posts).stream().map(post -> {
                JsonObject answer = post.deepCopy();
                answer.add("author", CoreRoutes.account(ex.store().find("users", Store.str(post, "userId"))));
                answer.add("content", content(ex.store(), post));
                return answer;
            }).collect(Collectors.toList());
        });

        // An uploaded document, as it was sent.
        server.get("/documents/{id}", ex -> {
            JsonObject stored = ex.store().find("files", ex.param("id"));
            if (stored == null) {
                throw new ApiServer.ApiError(404, "No document");
            }
            return new ApiServer.Raw("application/octet-stream", Store.str(stored, "data"));
        });

        server.post("/social/{kind}", ex -> {
            String userId = ex.requireUser();
            String type = KINDS.get(ex.param("kind"));
            String title = ex.field("title");
            String url = ex.field("url");
            byte[] file = ex.file("file");
            String missing = type == null ? "kind" : title == null || title.trim().isEmpty() ? "title"
                    : type.equals("video") && (url == null || url.isEmpty()) ? "video address"
                    : !type.matches("series|video") && file == null ? "file" : null;
            if (missing != null) {
                throw new ApiServer.ApiError(400, "Fill in the " + missing);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", ex.store().newId(type.substring(0, 1)));
            item.addProperty("name", title.trim());
            item.addProperty("caption", ex.field("description"));
            item.addProperty("kind", type);
            item.addProperty("ownerId", userId);
            item.addProperty("url", url);
            if (file != null) {
                item.addProperty("size", file.length);
            }
            if (type.equals("document")) {
                item.addProperty("url", "{base}/documents/" + Store.str(item, "id"));
                JsonObject stored = new JsonObject();
                stored.addProperty("id", Store.str(item, "id"));
                stored.addProperty("data", new String(file, StandardCharsets.ISO_8859_1));
                ex.store().list("files").add(stored);
            }
            if (type.equals("series")) {
                item.add("musicIds", new JsonArray());
            } else if (type.equals("podcast")) {
                item.addProperty("artistName", Store.str(ex.store().find("users", userId), "fullName"));
                item.addProperty("audio", "{base}/streams/" + Store.str(item, "id") + ".mp3");
            }
            ex.store().list(COLLECTIONS.get(type)).add(item);
            addPost(ex.store(), userId, type, Store.str(item, "id"), ex.field("description"));
            return item;
        });
    }

    /**
     * Posts content of a type of COLLECTIONS in the user's name.
     */
    public static void addPost(Store store, String userId, String type, String itemId, String text) {
        JsonObject post = new JsonObject();
        post.addProperty("userId", userId);
        post.addProperty("type", type);
        post.addProperty("itemId", itemId);
        post.addProperty("text", text == null ? "" : text);
        post.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        store.list("posts").add(post);
    }

    private static JsonObject content(Store store, JsonObject post) {
        JsonObject item = store.find(COLLECTIONS.get(Store.str(post, "type")), Store.str(post, "itemId"));
        if (item != null && Store.str(post, "type").equals("user")) {
            item = CoreRoutes.account(item);
            item.addProperty("name", Store.str(item, "fullName"));
        }
        return item;
    }
}
