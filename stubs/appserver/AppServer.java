/*
 * Stand-in for the app's server, which can't be had: an HTTP server on 127.0.0.1 that serves the
 * server configuration (config1.json, config2.json), the image servers' status line ("ok") and a
 * plain placeholder JPEG for every wallpaper id, the exit-ad list and the categories, and answers
 * the statistics reports with 200. It keeps every request it gets, so tests can check what
 * reached it. The data files are in data/; "[HOST]" in them becomes this server's host:port.
 * Run: java appserver.AppServer [port] [data folder] (defaults 8089, stubs/appserver/data).
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class AppServer {
    public static final int DEFAULT_PORT = 8089;

    private static final Pattern IMAGE = Pattern.compile(".*/(\\d+)\\.jpg");
    private static final Pattern CONFIG = Pattern.compile("/config\\d*\\.json");

    private final HttpServer server;
    private final Path data;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> down = ConcurrentHashMap.newKeySet();

    private AppServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port, Paths.get("stubs/appserver/data"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Every request received so far, as path and query. */
    public List<String> requests() {
        return requests;
    }

    /** While a path is down, it answers 503. */
    public void setDown(String path, boolean isDown) {
        if (isDown) down.add(path); else down.remove(path);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        Matcher image = IMAGE.matcher(path);
        if (down.contains(path)) {
            send(exchange, 503, "text/plain", new byte[0]);
        } else if (CONFIG.matcher(path).matches()) {
            send(exchange, 200, "application/json", dataFile("config.json"));
        } else if (path.equals("/exit_ads.json") || path.endsWith("/categories.json")) {
            send(exchange, 200, "application/json", dataFile(path.substring(path.lastIndexOf('/') + 1)));
        } else if (path.endsWith("/status.txt")) {
            send(exchange, 200, "text/plain", "ok\n".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/stats/")) {
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (image.matches()) {
            send(exchange, 200, "image/jpeg", image(Integer.parseInt(image.group(1))));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private byte[] dataFile(String name) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return text.replace("[HOST]", "127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8);
    }

    /** A small solid-colour picture whose colour follows the id. */
    private static byte[] image(int id) throws IOException {
        BufferedImage picture = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id * 0.137f) % 1f, 0.6f, 0.9f);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) picture.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The JDK server leaves Content-Length out of a HEAD answer; okdownload reads it there.
        boolean head = exchange.getRequestMethod().equals("HEAD");
        if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/appserver/data");
        AppServer server = new AppServer(port, data);
        System.out.println("App server stand-in on http://127.0.0.1:" + server.port());
    }
}
