package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Accounts, follows, blocks, reports, direct messages, account updates and RSS imports. The
 * follows, blocks, reports and directMessages records link a user (userId) to another (to).
 */
public class UserRoutes {

    static void register(ApiServer server) {
        server.store.load("user.json");

        server.get("/users/{id}", ex -> account(ex.store(), ex.store().require("users", ex.param("id")), ex.userId()));
        server.get("/users/{id}/followers", ex -> people(ex, null, ex.param("id"), "userId"));
        server.get("/users/{id}/followings", ex -> people(ex, ex.param("id"), null, "to"));
        server.post("/users/{id}/follow", ex -> link(ex, "follows", ex.param("id")));
        server.delete("/users/{id}/follow", ex -> unlink(ex.store(), "follows", ex.requireUser(), ex.param("id")));

        server.post("/features/report", ex -> link(ex, "reports", Store.str(ex.json(), "id")));
        server.post("/features/block", ex -> {
            String me = ex.requireUser();
            String id = Store.str(ex.json(), "id");
            link(ex, "blocks", id);
            unlink(ex.store(), "follows", me, id);
            return unlink(ex.store(), "follows", id, me);
        });
        server.post("/features/unblock", ex -> unlink(ex.store(), "blocks", ex.requireUser(), Store.str(ex.json(), "id")));

        server.get("/messages/{id}", ex -> {
            String me = ex.requireUser();
            String id = ex.param("id");
            return ex.page(ex.store().where("directMessages", m -> has(m, me, id) || has(m, id, me))).stream().map(m -> {
                JsonObject shown = m.deepCopy();
                shown.add("sender", CoreRoutes.account(ex.store().find("users", Store.str(m, "userId"))));
                return shown;
            }).collect(Collectors.toList());
        });
        server.post("/messages/{id}", ex -> {
            JsonObject message = link(ex, "directMessages", ex.param("id")).deepCopy();
            message.add("sender", CoreRoutes.account(ex.store().find("users", ex.userId())));
            return message;
        });

        server.put("/accounts/me", ex -> {
            JsonObject user = ex.store().require("users", ex.requireUser());
            if (ex.field("fullName").isBlank()) {
                throw new ApiServer.ApiError(400, "Name is empty");
            }
            user.addProperty("fullName", ex.field("fullName").trim());
            user.addProperty("about", ex.field("about").trim());
            return account(ex.store(), user, null);
        });

        // The feed can't be read here: the podcast is named after its address.
        server.post("/rss", ex -> {
            String url = ex.field("url");
            if (!url.matches("https?://\\S+")) {
                throw new ApiServer.ApiError(400, "Not a feed address");
            }
            JsonObject podcast = new JsonObject();
            podcast.addProperty("id", ex.store().newId("m"));
            podcast.addProperty("name", url.replaceAll(".*//", ""));
            podcast.addProperty("kind", "podcast");
            podcast.addProperty("ownerId", ex.requireUser());
            podcast.addProperty("artistName", Store.str(ex.store().find("users", ex.userId()), "fullName"));
            podcast.addProperty("rss", url);
            ex.store().list("musics").add(podcast);
            SocialRoutes.addPost(ex.store(), ex.userId(), "podcast", Store.str(podcast, "id"), null);
            return podcast;
        });
    }

    // The user with its stats; blocked: it blocked the viewer; unblockable: the viewer blocked it.
    static JsonObject account(Store store, JsonObject user, String viewer) {
        JsonObject account = CoreRoutes.account(user);
        String id = Store.str(user, "id");
        JsonObject stats = new JsonObject();
        stats.addProperty("followers", store.where("follows", f -> has(f, null, id)).size());
        stats.addProperty("followings", store.where("follows", f -> has(f, id, null)).size());
        account.add("stats", stats);
        account.addProperty("followed", viewer != null && find(store, "follows", viewer, id));
        account.addProperty("blocked", viewer != null && find(store, "blocks", id, viewer));
        account.addProperty("unblockable", viewer != null && find(store, "blocks", viewer, id));
        JsonObject images = user.getAsJsonObject("images");
        account.addProperty("headerImage", Store.str(images.getAsJsonObject("coverImages"), "coverImage640"));
        return account;
    }

    // Follows and messages need neither user to have blocked the other.
    private static JsonObject link(Exchange ex, String name, String to) throws ApiServer.ApiError {
        String me = ex.requireUser();
        ex.store().require("users", to);
        if (me.equals(to) || !name.matches("blocks|reports") && (find(ex.store(), "blocks", me, to) || find(ex.store(), "blocks", to, me))) {
            throw new ApiServer.ApiError(403, "Not allowed");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", me);
        record.addProperty("to", to);
        if (name.equals("reports")) {
            record.addProperty("reason", Store.str(ex.json(), "reason"));
        } else if (name.equals("directMessages")) {
            if (ex.field("message").isBlank()) {
                throw new ApiServer.ApiError(400, "Empty message");
            }
            record.addProperty("message", ex.field("message").trim());
            record.addProperty("createdAt", Instant.now().toString().replaceAll("\\.\\d+", ""));
        } else if (find(ex.store(), name, me, to)) {
            return null;
        }
        ex.store().list(name).add(record);
        return record;
    }

    private static Object unlink(Store store, String name, String userId, String to) {
        store.list(name).removeIf(r -> has(r, userId, to));
        return null;
    }

    private static boolean find(Store store, String name, String userId, String to) {
        return store.list(name).stream().anyMatch(r -> has(r, userId, to));
    }

    // Whether the record links userId to to; null matches anyone.
    private static boolean has(JsonObject record, String userId, String to) {
        return (userId == null || userId.equals(Store.str(record, "userId"))) && (to == null || to.equals(Store.str(record, "to")));
    }

    private static Object people(Exchange ex, String userId, String to, String field) {
        return ex.page(ex.store().where("follows", f -> has(f, userId, to))).stream()
                .map(f -> CoreRoutes.account(ex.store().find("users", Store.str(f, field)))).collect(Collectors.toList());
    }
}
