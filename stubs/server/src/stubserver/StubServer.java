// The replacement for the app's servers, for local runs and tests: start/stop/reset, HTTP plumbing and routing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** One server for every host name of stubs/hosts: 127.0.0.1:80 (http) and :443 (https), routed by path. */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    private static State state;

    private StubServer() {}

    public static synchronized void start() throws Exception {
        if (http != null) return;
        if (state == null) state = State.load();
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/net/server.p12"))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext ctx = Security.getProvider("Conscrypt") != null ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        HttpsServer s;
        try { s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50); } catch (IOException e) { h.stop(0); throw e; }
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        for (HttpServer srv : new HttpServer[]{h, s}) { srv.createContext("/", StubServer::handle); srv.setExecutor(pool); }
        h.start();
        s.start();
        http = h; https = s;
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0); https.stop(0); pool.shutdownNow();
        http = null; https = null;
    }

    /** Reloads the seed state (users, videos, weeks, ...) and forgets everything done since. */
    public static synchronized void reset() { state = State.load(); }

    public static synchronized State state() { if (state == null) state = State.load(); return state; }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    /** A request: path, query, merged form/multipart parameters, file parts, raw body. */
    static final class Req {
        String method, path, host;
        Headers headers;
        byte[] body;
        final Map<String, String> query = new LinkedHashMap<>(), params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        String header(String n) { return headers.getFirst(n); }
        String q(String n) { return query.get(n); }
        String p(String n) { return params.get(n); }
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) { return new JsonObject(); }
        }
    }

    record Part(String filename, String type, byte[] data) {}

    /** A reply: status, content type, bytes, extra headers. */
    record Res(int status, String type, byte[] body, Map<String, String> headers) {
        static Res json(int status, Object o) { return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), Map.of()); }
    }

    static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String msg) { super(msg); this.status = status; }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = parse(ex);
            State st = state();
            if (r.host.equals(Twitter.HOST)) synchronized (st) { res = st.twitter.handle(st, r); }
            else res = Media.handle(st, r);
            if (res == null) {
                synchronized (st) { res = r.path.endsWith(".php") ? Legacy.handle(st, r) : NewApi.handle(st, r); }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, NewApi.error(500, "Server error: " + e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            res.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", res.type());
            boolean head = ex.getRequestMethod().equals("HEAD");
            if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(res.body().length));
            ex.sendResponseHeaders(res.status(), head || res.body().length == 0 ? -1 : res.body().length);
            if (!head) out.write(res.body());
        } finally { ex.close(); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.headers = ex.getRequestHeaders();
        r.host = String.valueOf(r.header("Host")).replaceFirst(":\\d+$", "");
        String raw = ex.getRequestURI().getRawPath();
        r.path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        r.params.putAll(r.query);
        String ct = String.valueOf(r.header("Content-Type")).toLowerCase();
        if (ct.startsWith("application/x-www-form-urlencoded")) decodeForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        else if (ct.startsWith("multipart/form-data")) multipart(r, String.valueOf(r.header("Content-Type")));
        return r;
    }

    static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, String ct) {
        String b = ct.replaceFirst("(?i).*boundary=", "").replaceFirst(";.*", "").replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1), body = r.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + b).getBytes(StandardCharsets.ISO_8859_1), hdrEnd + 4);
            if (next < 0) break;
            String hdrs = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            String name = attr(hdrs, "name"), filename = attr(hdrs, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, next);
            if (filename != null) {
                String type = hdrs.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                r.files.put(name, new Part(filename, type.equals(hdrs) ? "application/octet-stream" : type.trim(), data));
            } else if (name != null) r.params.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static String attr(String hdrs, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(hdrs);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
