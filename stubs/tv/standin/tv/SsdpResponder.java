/*
 * The constructor binds the socket and starts a daemon thread that loops on receive until close
 * shuts the socket; announce may run while it serves, since the list is copy-on-write. close also
 * clears every property pointSearchHere may set.
 */
package standin.tv;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the SSDP side of the TVs on a network (not a real TV): a UDP responder on one loopback
 * address and port that answers every M-SEARCH, unicast to the sender, with one "200 OK" per announced
 * device carrying its LOCATION (the URL of its UPnP description, see {@link SsdpDevice}).
 * {@link #pointSearchHere} sets the app's search settings to this machine; {@link #close} clears them.
 */
public final class SsdpResponder implements AutoCloseable {
    private static final String[] SETTINGS = {
            "tvremote.ssdp.address", "tvremote.ssdp.port", "tvremote.ssdp.mx",
            "tvremote.philips.subnet", "tvremote.freebox.host"};

    private final DatagramSocket socket;
    private final List<String> locations = new CopyOnWriteArrayList<>();
    private final AtomicInteger searches = new AtomicInteger();
    private final Thread thread;

    public SsdpResponder(String host, int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(host, port));
        thread = new Thread(this::serve, "stand-in SSDP " + host + ":" + port);
        thread.setDaemon(true);
        thread.start();
    }

    /** Adds a device to the answers: its description URL. */
    public SsdpResponder announce(String location) {
        locations.add(location);
        return this;
    }

    /** The number of M-SEARCH requests answered so far. */
    public int searches() {
        return searches.get();
    }

    /**
     * Points the app's search here: SSDP at this responder with a 1 s window, the Philips /24 scan at
     * philipsSubnet (e.g. "127.0.13."), the Freebox probe at freeboxHost (host or host:port).
     */
    public SsdpResponder pointSearchHere(String philipsSubnet, String freeboxHost) {
        System.setProperty("tvremote.ssdp.address", socket.getLocalAddress().getHostAddress());
        System.setProperty("tvremote.ssdp.port", String.valueOf(socket.getLocalPort()));
        System.setProperty("tvremote.ssdp.mx", "1");
        System.setProperty("tvremote.philips.subnet", philipsSubnet);
        System.setProperty("tvremote.freebox.host", freeboxHost);
        return this;
    }

    private void serve() {
        byte[] buffer = new byte[8192];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!request.startsWith("M-SEARCH")) continue;
                String st = HttpTv.between(request, "\r\nST: ", "\r\n");
                StandInTv.received("ssdp", "M-SEARCH " + st);
                int n = 0;
                // Every M-SEARCH gets every device at once with ST upnp:rootdevice, whatever ST
                // was asked; UPnP devices answer only a matching ST, delayed within MX.
                for (String location : locations) {
                    // Header names in mixed case, as many TVs send them.
                    byte[] answer = ("HTTP/1.1 200 OK\r\n"
                            + "Cache-Control: max-age=1800\r\n"
                            + "Ext:\r\n"
                            + "Location: " + location + "\r\n"
                            + "Server: StandIn/1.0 UPnP/1.0\r\n"
                            + "ST: upnp:rootdevice\r\n"
                            + "USN: uuid:stand-in-" + (n++) + "::upnp:rootdevice\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
                searches.incrementAndGet();
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() throws InterruptedException {
        socket.close();
        thread.join(2000);
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }
}
