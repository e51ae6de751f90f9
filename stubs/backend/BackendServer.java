// Stand-in for the app's backend (which can't be had): the HTTP server, its routing and sessions.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: a loopback HTTP server for POST /call/driver/&lt;method&gt; (JSON body in,
 * {"data":…} out; errors as a non-2xx status with {"err":{"code","message"}}), the photo upload
 * POST /uploadTemporalPhoto/, GET /photo/…, GET of the web pages the seed links name and of the payment pages
 * (POST too for a transaction's page, which the payment forms post to) and the card processor's
 * POST /api/payment/sale|token.
 * A call that needs a session and carries no live one gets HTTP 401 with code 22. Each area class
 * adds its methods with {@link #route}.
 */
public class BackendServer {

    /** Error codes the app knows (2, 22) and the stand-in's own. */
    public static final int BAD_REQUEST = 1, INVALID_PHONE = 2, WRONG_CODE = 3, NOT_FOUND = 4,
            SESSION_EXPIRED = 22, BAD_REFRESH_TOKEN = 23;

    /** One backend method: returns the reply's data (never null) or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws InterruptedException;
    }

    /** A failed call: its HTTP status, error code and message. */
    public static class ApiError extends RuntimeException {
        final int status;
        final int code;

        public ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One call: its body, the state and, when its session is live, the session and driver. */
    public static class Call {
        public final BackendServer server;
        public final BackendState state;
        public final JsonObject body;
        public BackendState.Session session;
        public BackendState.Driver driver;

        Call(BackendServer server, JsonObject body) {
            this.server = server;
            this.state = server.state;
            this.body = body;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A required non-empty string field. */
        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, BAD_REQUEST, name + " is required");
            return v;
        }

        public Double num(String name) {
            String v = str(name);
            try {
                return v == null ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, BAD_REQUEST, name + " must be a number");
            }
        }

        public boolean bool(String name) {
            return "true".equals(str(name));
        }

        public List<String> strings(String name) {
            List<String> list = new ArrayList<>();
            JsonElement e = body.get(name);
            if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsString());
            return list;
        }

        /** The device id, from the body or its cookies. */
        public String deviceToken() {
            String v = str("deviceToken");
            JsonElement cookies = body.get("cookies");
            if (v == null && cookies != null && cookies.isJsonObject() && cookies.getAsJsonObject().has("deviceToken"))
                v = cookies.getAsJsonObject().get("deviceToken").getAsString();
            return v;
        }
    }

    private static final class Route {
        final boolean needsSession;
        final Handler handler;

        Route(boolean needsSession, Handler handler) {
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final BackendState state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> lastBodies = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** A server on 127.0.0.1:port (0 = any free port), seeded from resource backend/seed.json. */
    public BackendServer(int port) throws IOException {
        this(port, (Path) null);
    }

    /** A server seeded from the given file (or from the resource when seedFile is null). */
    public BackendServer(int port, Path seedFile) throws IOException {
        try (Reader reader = seedFile != null ? Files.newBufferedReader(seedFile)
                : new InputStreamReader(resource(), StandardCharsets.UTF_8)) {
            state = gson.fromJson(reader, BackendState.class);
        }
        state.init();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        AuthHandlers.register(this);
        RegistrationHandlers.register(this);
        MenuHandlers.register(this);
        BalanceHandlers.register(this);
        OrderListHandlers.register(this);
        StatisticsHandlers.register(this);
        RouteHandlers.register(this);
        ProfileHandlers.register(this);
        LocationHandlers.register(this);
        ReferralHandlers.register(this);
        PlaceReviewHandlers.register(this);
        AdvertHandlers.register(this);
        TripHandlers.register(this);
        CityHandlers.register(this);
        AssistantHandlers.register(this);
        ReviewHandlers.register(this);
        PlaceHandlers.register(this);
        PushHandlers.register(this);
    }

    private static InputStream resource() throws IOException {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) throw new IOException("resource backend/seed.json not found");
        return in;
    }

    /** Adds a method under /call/driver/; needsSession makes a call without a live session fail with 401/22. */
    public void route(String method, boolean needsSession, Handler handler) {
        routes.put(method, new Route(needsSession, handler));
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt;, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** A seed link: one starting with "/" is a path on this server. */
    public String url(String link) {
        return link != null && link.startsWith("/") ? baseUrl() + link : link;
    }

    public BackendState state() {
        return state;
    }

    /** The body of the last call of the method, as the server received it, or null. */
    public JsonObject lastBody(String method) {
        synchronized (state) {
            return lastBodies.get(method);
        }
    }

    /** The code last generated for the phone (digits only), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            BackendState.Confirmation c = state.confirmations.get(phone.replaceAll("\\D", ""));
            return c == null ? null : c.code;
        }
    }

    /** Expires every session of the driver; its refresh tokens stay valid. */
    public void expireSession(long driverId) {
        synchronized (state) {
            for (BackendState.Session s : state.sessions.values()) if (s.driverId == driverId) s.expiresAt = 0;
        }
    }

    /** Makes loginPhoneConfirmation without a type answer this type (sms, call, token, caller_number) for the phone. */
    public void setConfirmationType(String phone, String type) {
        synchronized (state) {
            state.confirmationTypes.put(phone.replaceAll("\\D", ""), type);
        }
    }

    /** The user answers the confirmation call to the phone, so checkLoginPhoneConfirmation gives its code. */
    public void confirmCall(String phone) {
        synchronized (state) {
            BackendState.Confirmation c = state.confirmations.get(phone.replaceAll("\\D", ""));
            if (c != null) c.callAnswered = true;
            state.notifyAll();
        }
    }

    /** The payment of the transaction goes through, as a payment gateway would report it: the driver gets what it paid for. */
    public void settleTransaction(String transactionId) {
        synchronized (state) {
            BalanceHandlers.settle(state, BalanceHandlers.transaction(state, transactionId));
        }
    }

    /** The stand-in of the card processor the app posts card payments to (its reply has no envelope). */
    private Object cardPayment(String kind, String text) {
        JsonObject body;
        try {
            body = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, BAD_REQUEST, "body is not a JSON object");
        }
        synchronized (state) {
            return BalanceHandlers.cardPayment(state, kind, body);
        }
    }

    /** Logs the driver in on a device, as login does; the session holds the tokens the app stores. */
    public BackendState.Session openSession(long driverId, String deviceToken) {
        synchronized (state) {
            return state.openSession(state.driver(driverId), deviceToken);
        }
    }

    /** The data of the newOrder push the backend would send the driver for the open trip. */
    public String newOrderPush(long driverId, long orderId, long tripId) {
        synchronized (state) {
            return TripHandlers.newOrderPush(this, driverId, orderId, tripId);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String verb = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("POST".equals(verb) && path.contains("/call/driver/")) {
                String method = path.substring(path.lastIndexOf("/call/driver/") + 13).replace("/", "");
                reply(ex, 200, envelope(call(ex, method, new String(body, StandardCharsets.UTF_8))));
            } else if ("POST".equals(verb) && path.matches(".*/uploadTemporalPhoto/?")) {
                reply(ex, 200, envelope(upload(body, ex.getRequestHeaders().getFirst("Content-Type"))));
            } else if ("POST".equals(verb) && path.matches("/api/payment/(sale|token)")) {
                reply(ex, 200, gson.toJsonTree(cardPayment(path.substring(13), new String(body, StandardCharsets.UTF_8))));
            } else if ("GET".equals(verb) && path.contains("/photo/")) {
                photo(ex, path.substring(path.indexOf("/photo/") + 7));
            } else if (("GET".equals(verb) || "POST".equals(verb) && path.startsWith("/pay/")) && isPage(path)) {
                page(ex, path);
            } else {
                throw new ApiError(404, NOT_FOUND, "no such path: " + verb + " " + path);
            }
        } catch (ApiError e) {
            reply(ex, e.status, error(e.code, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, error(-1, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private Object call(HttpExchange ex, String method, String text) throws InterruptedException {
        Route route = routes.get(method);
        if (route == null) throw new ApiError(404, NOT_FOUND, "no such method: " + method);
        JsonObject body;
        try {
            body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, BAD_REQUEST, "body is not a JSON object");
        }
        Call call = new Call(this, body);
        synchronized (state) {
            lastBodies.put(method, body);
            for (String token : sessionTokens(ex, body)) {
                BackendState.Session s = state.sessions.get(token);
                if (s != null && s.expiresAt > System.currentTimeMillis()) {
                    call.session = s;
                    call.driver = state.driver(s.driverId);
                    break;
                }
            }
            if (route.needsSession && call.driver == null) throw new ApiError(401, SESSION_EXPIRED, "token expired");
            return route.handler.handle(call);
        }
    }

    /** The session tokens a call carries: body cookies, the Cookie header's sessionId, the sessionidcors header. */
    private static List<String> sessionTokens(HttpExchange ex, JsonObject body) {
        List<String> tokens = new ArrayList<>();
        JsonElement cookies = body.get("cookies");
        if (cookies != null && cookies.isJsonObject()) {
            for (String key : Arrays.asList("secureSessionId", "insecureSessionId")) {
                JsonElement v = cookies.getAsJsonObject().get(key);
                if (v != null && !v.isJsonNull()) tokens.add(v.getAsString());
            }
        }
        for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()))
            for (String part : cookie.split(";"))
                if (part.trim().startsWith("sessionId=")) tokens.add(part.trim().substring(10));
        String cors = ex.getRequestHeaders().getFirst("sessionidcors");
        if (cors != null) tokens.add(cors);
        return tokens;
    }

    /** Stores the multipart part "file" under a new token, which the reply carries. */
    private Object upload(byte[] body, String contentType) {
        String boundary = contentType == null ? "" : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] bytes = null;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (at >= 0 && bytes == null) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd);
            if (next < 0) break;
            String head = new String(body, at, headEnd - at, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"file\"")) bytes = Arrays.copyOfRange(body, headEnd + 4, next);
            at = next + 2;
        }
        if (bytes == null) throw new ApiError(400, BAD_REQUEST, "multipart part \"file\" is missing");
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (state) {
            state.photos.put(token, bytes);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Serves photo bytes: temp&lt;token&gt;/preview.jpg or &lt;key&gt;.jpg, or a place's photo place&lt;id&gt;/&lt;view&gt;.jpg. */
    private void photo(HttpExchange ex, String name) throws IOException {
        String key = name.startsWith("temp") && name.endsWith("/preview.jpg")
                ? name.substring(4, name.length() - 12) : name.replaceAll("\\.jpg$", "");
        byte[] bytes;
        synchronized (state) {
            bytes = state.photos.get(key);
            if (bytes == null) bytes = PlaceHandlers.photo(state, key);
        }
        if (bytes == null) throw new ApiError(404, NOT_FOUND, "no such photo: " + name);
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Whether a seed link (config.links, the ticker's links) names the path, or it is a payment page. */
    private boolean isPage(String path) {
        synchronized (state) {
            if (state.config.links.containsValue(path) || BalanceHandlers.isPaymentPage(state, path)) return true;
            for (List<JsonObject> texts : state.config.ticker.values())
                for (JsonObject t : texts) if (t.has("link") && path.equals(t.get("link").getAsString())) return true;
            return false;
        }
    }

    /** A plain web page for a seed link or a payment page, titled with its path. */
    private static void page(HttpExchange ex, String path) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private JsonObject envelope(Object data) {
        JsonObject root = new JsonObject();
        root.add("data", gson.toJsonTree(data));
        return root;
    }

    private static JsonObject error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject root = new JsonObject();
        root.add("err", err);
        return root;
    }

    private void reply(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Map literal for replies: obj("k1", v1, "k2", v2, …); null values are left out of the JSON. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Starts the server on the port in args[0] (default 0 = any free port), seeded from args[1] if given, and keeps running. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer(port, args.length > 1 ? Paths.get(args[1]) : null).start();
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }
}
