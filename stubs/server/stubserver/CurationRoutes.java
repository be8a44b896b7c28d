package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Part of the stand-in for the app's REST API (see ApiServer).
 * Curation sections per menu and per radio, and search by keyword; sections carry their records
 * (of the collection type + "s", users without password).
 */
public class CurationRoutes {

    static void register(ApiServer server) {
        server.store.load("curation.json");
        server.get("/menus/{id}/curations", ex -> sections(ex, "menuId"));
        server.get("/radios/{id}/curations", ex -> sections(ex, "radioId"));
        // Names holding the keyword in any case: a row per type, or the asked type's as a list.
        server.get("/search", ex -> {
            String keyword = Objects.toString(ex.query("keyword"), "").toLowerCase(Locale.ROOT);
            String category = ex.query("category");
            List<JsonObject> result = new ArrayList<>();
            for (String type : new String[]{"radio", "playlist", "music", "user", "artist"}) {
                List<JsonObject> found = ex.store().where(type + "s", r -> !keyword.isEmpty() && Stream.of("name", "username", "fullName")
                        .anyMatch(name -> Objects.toString(Store.str(r, name), "").toLowerCase(Locale.ROOT).contains(keyword)));
                if (!found.isEmpty() && (category == null || category.equals(type))) {
                    String title = type.substring(0, 1).toUpperCase(Locale.ROOT) + type.substring(1) + "s";
                    result.add(section(type, type, title, category == null ? "row" : "list", ex.page(found)));
                }
            }
            return result;
        });
    }

    private static List<JsonObject> sections(Exchange ex, String owner) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : ex.store().where("curations", c -> ex.param("id").equals(Store.str(c, owner)))) {
            String type = Store.str(c, "contentType");
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("itemIds")) {
                JsonObject record = ex.store().find(type + "s", id.getAsString());
                if (record != null) {
                    records.add(record);
                }
            }
            result.add(section(Store.str(c, "id"), type, Store.str(c, "title"), Store.str(c, "style"), records));
        }
        return result;
    }

    private static JsonObject section(String id, String type, String title, String style, List<JsonObject> records) {
        JsonObject section = new JsonObject();
        section.addProperty("id", id);
        section.addProperty("title", title);
        section.addProperty("style", style);
        section.addProperty("contentType", type);
        JsonArray items = new JsonArray();
        records.forEach(r -> items.add("user".equals(type) ? CoreRoutes.account(r) : r));
        section.add("items", items);
        return section;
    }
}
