/*
 * Stand-in for the app's servers (content, accounts, volunteers, civic, rewards and live hosts):
 * one in-memory HTTP server on loopback, started by the tests and the launcher. It answers every
 * path the app calls, computing each answer from its seed data (seed/*.json beside this file) and
 * the request, in the app's envelope {"code":0,"msg":"","data":...}.
 */
package cn.com.ralvazo.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One route: returns the data of a successful answer, or throws Refusal. */
    public interface Api {
        Object handle(Req req) throws Refusal;
    }

    /** A server refusal: code and message go back in the envelope. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Raw bytes answered as they are (pictures). */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A request: path, form/query parameters, uploaded files, the user's token and the client id. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String token;
        public String client;

        Req(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) throws Refusal {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Refusal(400, "missing " + name);
            }
            return v;
        }
    }

    public static final Gson GSON = new Gson();
    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
    }

    /** The one server of this JVM, started on first use with every area's routes. */
    public static synchronized StubServer get() throws IOException {
        if (running == null) {
            running = new StubServer();
            Images.register(running);
            AppRoutes.register(running);
            NewsRoutes.register(running);
            UserRoutes.register(running);
            CivicRoutes.register(running);
            VolunteerRoutes.register(running);
            LiveRoutes.register(running);
            running.http.start();
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A path ending in "/" answers every path directly below it. */
    public void route(String path, Api api) {
        routes.put(path, api);
    }

    /** Reads seed/NAME.json; the text ${server} becomes this server's address. */
    public JsonObject seed(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed/" + name + ".json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${server}", url());
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestURI().getPath());
        req.token = ex.getRequestHeaders().getFirst("X-Token");
        req.client = ex.getRequestHeaders().getFirst("X-Client-Id");
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        Api api = routes.get(req.path);
        if (api == null) {
            api = routes.get(req.path.substring(0, req.path.lastIndexOf('/') + 1));
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            if (api == null) {
                throw new Refusal(404, "no such path " + req.path);
            }
            Object data = api.handle(req);
            if (data instanceof Raw) {
                send(ex, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                return;
            }
            envelope.put("code", 0);
            envelope.put("msg", "ok");
            envelope.put("data", data instanceof JsonElement ? data : GSON.toJsonTree(data));
        } catch (Refusal r) {
            envelope.put("code", r.code);
            envelope.put("msg", r.getMessage());
            status = r.code == 404 ? 404 : 200;
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("msg", e.toString());
            status = 500;
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
