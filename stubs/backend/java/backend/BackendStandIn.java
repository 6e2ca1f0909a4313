// Stand-in for the app's game server (not the real server): an HTTP server on 127.0.0.1 over in-memory state.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class BackendStandIn {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final HttpServer server;
    private final Game game;

    private BackendStandIn(HttpServer server) throws IOException {
        this.server = server;
        this.game = new Game(baseUrl());
    }

    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendStandIn backend = new BackendStandIn(server);
        server.createContext("/", backend::serve);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Changes a seed value of this running server, e.g. "android_version", the app version it asks for. */
    public void seed(String key, Object value) {
        game.seed.put(key, value);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    // The server's default executor runs one exchange at a time, so the state needs no locks.
    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object data = game.handle(new Req(ex));
            if (data instanceof Game.Img) {
                out = ((Game.Img) data).bytes;
                type = ((Game.Img) data).type;
            } else if (data == null) {
                status = 204;
                out = null;
            } else {
                out = json(Game.m("data", data));
            }
        } catch (Game.Fail f) {
            status = f.status;
            out = json(f.body);
        } catch (JsonDataException e) {
            status = 400;
            out = json(Game.fail(400, "Malformed JSON: " + e.getMessage()).body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = json(Game.fail(500, String.valueOf(e)).body);
        }
        if (out != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static byte[] json(Object value) {
        return JSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: method, decoded path segments, query, body, and what the route and the bearer resolve to. */
    static final class Req {
        final String method;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final String auth;
        final String contentType;
        final byte[] raw;
        List<String> args;
        Game.User user;
        int serie;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) segments.add(decode(s));
            form(ex.getRequestURI().getRawQuery());
            auth = ex.getRequestHeaders().getFirst("Authorization");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            try (InputStream in = ex.getRequestBody()) {
                raw = readAll(in);
            }
            // A form body's fields are read as the query's are.
            if (contentType.startsWith("application/x-www-form-urlencoded")) form(new String(raw, StandardCharsets.UTF_8));
        }

        private void form(String q) {
            if (q != null) for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String q(String key) {
            return query.get(key);
        }

        int qi(String key, int def) {
            String v = query.get(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw Game.fail(400, "Query parameter " + key + " must be a number");
            }
        }

        int arg(int i) {
            return Integer.parseInt(args.get(i));
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> body() {
            Object o;
            try {
                o = raw.length == 0 ? null : Game.norm(JSON.fromJson(new String(raw, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw Game.fail(400, "Malformed JSON: " + e.getMessage());
            }
            if (!(o instanceof Map)) throw Game.fail(400, "A JSON object body is required");
            return (Map<String, Object>) o;
        }

        /** The content of the multipart part with this name, or null. */
        byte[] part(String name) {
            String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            if (!contentType.startsWith("multipart/") || boundary.equals(contentType)) return null;
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).matches("(?is).*content-disposition:[^\r\n]*[; ]name=\"" + Pattern.quote(name) + "\".*")) continue;
                int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
                return part.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }
    }
}
