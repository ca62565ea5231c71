// Stand-in for the legacy Samsung remote library (not served by any registry): the sender of
// the C/D/E/F series, speaking the legacy Samsung remote protocol over TCP port 55000. Every packet
// is: byte 0, a string (the remote's app name), then the payload as length + bytes; lengths are
// 16-bit little-endian. The remote first sends an authentication payload (0x64 0x00, then its IP,
// id and name, each base64), which the TV answers with 0x64 0x00 0x01 when allowed (0x0A while it
// asks the user); each key is then the payload 0x00 0x00 0x00 + the base64 key name ("KEY_…").
package legacyremote;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class TcpRemoteSender implements RemoteSender {
    private static final int PORT = 55000;
    private static final String APP = "iphone.iapp.samsung";
    private static final String TV_APP = "iphone..iapp.samsung";

    private final Context context;
    private final String host;
    private Socket socket;
    private boolean initialized;

    TcpRemoteSender(Context context, String host) {
        this.context = context;
        this.host = host;
    }

    /** Connects and authenticates; throws when the TV is unreachable or refuses the remote. */
    @Override
    public synchronized void initialize() throws IOException {
        close();
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, PORT), 5000);
        ByteArrayOutputStream auth = new ByteArrayOutputStream();
        auth.write(0x64);
        auth.write(0x00);
        writeString(auth, base64(socket.getLocalAddress().getHostAddress()));
        writeString(auth, base64(context.getPackageName()));
        writeString(auth, base64(Build.MODEL));
        writePacket(APP, auth.toByteArray());

        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] answer;
        do {
            in.readUnsignedByte();
            in.readFully(new byte[readLength(in)]);
            answer = new byte[readLength(in)];
            in.readFully(answer);
        } while (answer.length > 0 && answer[0] == 0x0A);
        if (answer.length < 3 || answer[0] != 0x64 || answer[2] != 0x01) {
            close();
            throw new IOException("remote not allowed by the TV");
        }
        initialized = true;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }

    /** Sends the key with this code (an index of RemoteKeys.NAMES), connecting first if needed. */
    public synchronized void sendKey(int code) throws IOException {
        if (!initialized) {
            initialize();
        }
        ByteArrayOutputStream key = new ByteArrayOutputStream();
        key.write(new byte[]{0, 0, 0});
        writeString(key, base64(RemoteKeys.NAMES[code]));
        try {
            writePacket(TV_APP, key.toByteArray());
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    private void writePacket(String app, byte[] payload) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(0);
        writeString(packet, app);
        writeLength(packet, payload.length);
        packet.write(payload);
        OutputStream out = socket.getOutputStream();
        out.write(packet.toByteArray());
        out.flush();
    }

    private void close() {
        initialized = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    private static String base64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static void writeString(ByteArrayOutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeLength(out, bytes.length);
        out.write(bytes);
    }

    private static void writeLength(ByteArrayOutputStream out, int length) {
        out.write(length & 0xFF);
        out.write((length >> 8) & 0xFF);
    }

    private static int readLength(DataInputStream in) throws IOException {
        return in.readUnsignedByte() | (in.readUnsignedByte() << 8);
    }
}
