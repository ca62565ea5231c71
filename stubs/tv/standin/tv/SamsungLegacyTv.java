package standin.tv;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for a Samsung C/D/E/F TV's legacy remote (not the real TV): TCP port 55000 of one loopback
 * address. Packets are byte 0, a string (app name), a payload (lengths 16-bit little-endian). An
 * authentication payload (0x64 0x00 + base64 IP, id, name) is allowed at once (0x64 0x00 0x01 0x00);
 * a key payload (0x00 0x00 0x00 + base64 key name) is handed to {@link StandInTv#received}.
 */
public final class SamsungLegacyTv extends TcpTv {
    public static final int PORT = 55000;

    public SamsungLegacyTv(String host) throws IOException {
        super(host, PORT, "samsung-legacy-tv");
    }

    @Override
    void serve(Socket socket) {
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                in.readUnsignedByte();
                readBytes(in);
                DataInputStream payload = new DataInputStream(new ByteArrayInputStream(readBytes(in)));
                int kind = payload.readUnsignedByte();
                payload.readUnsignedByte();
                if (kind == 0x64) {
                    String what = "auth ip=" + readBase64(payload) + " id=" + readBase64(payload) + " name=" + readBase64(payload);
                    answer(s, new byte[]{0x64, 0, 1, 0});
                    StandInTv.received("samsung-legacy", what);
                } else {
                    payload.readUnsignedByte();
                    String key = readBase64(payload);
                    answer(s, new byte[]{0, 0, 0, 0});
                    StandInTv.received("samsung-legacy", key);
                }
            }
        } catch (IOException ignored) {
            // The remote went away.
        }
    }

    private static void answer(Socket socket, byte[] payload) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(0);
        byte[] app = "iapp.samsung".getBytes(StandardCharsets.UTF_8);
        packet.write(app.length);
        packet.write(0);
        packet.write(app);
        packet.write(payload.length);
        packet.write(0);
        packet.write(payload);
        socket.getOutputStream().write(packet.toByteArray());
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readUnsignedByte() | in.readUnsignedByte() << 8];
        in.readFully(bytes);
        return bytes;
    }

    private static String readBase64(DataInputStream in) throws IOException {
        return new String(Base64.getDecoder().decode(readBytes(in)), StandardCharsets.UTF_8);
    }
}
