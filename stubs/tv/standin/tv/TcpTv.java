/*
 * The constructor binds and starts a daemon accept thread; each accepted socket is kept for close
 * and read by serve on its own daemon thread.
 */
package standin.tv;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in TVs (not a real TV): a TCP server on one loopback address and port that
 * serves each remote that connects on a thread of its own, until it is closed.
 */
abstract class TcpTv implements AutoCloseable {
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    TcpTv(String host, int port, String name) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName(host));
        Thread acceptor = new Thread(() -> accept(name), name);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Reads what one remote sends, until it goes away. */
    abstract void serve(Socket socket);

    private void accept(String name) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                clients.add(socket);
                Thread reader = new Thread(() -> serve(socket), name + "-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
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
