/*
 * Stand-in for two servers that can't be reached from here: the Hypixel API (/player, /findGuild, /guild)
 * and the mod's version server (/raw/bedwarsstats). It answers from the data folder's players.json,
 * guilds.json and bedwarsstats.json, read on each request, and accepts one API key.
 * Start: java standin.ApiServer PORT DATA_FOLDER KEY
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ApiServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args[2]);
        System.out.println("Stand-in API server on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts on this machine's loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, File data, String key) throws IOException {
        // Plain HTTP on loopback only, unlike the real services, which are reached over HTTPS.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data, key);
            } catch (ParseException e) {
                send(exchange, 500, e.toString());
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File data, String key) throws IOException, ParseException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject reply = new JSONObject();
        if (path.equals("/raw/bedwarsstats")) {
            send(exchange, 200, read(data, "bedwarsstats.json").toString());
            return;
        } else if (!path.equals("/player") && !path.equals("/findGuild") && !path.equals("/guild")) {
            send(exchange, 404, "{\"success\":false,\"cause\":\"Not found\"}");
            return;
        } else if (!key.equals(query.get("key"))) {
            reply.put("success", false);
            reply.put("cause", "Invalid API key");
            send(exchange, 403, reply.toJSONString());
            return;
        }
        reply.put("success", true);
        if (path.equals("/player")) {
            reply.put("player", find((JSONArray) read(data, "players.json"), "displayname", query.get("name")));
        } else if (path.equals("/guild")) {
            reply.put("guild", find((JSONArray) read(data, "guilds.json"), "_id", query.get("id")));
        } else {
            reply.put("guild", null);
            for (Object guild : (JSONArray) read(data, "guilds.json")) {
                if (find((JSONArray) ((JSONObject) guild).get("members"), "uuid", query.get("byUuid")) != null) {
                    reply.put("guild", ((JSONObject) guild).get("_id"));
                }
            }
        }
        send(exchange, 200, reply.toJSONString());
    }

    /** The first object whose field matches the value, without regard to case; null when none does. */
    private static JSONObject find(JSONArray items, String field, String value) {
        for (Object item : items) {
            if (String.valueOf(((JSONObject) item).get(field)).equalsIgnoreCase(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static Object read(File data, String name) throws IOException, ParseException {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(data, name)), StandardCharsets.UTF_8)) {
            return new JSONParser().parse(reader);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
