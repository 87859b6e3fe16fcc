// Stand-in for the app's store/community/comic-site servers, for runs and tests. JDK only, binds to 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    private static final int PER_PAGE = 4;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer s = new StubServer(http, pool);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        System.out.println(start(port).baseUrl());
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            List<String> p = new ArrayList<>();
            for (String seg : ex.getRequestURI().getRawPath().split("/")) if (!seg.isEmpty()) p.add(decode(seg.replace("+", "%2B")));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!route(ex, p, q)) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers the request and returns true, or returns false for a 404. */
    private boolean route(HttpExchange ex, List<String> p, Map<String, String> q) throws IOException {
        int n = p.size();
        String first = n > 0 ? p.get(0) : "";
        switch (first) {
            case "list.json" -> { return n == 1 && json(ex, storeList()); }
            case "street.json" -> { return n == 1 && json(ex, street()); }
            case "groups.json" -> { return n == 1 && json(ex, groups()); }
            case "comicsd" -> {
                Data.Site s = n == 2 ? Data.site(p.get(1)) : null;
                return s != null && json(ex, plugin(s));
            }
            case "img" -> {
                if (n != 2 || !p.get(1).endsWith(".png") || p.get(1).length() == 4) return false;
                send(ex, 200, "image/png", png(p.get(1).substring(0, p.get(1).length() - 4)));
                return true;
            }
            default -> { }
        }
        Data.Site s = Data.site(first);
        if (s == null) return false;
        String what = n > 1 ? p.get(1) : "";
        switch (what) {
            case "hots" -> { return n == 2 && json(ex, hots(s)); }
            case "updates" -> { return n == 2 && json(ex, updates(s)); }
            case "tags" -> { return n == 2 && json(ex, tags(s)); }
            case "tag" -> { return n == 3 && json(ex, tagPage(s, p.get(2), pageOf(q))); }
            case "search" -> { return n == 2 && json(ex, search(s, q.getOrDefault("key", ""), pageOf(q))); }
            case "book" -> {
                Data.Book b = n == 3 ? s.book(toInt(p.get(2), -1)) : null;
                return b != null && json(ex, book(s, b));
            }
            case "chapter" -> {
                Data.Book b = n == 4 ? s.book(toInt(p.get(2), -1)) : null;
                int c = n == 4 ? toInt(p.get(3), -1) : -1;
                if (b == null || c < 1 || c > b.chapters()) return false;
                if (s.viewType() == 1) return json(ex, pageUrls(s, b, c));
                return html(ex, s.viewType() == 2 ? chapterFragment(s, b, c) : chapterPage(s, b, c));
            }
            default -> { return false; }
        }
    }

    // ---- answers ----

    private List<Object> storeList() {
        List<Object> out = new ArrayList<>();
        for (Data.Site s : Data.SITES)
            out.add(Json.obj("key", s.key(), "ver", s.ver(), "title", s.title(), "intro", s.intro(), "logo", logo(s)));
        return out;
    }

    private Map<String, Object> plugin(Data.Site s) {
        String site = base + "/" + s.key() + "/";
        return Json.obj("key", s.key(), "ver", s.ver(), "title", s.title(), "intro", s.intro(), "logo", logo(s),
            "label", s.title(), "desc", s.intro(), "url", site, "viewType", s.viewType(), "encoding", "utf-8",
            "ua", "", "cookie", "", "referer", "",
            "hots", panel(s, "hots", "热门", site + "hots"),
            "updates", panel(s, "updates", "最近更新", site + "updates"),
            "tags", panel(s, "tags", "分类", site + "tags"),
            "search", panel(s, "search", "搜索", site + "search?key={key}&page={page}"),
            "tag", Json.obj("url", "{url}?page={page}"),
            "book", Json.obj("url", "{url}"),
            "section", Json.obj("url", "{url}"));
    }

    private static Map<String, Object> panel(Data.Site s, String name, String title, String url) {
        return Json.obj("title", title, "url", url, "disabled", name.equals(s.disabledPanel()));
    }

    private List<Object> street() {
        List<Object> out = new ArrayList<>();
        for (Data.Site s : Data.SITES)
            for (Data.Book b : s.books().subList(0, 2))
                out.add(Json.obj("name", b.name(), "url", bookUrl(s, b), "logo", cover(s, b),
                    "updateTime", b.updateTime(), "status", b.status()));
        return out;
    }

    private List<Object> groups() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Data.GROUPS.size(); i++) {
            Data.Group g = Data.GROUPS.get(i);
            out.add(Json.obj("name", g.name(), "intro", g.intro(), "logo", base + "/img/group-" + (i + 1) + ".png"));
        }
        return out;
    }

    private List<Object> hots(Data.Site s) {
        List<Object> out = new ArrayList<>();
        for (Data.Book b : s.books().subList(0, Math.min(5, s.books().size())))
            out.add(Json.obj("name", b.name(), "url", bookUrl(s, b), "logo", cover(s, b)));
        return out;
    }

    private List<Object> updates(Data.Site s) {
        List<Data.Book> books = new ArrayList<>(s.books());
        books.sort((a, b) -> b.updateTime().compareTo(a.updateTime()));
        List<Object> out = new ArrayList<>();
        for (Data.Book b : books)
            out.add(Json.obj("name", b.name(), "url", bookUrl(s, b), "logo", cover(s, b),
                "newSection", b.chapterName(b.chapters()), "updateTime", b.updateTime(),
                "author", b.author(), "status", b.status()));
        return out;
    }

    private List<Object> tags(Data.Site s) {
        List<Object> out = new ArrayList<>();
        for (String t : s.tags()) out.add(Json.obj("name", t, "url", base + "/" + s.key() + "/tag/" + encode(t)));
        return out;
    }

    private List<Object> tagPage(Data.Site s, String tag, int page) {
        List<Object> out = new ArrayList<>();
        for (Data.Book b : paged(s.books().stream().filter(b -> b.tags().contains(tag)).toList(), page))
            out.add(Json.obj("name", b.name(), "url", bookUrl(s, b), "logo", cover(s, b), "author", b.author(),
                "newSection", b.chapterName(b.chapters()), "updateTime", b.updateTime()));
        return out;
    }

    private List<Object> search(Data.Site s, String key, int page) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        List<Data.Book> hits = s.books().stream().filter(b -> b.name().toLowerCase(Locale.ROOT).contains(k)
            || b.author().toLowerCase(Locale.ROOT).contains(k)).toList();
        for (Data.Book b : paged(hits, page))
            out.add(Json.obj("name", b.name(), "url", bookUrl(s, b), "logo", cover(s, b), "updateTime", b.updateTime(),
                "newSection", b.chapterName(b.chapters()), "author", b.author(), "status", b.status()));
        return out;
    }

    private Map<String, Object> book(Data.Site s, Data.Book b) {
        List<Object> sections = new ArrayList<>();
        for (int c = 1; c <= b.chapters(); c++) sections.add(Json.obj("name", b.chapterName(c), "url", chapterUrl(s, b, c)));
        return Json.obj("name", b.name(), "author", b.author(), "intro", b.intro(), "logo", cover(s, b),
            "updateTime", b.updateTime(), "sections", sections);
    }

    private List<Object> pageUrls(Data.Site s, Data.Book b, int c) {
        List<Object> out = new ArrayList<>();
        for (int i = 1; i <= b.pages(c); i++) out.add(base + "/img/" + s.key() + "-" + b.id() + "-" + c + "-" + i + ".png");
        return out;
    }

    private String chapterFragment(Data.Site s, Data.Book b, int c) {
        StringBuilder sb = new StringBuilder("<div class=\"section\">\n");
        for (Object url : pageUrls(s, b, c)) sb.append("<img src=\"").append(esc((String) url)).append("\" alt=\"\"/>\n");
        return sb.append("</div>\n").toString();
    }

    private String chapterPage(Data.Site s, Data.Book b, int c) {
        String title = esc(b.name() + " " + b.chapterName(c));
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>\n<body>\n<h1>" + title + "</h1>\n");
        sb.append(chapterFragment(s, b, c)).append("<p>");
        if (c > 1) sb.append("<a href=\"").append(chapterUrl(s, b, c - 1)).append("\">上一话</a> ");
        if (c < b.chapters()) sb.append("<a href=\"").append(chapterUrl(s, b, c + 1)).append("\">下一话</a>");
        return sb.append("</p>\n</body></html>\n").toString();
    }

    /** A solid-colour PNG; covers, logos and group logos are 96x128, pages 200x300. */
    static byte[] png(String name) throws IOException {
        boolean small = name.startsWith("logo-") || name.startsWith("cover-") || name.startsWith("group-");
        int w = small ? 96 : 200, h = small ? 128 : 300;
        int rgb = (name.hashCode() * 0x9E3779B1) >>> 8 | 0x303030;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        Arrays.fill(row, rgb);
        for (int y = 0; y < h; y++) img.setRGB(0, y, w, 1, row, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private String logo(Data.Site s) { return base + "/img/logo-" + s.key() + ".png"; }
    private String cover(Data.Site s, Data.Book b) { return base + "/img/cover-" + s.key() + "-" + b.id() + ".png"; }
    private String bookUrl(Data.Site s, Data.Book b) { return base + "/" + s.key() + "/book/" + b.id(); }
    private String chapterUrl(Data.Site s, Data.Book b, int c) { return base + "/" + s.key() + "/chapter/" + b.id() + "/" + c; }

    private static <T> List<T> paged(List<T> all, int page) {
        int from = (page - 1) * PER_PAGE;
        if (page < 1 || from >= all.size()) return List.of();
        return all.subList(from, Math.min(all.size(), from + PER_PAGE));
    }

    private static int pageOf(Map<String, String> q) { return toInt(q.getOrDefault("page", "1"), 1); }

    private static int toInt(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            q.putIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    static String encode(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static boolean json(HttpExchange ex, Object v) throws IOException {
        send(ex, 200, JSON, Json.write(v).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static boolean html(HttpExchange ex, String text) throws IOException {
        send(ex, 200, HTML, text.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
