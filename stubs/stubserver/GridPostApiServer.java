package stubserver;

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
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Small working replacement for the artwork and sticker server (`https://api.example/api/gridpost/`)
 * that the View-based artwork and sticker stores talk to. It listens on loopback only and serves,
 * as JSON, two categories of each ("Summer"/"Neon" artwork, "Love"/"Party Time" stickers; the
 * second of each is pro) with three items each, plus the item PNGs, which it draws itself. Point
 * the app at it with the "gridpost.artwork.api" and "gridpost.sticker.api" system properties set to
 * {@link #apiBaseUrl()}. It also serves the grid template feed (`https://templates.example/gridpost/`,
 * system property "gridpost.gridtemplates.api" set to {@link #templatesBaseUrl()}): for each grid size
 * two pages of templates, every third one paid, each with its preview PNG and a template zip that it
 * builds itself: a folder named after the zip holding what the template editor reads, a background
 * (postermaker_project_bg.png) of the grid's shape with transparent windows, and projectdata.json
 * giving the canvas size and, after the background object, one photo mask behind each window.
 */
public final class GridPostApiServer implements AutoCloseable {
    private static final String[][] CATEGORIES = {{"1", "Summer", "0", "sku_artwork_summer"}, {"2", "Neon", "1", "sku_artwork_neon"}};
    private static final Color[] COLORS = {Color.ORANGE, Color.MAGENTA, Color.CYAN, Color.GREEN, Color.PINK, Color.YELLOW};

    private final HttpServer server;

    public GridPostApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/gridpost/artwork/categories", this::categories);
        server.createContext("/api/gridpost/artwork/items", this::items);
        server.createContext("/api/gridpost/sticker/categories", this::stickerCategories);
        server.createContext("/api/gridpost/sticker/items", this::stickers);
        server.createContext("/templates/", this::templates);
        server.createContext("/files/", this::file);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String templatesBaseUrl() {
        return baseUrl() + "templates/";
    }

    public String apiBaseUrl() {
        return baseUrl() + "api/gridpost/";
    }

    private void categories(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < CATEGORIES.length; i++) {
            String[] c = CATEGORIES[i];
            if (i > 0) json.append(',');
            json.append("{\"id\":").append(c[0]).append(",\"name\":\"").append(c[1]).append("\",\"pro\":").append(c[2])
                    .append(",\"sku\":\"").append(c[3]).append("\",\"thumb\":\"").append(baseUrl()).append("files/art_").append(c[0]).append("1.png\"}");
        }
        json.append("],\"meta\":{\"count\":").append(CATEGORIES.length).append(",\"page\":1,\"status\":\"ok\"}}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void items(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("category=") ? query.substring("category=".length()) : "";
        boolean known = false;
        for (String[] c : CATEGORIES) known |= c[0].equals(id);
        if (!known) {
            send(exchange, 404, "application/json", "{\"message\":\"no such category\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int n = 1; n <= 3; n++) {
            String url = baseUrl() + "files/art_" + id + n + ".png";
            if (n > 1) json.append(',');
            json.append("{\"id\":").append(id).append(n).append(",\"original\":\"").append(url).append("\",\"thumbimage\":\"").append(url).append("\"}");
        }
        json.append("],\"meta\":{\"count\":3,\"page\":1,\"status\":\"ok\"}}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final String[][] STICKER_CATEGORIES = {{"3", "Love", "0"}, {"4", "Party Time", "1"}};

    private void stickerCategories(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < STICKER_CATEGORIES.length; i++) {
            String[] c = STICKER_CATEGORIES[i];
            if (i > 0) json.append(',');
            json.append("{\"id\":\"").append(c[0]).append("\",\"name\":\"").append(c[1]).append("\",\"premium\":").append(c[2])
                    .append(",\"thumb\":\"").append(baseUrl()).append("files/art_").append(c[0]).append("1.png\"}");
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void stickers(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("category=") ? query.substring("category=".length()) : "";
        boolean known = false;
        for (String[] c : STICKER_CATEGORIES) known |= c[0].equals(id);
        if (!known) {
            send(exchange, 404, "application/json", "{\"message\":\"no such category\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int n = 1; n <= 3; n++) {
            String url = baseUrl() + "files/art_" + id + n + ".png";
            if (n > 1) json.append(',');
            json.append("{\"id\":").append(id).append(n).append(",\"url\":\"").append(url).append("\",\"thumb\":\"").append(url).append("\"}");
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Page 1 holds templates 1-6 and names page 2, which holds 7-9 and names itself (the last page). */
    private void templates(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/templates/".length());
        String query = exchange.getRequestURI().getQuery();
        if (!name.matches("grid[1-4]\\.json")) {
            send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int grid = name.charAt(4) - '0';
        boolean secondPage = "version=2".equals(query);
        StringBuilder json = new StringBuilder("{\"info\":{\"version\":\"2\"},\"templates\":[");
        int first = secondPage ? 7 : 1, last = secondPage ? 9 : 6;
        for (int n = first; n <= last; n++) {
            int id = grid * 100 + n;
            if (n > first) json.append(',');
            json.append("{\"id\":").append(id)
                    .append(",\"image_url\":\"").append(baseUrl()).append("files/art_").append(id).append(".png\"")
                    .append(",\"zip_url\":\"").append(baseUrl()).append("files/template_").append(id).append(".zip\"")
                    .append(",\"is_paid\":").append(n % 3 == 0 ? 1 : 0).append('}');
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Template id (grid * 100 + n) as the editor reads it: a 1080 wide canvas of three columns by
     * grid rows, with two or three square windows in a row. Each mask's frame is the window grown by
     * 32 on every side (hidden under the background) plus the 31 of padding the editor takes off.
     */
    private byte[] templateZip(String id) throws IOException {
        int n = Integer.parseInt(id), rows = n / 100, slots = 2 + n % 2;
        int width = 1080, height = 360 * rows, cell = width / slots, side = Math.min(cell, height) - 80;
        BufferedImage background = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = background.createGraphics();
        g.setColor(COLORS[n % COLORS.length]);
        g.fillRect(0, 0, width, height);
        g.setComposite(java.awt.AlphaComposite.Src);
        StringBuilder json = new StringBuilder("{\"canvas_size\":\"{" + width + "," + height + "}\",\"objects\":[")
                .append("{\"rotate\":0,\"shape_center\":\"{").append(width / 2).append(',').append(height / 2)
                .append("}\",\"frame\":\"{0,0,").append(width).append(',').append(height).append("}\",\"zposition\":0}");
        for (int i = 0; i < slots; i++) {
            int cx = cell * i + cell / 2, cy = height / 2, left = cx - side / 2, top = cy - side / 2;
            g.setColor(Color.WHITE);
            g.fillRect(left - 12, top - 12, side + 24, side + 24);
            g.setColor(new Color(0, 0, 0, 0));
            g.fillRect(left, top, side, side);
            json.append(",{\"rotate\":0,\"shape_center\":\"{").append(cx).append(',').append(cy).append("}\",\"frame\":\"{")
                    .append(left - 63).append(',').append(top - 63).append(',').append(side + 126).append(',').append(side + 126)
                    .append("}\",\"zposition\":").append(i + 1).append('}');
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(background, "png", png);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            String folder = "template_" + id + "/";
            zip.putNextEntry(new java.util.zip.ZipEntry(folder));
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry(folder + "projectdata.json"));
            zip.write(json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry(folder + "postermaker_project_bg.png"));
            zip.write(png.toByteArray());
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Serves the artwork PNGs and the template zips. */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        if (name.matches("template_\\d+\\.zip")) {
            send(exchange, 200, "application/zip", templateZip(name.substring(9, name.length() - 4)));
            return;
        }
        if (!name.matches("art_\\d+\\.png")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "image/png", png(Integer.parseInt(name.substring(4, name.length() - 4))));
    }

    /** Draws artwork n as a 64x64 PNG: a coloured disc on a transparent square. */
    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(COLORS[n % COLORS.length]);
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
