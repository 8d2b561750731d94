package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the outside servers that the payment centre calls (WeChat Pay, the ability platform,
 * Alipay's gateway, Wopay, the red-packet platform): one plain HTTP server on this machine. Each
 * area of it is a {@link Route} registered under a path prefix in {@link #routes()}. It answers
 * from the request it gets; trades stay unpaid unless test code marks them paid in {@link StubState}.
 * Run by hand with {@code java -cp ... stubserver.StubServer [port]} (default 18080).
 */
public class StubServer {

    /** One area of the stand-in: answers the request body sent to a path. */
    public interface Route {
        Answer answer(String path, String body) throws Exception;
    }

    /** An answer: content type and body. */
    public static class Answer {
        final String contentType;
        final String body;

        public Answer(String contentType, String body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static HttpServer server;

    /** The areas of the stand-in, by path prefix (the longest prefix that matches wins). */
    static Map<String, Route> routes() {
        Map<String, Route> routes = new LinkedHashMap<>();
        WxPayRoute.register(routes);
        routes.put("/ability/wx/", new AbilityWxRoute());
        return routes;
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        Map<String, Route> routes = routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", exchange -> handle(exchange, routes));
        server.start();
    }

    private static void handle(HttpExchange exchange, Map<String, Route> routes) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        if (body.isEmpty() && query != null) {
            body = query;
        }
        Route route = null;
        String matched = "";
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() > matched.length()) {
                matched = e.getKey();
                route = e.getValue();
            }
        }
        int status = 200;
        Answer answer;
        try {
            answer = route == null ? new Answer("text/plain", "no such path: " + path) : route.answer(path, body);
            if (route == null) {
                status = 404;
            }
        } catch (Exception e) {
            status = 500;
            answer = new Answer("text/plain", String.valueOf(e));
        }
        byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType + ";charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server listening on 127.0.0.1:" + (args.length > 0 ? args[0] : "18080"));
    }
}
