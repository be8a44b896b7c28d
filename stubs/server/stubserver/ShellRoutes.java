package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Notifications of the signed-in user and their unread count.
 */
public class ShellRoutes {

    static void register(ApiServer server) {
        server.store.load("shell.json");

        server.get("/notifications", ex -> {
            List<JsonObject> notifications = notifications(ex);
            notifications.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "date")).reversed());
            return ex.page(notifications);
        });

        server.get("/notifications/unread", ex -> {
            JsonObject unread = new JsonObject();
            unread.addProperty("count", notifications(ex).stream().filter(n -> !n.get("read").getAsBoolean()).count());
            return unread;
        });
    }

    private static List<JsonObject> notifications(Exchange ex) throws ApiServer.ApiError {
        String userId = ex.requireUser();
        return ex.store().where("notifications", n -> userId.equals(Store.str(n, "userId")));
    }
}
