/*
 * Stand-in for the app's server (the ShareUtills URLs remoteurl, uploadURL, downloadURL and
 * ekycUrl), which can't be had here. It listens on 127.0.0.1 only, keeps its data set in
 * stubs/data.json (read at start, changed in memory), records every request it gets, and computes
 * each reply from that data. Where the real server would send an SMS, it prints the OTP instead.
 * Run alone: see README.
 */
package com.bralavo.wbekyc.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class StubServer {
    /** One request as received: method, path, query parameters, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String authorization;
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parseQuery(exchange.getRequestURI().getRawQuery());
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
        }

        public String param(String name) {
            return query.get(name);
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A reply: an HTTP status and a body. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    interface Route {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();
    final JsonObject data;
    /** Every request received, oldest first. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    /** Open sessions and pending OTPs by id: family sessions, OTP logins, e-KYC and OTP checks. */
    final Map<String, JsonObject> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    /** The last OTP sent to each number. */
    public final Map<String, String> otps = new java.util.concurrent.ConcurrentHashMap<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The seeding events recorded: agentId, date (yyyy-MM-dd), kind (aadhaar/mobile), success. */
    final List<JsonObject> seedingLog = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new TreeMap<>();
    private HttpServer http;

    StubServer(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("seedingLog")) {
            seedingLog.add(e.getAsJsonObject());
        }
        SeedingRoutes.register(this);
        DistributionRoutes.register(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    public static StubServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        StubServer server = new StubServer(data);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        startIpEcho();
        return server;
    }

    private static HttpServer ipEcho;

    /**
     * Answers the app's public-IP lookup (http://wtfismyip.com/text, which stubs/hosts resolves to
     * 127.0.0.1) with the caller's address, when port 80 can be had; else the app's fallback runs.
     */
    static synchronized void startIpEcho() {
        if (ipEcho != null) {
            return;
        }
        try {
            ipEcho = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            ipEcho.createContext("/text", exchange -> {
                byte[] address = (exchange.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, address.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(address);
                }
            });
            ipEcho.start();
        } catch (IOException e) {
            System.out.println("[stub server] port 80 is not free; the public-IP lookup falls back");
        }
    }

    /** The oldest app version the server still serves (e.g. "1.0"). */
    public void setMinimumVersion(String version) {
        data.addProperty("minimumVersion", version);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The requests received on this path, oldest first. */
    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        synchronized (received) {
            for (Request r : received) {
                if (r.path.equals(path)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            received.add(request);
            Route route = routes.get(request.path);
            Object result = route == null ? null : route.handle(request);
            if (result == null) {
                reply = new Reply(404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else if (result instanceof Reply) {
                reply = (Reply) result;
            } else {
                reply = new Reply(200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The usual envelope: {"resultCode": code, "response": response}. */
    static JsonObject result(int code, Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.add("response", GSON.toJsonTree(response));
        return o;
    }

    static Reply status(int status, String message) {
        return new Reply(status, message.getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * A fresh six-digit OTP, printed on the console as the SMS the real server would send, and
     * kept as the last OTP sent to that number.
     */
    String sendOtp(String to) {
        String otp = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
        System.out.println("[stub server] SMS to " + to + ": OTP " + otp);
        otps.put(to, otp);
        return otp;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The card and the member of it whose field has this value, or null. */
    JsonObject[] member(String field, String value) {
        for (JsonElement c : data.getAsJsonArray("cards")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("members")) {
                if (str(m.getAsJsonObject(), field).equals(value)) {
                    return new JsonObject[]{c.getAsJsonObject(), m.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server listening at " + server.url());
    }
}
