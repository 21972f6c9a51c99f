// Stand-in for the app's two servers (the ad configuration and the promoted apps), which cannot be had here.
// It serves the app's requests from stored rows (stubs/ad-server-data.json, or rows that a test gives) on loopback:
//   api/config.php, appconfig/config.php       packagename -> {"success":1,"data":[its config rows]}, {"success":0} when unknown
//   prank_adservice/getalladsnew.php            packagename -> {"success":1,"data":[the promoted apps less the asking one]}
//   prank_adservice/updatedownloadcount.php     frompackagename, clickedpackagename, adtype -> counts the click
//   icons/<package>.png                         a placeholder icon, one solid colour an app
// Run alone: java -cp <classes and android-all> adserver.AdServer [port] [data file]
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the stored rows over HTTP on loopback: the constructor starts the server with every path
 * registered, each handler reads the url-encoded request body through form and answers 200 through
 * reply or send, and count tallies clicks per clicked package in a concurrent map that clickCount
 * reads back.
 */
public class AdServer {
    // {"configs": {package: [rows]}, "apps": [{"app_name", "package_name"}]}; read at every request.
    public final JSONObject data;
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    private final HttpServer server;

    public AdServer(JSONObject data, int port) throws IOException {
        this.data = data;
        // Port 0 takes any free port; host reads back the one bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/api/config.php", this::config);
        route("/appconfig/config.php", this::config);
        route("/prank_adservice/getalladsnew.php", this::apps);
        route("/prank_adservice/updatedownloadcount.php", this::count);
        route("/icons/", this::icon);
        server.start();
    }

    private interface Route {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    // Stored rows that aren't the JSON it needs give a 500 reply.
    private void route(String path, Route route) {
        server.createContext(path, exchange -> {
            try {
                route.handle(exchange);
            } catch (JSONException e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
    }

    public static JSONObject load(String file) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    // host:port, for the app's server setting.
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public int clickCount(String packageName) {
        return clicks.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException, JSONException {
        JSONArray rows = data.getJSONObject("configs").optJSONArray(form(exchange).get("packagename"));
        reply(exchange, rows == null ? "{\"success\":0}" : "{\"success\":1,\"data\":" + rows + "}");
    }

    private void apps(HttpExchange exchange) throws IOException, JSONException {
        String asking = form(exchange).get("packagename");
        JSONArray apps = data.getJSONArray("apps");
        JSONArray out = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            String packageName = app.getString("package_name");
            // A request without packagename leaves asking null, so every app is listed.
            if (!packageName.equals(asking)) {
                out.put(new JSONObject().put("app_name", app.getString("app_name")).put("package_name", packageName)
                        .put("app_icon", "http://" + host() + "/icons/" + packageName + ".png"));
            }
        }
        reply(exchange, "{\"success\":1,\"data\":" + out + "}");
    }

    private void count(HttpExchange exchange) throws IOException {
        int count = clicks.merge(form(exchange).get("clickedpackagename"), 1, Integer::sum);
        reply(exchange, "{\"success\":1,\"count\":" + count + "}");
    }

    private void icon(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        // The hue is the low byte of the path's hash over 255, so each path keeps one of 256
        // colours; a low byte of 51 gives hue 0.2.
        Color color = Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AdServer server = new AdServer(load(args.length > 1 ? args[1] : "stubs/ad-server-data.json"), port);
        System.out.println("Ad server on http://" + server.host() + "/");
    }
}
