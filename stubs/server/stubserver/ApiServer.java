package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own REST API, which can't be had here: a small HTTP server on a free
 * loopback port serving the endpoints the app's Retrofit services declare, over in-memory data
 * seeded from the JSON files in stubs/seed. It does the real work: it checks sign-in, stores what
 * the app sends and answers from what it holds. Each area registers its endpoints in its *Routes
 * class.
 */
public class ApiServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * An endpoint: gets the request, returns what to send as JSON (null: an empty 200).
     */
    public interface Handler {
        Object handle(Exchange exchange) throws ApiError;
    }

    /**
     * Thrown by a handler to answer with an error status and {"message": ...}.
     */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * An answer that is not JSON (e.g. an HTML page).
     */
    public static class Raw {
        final String contentType;
        final String body;

        public Raw(String contentType, String body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public final Store store = new Store();
    /**
     * Each request received, as "METHOD /path?query", for tests to check what the app asked.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        CoreRoutes.register(this);
        ShellRoutes.register(this);
        CurationRoutes.register(this);
        LibraryRoutes.register(this);
        PlaylistRoutes.register(this);
        RadioRoutes.register(this);
        RundownRoutes.register(this);
        PlayerRoutes.register(this);
        SocialRoutes.register(this);
        UserRoutes.register(this);
    }

    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        apiServer.server.start();
        return apiServer;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The API's base address, e.g. http://127.0.0.1:40123/.
     */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler));
    }

    /**
     * Signs a user in and returns the new token.
     */
    public synchronized String newToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    synchronized String userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()));
    }

    private void serve(HttpExchange http) throws IOException {
        String path = http.getRequestURI().getPath();
        String query = http.getRequestURI().getRawQuery();
        requests.add(http.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        int status = 200;
        String contentType = "application/json";
        String body;
        try {
            body = dispatch(http, path);
            if (body != null && body.startsWith("\0")) {
                int split = body.indexOf('\0', 1);
                contentType = body.substring(1, split);
                body = body.substring(split + 1);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            body = error.toString();
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            body = error.toString();
        }
        // A raw file's text holds its bytes one to a character.
        byte[] bytes = body == null ? new byte[0] : body.getBytes(contentType.equals("application/octet-stream")
                ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String dispatch(HttpExchange http, String path) throws ApiError, IOException {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(http.getRequestMethod())) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), Exchange.decode(m.group(i + 1)));
            }
            Exchange exchange = new Exchange(this, http, params);
            Object result;
            synchronized (store) {
                result = route.handler.handle(exchange);
            }
            if (result instanceof Raw) {
                return "\0" + ((Raw) result).contentType + "\0" + ((Raw) result).body;
            }
            // Seeded addresses name the server as {base}/.
            return result == null ? null : GSON.toJson(result).replace("{base}/", url());
        }
        throw new ApiError(pathFound ? 405 : 404, "No endpoint " + http.getRequestMethod() + " " + path);
    }
}
