/*
 * Stand-in for the app's REST server and for its Qiniu upload host, on one port of this machine
 * (the app's settings point both Retrofit services and the upload zone at http://127.0.0.1:8060/).
 * - GET|POST /rest: dispatched on `method` by Rest; always HTTP 200 with a JSON envelope.
 * - POST multipart (token, key, file) to any other path: Qiniu's form upload, kept in memory.
 * - GET /agree/<page>: the agreement pages the app shows in a web view, titles from the seed.
 * - GET /<key> (the app's media host; a query such as ?imageView2/... ignored): the uploaded
 *   picture, or a seed key's placeholder; 404 for a key it doesn't hold.
 * Tests start it once per JVM, reset it to the seed and read its state; `main` runs it alone.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    /** Page size of every paged list (`pages` is 0-based). */
    public static final int PAGE_SIZE = Rest.PAGE;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String SLOT = "standin.server";
    private static HttpServer server;
    private static Rest rest;

    private StandInServer() {
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8060;
        start(port);
        System.out.println("[standin] serving http://127.0.0.1:" + port + "/rest and the upload host");
    }

    /**
     * Starts the server on 127.0.0.1:port, seeded; does nothing if this copy already serves. Each
     * Robolectric sandbox loads its own copy of this class, so a copy that finds another one serving
     * (in the JVM-wide slot) stops it and takes the port over.
     */
    public static synchronized void start(int port) {
        Object serving = System.getProperties().get(SLOT);
        if (server != null && serving == server) return;
        if (serving instanceof HttpServer) ((HttpServer) serving).stop(0);
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
        server.createContext("/", StandInServer::handle);
        server.start();
        System.getProperties().put(SLOT, server);
    }

    /** Puts the state back to the seed: drops users, children, orders, posts, uploads, codes and tokens made since. */
    public static synchronized void reset() {
        rest = new Rest();
    }

    /** The SMS code last made for this phone and not yet used, or null. */
    public static synchronized String smsCode(String phone) {
        return rest.sms.get(phone);
    }

    public static List<JsonObject> users() { return copy("users"); }

    public static List<JsonObject> children() { return copy("children"); }

    public static List<JsonObject> orders() { return copy("orders"); }

    /** School-circle posts (dynamics), seeded and published. */
    public static List<JsonObject> posts() { return copy("dynamics"); }

    public static List<JsonObject> postComments() { return copy("postComments"); }

    public static List<JsonObject> courseComments() { return copy("courseComments"); }

    public static List<JsonObject> feedback() { return copy("feedback"); }

    /** Uploaded files by key. */
    public static synchronized Map<String, byte[]> uploads() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(rest.uploads));
    }

    private static synchronized List<JsonObject> copy(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rest.t(table)) out.add(new JsonParser().parse(x.toString()).getAsJsonObject());
        return Collections.unmodifiableList(out);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ex.getRequestURI().getPath().equals("/rest")) {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                JsonObject reply;
                synchronized (StandInServer.class) {
                    reply = rest.call(params);
                }
                send(ex, 200, reply, null);
            } else if ("POST".equals(ex.getRequestMethod()) && type.startsWith("multipart/form-data")) {
                upload(ex, type, body);
            } else {
                String path = ex.getRequestURI().getPath(), title = agreement(path);
                byte[] page = title != null ? ("<html><body><h3>" + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8)
                        : picture(path.substring(1));
                if (page == null) {
                    send(ex, 404, Rest.o("error", "no such path"), null);
                    return;
                }
                String pageType = title != null ? "text/html; charset=utf-8"
                        : URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(page));
                ex.getResponseHeaders().set("Content-Type", pageType != null ? pageType : "image/jpeg");
                ex.sendResponseHeaders(200, page.length);
                ex.getResponseBody().write(page);
                ex.close();
            }
        } catch (RuntimeException x) {
            x.printStackTrace();
            send(ex, 200, Rest.error("服务器内部错误"), null);
        }
    }

    /** The title of the agreement page at /agree/<page>, or null; its wording is the school's, not here. */
    private static synchronized String agreement(String path) {
        JsonObject pages = rest.seed.getAsJsonObject("agreements");
        String name = path.startsWith("/agree/") ? path.substring(7) : "";
        return pages.has(name) ? pages.get(name).getAsString() : null;
    }

    /**
     * The picture at the media host's /<key>: what the form upload stored under the key, else for a
     * seed key (seed/<kind>_<n>.png) the placeholder of its kind beside seed.json; null if neither.
     */
    private static byte[] picture(String key) throws IOException {
        synchronized (StandInServer.class) {
            if (rest.uploads.containsKey(key)) return rest.uploads.get(key);
        }
        Matcher seed = Pattern.compile("seed/([a-z]+)[_.][\\w.]*").matcher(key);
        if (!seed.matches()) return null;
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed/" + seed.group(1) + ".png")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /**
     * Qiniu's form upload. The SDK counts a reply as Qiniu's only with an X-Reqid header, and as OK
     * only with status 200 too; like Qiniu, a token it did not hand out gets 401.
     */
    private static void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        String token = text(parts.get("token")), key = text(parts.get("key"));
        byte[] file = parts.get("file");
        int status = 200;
        JsonObject reply;
        synchronized (StandInServer.class) {
            if (token == null || !rest.tokens.contains(token)) {
                status = 401;
                reply = Rest.o("error", "invalid upload token");
            } else if (file == null) {
                status = 400;
                reply = Rest.o("error", "file is missing");
            } else {
                String hash = etag(file);
                if (key == null) key = hash;
                rest.uploads.put(key, file);
                System.out.println("[standin] upload " + key + " (" + file.length + " bytes)");
                reply = Rest.o("key", key, "hash", hash);
            }
        }
        send(ex, status, reply, UUID.randomUUID().toString().replace("-", ""));
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find()) continue;
            int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
            parts.put(m.group(1), part.substring(head + 4, Math.max(head + 4, end)).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** Qiniu's etag of a file of at most 4 MB (the SDK's form-upload limit): 0x16 then its SHA-1, URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data), out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(sha, 0, out, 1, 20);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException x) {
            throw new IllegalStateException(x);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject reply, String reqId) throws IOException {
        ex.getResponseHeaders().set("Content-Type", JSON);
        if (reqId != null) {
            // The JDK writes header names as "X-reqid", but the SDK matches "X-Reqid" exactly; the
            // header's live value list takes the line unchecked, so it goes out with its own name.
            ex.getResponseHeaders().get("Content-Type").set(0, JSON + "\r\nX-Reqid: " + reqId);
        }
        byte[] b = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** Query string or form body: application/x-www-form-urlencoded pairs, each decoded once. */
    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            m.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
        return m;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException x) {
            return s;
        }
    }
}
