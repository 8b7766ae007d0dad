// Stand-in for the app's backend server, which can't be had here: a plain HTTP server on loopback
// that answers the app's API paths from state it keeps, seeded from stubs/backend/seed.json and
// changed by what the app sends. It sends no SMS: login codes are kept, logged and readable
// through sentCode.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** The seed file, relative to the project root; the system property backend.seed names another. */
    public static final String SEED = "stubs/backend/seed.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The whole state: the seed's objects, changed in place by the handlers. */
    final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    private final Map<String, JsonObject> tokens = Collections.synchronizedMap(new HashMap<String, JsonObject>());
    private HttpServer server;

    public BackendServer(File seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        new AccountRoutes(this);
        new DriverRoutes(this);
        new DriveRoutes(this);
        new MoneyRoutes(this);
        new SupportRoutes(this);
    }

    /** Starts a server seeded from the seed file on a free loopback port. */
    public static BackendServer start() throws IOException {
        return new BackendServer(new File(System.getProperty("backend.seed", SEED))).start(0);
    }

    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        log("listening on " + url());
        return this;
    }

    /** The base URL of the API, as the app's Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The last code "sent" by SMS to the phone number, or null. */
    public String sentCode(String phoneNumber) {
        return codes.get(phoneNumber);
    }

    /** A copy of one top-level part of the state (e.g. "driver"), as the calls left it. */
    public JsonElement snapshot(String name) {
        synchronized (state) {
            return state.get(name).deepCopy();
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(new File(System.getProperty("backend.seed", SEED)))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Point the app at it with -Dbackend.url=" + backend.url());
    }

    static void log(String line) {
        System.out.println("backend: " + line);
    }

    // ---- routing ----

    interface Handler {
        JsonElement handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** Adds a route that needs the token; paths take {name} parts. The first match wins. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** Adds a route that answers without a token. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** A failed call: the status and the error body that the app reads ({"data": {"code", "message"}}). */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonElement payload;

        ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, String code, String message, JsonElement payload) {
            super(message);
            this.status = status;
            this.code = code;
            this.payload = payload;
        }
    }

    /** One request: its path parts, query, body and the user that its token names. */
    static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String bodyText;
        final byte[] bodyBytes;
        /** Set by a route that answers with a file's bytes instead of JSON. */
        byte[] file;
        JsonObject user;
        /** The X-Agent header: "v2.1|driver|platform|versionName|versionCode|...", or null. */
        String agent;

        Call(byte[] bodyBytes) {
            this.bodyBytes = bodyBytes;
            this.bodyText = new String(bodyBytes, StandardCharsets.UTF_8);
        }

        /** The content of the first part of a multipart body: from the end of its headers to the next boundary. */
        byte[] firstPart() {
            byte[] boundary = ("\r\n" + bodyText.substring(0, bodyText.indexOf("\r\n"))).getBytes(StandardCharsets.UTF_8);
            int start = indexOf(bodyBytes, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0) + 4;
            return java.util.Arrays.copyOfRange(bodyBytes, start, indexOf(bodyBytes, boundary, start));
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            for (int i = from; i <= data.length - part.length; i++) {
                int j = 0;
                while (j < part.length && data[i + j] == part[j]) {
                    j++;
                }
                if (j == part.length) {
                    return i;
                }
            }
            throw new ApiError(400, "BAD_REQUEST", "not a multipart body");
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        List<String> queries(String name) {
            List<String> values = query.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }

        /** The app's version code from the X-Agent header, or 0. */
        int versionCode() {
            String[] parts = agent == null ? new String[0] : agent.split("\\|");
            return parts.length > 4 ? Integer.parseInt(parts[4]) : 0;
        }

        int intQuery(String name, int fallback) {
            String value = query(name);
            return value == null ? fallback : Integer.parseInt(value);
        }

        JsonObject body() {
            if (bodyText.isEmpty()) {
                throw new ApiError(400, "BAD_REQUEST", "empty body");
            }
            return JsonParser.parseString(bodyText).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().substring("/api/".length());
        int status = 200;
        JsonElement answer;
        Call call = null;
        try {
            call = new Call(read(exchange.getRequestBody()));
            call.agent = exchange.getRequestHeaders().getFirst("X-Agent");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    call.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
            answer = dispatch(method, path, call, exchange.getRequestHeaders().getFirst("x-authorization"));
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            if (e.payload != null) {
                error.add("payload", e.payload);
            }
            answer = data(error);
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", "BAD_REQUEST");
            error.addProperty("message", String.valueOf(e));
            answer = data(error);
        }
        log(method + " " + path + " -> " + status);
        boolean file = status == 200 && call.file != null;
        byte[] bytes = file ? call.file : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(String method, String path, Call call, String token) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), m.group(i + 1));
            }
            if (!route.open) {
                if (token == null) {
                    throw new ApiError(401, "UNAUTHORIZED_ACCESS", "login needed");
                }
                call.user = tokens.get(token);
                if (call.user == null) {
                    throw new ApiError(401, "INVALID_TOKEN", "unknown token");
                }
            }
            synchronized (state) {
                return route.handler.handle(call);
            }
        }
        throw new ApiError(404, "NOT_FOUND", "no such path: " + method + " " + path);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    // ---- sign-in ----

    /** Keeps a new five-digit code for the phone number, as if sent by SMS. */
    void sendCode(String phoneNumber) {
        String code = String.format(java.util.Locale.ROOT, "%05d", new java.security.SecureRandom().nextInt(100000));
        codes.put(phoneNumber, code);
        log("SMS to " + phoneNumber + ": code " + code);
    }

    /** The token for a right code (used once), else null. */
    String confirm(String phoneNumber, String code, JsonObject user) {
        if (code == null || !code.equals(codes.get(phoneNumber))) {
            return null;
        }
        codes.remove(phoneNumber);
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    // ---- answers ----

    /** The envelope of every answer: {"data": ...}. */
    static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    /** The answer of a call that returns no data (VoidDto). */
    static JsonObject done() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "OK");
        return o;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    JsonObject object(String name) {
        return state.getAsJsonObject(name);
    }

    JsonArray array(String name) {
        return state.getAsJsonArray(name);
    }

    /** The item of the array whose field equals the value, or a 404. */
    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiError(404, "NOT_FOUND", field + " " + value + " not found");
    }

    /** Items from index from to from + limit. */
    static JsonArray slice(JsonArray items, int from, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < items.size() && page.size() < limit; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    static String now() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
    }
}
