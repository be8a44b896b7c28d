package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Rundown items and song requests of the radios, newest first; signed-in users send requests.
 */
public class RundownRoutes {

    static void register(ApiServer server) {
        server.store.load("rundown.json");

        server.get("/radios/{id}/rundowns", ex -> ex.store().where("rundowns", r -> ex.param("id").equals(Store.str(r, "radioId")))
                .stream().sorted(Comparator.comparing((JsonObject r) -> Store.str(r, "timestamp")).reversed())
                .collect(Collectors.toList()));

        server.get("/radios/{id}/requests", ex -> {
            List<JsonObject> requests = ex.store().where("requests", r -> ex.param("id").equals(Store.str(r, "radioId")));
            return requests.stream().map(r -> request(ex.store(), r)).collect(Collectors.toList());
        });

        server.post("/radios/{id}/requests", ex -> {
            String userId = ex.requireUser();
            ex.store().require("radios", ex.param("id"));
            String content = ex.field("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.ApiError(400, "Write your request");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", ex.store().newId("q"));
            request.addProperty("radioId", ex.param("id"));
            request.addProperty("userId", userId);
            request.addProperty("content", content.trim());
            ex.store().list("requests").add(0, request);
            return request(ex.store(), request);
        });
    }

    /**
     * A request as the app shows it: with its sender's name and picture.
     */
    private static JsonObject request(Store store, JsonObject record) {
        JsonObject sender = store.find("users", Store.str(record, "userId"));
        JsonObject request = record.deepCopy();
        request.addProperty("sender", sender == null ? "" : Store.str(sender, "fullName"));
        request.addProperty("image", sender == null ? "" : Store.str(sender.getAsJsonObject("images"), "image150"));
        return request;
    }
}
