package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in API: its path parameters, query, form or JSON or multipart body,
 * and the signed-in user its token names.
 */
public class Exchange {
    private final ApiServer server;
    private final HttpExchange http;
    private final Map<String, String> params;
    private byte[] body;
    private Map<String, String> fields;
    private Map<String, byte[]> files;

    Exchange(ApiServer server, HttpExchange http, Map<String, String> params) {
        this.server = server;
        this.http = http;
        this.params = params;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public Store store() {
        return server.store;
    }

    public ApiServer server() {
        return server;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        String raw = http.getRequestURI().getRawQuery();
        return raw == null ? null : parse(raw).get(name);
    }

    public int queryInt(String name, int defaultValue) {
        String value = query(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    /**
     * The items from the offset query (0 when absent), at most limit of them (20).
     */
    public <T> List<T> page(List<T> items) {
        int offset = Math.min(queryInt("offset", 0), items.size());
        int limit = queryInt("limit", 20);
        return new ArrayList<>(items.subList(offset, Math.min(items.size(), offset + limit)));
    }

    /**
     * The signed-in user's id, or null for a guest.
     */
    public String userId() {
        return server.userOf(http.getRequestHeaders().getFirst("Authorization"));
    }

    public String requireUser() throws ApiServer.ApiError {
        String userId = userId();
        if (userId == null) {
            throw new ApiServer.ApiError(401, "Sign in first");
        }
        return userId;
    }

    private byte[] body() {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return body;
    }

    public JsonObject json() {
        JsonElement element = new JsonParser().parse(new String(body(), StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /**
     * A field of a form (url-encoded or multipart) body.
     */
    public String field(String name) {
        if (fields == null) {
            readForm();
        }
        return fields.get(name);
    }

    /**
     * The bytes of a file part of a multipart body, or null.
     */
    public byte[] file(String name) {
        if (fields == null) {
            readForm();
        }
        return files.get(name);
    }

    private void readForm() {
        fields = new HashMap<>();
        files = new HashMap<>();
        String type = http.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else {
            fields.putAll(parse(new String(body(), StandardCharsets.UTF_8)));
        }
    }

    private void readMultipart(String boundary) {
        String text = new String(body(), StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }
}
