package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Small working replacement for the content servers the Compose app names under placeholder hosts:
 * the template API (`https://api.example/gridpostnewapi/...`) with the template zips, the grid feed
 * (`feed-server.example`), the artwork and frame stores (`artworksapi/`, `logomakerapi/`, `framesapi/`),
 * Unsplash, Pixabay and Klipy (GIFs, stickers), the carousel template home (`templates.example`) with its feed pages
 * (`feed-server.example/carouselpostapi/`) and template zips, and the texture list (`textures.json`). It listens on loopback only. Everything it serves it makes: template categories with 45
 * templates each (20 a page), a home feed, artworks and frames, stock photos and GIFs, all as JSON
 * built from one catalogue, plus the PNG pictures it draws and the template zips it packs.
 * Point the app at it with the system properties named in {@link #useForAll()}.
 */
public final class ContentServer implements AutoCloseable {
    static final String[] CATEGORIES = {"Minimal", "Bold", "Retro"};
    static final int TEMPLATES_PER_CATEGORY = 45;
    static final int PAGE = 20;
    static final Color[] COLORS = {Color.ORANGE, Color.MAGENTA, Color.CYAN, Color.GREEN, Color.PINK, Color.YELLOW, Color.BLUE};

    private final HttpServer server;
    /** Requests seen, by path, so tests can tell what went over the wire. */
    public final Map<String, Integer> hits = new HashMap<>();

    public ContentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::route);
        server.start();
    }

    private static ContentServer shared;

    /** One server for the whole run, with every setting pointed at it (the clients keep their first base URL). */
    public static synchronized ContentServer shared() throws IOException {
        if (shared == null) shared = new ContentServer().useForAll();
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets every base-URL setting of the content sources to this server. */
    public ContentServer useForAll() {
        System.setProperty("gridpost.templates.api", baseUrl());
        System.setProperty("gridpost.feed.url", baseUrl() + "gridpost-feed/home");
        System.setProperty("gridpost.artworks.api", baseUrl());
        System.setProperty("gridpost.frames.api", baseUrl());
        System.setProperty("gridpost.unsplash.api", baseUrl() + "unsplash/");
        System.setProperty("gridpost.pixabay.api", baseUrl() + "pixabay/api/");
        System.setProperty("gridpost.klipy.api", baseUrl() + "klipy/");
        System.setProperty("gridpost.carousel.feed", baseUrl() + "carouselpostapi/android/");
        System.setProperty("gridpost.textures.api", baseUrl() + "files/");
        return this;
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex);
        synchronized (hits) {
            hits.merge(path, 1, Integer::sum);
        }
        try {
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (path.equals("/gridpostnewapi/v2/android/template/home")) {
                json(ex, "{\"code\":\"200\",\"data\":{\"templates\":" + categories(6) + ",\"tagNormal\":" + tags()
                        + ",\"tagPriority\":" + tags() + ",\"events\":" + events() + "}}");
            } else if (path.equals("/gridpostnewapi/v2/android/grid/home")) {
                json(ex, "{\"code\":\"200\",\"data\":{\"grids\":" + categories(6) + ",\"tags\":" + tags() + "}}");
            } else if (path.startsWith("/gridpostnewapi/v2/android/")) {
                // templatesbycategory, ...bytag, ...byevent, gridsbycategory, gridsbytag: one catalogue.
                String key = q.containsKey("category") ? q.get("category") : q.containsKey("tag") ? q.get("tag") : q.get("event");
                int category = categoryIndex(key);
                if (category < 0) {
                    json(ex, 404, "{\"code\":\"404\",\"message\":\"unknown category\"}");
                    return;
                }
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                json(ex, "{\"code\":\"200\",\"data\":" + templatePage(category, page) + "}");
            } else if (path.equals("/gridpost-feed/home")) {
                json(ex, "{\"data\":{\"grids\":" + categories(4) + ",\"events\":" + events() + ",\"tagPriority\":" + tags()
                        + ",\"tagNormal\":" + tags() + "}}");
            } else if (path.equals("/gridpost-feed/category")) {
                int category = categoryIndex(q.get("id"));
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                json(ex, "{\"data\":{\"templates\":" + templatePage(category, page) + "}}");
            } else if (path.equals("/carouselpostapi/android/template/home")) {
                json(ex, carousel("{\"code\":\"200\",\"data\":{\"categories\":" + categories(6) + ",\"events\":" + events()
                        + ",\"tagPriority\":" + tags() + ",\"tagNormal\":" + tags() + "}}"));
            } else if (path.startsWith("/carouselpostapi/android/templatesby")) {
                // The carousel feed's pages: a form POST "<category|tag|event>=<id>&page=<n>", templates as the data array.
                Map<String, String> form = form(ex);
                int category = categoryIndex(form.get(path.substring("/carouselpostapi/android/templatesby".length())));
                if (category < 0) {
                    json(ex, "{\"code\":\"404\",\"message\":\"No such templates\"}");
                    return;
                }
                int page = Integer.parseInt(form.getOrDefault("page", "1"));
                json(ex, carousel("{\"code\":\"200\",\"data\":" + templatePage(category, page) + "}"));
            } else if (path.equals("/artworksapi/v2/android/artworks")) {
                json(ex, q.containsKey("id") ? items("art", Integer.parseInt(q.get("id")), 1, 6, false) : groups("art", new String[]{"Shapes", "Badges"}));
            } else if (path.equals("/artworksapi/android/recent")) {
                json(ex, items("art", 1, Integer.parseInt(q.getOrDefault("page", "1")), 4, false));
            } else if (path.equals("/logomakerapi/android/artworks/v2")) {
                json(ex, q.containsKey("category") ? items("logo", Integer.parseInt(q.get("category")), 1, 4, false)
                        : "{\"categories\":" + groups("logo", new String[]{"Food", "Sport"}) + "}");
            } else if (path.equals("/framesapi/v3/android/frames")) {
                json(ex, q.containsKey("id") ? items("frame", Integer.parseInt(q.get("id")), Integer.parseInt(q.getOrDefault("page", "1")), 5, true)
                        : groups("frame", new String[]{"Polaroid", "Film", "Round"}));
            } else if (path.equals("/framesapi/v3/android/frames-recent")) {
                json(ex, items("frame", 1, Integer.parseInt(q.getOrDefault("page", "1")), 5, true));
            } else if (path.startsWith("/unsplash/")) {
                unsplash(ex, path.substring("/unsplash/".length()), q);
            } else if (path.equals("/pixabay/api/")) {
                pixabay(ex, q);
            } else if (path.startsWith("/klipy/api/v1/")) {
                klipy(ex, path.substring("/klipy/api/v1/".length()).split("/"), q);
            } else if (path.equals("/maintenance")) {
                send(ex, 200, "text/html", "<html><body>Back soon</body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                json(ex, 404, "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            json(ex, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    static int categoryIndex(String key) {
        if (key == null) return -1;
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (key.equals(String.valueOf(i + 1)) || key.equalsIgnoreCase(CATEGORIES[i])) return i;
        }
        return -1;
    }

    /** Template n of category c: every third one is pro, ratios alternate 1.0 and 0.8. */
    String template(int c, int n) {
        int id = (c + 1) * 1000 + n;
        return "{\"id\":" + id + ",\"pro\":" + (n % 3 == 0) + ",\"thumb\":\"" + baseUrl() + "files/thumb_" + id + ".png\",\"ratio\":"
                + (n % 2 == 0 ? "0.8" : "1.0") + ",\"zip\":\"" + baseUrl() + "files/template_" + id + ".zip\"}";
    }

    /** The carousel feed's form of a listing: templates name carousel zips and their thumbnails as a list (tags and events keep one thumb). */
    static String carousel(String json) {
        return json.replace("files/template_", "files/carousel_").replaceAll("\"thumb\":(\"[^\"]*/files/thumb_[^\"]*\")", "\"thumbs\":[$1]");
    }

    String templatePage(int c, int page) {
        StringBuilder sb = new StringBuilder("[");
        int from = (page - 1) * PAGE + 1;
        for (int n = from; n < from + PAGE && n <= TEMPLATES_PER_CATEGORY; n++) {
            if (n > from) sb.append(',');
            sb.append(template(c, n));
        }
        return sb.append(']').toString();
    }

    String categories(int perCategory) {
        StringBuilder sb = new StringBuilder("[");
        for (int c = 0; c < CATEGORIES.length; c++) {
            if (c > 0) sb.append(',');
            sb.append("{\"id\":").append(c + 1).append(",\"title\":\"").append(CATEGORIES[c]).append("\",\"ratio\":1.0,\"templates\":[");
            for (int n = 1; n <= perCategory; n++) {
                if (n > 1) sb.append(',');
                sb.append(template(c, n));
            }
            sb.append("]}");
        }
        return sb.append(']').toString();
    }

    /** Store groups (artworks, logos, frames): the second one is pro. */
    String groups(String kind, String[] titles) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < titles.length; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"id\":").append(i + 1).append(",\"title\":\"").append(titles[i]).append("\",\"thumb\":\"").append(baseUrl())
                    .append("files/").append(kind).append("_group_").append(i + 1).append(".png\",\"pro\":").append(i == 1).append(",\"index\":").append(i).append('}');
        }
        return sb.append(']').toString();
    }

    /** A page of store items of group g; pages past the second are empty. Frames carry their group as parentId. */
    String items(String kind, int g, int page, int perPage, boolean frame) {
        StringBuilder sb = new StringBuilder("[");
        if (page <= 2) {
            for (int n = 1; n <= perPage; n++) {
                int id = g * 100 + (page - 1) * perPage + n;
                if (n > 1) sb.append(',');
                String url = baseUrl() + "files/" + kind + "_" + id + ".png";
                sb.append("{\"id\":").append(id).append(frame ? ",\"parentId\":" + g : "").append(",\"thumb\":\"").append(url)
                        .append("\",\"original\":\"").append(url).append("\",\"pro\":").append(n % 4 == 0).append('}');
            }
        }
        return sb.append(']').toString();
    }

    String tags() {
        StringBuilder sb = new StringBuilder("[");
        for (int c = 0; c < CATEGORIES.length; c++) {
            if (c > 0) sb.append(',');
            sb.append("{\"id\":").append(c + 1).append(",\"title\":\"").append(CATEGORIES[c]).append("\",\"thumb\":\"").append(baseUrl())
                    .append("files/tag_").append(c + 1).append(".png\"}");
        }
        return sb.append(']').toString();
    }

    String events() {
        return "[{\"id\":7,\"title\":\"Summer\",\"thumb\":\"" + baseUrl() + "files/event_7.png\",\"ratio\":2.44}]";
    }

    /** Unsplash: 70 photos for any search (30 a page), a topic or the whole list (two pages), download tracking. */
    private void unsplash(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (q.get("client_id") == null || q.get("client_id").isEmpty()) {
            json(ex, 401, "{\"errors\":[\"OAuth error: The access token is invalid\"]}");
            return;
        }
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
        if (path.equals("search/photos")) {
            String query = q.getOrDefault("query", "");
            json(ex, "{\"total\":70,\"total_pages\":" + ((70 + perPage - 1) / perPage) + ",\"results\":"
                    + unsplashPhotos(query.replace(' ', '-'), page, perPage, 70) + "}");
        } else if (path.startsWith("topics/") && path.endsWith("/photos")) {
            json(ex, unsplashPhotos(path.substring(7, path.length() - 7), page, perPage, 2 * perPage));
        } else if (path.equals("photos")) {
            json(ex, unsplashPhotos("editorial", page, perPage, 2 * perPage));
        } else if (path.startsWith("photos/") && path.endsWith("/download")) {
            String id = path.substring(7, path.length() - 9);
            json(ex, "{\"url\":\"" + baseUrl() + "files/unsplash_" + id + ".jpg\"}");
        } else {
            json(ex, 404, "{\"errors\":[\"Not found\"]}");
        }
    }

    String unsplashPhotos(String prefix, int page, int perPage, int total) {
        StringBuilder sb = new StringBuilder("[");
        for (int n = (page - 1) * perPage + 1; n <= Math.min(page * perPage, total); n++) {
            if (sb.length() > 1) sb.append(',');
            String id = prefix + "-" + n;
            String url = baseUrl() + "files/unsplash_" + id + ".jpg";
            sb.append("{\"id\":\"").append(id).append("\",\"width\":64,\"height\":64,\"color\":\"#ffa500\",\"urls\":{\"raw\":\"").append(url)
                    .append("\",\"full\":\"").append(url).append("\",\"regular\":\"").append(url).append("\",\"small\":\"").append(url)
                    .append("\",\"thumb\":\"").append(url).append("\"},\"user\":{\"name\":\"Ann Example\",\"username\":\"ann\",\"links\":{\"html\":\"\"}},")
                    .append("\"links\":{\"html\":\"\",\"download_location\":\"").append(baseUrl()).append("unsplash/photos/").append(id).append("/download\"}}");
        }
        return sb.append(']').toString();
    }

    /** Pixabay: 75 hits for any query, per_page a page; the first hit of page 1 is broken (id 0). */
    private void pixabay(HttpExchange ex, Map<String, String> q) throws IOException {
        if (q.get("key") == null || q.get("key").isEmpty()) {
            send(ex, 400, "text/plain", "[ERROR 400] \"key\" is missing.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "20"));
        String tag = q.getOrDefault("q", "all").replace(' ', '-') + (q.containsKey("colors") ? "-" + q.get("colors").replace(',', '-') : "");
        StringBuilder sb = new StringBuilder("{\"total\":75,\"totalHits\":75,\"hits\":[");
        for (int n = (page - 1) * perPage + 1; n <= Math.min(page * perPage, 75); n++) {
            if (n > (page - 1) * perPage + 1) sb.append(',');
            long id = n == 1 ? 0 : 5000 + n;
            String url = baseUrl() + "files/pixabay_" + tag + "_" + n;
            sb.append("{\"id\":").append(id).append(",\"pageURL\":\"https://pixabay.com/photos/").append(tag).append('-').append(id)
                    .append("/\",\"previewURL\":\"").append(url).append("_150.jpg\",\"webformatURL\":\"").append(url).append("_640.jpg\",\"largeImageURL\":\"")
                    .append(url).append("_1280.jpg\",\"imageWidth\":64,\"imageHeight\":64,\"user\":\"bob\",\"user_id\":42}");
        }
        json(ex, sb.append("]}").toString());
    }

    /**
     * Klipy: {key}/{gifs|stickers|clips}/{trending|search} pages of 50 items; GIFs in size tiers, stickers
     * with flat URLs, every tenth item without files. {key}/{type}/share/{slug} records a pick.
     */
    private void klipy(HttpExchange ex, String[] parts, Map<String, String> q) throws IOException {
        if (parts.length < 3 || parts[0].isEmpty()) {
            json(ex, 401, "{\"result\":false,\"message\":\"Unauthorized\"}");
            return;
        }
        String type = parts[1];
        if (parts.length == 4 && parts[2].equals("share")) {
            send(ex, 204, "application/json", new byte[0]);
            return;
        }
        String query = parts[2].equals("search") ? q.getOrDefault("q", "") : "trending";
        if (query.equals("nothing")) {
            json(ex, "{\"result\":false,\"data\":{\"data\":[],\"has_next\":false}}");
            return;
        }
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "24"));
        String kind = type.equals("stickers") ? "sticker" : type.equals("clips") ? "clip" : "gif";
        StringBuilder sb = new StringBuilder("{\"result\":true,\"data\":{\"data\":[");
        for (int n = (page - 1) * perPage + 1; n <= Math.min(page * perPage, 50); n++) {
            if (n > (page - 1) * perPage + 1) sb.append(',');
            String slug = query.replace(' ', '-') + "-" + n;
            String file = baseUrl() + "files/" + kind + "_" + slug;
            sb.append("{\"type\":\"").append(kind).append("\",\"title\":\"").append(query).append(' ').append(n).append("\",\"slug\":\"").append(slug)
                    .append("\",\"id\":").append(9000 + n);
            if (n % 10 == 0) {
                // no files: not usable
            } else if (kind.equals("sticker")) {
                sb.append(",\"files\":{\"media_url\":\"").append(file).append(".png\",\"preview_url\":\"").append(file).append("_sm.png\"},\"dimensions\":{\"preferred\":{\"width\":200,\"height\":100}}");
            } else {
                sb.append(",\"files\":{");
                String[] tiers = {"tiny", "small", "medium", "large"};
                for (int t = 0; t < tiers.length; t++) {
                    int w = 64 * (t + 1);
                    if (t > 0) sb.append(',');
                    sb.append('"').append(tiers[t]).append("\":{\"primary\":{\"url\":\"").append(file).append('_').append(tiers[t]).append(".gif\",\"width\":").append(w)
                            .append(",\"height\":").append(w).append("},\"preview\":{\"url\":\"").append(file).append('_').append(tiers[t]).append(".png\"}")
                            .append(t == 3 ? ",\"alternative\":{\"url\":\"" + file + "_large.webp\"}" : "").append('}');
                }
                sb.append('}');
            }
            sb.append('}');
        }
        sb.append("],\"has_next\":").append(page * perPage < 50).append("}}");
        json(ex, sb.toString());
    }

    private final java.util.Set<String> refusedOnce = new java.util.HashSet<>();

    private void file(HttpExchange ex, String name) throws IOException {
        // A file named busy_... is refused once with 429 (rate limited), then served.
        if (name.startsWith("busy_") && refusedOnce.add(name)) {
            json(ex, 429, "{\"message\":\"Rate Limit Exceeded\"}");
            return;
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", picture(name, name.endsWith(".png") ? "png" : "jpg"));
        } else if (name.endsWith(".gif")) {
            send(ex, 200, "image/gif", picture(name, "gif"));
        } else if (name.startsWith("template_") && name.endsWith(".zip")) {
            send(ex, 200, "application/zip", templateZip(name.substring("template_".length(), name.length() - 4)));
        } else if (name.startsWith("carousel_") && name.endsWith(".zip")) {
            send(ex, 200, "application/zip", carouselZip(name.substring("carousel_".length(), name.length() - 4)));
        } else if (name.equals("textures.json")) {
            // Texture backgrounds: two with thumbnails by name, one with its own thumb path, one without a file.
            json(ex, "{\"textures\":[{\"file\":\"paper.jpg\"},{\"file\":\"linen.jpg\"},{\"file\":\"grain.jpg\",\"thumb\":\"thumbnails/grain small.jpg\"},{\"file\":\"\"}]}");
        } else {
            json(ex, 404, "{\"message\":\"no such file\"}");
        }
    }

    /** A 64x64 picture: a coloured disc on a transparent (or white, for jpg) square, colour by name. */
    public static byte[] picture(String name, String format) throws IOException {
        boolean alpha = format.equals("png");
        BufferedImage image = new BufferedImage(64, 64, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        if (!alpha) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 64, 64);
        }
        g.setColor(COLORS[Math.floorMod(name.hashCode(), COLORS.length)]);
        g.fillOval(8, 8, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** A template zip: template.json naming its picture, and the picture. */
    static byte[] templateZip(String id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("template.json"));
            zip.write(("{\"id\":" + id + ",\"width\":1080,\"height\":1080,\"images\":[\"background.png\"]}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("background.png"));
            zip.write(picture("template_" + id, "png"));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void json(HttpExchange ex, String body) throws IOException {
        json(ex, 200, body);
    }

    static void json(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A carousel template zip: project.json with one slide (the picture and a title) and the picture under media/. */
    static byte[] carouselZip(String id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("project.json"));
            zip.write(("{\"type\":\"Carousel\",\"canvasSize\":\"{2160, 2700}\",\"payload\":{\"globalItemOrder\":[\"i1\",\"t1\"],"
                    + "\"canvases\":[{\"id\":\"c1\",\"items\":[{\"objectType\":\"image\",\"id\":\"i1\",\"width\":2160,\"height\":2700,"
                    + "\"data\":{\"imageData\":{\"imageName\":\"media/background.png\",\"imageSize\":\"{64, 64}\"}}},"
                    + "{\"objectType\":\"text\",\"id\":\"t1\",\"width\":1080,\"height\":270,\"positionX\":1080,\"positionY\":540,"
                    + "\"data\":{\"textData\":{\"content\":\"Template " + id + "\",\"fontSize\":108}}}]}]}}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("media/background.png"));
            zip.write(picture("carousel_" + id, "png"));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The fields of a form POST body. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String part : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** For a run by hand: starts the server and prints the settings that point the app at it. */
    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer().useForAll();
        for (String key : new String[]{"gridpost.templates.api", "gridpost.feed.url", "gridpost.artworks.api", "gridpost.frames.api",
                "gridpost.unsplash.api", "gridpost.pixabay.api", "gridpost.klipy.api", "gridpost.carousel.feed", "gridpost.textures.api"}) {
            System.out.println("-D" + key + "=" + System.getProperty(key));
        }
        System.out.println("Content server on " + server.baseUrl() + " (Ctrl+C stops it)");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
