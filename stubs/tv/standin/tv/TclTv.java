/*
 * Reads lines until the remote closes, logging the keyCode attribute of each, or the whole line
 * when between gives null.
 */
package standin.tv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a TCL TV's remote socket (not the real TV): accepts TCP connections on port 4123 of
 * one loopback address and reads one XML line per key, handing each keyCode to
 * {@link StandInTv#received}. It answers nothing, as the remote reads nothing.
 */
public final class TclTv extends TcpTv {
    public static final int PORT = 4123;

    public TclTv(String host) throws IOException {
        super(host, PORT, "tcl-tv");
    }

    @Override
    void serve(Socket socket) {
        StandInTv.received("tcl", "connected");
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
}
