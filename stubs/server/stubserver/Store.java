package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in API's data: named collections of JSON records (each with an "id" where it is an
 * entity) and named single objects, seeded from stubs/seed/*.json; tests may read them while the
 * server writes.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> objects = new ConcurrentHashMap<>();
    private int lastId = 1000;

    /**
     * Adds a seed file's content: each array joins the collection of its name, each object
     * becomes the object of its name.
     */
    public void load(String seedFile) {
        try (InputStream in = Store.class.getResourceAsStream("/" + seedFile)) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        list(entry.getKey()).add(element.getAsJsonObject());
                    }
                } else {
                    objects.put(entry.getKey(), entry.getValue().getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> filter) {
        return list(name).stream().filter(filter).collect(Collectors.toList());
    }

    public JsonObject find(String name, String id) {
        for (JsonObject record : list(name)) {
            if (record.has("id") && record.get("id").getAsString().equals(id)) {
                return record;
            }
        }
        return null;
    }

    public JsonObject require(String name, String id) throws ApiServer.ApiError {
        JsonObject record = find(name, id);
        if (record == null) {
            throw new ApiServer.ApiError(404, "No such " + name + ": " + id);
        }
        return record;
    }

    public JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    /**
     * A new id for a record the app creates, e.g. "p1001".
     */
    public String newId(String prefix) {
        return prefix + (++lastId);
    }

    public static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
