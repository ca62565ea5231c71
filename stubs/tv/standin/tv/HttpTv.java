package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the HTTP side of one brand's TV (not the real TV): serves the paths of that brand's
 * remote protocol on one loopback address and port, answers each with its status and body, and
 * hands the key each request carries to {@link StandInTv#received}.
 */
public final class HttpTv implements AutoCloseable {
    /** Reads the key a request carries; null when the request carries none (a probe or a query). */
    public interface KeyReader {
        String key(String path, String query, String body);
    }

    /** Writes a route's answer from the request it answers. */
    public interface Answerer {
        String answer(String path, String query, String body);
    }

    private static final class Route {
        final String method;
        final String path;
        final int status;
        final Answerer answer;
        final KeyReader reader;

        Route(String method, String path, int status, Answerer answer, KeyReader reader) {
            this.method = method;
            this.path = path;
            this.status = status;
            this.answer = answer;
            this.reader = reader;
        }

        /** A path ending in "/" takes every path under it. */
        boolean matches(String method, String path) {
            return this.method.equals(method)
                    && (this.path.endsWith("/") ? path.startsWith(this.path) : this.path.equals(path));
        }
    }

    private final String protocol;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Queue<Integer> nextStatuses = new ConcurrentLinkedQueue<>();

    public HttpTv(String protocol, String host, int port) throws IOException {
        this.protocol = protocol;
        this.server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public HttpTv route(String method, String path, int status, String answer, KeyReader reader) {
        return route(method, path, status, (p, query, body) -> answer, reader);
    }

    public synchronized HttpTv route(String method, String path, int status, Answerer answer, KeyReader reader) {
        routes.add(new Route(method, path, status, answer, reader));
        return this;
    }

    /** The next key requests get these statuses (and no body), then the route's own again. */
    public void answerNext(int... statuses) {
        for (int status : statuses) {
            nextStatuses.add(status);
        }
    }

    private synchronized Route find(String method, String path) {
        for (Route route : routes) {
            if (route.matches(method, path)) {
                return route;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Route route = find(exchange.getRequestMethod(), path);
        int status = 404;
        String answer = "";
        if (route != null) {
            String query = exchange.getRequestURI().getQuery();
            status = route.status;
            answer = route.answer.answer(path, query, body);
            String key = route.reader == null ? null : route.reader.key(path, query, body);
            if (key != null) {
                // A status queued by answerNext replaces the route's status and body, but only for
                // requests whose reader finds a key, so probes and queries still get the route's
                // own answer.
                Integer next = nextStatuses.poll();
                if (next != null) {
                    status = next;
                    answer = "";
                }
                StandInTv.received(protocol, key + (status == route.status ? "" : " (answered " + status + ")"));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text between two markers, "" when they are adjacent, null when they are absent. */
    public static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? null : text.substring(from + start.length(), to);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
