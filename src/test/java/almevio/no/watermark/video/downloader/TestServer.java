/*
 * Serves canned HTTP answers from a JDK HttpServer so that download code can run against local
 * URLs. page, redirect and file each store a status, one header value and a body under a path. A
 * single handler looks up the request path on every request, and url builds addresses with the
 * port chosen at start. sharePage builds on page and url, and video makes patterned bytes for
 * comparing copies.
 */
package almevio.no.watermark.video.downloader;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A local HTTP server on 127.0.0.1 and a free port, answering each registered path with a page, a
 * redirect or a file, and 404 for the rest.
 */
public class TestServer {
    private final HttpServer http;
    /**
     * Each entry is {status, header value, body}. The map is concurrent because the handler reads
     * it on the server's thread while the test thread adds routes, and a later put for the same
     * path replaces the earlier one.
     */
    private final Map<String, Object[]> routes = new ConcurrentHashMap<>();

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, and url reads the actual port back.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", exchange -> {
            // Only the path is matched, so a query string makes no difference.
            Object[] route = routes.get(exchange.getRequestURI().getPath());
            int status = route == null ? 404 : (int) route[0];
            byte[] body = route == null ? "gone".getBytes(StandardCharsets.UTF_8) : (byte[]) route[2];
            if (route != null && route[1] != null) {
                // For 3xx statuses the stored value goes out as Location, and otherwise as
                // Content-Type, so a 302 from redirect points at its target.
                exchange.getResponseHeaders().add(status / 100 == 3 ? "Location" : "Content-Type", (String) route[1]);
            }
            // A length of -1 tells HttpServer that there is no body, which the empty redirect body
            // needs. A length of 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public void page(String path, String html) {
        routes.put(path, new Object[] {200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)});
    }

    public void redirect(String path, String location) {
        routes.put(path, new Object[] {302, location, new byte[0]});
    }

    public void file(String path, byte[] content) {
        routes.put(path, new Object[] {200, "video/mp4", content});
    }

    /** A share page whose window.data names the video at videoPath (written with "_4" before ".mp4"). */
    public void sharePage(String path, String videoPath) {
        page(path, "<html><head><title>clip</title></head><body><script>window.data = {\"post_id\":\"7001\","
                + "\"like_id\":\"42\",\"video_url\":\"" + url(videoPath) + "\",\"video_water_url\":\"\","
                + "\"image2\":\"" + url("/thumb.png") + "\"};</script></body></html>");
    }

    /** Video bytes of the given size, with a pattern so that a broken copy shows. */
    public static byte[] video(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // 31 is odd, so every value appears once in any run of 256 bytes. For example, i = 0
            // gives 7, i = 1 gives 38, and i = 9 gives 286, which wraps to 30. A dropped or
            // repeated chunk shifts the pattern, and a byte compare then fails.
            bytes[i] = (byte) (i * 31 + 7);
        }
        return bytes;
    }

    public void stop() {
        // Zero seconds of delay, so open exchanges are not waited for.
        http.stop(0);
    }
}
