// Replacement for the maker's web services (api./cms./daxue./dev.<domain> and the literal placeholder
// hosts), for running and testing the app here. It listens on 127.0.0.1 and is used as an HTTP proxy
// (http.proxyHost/http.proxyPort), so every request arrives with its full URL and is answered by
// host, path and, for the maker's api hosts, the protocol= parameter. Data comes from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ReplacementServer {
    /** The domains the app's Constant.ZALDENIX_CN / ZALDENIX_COM hold (without the trailing "/"). */
    public static final String CN = "zaldenix.cn";
    public static final String COM = "zaldenix.com";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static ReplacementServer running;

    /** Answers one route. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Seed data, read by the handlers. */
    public final Seed seed;
    /** Per-user state, kept while the server runs. */
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final AtomicInteger nextUid = new AtomicInteger(1000);

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    ReplacementServer(Seed seed) {
        this.seed = seed;
        Ads.register(this);
        Accounts.register(this);
        News.register(this);
        UserData.register(this);
        Tabs.register(this);
        Stats.register(this);
        Billing.register(this);
        NewsJobs.register(this);
        Reader.register(this);
        ReadAloud.register(this);
        Words.register(this);
        MeData.register(this);
        StudyInfo.register(this);
        Courses.register(this);
        Books.register(this);
    }

    /** Registers a handler for "host/path" (e.g. "dev." + CN + "/getAdEntryAll.jsp"), optionally
     * followed by "?protocol=N" for the maker's api hosts; a key ending in "*" matches every path
     * that starts with the part before it. */
    public void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    // ---- lifecycle ----

    /** Starts the server on a free port; returns the port. */
    public static int start() throws IOException {
        return start(0);
    }

    /** Starts the server on the given port (0 = any free one); returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (running != null) {
            stop();
        }
        ReplacementServer server = new ReplacementServer(Seed.load());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        running = server;
        return server.port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized ReplacementServer current() {
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Replacement server on 127.0.0.1:" + port
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(ReplacementServer::stop));
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String url = exchange.getRequestURI().toString();
        try {
            Request request = new Request(exchange);
            url = request.url;
            Handler handler = null;
            String protocol = request.param("protocol");
            if (protocol != null) {
                handler = routes.get(request.key() + "?protocol=" + protocol);
            }
            if (handler == null) {
                handler = routes.get(request.key());
            }
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String k = e.getKey();
                if (handler != null) {
                    break;
                } else if (k.endsWith("*") && request.key().startsWith(k.substring(0, k.length() - 1))) {
                    handler = e.getValue();
                }
            }
            if (handler == null) {
                System.err.println("[replacement-server] 404 " + request.method + " " + url);
                reply = Reply.notFound();
            } else {
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            System.err.println("[replacement-server] 500 " + url + ": " + e);
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- request and reply ----

    /** One request: its host, path and parameters (query plus url-encoded form body). */
    public static class Request {
        public final String method;
        public final String url;
        /** Lower-case host, with ":port" unless the port is 80 or absent. */
        public final String host;
        /** The path, with repeated slashes collapsed. */
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String h = uri.getHost();
            int port = uri.getPort();
            if (h == null) {
                // Asked directly rather than through the proxy: take the Host header.
                h = exchange.getRequestHeaders().getFirst("Host");
                port = -1;
            }
            host = (h == null ? "" : h.toLowerCase()) + (port > 0 && port != 80 ? ":" + port : "");
            String p = uri.getRawPath() == null ? "/" : uri.getRawPath().replaceAll("/{2,}", "/");
            path = decode(p);
            url = "http://" + host + p + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            parse(uri.getRawQuery());
            body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        String key() {
            return host + path;
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!name.isEmpty() && !params.containsKey(name)) {
                    params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One answer: status, content type and bytes. */
    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** A JSON answer: a Gson element, a map, a list or a bean. */
        public static Reply json(Object value) {
            return text("application/json; charset=utf-8", GSON.toJson(value));
        }

        /** An XML answer; the declaration is added. */
        public static Reply xml(String elements) {
            return text("application/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + elements);
        }

        public static Reply text(String contentType, String text) {
            return new Reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A user account and what the user keeps on the server (handlers lock the user while they
     * read or change its lists). */
    public static class User {
        public final int uid;
        public String name;
        public String password;
        public String email = "";
        public String mobile = "";
        public int credits;
        public final Set<Integer> favourites = new LinkedHashSet<>();
        public final List<Integer> read = new ArrayList<>();
        public final Set<String> signIns = new LinkedHashSet<>();
        /** Favourites of the other topics (voa, bbc, ...), by topic. */
        public final Map<String, Set<String>> topicFavourites = new ConcurrentHashMap<>();
        /** Reading speeds: newsid, wpm, time, timecount, wordcount, title. */
        public final List<Map<String, Object>> wpm = new ArrayList<>();
        /** Read-aloud scores: newsid, paraid, idindex, score (0-5), url. */
        public final List<Map<String, Object>> evals = new ArrayList<>();
        /** Visited news: newsid to the time of the last visit ("yyyy-MM-dd HH:mm:ss"). */
        public final Map<Integer, String> visits = new LinkedHashMap<>();
        /** Study time with no words read (reading aloud): newsid, timecount (s), time. */
        public final List<Map<String, Object>> studyTime = new ArrayList<>();
        /** Listening records: newsid, timecount (s), wordcount, time ("yyyy-MM-dd HH:mm:ss"). */
        public final List<Map<String, Object>> listens = new ArrayList<>();
        /** Test answers: kind ("word" for a word test, else an article's), right (true/false), time. */
        public final List<Map<String, Object>> tests = new ArrayList<>();
        /** Letters sent to the user that the user has not read yet (62001). */
        public int unreadLetters;
        /** The users this user follows, by uid (51001). */
        public final Set<Integer> follows = new LinkedHashSet<>();

        /** Followed news sources (Seed.sources ids). */
        public final Set<Integer> sources = new LinkedHashSet<>();
        /** Error reports on articles (protocol 91001) the user sent. */
        public final List<String> reports = new ArrayList<>();
        /** Read-aloud recordings the user uploaded or composed, by their url (wav/<uid>/...). */
        public final Map<String, byte[]> recordings = new LinkedHashMap<>();
        /** Published read-aloud works: id, newsid, paraid, idindex, type (2 sentence, 4 composed),
         * score (0-100), url, topic, time, agrees (the uids who liked it); locked on the server. */
        public final List<Map<String, Object>> works = new ArrayList<>();
        /** The word book: each word to the time it was added ("yyyy-MM-dd HH:mm:ss"), oldest first. */
        public final Map<String, String> wordBook = new LinkedHashMap<>();
        /** Profile details and learning goal (gender, birthday, ..., plevel, ...). */
        public final Map<String, String> details = new ConcurrentHashMap<>();
        /** Letters (friendid, name, content, dateline, isnew "1"/"0") and Q&A notices (nid, qid, content, time, isread). */
        public final List<Map<String, String>> letters = new ArrayList<>();
        public final List<Map<String, String>> notices = new ArrayList<>();

        public User(int uid, String name, String password) {
            this.uid = uid;
            this.name = name;
            this.password = password;
        }

        /** All the time studied: the reading records and the study time without words read. */
        public List<Map<String, Object>> studyRecords() {
            List<Map<String, Object>> all = new ArrayList<>(wpm);
            all.addAll(studyTime);
            return all;
        }
    }

    public User user(String uid) {
        try {
            return users.get(Integer.parseInt(uid.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public User userByName(String name) {
        for (User u : users.values()) {
            if (u.name.equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    // ---- small helpers ----

    /** Escapes text for an XML element. */
    public static String esc(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
