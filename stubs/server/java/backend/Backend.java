package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's back end behind the API gateway: an HTTP server on 127.0.0.1 at a free port that checks
 * each request's gateway signature, keeps the seed data (seed.json) in memory and answers every path the app
 * calls with the envelope {"errorCode":200,"errorMessage":"","data":...}, computed from that data and the request.
 * Each *Api class registers the paths of one part of the app.
 */
public class Backend {
    /** The gateway credentials the app ships with (src/main/res/values/strings.xml). */
    static final String APP_KEY = "24810001";
    static final String APP_SECRET = "hxsdcrm-gateway-secret";
    static final long TOKEN_LIFETIME_MILLIS = 7L * 24 * 3600 * 1000;

    public interface Handler {
        Object handle(Call call);
    }

    public interface RawHandler {
        void handle(HttpExchange exchange, Map<String, String> params) throws IOException;
    }

    /** An answer with an error code other than 200. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query and form merged) and the back end that answers it. */
    public class Call {
        public final String path;
        public final Map<String, String> params;

        Call(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String required(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(102, "缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(102, "参数" + name + "错误");
            }
        }

        /** The user whose token the request carries; errorCode 107 for a token not issued or expired. */
        public JSONObject user() {
            Session session = sessions.get(String.valueOf(params.get("token")));
            if (session == null || session.expires < System.currentTimeMillis()) {
                throw new ApiError(107, "登录过期");
            }
            return find("users", "userId", session.userId);
        }

        public int userId() {
            return user().getIntValue("userId");
        }

        /** The page of rows that page and pageSize ask for (page from 1). */
        public JSONArray page(List<?> rows) {
            int page = Math.max(1, intParam("page", 1));
            int size = Math.max(1, intParam("pageSize", 25));
            JSONArray result = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                result.add(rows.get(i));
            }
            return result;
        }
    }

    static class Session {
        final int userId;
        final long expires;

        Session(int userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    public final JSONObject data;
    final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private final Map<String, RawHandler> rawRoutes = new HashMap<String, RawHandler>();
    private final List<String> calls = new ArrayList<String>();
    private HttpServer server;

    public Backend() {
        data = loadSeed();
        LoginApi.register(this);
        LookupApi.register(this);
        InterviewApi.register(this);
        MessageApi.register(this);
        StudentApi.register(this);
        EnrolApi.register(this);
        UserApi.register(this);
        LockApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void rawRoute(String path, RawHandler handler) {
        rawRoutes.put(path, handler);
    }

    /** Starts on 127.0.0.1 at a free port and returns the address the app is pointed at. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return address();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The paths asked so far, each with its parameters, e.g. "/app/login/login {loginName=…}". */
    public synchronized List<String> calls() {
        return new ArrayList<String>(calls);
    }

    public JSONArray table(String name) {
        return data.getJSONArray(name);
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (Object row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(((JSONObject) row).get(field)))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** The row find gives, or an answer with the error code and message when there is none. */
    public JSONObject require(String table, String field, Object value, int code, String message) {
        JSONObject row = find(table, field, value);
        if (row == null) {
            throw new ApiError(code, message);
        }
        return row;
    }

    /** All rows of a table whose field equals the value (compared as text). */
    public List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (Object row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(((JSONObject) row).get(field)))) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    /** A new token for the user; the app compares exptime (yyyy-MM-dd HH:mm:ss) with its clock. */
    public JSONObject issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
        sessions.put(token, new Session(userId, expires));
        JSONObject result = new JSONObject();
        result.put("token", token);
        result.put("exptime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(expires)));
        return result;
    }

    /** Ends every session: the next request with an old token gets errorCode 107. */
    public void endSessions() {
        sessions.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new TreeMap<String, String>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (this) {
                calls.add(path + " " + params);
            }
            RawHandler raw = rawRoutes.get(path);
            if (raw != null) {
                raw.handle(exchange, params);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "Not Found", null);
                return;
            }
            if (!signatureValid(exchange, path, params)) {
                send(exchange, 400, "Invalid Signature", null);
                return;
            }
            JSONObject envelope = new JSONObject(true);
            try {
                Object result;
                synchronized (this) {
                    result = handler.handle(new Call(path, params));
                }
                envelope.put("errorCode", 200);
                envelope.put("errorMessage", "");
                envelope.put("data", result == null ? "" : result);
            } catch (ApiError e) {
                envelope.put("errorCode", e.code);
                envelope.put("errorMessage", e.getMessage());
                envelope.put("data", "");
            }
            send(exchange, 200, null, JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue)
                    .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "Internal Error", null);
        } finally {
            exchange.close();
        }
    }

    /** Recomputes the gateway signature (HmacSHA256 over method, fixed headers, X-Ca-* headers and the resource). */
    private boolean signatureValid(HttpExchange exchange, String path, Map<String, String> params) {
        Headers headers = exchange.getRequestHeaders();
        // Only the key and the signature are checked here: X-Ca-Timestamp and X-Ca-Nonce are never
        // read. Alibaba Cloud API Gateway differs, since it turns away a request whose timestamp
        // is too far from its own clock or whose nonce it has already seen.
        if (!APP_KEY.equals(headers.getFirst("X-Ca-Key")) || headers.getFirst("X-Ca-Signature") == null) {
            return false;
        }
        StringBuilder text = new StringBuilder(exchange.getRequestMethod().toUpperCase(Locale.US)).append('\n');
        for (String name : new String[]{"Accept", "Content-MD5", "Content-Type", "Date"}) {
            text.append(headers.getFirst(name) == null ? "" : headers.getFirst(name)).append('\n');
        }
        String signed = headers.getFirst("X-Ca-Signature-Headers");
        if (signed != null && !signed.isEmpty()) {
            for (String name : signed.split(",")) {
                text.append(name).append(':').append(headers.getFirst(name) == null ? "" : headers.getFirst(name)).append('\n');
            }
        }
        text.append(path);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(param.getKey());
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                query.append('=').append(param.getValue());
            }
        }
        if (query.length() > 0) {
            text.append('?').append(query);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(headers.getFirst("X-Ca-Signature"));
        } catch (Exception e) {
            return false;
        }
    }

    static void send(HttpExchange exchange, int status, String gatewayError, byte[] body) throws IOException {
        if (gatewayError != null) {
            exchange.getResponseHeaders().set("X-Ca-Error-Message", gatewayError);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static void parse(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Loads seed.json; a text "$days:N" becomes the epoch seconds N days from now. */
    private static JSONObject loadSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            return (JSONObject) resolveDays(JSON.parseObject(text));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object resolveDays(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                entry.setValue(resolveDays(entry.getValue()));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDays(array.get(i)));
            }
        } else if (value instanceof String && ((String) value).startsWith("$days:")) {
            double days = Double.parseDouble(((String) value).substring(6));
            return System.currentTimeMillis() / 1000 + (long) (days * 86400);
        }
        return value;
    }
}
