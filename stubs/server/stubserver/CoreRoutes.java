package stubserver;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Signing in, the signed-in account and the app settings.
 */
public class CoreRoutes {

    static void register(ApiServer server) {
        server.store.load("core.json");
        server.store.load("catalog.json");

        server.post("/auth/login", ex -> {
            String username = ex.field("username");
            String password = ex.field("password");
            for (JsonObject user : ex.store().list("users")) {
                if (user.get("username").getAsString().equals(username)) {
                    if (!user.get("password").getAsString().equals(password)) {
                        break;
                    }
                    JsonObject session = new JsonObject();
                    session.addProperty("token", ex.server().newToken(Store.str(user, "id")));
                    session.addProperty("userId", Store.str(user, "id"));
                    session.addProperty("appUserId", Store.str(user, "appUserId"));
                    return session;
                }
            }
            throw new ApiServer.ApiError(401, "Wrong user name or password");
        });

        server.get("/accounts/me", ex -> account(ex.store().require("users", ex.requireUser())));

        server.get("/apps/settings", ex -> ex.store().object("settings"));

        // The library: favourites of every kind, kept as {userId, type, itemId}.
        server.get("/library/{type}/{id}", ex -> {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("favored", isFavorite(ex.store(), ex.requireUser(), ex.param("type"), ex.param("id")));
            return favorite;
        });
        server.post("/library/{type}/{id}", ex -> {
            String userId = ex.requireUser();
            if (!isFavorite(ex.store(), userId, ex.param("type"), ex.param("id"))) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("userId", userId);
                favorite.addProperty("type", ex.param("type"));
                favorite.addProperty("itemId", ex.param("id"));
                ex.store().list("favorites").add(0, favorite);
            }
            return null;
        });
        server.delete("/library/{type}/{id}", ex -> {
            String userId = ex.requireUser();
            ex.store().list("favorites").removeIf(f -> matches(f, userId, ex.param("type"), ex.param("id")));
            return null;
        });
    }

    public static boolean isFavorite(Store store, String userId, String type, String itemId) {
        return store.list("favorites").stream().anyMatch(f -> matches(f, userId, type, itemId));
    }

    private static boolean matches(JsonObject favorite, String userId, String type, String itemId) {
        return userId.equals(Store.str(favorite, "userId")) && type.equals(Store.str(favorite, "type"))
                && itemId.equals(Store.str(favorite, "itemId"));
    }

    /**
     * A user as the API shows it: without the password.
     */
    public static JsonObject account(JsonObject user) {
        JsonObject account = user.deepCopy();
        account.remove("password");
        return account;
    }
}
