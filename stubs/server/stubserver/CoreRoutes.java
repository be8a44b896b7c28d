package stubserver;

import com.google.gson.JsonObject;

/**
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
