/*
 * Stand-in for the app's backend (exam, shop and AI services), for runs and tests on this machine.
 * It keeps its state in memory, starting from the files in stubs/server/seed/, and computes every
 * answer from that state and the request, in the envelope the app's ServerResult reads.
 * Run alone: see README.md ("The start"); tests start it in-process with StubServer.start(0).
 */
package kbdao.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** The code of a successful answer in the envelope {code, msg, data}. */
    public static final String OK = "00000";

    public static final Gson GSON = new Gson();

    /** A request as the handlers see it. */
    public static class Req {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public List<String> groups = new ArrayList<>();
        public String body = "";
        /** The body's bytes as sent (multipart uploads). */
        public byte[] raw = new byte[0];
        public String token;
        public Member member;
        /** The request's headers (e.g. "uid" of the SMS code's second step). */
        public com.sun.net.httpserver.Headers headers;
        /** This server's own address as the client reached it, for the URLs it hands out. */
        public String self;

        public String q(String name) {
            return query.get(name);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** What a handler returns: the data of a successful answer, or an error. */
    public static class Answer {
        int status = 200;
        String code = OK;
        String msg = "成功";
        Object data;
        byte[] raw;
        String contentType;

        public static Answer ok(Object data) {
            Answer a = new Answer();
            a.data = data;
            return a;
        }

        public static Answer fail(String code, String msg) {
            Answer a = new Answer();
            a.code = code;
            a.msg = msg;
            return a;
        }

        public static Answer status(int status, String msg) {
            Answer a = new Answer();
            a.status = status;
            a.code = String.valueOf(status);
            a.msg = msg;
            return a;
        }

        public static Answer status(int status, String code, String msg) {
            Answer a = status(status, msg);
            a.code = code;
            return a;
        }

        public static Answer bytes(byte[] raw, String contentType) {
            Answer a = new Answer();
            a.raw = raw;
            a.contentType = contentType;
            return a;
        }
    }

    public interface Handler {
        /** The answer, or null to pass the request on to the next matching route. */
        Answer handle(Req req) throws Exception;
    }

    private static class Route {
        String method;
        Pattern pattern;
        boolean needsLogin;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();
    public final Store store;
    private HttpServer http;
    /** The port the app reaches: the AI scoring and chat sockets, passing plain HTTP on to http (ScoreSocket, ChatSocket). */
    private ScoreSocket front;

    public StubServer(Store store) {
        this.store = store;
        Routes.register(this);
    }

    /** Adds a route; {x} in the path matches one path segment, handed on in req.groups. */
    public void on(String method, String path, boolean needsLogin, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.pattern = Pattern.compile(".*/" + path.replaceAll("\\{[^}]+}", "([^/]+)") + "/?");
        r.needsLogin = needsLogin;
        r.handler = handler;
        routes.add(r);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(new Store(seed()));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.front = new ScoreSocket(port, server.http.getAddress().getPort(), new ChatSocket(server.store));
        return server;
    }

    public String address() {
        return "http://127.0.0.1:" + front.port();
    }

    public void stop() {
        front.close();
        http.stop(0);
    }

    /** The seed data: the top-level keys of every file in stubs/server/seed/, one file an area. */
    static JsonObject seed() throws IOException {
        JsonObject seed = new JsonObject();
        Path dir = Paths.get(System.getProperty("kbdao.seed", "stubs/server/seed"));
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                if (p.toString().endsWith(".json")) {
                    JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                    part.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
                }
            }
        }
        return seed;
    }

    private void serve(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            answer = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.status(500, "stand-in error: " + e);
        }
        byte[] out;
        String type;
        if (answer.raw != null) {
            out = answer.raw;
            type = answer.contentType;
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", answer.code);
            envelope.put("msg", answer.msg);
            envelope.put("data", answer.data);
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            // a HEAD is answered as its GET, without the body (download clients ask it for the length)
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(answer.status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(answer.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Answer dispatch(HttpExchange ex) throws Exception {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                req.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        req.raw = ex.getRequestBody().readAllBytes();
        req.body = new String(req.raw, StandardCharsets.UTF_8);
        req.headers = ex.getRequestHeaders();
        req.self = "http://" + ex.getRequestHeaders().getFirst("Host");
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : req.body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    req.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.contains(" ")) {
            req.token = auth.substring(auth.indexOf(' ') + 1).trim();
        }
        req.member = store.memberByToken(req.token);
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if ((r.method.equals(req.method) || ("HEAD".equals(req.method) && "GET".equals(r.method))) && m.matches()) {
                for (int i = 1; i <= m.groupCount(); i++) {
                    req.groups.add(URLDecoder.decode(m.group(i), "UTF-8"));
                }
                if (r.needsLogin && req.member == null) {
                    // an expired token: the auth service's "A0230" (login expired); any other: 401
                    return store.expired(req.token) ? Answer.status(403, "A0230", "登录已过期，请重新登录") : Answer.status(401, "未登录");
                }
                System.out.println("[stub-server] " + req.method + " " + req.path);
                Answer answer = r.handler.handle(req);
                if (answer != null) {
                    return answer;
                }
                req.groups.clear(); // null: the route passes the request on to the next one that matches
            }
        }
        System.out.println("[stub-server] no route: " + req.method + " " + req.path);
        return Answer.status(404, "no such endpoint in the stand-in: " + req.path);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("stand-in server at " + server.address() + "  (set -Dkbdao.server=" + server.address() + ")");
    }
}
