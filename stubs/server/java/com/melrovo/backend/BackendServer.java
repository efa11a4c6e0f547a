/**
 * Stand-in for the app's backend server: a small HTTP server on 127.0.0.1:8188 that the tests and the
 * start class run in-process. It decodes each request, hands it to the areas in turn (CommonApi, AccountApi, ...)
 * and writes the reply. One server serves the whole JVM; each request is handled holding the state's lock.
 */
package com.melrovo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BackendServer {

    public static final int PORT = 8188;

    /** One area of the API: answers the paths it knows and null for the others. */
    public interface Area {
        Reply handle(Request req);
    }

    /** Delivers a push message to the app (the JPush stand-in); alias is "U" + the user id. */
    public interface Pusher {
        void push(String alias, String title, String message, String extras);
    }

    private static BackendServer instance;
    private static volatile Pusher pusher;

    private volatile State state = State.load();
    private final List<Area> areas = new ArrayList<>();
    private final Drivers drivers = new Drivers(this);

    private BackendServer() {
        areas.add(new CommonApi(this));
        areas.add(new AccountApi(this));
        // later areas (orders, ...) are added here
        areas.add(new CarApi(this));
        areas.add(new OrderApi(this));
        areas.add(new ProfileApi(this));
        areas.add(new WalletApi(this));
        areas.add(new InfoApi(this));
        areas.add(new RouteApi(this));
        areas.add(new MyDriverApi(this));
        areas.add(new ExpressApi(this));
    }

    /** Starts the server once for the JVM; later calls return the running one. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            final BackendServer server = new BackendServer();
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                http.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        server.serve(exchange);
                    }
                });
                http.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "backend");
                        t.setDaemon(true);
                        return t;
                    }
                }));
                http.start();
            } catch (IOException e) {
                throw new IllegalStateException("backend cannot listen on 127.0.0.1:" + PORT, e);
            }
            instance = server;
            log("listening on " + baseUrl());
        }
        return instance;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    /** The data now in use. reset() replaces it, so fetch it again after a reset. */
    public State state() {
        return state;
    }

    /** The driver side: the moves other machines make on an order. */
    public Drivers drivers() {
        return drivers;
    }

    /** Where the driver-side moves send their push messages; null sends none. */
    public static void setPusher(Pusher p) {
        pusher = p;
    }

    static void push(String alias, String title, String message, String extras) {
        Pusher p = pusher;
        log("[push] to " + alias + ": " + message + " " + extras);
        if (p != null) {
            p.push(alias, title, message, extras);
        }
    }

    /** Drops everything the calls changed and reloads the seed. */
    public void reset() {
        state = State.load();
        log("state reset to the seed");
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String what = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        try {
            Request req = read(exchange);
            what = req.method + " " + req.path + " " + req.params;
            reply = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        log(what + " -> " + reply.status + " " + summary(reply));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Reply dispatch(Request req) {
        State s = state;
        synchronized (s) {
            for (Area area : areas) {
                Reply reply = area.handle(req);
                if (reply != null) {
                    return reply;
                }
            }
        }
        return Reply.notFound(req.path);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null) {
            contentType = "";
        }
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        // multipart/form-data (the upload) stays in Request.body for its handler
        return new Request(exchange.getRequestMethod(), path, params, contentType, body);
    }

    private static void decodeForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The JSON text (cut short) or the type and size of the reply, for the log. */
    private static String summary(Reply reply) {
        if (reply.contentType.startsWith("application/json")) {
            String text = new String(reply.body, StandardCharsets.UTF_8);
            return text.length() > 300 ? text.substring(0, 300) + "..." : text;
        }
        return reply.contentType + ", " + reply.body.length + " bytes";
    }
}
