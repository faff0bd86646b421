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
 * Small working replacement for the artwork server (`https://api.example/api/gridpost/`) that the
 * View-based artwork store talks to. It listens on loopback only and serves two categories
 * ("Summer", free; "Neon", pro) of three artworks each, as JSON, plus the artwork PNGs, which it
 * draws itself. Point the app at it with the "gridpost.artwork.api" system property set to
 * {@link #apiBaseUrl()}.
 */
public final class ArtworkServer implements AutoCloseable {
    private static final String[][] CATEGORIES = {{"1", "Summer", "0", "sku_artwork_summer"}, {"2", "Neon", "1", "sku_artwork_neon"}};
    private static final Color[] COLORS = {Color.ORANGE, Color.MAGENTA, Color.CYAN, Color.GREEN, Color.PINK, Color.YELLOW};

    private final HttpServer server;

    public ArtworkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/gridpost/artwork/categories", this::categories);
        server.createContext("/api/gridpost/artwork/items", this::items);
        server.createContext("/files/", this::file);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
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

    /** Draws artwork n as a 64x64 PNG: a coloured disc on a transparent square. */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        if (!name.matches("art_\\d+\\.png")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int n = Integer.parseInt(name.substring(4, name.length() - 4));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(COLORS[n % COLORS.length]);
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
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
