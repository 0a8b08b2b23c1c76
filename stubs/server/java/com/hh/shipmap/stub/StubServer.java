/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK httpserver)
 * keeping its data in memory, seeded from the JSON files in stubs/server/data (a file of the
 * same name in the folder -Dstub.data names is taken instead). Each endpoint
 * computes its answer from the request and the store, in the BaseEntity envelope
 * {"code":..,"msg":..,"data":..} that the app's beans read.
 */
package com.hh.shipmap.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** One endpoint: computes the reply object (serialized as JSON) from the request. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** What an endpoint sees of a request: method, path, query and form parameters, headers, body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";
        public byte[] bytes = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    // Explicit nulls in the seed data reach the app as JSON nulls, as the backend sends them.
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer running;
    /** The store: one JSON value per data file name, changed by the endpoints. */
    public final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final HttpServer server;

    private StubServer(String host, int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::serve);
        server.start();
        startTls(host);
    }

    /** The app's absolute https://*.example URLs reach this machine (stubs/server/hosts) on port 443. */
    private void startTls(String host) throws Exception {
        String keystore = System.getProperty("stub.tls.keystore");
        if (keystore == null) {
            return;
        }
        char[] password = "stubpass".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(host, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", this::serve);
        https.start();
    }

    /** Starts the server on the port of the app's api.base.url setting (once per JVM), reseeds it and resets its endpoints. */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            Properties settings = new Properties();
            try (InputStream in = StubServer.class.getResourceAsStream("/server.properties")) {
                settings.load(in);
            }
            URI base = URI.create(settings.getProperty("api.base.url"));
            running = new StubServer(base.getHost(), base.getPort());
        }
        running.store.clear();
        running.endpoints.clear();
        StartEndpoints.register(running);
        MapEndpoints.register(running);
        HomeEndpoints.register(running);
        LoginEndpoints.register(running);
        RouteEndpoints.register(running);
        ShipEndpoints.register(running);
        NearbyEndpoints.register(running);
        PersonalEndpoints.register(running);
        VipEndpoints.register(running);
        RefundEndpoints.register(running);
        ExpressEndpoints.register(running);
        AiEndpoints.register(running);
        BoatPayEndpoints.register(running);
        OldEndpoints.register(running);
        return running;
    }

    /** Registers an endpoint by path relative to the API base, or by "host/path" for absolute URLs. */
    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The seeded (or since changed) data named by a file in stubs/server/data, without ".json". */
    public JsonElement data(String name) {
        return store.computeIfAbsent(name, n -> {
            // A run may seed a data file of its own: -Dstub.data=DIR holding n.json.
            File own = new File(System.getProperty("stub.data", ""), n + ".json");
            InputStream in = own.isFile() ? open(own) : StubServer.class.getResourceAsStream("/stubdata/" + n + ".json");
            if (in == null) {
                return new JsonArray();
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        });
    }

    private static InputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonArray list(String name) {
        return data(name).getAsJsonArray();
    }

    /** The objects of a data file that holds a list. */
    public List<JsonObject> objects(String name) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement e : list(name)) {
            objects.add(e.getAsJsonObject());
        }
        return objects;
    }

    /** The user of stubdata users.json whose token the request carries (X-Access-Token), or null. */
    public JsonObject user(Request request) {
        String token = request.headers.get("x-access-token");
        for (JsonElement e : list("users")) {
            if (token != null && token.equals(e.getAsJsonObject().get("token").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page pageNum (from 1) of pageSize items, in the {"dataList": [...], "page": {"total": n}} shape the list beans read. */
    public static JsonObject page(List<? extends JsonElement> items, int pageNum, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(pageNum - 1, 0) * pageSize; i < Math.min(items.size(), pageNum * pageSize); i++) {
            rows.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        JsonObject result = new JsonObject();
        result.add("dataList", rows);
        result.add("page", page);
        return result;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private void serve(HttpExchange exchange) {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().replaceFirst("^/+", "");
            Request request = new Request(exchange.getRequestMethod(), path);
            parse(uri.getRawQuery(), request.params);
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            request.bytes = exchange.getRequestBody().readAllBytes();
            request.body = new String(request.bytes, StandardCharsets.UTF_8);
            String type = request.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(request.body, request.params);
            }
            String host = request.headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
            Endpoint endpoint = endpoints.getOrDefault(host + "/" + path, endpoints.get(path));
            Object reply = endpoint == null ? fail(404, "no such endpoint: " + path) : endpoint.handle(request);
            byte[] bytes = reply instanceof byte[] ? (byte[]) reply
                    : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(endpoint == null ? 404 : 200, bytes.length);
            System.out.println("stub server: " + request.method + " " + host + "/" + path + " -> " + (endpoint == null ? 404 : 200));
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
