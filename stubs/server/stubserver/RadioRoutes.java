package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Radios: profile data with access, shows, hosts, contents, stay-tune subscriptions and stream
 * addresses; the billing stand-in (a key, and a payment page that always answers unpaid).
 */
public class RadioRoutes {

    static void register(ApiServer server) {
        server.store.load("radio.json");

        // A private radio (one with a packageId) is open to the users who bought its package.
        server.get("/radios/{id}", ex -> {
            JsonObject radio = ex.store().require("radios", ex.param("id"));
            String packageId = Store.str(radio, "packageId");
            String userId = ex.userId();
            JsonObject data = new JsonObject();
            data.add("radio", radio);
            data.addProperty("hasAccess", packageId == null || !ex.store().where("purchases",
                    p -> packageId.equals(Store.str(p, "packageId")) && Objects.equals(userId, Store.str(p, "userId"))).isEmpty());
            data.add("classRoom", radio.get("classRoom"));
            return data;
        });
        server.get("/radios/{id}/shows", ex -> ofRadio(ex, "shows"));
        server.get("/radios/{id}/hosts", ex -> ofRadio(ex, "hosts").stream()
                .map(h -> CoreRoutes.account(ex.store().find("users", Store.str(h, "userId")))).collect(Collectors.toList()));
        server.get("/radios/{id}/contents", ex -> ex.page(ex.store().where("musics",
                m -> "podcast".equals(Store.str(m, "kind")) && ex.param("id").equals(Store.str(m, "radioId")))));

        server.get("/favorites/radios/{id}", ex -> {
            String userId = ex.requireUser();
            JsonObject state = new JsonObject();
            state.addProperty("favored", CoreRoutes.isFavorite(ex.store(), userId, "radio", ex.param("id")));
            state.addProperty("subscribed", !subscriptions(ex, userId).isEmpty());
            return state;
        });
        server.post("/favorites/radios/{id}/subscribe", ex -> {
            String userId = ex.requireUser();
            if (subscriptions(ex, userId).isEmpty()) {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("userId", userId);
                subscription.addProperty("radioId", ex.param("id"));
                ex.store().list("subscriptions").add(subscription);
            }
            return null;
        });
        server.delete("/favorites/radios/{id}/subscribe", ex -> {
            ex.store().list("subscriptions").removeAll(subscriptions(ex, ex.requireUser()));
            return null;
        });

        // Any stream is live except the addresses named off.*.
        server.get("/streams/{name}", ex -> {
            if (ex.param("name").startsWith("off.")) {
                throw new ApiServer.ApiError(404, "Stream off");
            }
            return new ApiServer.Raw("audio/mpeg", "ID3");
        });

        server.get("/payment/key", ex -> {
            JsonObject key = new JsonObject();
            key.addProperty("key", ex.store().newId("key"));
            ex.store().list("paymentKeys").add(key);
            return key;
        });
        server.get("/payment/paymentmethod/{packageId}", ex -> {
            if (ex.store().where("paymentKeys", k -> Store.str(k, "key").equals(ex.query("key"))).isEmpty()) {
                throw new ApiServer.ApiError(403, "Unknown key");
            }
            return new ApiServer.Raw("text/html", "<html><body><h1>Package " + ex.param("packageId")
                    + "</h1><p>Status: not paid</p></body></html>");
        });
    }

    private static List<JsonObject> ofRadio(Exchange ex, String collection) {
        return ex.store().where(collection, r -> ex.param("id").equals(Store.str(r, "radioId")));
    }

    private static List<JsonObject> subscriptions(Exchange ex, String userId) {
        return ex.store().where("subscriptions", s -> userId.equals(Store.str(s, "userId"))
                && ex.param("id").equals(Store.str(s, "radioId")));
    }
}
