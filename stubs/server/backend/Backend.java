/*
 * Stand-in for the app's backend, for tests and for running the app on this machine. It answers
 * on loopback with state held in memory, seeded from seed.json in this folder.
 *
 * Adding endpoints: write a class in this folder with a `static void register(Backend backend)`
 * that calls `backend.route(path, handler)` for each path (the path the app requests, e.g.
 * "/aobo/public/crm/login.json"; the host does not matter, ServerSetting sends every request
 * here), then add `YourClass::register` to MODULES below. Handlers read parameters with
 * `call.param(name)` (JSON body, form or query) and return a Map/List that is sent as JSON; the
 * shared students, tokens and seed data are reached through the Backend they are given.
 *
 * Run: `main [port]` starts it (port 0 or none: a free port) and prints the base URL; start the
 * app with -Dapp.server=<that URL>.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public final class Backend {

    /** Every class that adds endpoints. */
    private static final List<Consumer<Backend>> MODULES = List.of(
            AccountEndpoints::register, TrainingEndpoints::register, FaceCompareEndpoints::register);

    public interface Handler {
        /** Returns the reply, sent as JSON; a null reply is sent as 404. */
        Object handle(Call call) throws IOException;
    }

    /** One request: method, path, headers and its parameters from the JSON body, form and query. */
    public static final class Call {
        public final String method;
        public final String path;
        private final Map<String, Object> params = new HashMap<>();
        private final HttpExchange exchange;

        Call(HttpExchange exchange, String body) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !body.isEmpty()) {
                Object json = JSON.fromJson(body);
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        params.put(String.valueOf(e.getKey()), e.getValue());
                    }
                }
            } else {
                parseForm(body);
            }
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        /** The parameter as text (a JSON number 2.0 reads "2"), or null when absent. */
        public String param(String name) {
            Object value = params.get(name);
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                return String.valueOf(((Double) value).longValue());
            }
            return value == null ? null : String.valueOf(value);
        }

        /** The parameter as it came, a JSON list as a List. */
        public Object value(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    @SuppressWarnings("unchecked")
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Object> seed;
    private final Map<String, Map<String, Object>> students = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    @SuppressWarnings("unchecked")
    public Backend(Path seedFile) throws IOException {
        seed = (Map<String, Object>) JSON.fromJson(Files.readString(seedFile));
        for (Object student : list("students")) {
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) student);
            students.put((String) copy.get("idNumber"), copy);
        }
        for (Consumer<Backend> module : MODULES) {
            module.accept(this);
        }
    }

    /** seed.json in stubs/server, found from the working directory (the project's folder). */
    public static Path defaultSeed() {
        return Paths.get("stubs", "server", "backend", "seed.json");
    }

    /**
     * Addresses in the data that start with this are handed out on the stand-in itself, under
     * {@link #FILES}, where it serves each picture.
     */
    private static final String SELF = "{self}";
    private static final String FILES = "files/";

    public Backend route(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    /** A list from the seed data, or an empty one. */
    @SuppressWarnings("unchecked")
    public List<Object> list(String key) {
        Object value = seed.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    public Object seed(String key) {
        return seed.get(key);
    }

    // ---- shared state ----

    public synchronized Map<String, Object> student(String idNumber) {
        return idNumber == null ? null : students.get(idNumber);
    }

    public synchronized void addStudent(Map<String, Object> student) {
        students.put((String) student.get("idNumber"), student);
    }

    /** A new session token for the student; earlier tokens stay valid. */
    public synchronized String issueToken(String idNumber) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, idNumber);
        return token;
    }

    /** The student the token belongs to, or null for an unknown or missing token. */
    public synchronized Map<String, Object> studentByToken(String token) {
        return token == null ? null : student(tokens.get(token));
    }

    /** Issues a fresh six-digit code for the account, replacing any earlier one. */
    public synchronized String issueCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        return code;
    }

    /** The code last issued to the account and not yet used (what the student would receive). */
    public synchronized String issuedCode(String account) {
        return codes.get(account);
    }

    /** True when the code is the one issued to the account; a matching code is used up. */
    public synchronized boolean takeCode(String account, String code) {
        if (code != null && code.equals(codes.get(account))) {
            codes.remove(account);
            return true;
        }
        return false;
    }

    // ---- reply shapes of the app's two response classes ----

    /** Respond: {data, message, stateCode, success}. */
    public static Map<String, Object> respond(boolean success, String stateCode, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        reply.put("message", message);
        reply.put("stateCode", stateCode);
        reply.put("success", success);
        return reply;
    }

    public static Map<String, Object> respondOk(Object data) {
        return respond(true, "200", "操作成功", data);
    }

    public static Map<String, Object> respondFail(String message) {
        return respond(false, "500", message, null);
    }

    /** Resp: {resCode, resMsg, result}. */
    public static Map<String, Object> resp(String resCode, String resMsg, Object result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resCode", resCode);
        reply.put("resMsg", resMsg);
        reply.put("result", result);
        return reply;
    }

    // ---- server ----

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if (exchange.getRequestURI().getPath().startsWith("/" + FILES)) {
                sendPicture(exchange);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            Object reply = handler == null ? null : handler.handle(new Call(exchange, body));
            if (reply == null) {
                send(exchange, 404, "{\"message\":\"no such endpoint\"}");
            } else {
                send(exchange, 200, JSON.toJson(reply).replace(SELF, url()));
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "{\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    /** A picture the data names under {@link #SELF}: one solid square, its colour from its name. */
    private static void sendPicture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xFFFF) / 65535f, 0.6f, 0.7f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = new Backend(defaultSeed()).start(port);
        System.out.println("stand-in backend on " + backend.url());
    }
}
