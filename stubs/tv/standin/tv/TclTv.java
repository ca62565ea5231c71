package standin.tv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a TCL TV's remote socket (not the real TV): accepts TCP connections on port 4123 of
 * one loopback address and reads one XML line per key, handing each keyCode to
 * {@link StandInTv#received}. It answers nothing, as the remote reads nothing.
 */
public final class TclTv implements AutoCloseable {
    public static final int PORT = 4123;
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    public TclTv(String host) throws IOException {
        server = new ServerSocket(PORT, 50, InetAddress.getByName(host));
        Thread acceptor = new Thread(this::accept, "tcl-tv");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                clients.add(socket);
                StandInTv.received("tcl", "connected");
                Thread reader = new Thread(() -> read(socket), "tcl-tv-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String key = HttpTv.between(line, "keyCode=\"", "\"");
                StandInTv.received("tcl", key != null ? key : line);
            }
        } catch (IOException ignored) {
            // The remote went away.
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket client : clients) {
            client.close();
        }
    }
}
