/*
 * Serves the socket with MockWebServer: the dispatcher answers any other path with 404, logs the
 * Base64-decoded client name and upgrades; the listener then sends the connect event on open and
 * logs each remote-control key.
 */
package standin.tv;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for a Samsung Tizen TV's remote-control websocket (not the real TV): plain port 8001 of
 * one loopback address, /api/v2/channels/samsung.remote.control?name=base64. It answers each
 * connection with ms.channel.connect carrying a token, and hands the DataOfCmd of each
 * ms.remote.control message (KEY_…) to {@link StandInTv#received}.
 */
public final class SamsungTizenTv implements AutoCloseable {
    public static final int PORT = 8001;
    private final MockWebServer server = new MockWebServer();

    public SamsungTizenTv(String host, final String token) throws IOException {
        final WebSocketListener remote = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send("{\"event\":\"ms.channel.connect\",\"data\":{\"clients\":[],\"id\":\"stand-in\",\"token\":\"" + token + "\"}}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.contains("\"ms.remote.control\"")) {
                    StandInTv.received("samsung-tizen", HttpTv.between(text, "\"DataOfCmd\":\"", "\""));
                }
            }
        };
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if (!url.encodedPath().equals("/api/v2/channels/samsung.remote.control")) {
                    return new MockResponse().setResponseCode(404);
                }
                String name = new String(Base64.getDecoder().decode(url.queryParameter("name")), StandardCharsets.UTF_8);
                StandInTv.received("samsung-tizen", "connect name=" + name);
                return new MockResponse().withWebSocketUpgrade(remote);
            }
        });
        server.start(InetAddress.getByName(host), PORT);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
