/*
 * Stand-in for the card company's server (test code, not part of the app). A small HTTP server on
 * the JDK's com.sun.net.httpserver that answers the app's interface calls the way the app builds
 * them: POST <base url><interface number>/post (PRODUCTION/STG/TEST) or <base url><interface
 * number><serviceSuffix> (DEV environments), with the JSON body of the app's Interface*Request
 * models ({"SId":..,"DId":..,"vars":{..}}). Every answer is {"CR":{"RS":..,"EM":..,"MId":..},
 * "DO":{..}}: RS 0 with a DO whose Gen.Status is 0 on success; unknown interfaces get RS 30, the
 * system error the app already handles.
 *
 * Run alone:  java -cp <test-classes>:<gson.jar> com.elvevo.stub.backend.BackendServer [port]
 * In-process: BackendServer server = BackendServer.start(port); ... server.stop();
 */
package com.elvevo.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class BackendServer {

    /** The fixed local port the app's ws_<ENV> settings point at; -Dbackend.port overrides it. */
    public static final int DEFAULT_PORT = 18443;

    /** RS values of the CR block, as the app's BaseResponse.CR reads them. */
    static final int RS_OK = 0;
    static final int RS_SYSTEM_ERROR = 30;

    private final HttpServer server;
    private final BackendState state;
    private final InterfaceHandlers handlers;

    private BackendServer(HttpServer server, BackendState state) {
        this.server = server;
        this.state = state;
        this.handlers = new InterfaceHandlers(state);
    }

    public static int configuredPort() {
        return Integer.getInteger("backend.port", DEFAULT_PORT);
    }

    /** Starts on 127.0.0.1 with the seed from BackendState.load(). */
    public static BackendServer start(int port) throws IOException {
        return start(port, BackendState.load());
    }

    public static BackendServer start(int port, BackendState state) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, state);
        http.createContext("/", backend::handle);
        http.createContext("/documents/", backend::document);
        http.createContext("/scan/", new ScanPage(state)::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        state.pageBase = backend.baseUrl();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app must use (AppConfig.baseUrl) to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public BackendState state() {
        return state;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        BackendServer backend = start(port);
        System.out.println("Stand-in backend listening on " + backend.baseUrl()
                + "  (POST <interface number>/post)");
        Thread.currentThread().join();
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int number = interfaceNumber(exchange.getRequestURI().getPath());
        JsonObject answer;
        if (number < 0) {
            answer = envelope(RS_SYSTEM_ERROR, -1, "No interface in the address", null);
        } else {
            JsonObject body = parseBody(exchange);
            try {
                JsonObject payload = body == null ? null : handlers.handle(number, body);
                if (payload != null) handlers.carryPopups(number, payload);
                answer = payload == null
                        ? envelope(RS_SYSTEM_ERROR, number, body == null ? "Bad request body" : "Service unavailable", null)
                        : envelope(RS_OK, number, "", payload);
            } catch (RuntimeException e) {
                System.err.println("stand-in backend: interface " + number + " failed: " + e);
                answer = envelope(RS_SYSTEM_ERROR, number, "Service error", null);
            }
        }
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("stand-in backend: " + exchange.getRequestURI().getPath() + " -> " + answer);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET /documents/<transaction id>: the photo attached to the charge (578), or 404. */
    private void document(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] image;
        try {
            image = state.documentImage(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
        } catch (NumberFormatException e) {
            image = null;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (image != null) os.write(image);
        }
    }

    /**
     * The interface number is the last path segment that starts with digits: ".../391/post",
     * ".../391" and ".../391.svc" all give 391.
     */
    static int interfaceNumber(String path) {
        String[] parts = path == null ? new String[0] : path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            String p = parts[i];
            int end = 0;
            while (end < p.length() && Character.isDigit(p.charAt(end))) end++;
            if (end > 0 && end <= 6) return Integer.parseInt(p.substring(0, end));
        }
        return -1;
    }

    private static JsonObject parseBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.toLowerCase().contains("gzip")) in = new GZIPInputStream(in);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The CR block always carries EM and Fl besides RS and MId, so the body never holds the literal
     * {"RS":0,"MId":111} that the app's GsonRequest swaps for a fixed payload.
     */
    static JsonObject envelope(int rs, int number, String message, JsonObject payload) {
        JsonObject cr = new JsonObject();
        cr.addProperty("RS", rs);
        cr.addProperty("EM", message);
        cr.addProperty("MId", number);
        cr.addProperty("Fl", 0);
        JsonObject answer = new JsonObject();
        answer.add("CR", cr);
        if (payload != null) {
            for (String key : new java.util.ArrayList<>(payload.keySet())) {
                if (key.startsWith(TOP_LEVEL)) answer.add(key.substring(TOP_LEVEL.length()), payload.remove(key));
                else if (key.startsWith(CR_LEVEL)) cr.add(key.substring(CR_LEVEL.length()), payload.remove(key));
            }
            answer.add("DO", payload);
        }
        return answer;
    }

    /** A payload key with this prefix goes beside CR and DO (e.g. 373's Header), without the prefix. */
    static final String TOP_LEVEL = "^";

    /** A payload key with this prefix goes in the CR block, without the prefix (a popup it carries). */
    static final String CR_LEVEL = "~";
}
