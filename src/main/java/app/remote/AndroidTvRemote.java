/*
 * Drives an Android TV over two TLS connections with a client certificate kept in a PKCS12 file.
 * connect first tries the remote port. If the TV closes it before any message, three pairing
 * exchanges make the TV show a PIN, the user types it into InputDialog, and the secret derived
 * from both keys and the PIN is sent before the remote port is tried again. Network work runs in
 * order on one daemon executor thread, and dialogs are posted to the main thread. Once the channel
 * is open, a reader thread answers the TV's messages while key presses share the synchronized
 * send.
 */
package app.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvaren.view.R;
import com.google.protobuf.ByteString;
import com.veltavo.atv.pairing.v2.ClientRole;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingConfiguration;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingEncoding;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingMessage;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingOption;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingRequest;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingSecret;
import com.veltavo.atv.remote.Direction;
import com.veltavo.atv.remote.KeyCode;
import com.veltavo.atv.remote.Remotemessage$RemoteConfigure;
import com.veltavo.atv.remote.Remotemessage$RemoteDeviceInfo;
import com.veltavo.atv.remote.Remotemessage$RemoteKeyInject;
import com.veltavo.atv.remote.Remotemessage$RemoteMessage;
import com.veltavo.atv.remote.Remotemessage$RemotePingResponse;
import com.veltavo.atv.remote.Remotemessage$RemoteSetActive;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import ads.remote.RemoteControl;
import app.dialog.ErrorDialog;
import app.dialog.InputDialog;
import app.dialog.ProgressDialog;

/**
 * The Android TV remote (protocol v2) that the Sony, Philips and Panasonic Android TVs share.
 * Pairing runs over TLS on port 6467 with this app's client certificate: the TV shows a 6-digit hex
 * PIN, and the SHA-256 of both public keys and the PIN's last 4 digits proves it was typed. Keys
 * then go over TLS on port 6466. Every message is a varint-length-prefixed protobuf envelope.
 */
public abstract class AndroidTvRemote implements RemoteControl {
    private static final String TAG = "AndroidTvRemote";
    private static final int PAIRING_PORT = 6467;
    private static final int REMOTE_PORT = 6466;
    // The number the TV and the remote exchange in RemoteConfigure and RemoteSetActive.
    private static final int REMOTE_CODE = 622;
    /**
     * The file, alias and password are fixed, so every host sees the same client certificate.
     * Deleting the file makes a new certificate that no TV knows, which sends each TV through
     * pairing again.
     */
    private static final String KEY_FILE = "atv_client.p12";
    private static final String KEY_ALIAS = "atv";
    private static final char[] KEY_PASSWORD = "atv".toCharArray();

    // The TV's certificate is self-signed; pairing checks its key through the secret instead.
    private static final X509TrustManager TRUST_TV = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    protected final String host;
    // One thread sends in order: connecting, pairing and keys.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Dialog work is posted through this handler, because the executor thread must not touch
     * views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * keyStore and packageName are set on the executor thread in connect before anything reads
     * them. Only the executor and reader threads use them afterwards.
     */
    private KeyStore keyStore;
    private String packageName;
    /**
     * Open only between startPairing and closePairing. pairingSecret reads the TV's certificate
     * from it, so the secret must be built before this socket is closed.
     */
    private SSLSocket pairingSocket;
    /**
     * volatile because the reader thread clears it when the channel ends while the executor thread
     * reads it to send. Null means there is no channel, and sends are then dropped.
     */
    private volatile OutputStream remoteOut;

    protected AndroidTvRemote(String host) {
        this.host = host;
    }

    /**
     * Opens the remote channel; if the TV does not know this app's certificate yet, starts the
     * pairing and asks for the PIN the TV shows.
     */
    public void connect(final Activity activity) {
        // The application context serves the background work; the activity itself is only used for
        // dialogs and strings.
        final Context context = activity.getApplicationContext();
        ProgressDialog.INSTANCE.show(activity, activity.getString(R.string.atv_connecting));
        executor.execute(() -> {
            try {
                keyStore = loadKeyStore(context);
                packageName = context.getPackageName();
                // When the TV already knows the certificate, openRemote succeeds and pairing is
                // skipped entirely.
                if (openRemote()) {
                    mainHandler.post(() -> onConnected(context));
                    return;
                }
                startPairing(context);
                // The PIN is asked for only after startPairing returns, because the TV shows the
                // PIN after the configuration step.
                mainHandler.post(() -> askPin(activity));
            } catch (Exception e) {
                // Any failure, including a refused pairing step, ends with the pairing socket
                // closed and the error dialog shown.
                fail(activity, e);
            }
        });
    }

    private void askPin(final Activity activity) {
        ProgressDialog.INSTANCE.dismiss();
        InputDialog.INSTANCE.show(activity, activity.getString(R.string.atv_pin_title), new InputDialog.Listener() {
            @Override
            public void onInput(String text) {
                sendPin(activity, text);
            }

            @Override
            public void onCancel() {
                // The close runs on the executor, so it comes after any pairing work still queued.
                // A cancel shows no error dialog.
                executor.execute(() -> closePairing());
            }
        });
    }

    private void sendPin(final Activity activity, final String pin) {
        ProgressDialog.INSTANCE.show(activity, activity.getString(R.string.atv_pairing));
        final Context context = activity.getApplicationContext();
        executor.execute(() -> {
            try {
                // A PIN shorter than six characters, or one with non-hex characters, throws from
                // substring or parseInt. The catch below turns that into the error dialog.
                byte[] secret = pairingSecret(pin);
                // The PIN's first byte repeats the secret's first byte, so a typing slip is found here.
                if (secret[0] != (byte) Integer.parseInt(pin.substring(0, 2), 16)) {
                    throw new IOException("the PIN does not match the TV's key");
                }
                exchange(Pairingmessage$PairingMessage.newBuilder().setPairingSecret((Pairingmessage$PairingSecret)
                        Pairingmessage$PairingSecret.newBuilder().setSecret(ByteString.copyFrom(secret)).build()));
                // The pairing channel is closed before the remote port is tried, as nothing more
                // is sent on it once the secret is accepted.
                closePairing();
                // The TV should now know the certificate, so a false result here means the pairing
                // did not take.
                if (!openRemote()) {
                    throw new IOException("the TV refused the remote channel after pairing");
                }
                mainHandler.post(() -> onConnected(context));
            } catch (Exception e) {
                fail(activity, e);
            }
        });
    }

    private void onConnected(Context context) {
        ProgressDialog.INSTANCE.dismiss();
        // Other screens learn of the connection only through this local broadcast, which is sent
        // on the main thread.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
    }

    private void fail(final Activity activity, Exception e) {
        Log.w(TAG, "Android TV pairing with " + host + " failed", e);
        // This runs on the executor thread, so the close cannot overlap a pairing step.
        closePairing();
        mainHandler.post(() -> {
            ProgressDialog.INSTANCE.dismiss();
            InputDialog.INSTANCE.dismiss();
            ErrorDialog.INSTANCE.show(activity, activity.getString(R.string.atv_pairing_failed_title),
                    activity.getString(R.string.atv_pairing_failed_message));
        });
    }

    /** Request, options and configuration: after the configuration the TV shows its PIN. */
    private void startPairing(Context context) throws Exception {
        // The socket stays open across the three exchanges and the later secret. Each step waits
        // for the TV's OK before the next one is sent.
        pairingSocket = openTls(PAIRING_PORT);
        exchange(Pairingmessage$PairingMessage.newBuilder().setPairingRequest(Pairingmessage$PairingRequest.newBuilder()
                .setServiceName(context.getPackageName()).setClientName(Build.MODEL).build()));
        // One encoding, hexadecimal with six symbols, is both offered and chosen, and the app
        // takes the input role: the TV displays the PIN and the user types it.
        Pairingmessage$PairingEncoding hexPin = (Pairingmessage$PairingEncoding) Pairingmessage$PairingEncoding.newBuilder()
                .setType(Pairingmessage$PairingEncoding.EncodingType.ENCODING_TYPE_HEXADECIMAL).setSymbolLength(6).build();
        exchange(Pairingmessage$PairingMessage.newBuilder().setPairingOption(Pairingmessage$PairingOption.newBuilder()
                .addInputEncodings(hexPin).setPreferredRole(ClientRole.ROLE_TYPE_INPUT).build()));
        exchange(Pairingmessage$PairingMessage.newBuilder().setPairingConfiguration((Pairingmessage$PairingConfiguration)
                Pairingmessage$PairingConfiguration.newBuilder().setEncoding(hexPin).setClientRole(ClientRole.ROLE_TYPE_INPUT).build()));
    }

    /** Sends one pairing step and reads the TV's answer, which must carry status 200. */
    private Pairingmessage$PairingMessage exchange(Pairingmessage$PairingMessage.PairingMessageBuilder step) throws IOException {
        // Protocol version 2 and status OK are set here on every outgoing step, so callers only
        // fill in their payload.
        step.setProtocolVersion(2).setStatus(Pairingmessage$PairingMessage.Status.STATUS_OK).build()
                .writeDelimitedTo(pairingSocket.getOutputStream());
        // parseDelimitedFrom returns null at end of stream, and the check below treats that as a
        // refusal.
        Pairingmessage$PairingMessage answer = Pairingmessage$PairingMessage.parseDelimitedFrom(pairingSocket.getInputStream());
        if (answer == null || answer.getStatus() != Pairingmessage$PairingMessage.Status.STATUS_OK) {
            throw new IOException("pairing refused: " + (answer == null ? "closed" : answer.getStatus()));
        }
        return answer;
    }

    private void closePairing() {
        // Close errors are ignored and the field is cleared either way, so a second call, or a
        // call with no pairing open, does nothing.
        try {
            if (pairingSocket != null) {
                pairingSocket.close();
            }
        } catch (IOException ignored) {
        }
        pairingSocket = null;
    }

    /** SHA-256 over client modulus, client exponent, server modulus, server exponent and the PIN's last 2 bytes. */
    private byte[] pairingSecret(String pin) throws Exception {
        // The client key comes from this app's stored certificate. The server key comes from the
        // first certificate the TV presented on the pairing socket.
        RSAPublicKey client = (RSAPublicKey) keyStore.getCertificate(KEY_ALIAS).getPublicKey();
        RSAPublicKey server = (RSAPublicKey) pairingSocket.getSession().getPeerCertificates()[0].getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Each number is hashed as its minimal unsigned big-endian bytes, so Java's sign byte does
        // not change the digest.
        digest.update(unsigned(client.getModulus()));
        digest.update(unsigned(client.getPublicExponent()));
        digest.update(unsigned(server.getModulus()));
        digest.update(unsigned(server.getPublicExponent()));
        digest.update(new byte[]{(byte) Integer.parseInt(pin.substring(2, 4), 16), (byte) Integer.parseInt(pin.substring(4, 6), 16)});
        return digest.digest();
    }

    /**
     * toByteArray prepends 0x00 when the top bit is set. This strips leading zeros but always
     * keeps at least one byte. For example, 65537 stays 01 00 01, a 2048-bit modulus goes from 257
     * bytes to 256, and zero stays a single 0x00.
     */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = 0;
        while (start < bytes.length - 1 && bytes[start] == 0) {
            start++;
        }
        return Arrays.copyOfRange(bytes, start, bytes.length);
    }

    /**
     * A TV that does not know the certificate ends the TLS session before its first message, so
     * false means "pair first". The reader then answers the TV's configure, set-active and pings.
     */
    private boolean openRemote() {
        try {
            // Any IOException, including an unreachable host or a failed handshake, also returns
            // false. connect then tries pairing, which fails in turn and shows the error.
            SSLSocket socket = openTls(REMOTE_PORT);
            final InputStream in = socket.getInputStream();
            Remotemessage$RemoteMessage first = Remotemessage$RemoteMessage.parseDelimitedFrom(in);
            if (first == null) {
                socket.close();
                return false;
            }
            // remoteOut is set only after the first message arrives, so key presses made before
            // that point are dropped by send.
            remoteOut = socket.getOutputStream();
            // The first message is answered on the executor thread and every later one on the
            // reader thread.
            answer(first);
            Thread reader = new Thread(() -> {
                try {
                    Remotemessage$RemoteMessage message;
                    while ((message = Remotemessage$RemoteMessage.parseDelimitedFrom(in)) != null) {
                        answer(message);
                    }
                } catch (IOException e) {
                    Log.w(TAG, "remote channel to " + host + " closed", e);
                }
                // Clearing remoteOut when the stream ends or fails turns later key presses into
                // no-ops until connect opens a new channel.
                remoteOut = null;
            }, TAG + "-reader");
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException e) {
            Log.i(TAG, "remote channel to " + host + " refused", e);
            return false;
        }
    }

    private void answer(Remotemessage$RemoteMessage message) throws IOException {
        // Messages other than configure, set-active and ping requests get no reply.
        if (message.hasRemoteConfigure()) {
            send(Remotemessage$RemoteMessage.newBuilder().setRemoteConfigure(Remotemessage$RemoteConfigure.newBuilder()
                    .setCode1(REMOTE_CODE).setDeviceInfo(Remotemessage$RemoteDeviceInfo.newBuilder().setModel(Build.MODEL)
                            .setVendor(Build.MANUFACTURER).setUnknown1(1).setUnknown2("1").setPackageName(packageName)
                            .setAppVersion("1").build()).build()).build());
        } else if (message.hasRemoteSetActive()) {
            send(Remotemessage$RemoteMessage.newBuilder().setRemoteSetActive(Remotemessage$RemoteSetActive.newBuilder()
                    .setActive(REMOTE_CODE).build()).build());
        } else if (message.hasRemotePingRequest()) {
            send(Remotemessage$RemoteMessage.newBuilder().setRemotePingResponse(Remotemessage$RemotePingResponse.newBuilder()
                    .setVal1(message.getRemotePingRequest().getVal1()).build()).build());
        }
    }

    /**
     * synchronized because the reader's replies and the executor's key presses write to one
     * stream. Without it, two delimited messages could interleave.
     */
    private synchronized void send(Remotemessage$RemoteMessage message) throws IOException {
        // The field is read once into a local, so the reader clearing it cannot null it between
        // the check and the write.
        OutputStream out = remoteOut;
        if (out != null) {
            message.writeDelimitedTo(out);
            out.flush();
        }
    }

    /** A key press is one SHORT key inject; before the channel is open it is dropped. */
    void sendKey(final KeyCode keyCode) {
        executor.execute(() -> {
            try {
                send(Remotemessage$RemoteMessage.newBuilder().setRemoteKeyInject(Remotemessage$RemoteKeyInject.newBuilder()
                        .setKeyCode(keyCode).setDirection(Direction.SHORT).build()).build());
            } catch (IOException e) {
                // The error is only logged. remoteOut stays set until the reader sees the stream
                // end.
                Log.w(TAG, "key " + keyCode + " not sent to " + host, e);
            }
        });
    }

    private SSLSocket openTls(int port) throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same keystore supplies the client certificate on both ports.
            keys.init(keyStore, KEY_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), new TrustManager[]{TRUST_TV}, null);
            SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket();
            // Connecting times out after 5000 ms. The handshake then runs before the socket is
            // returned, so TLS failures surface from this method.
            socket.connect(new InetSocketAddress(host, port), 5000);
            socket.startHandshake();
            return socket;
        } catch (IOException e) {
            // IOException passes through unchanged. Other checked setup errors are wrapped, so
            // callers catch only IOException.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The client certificate is made once, on first use, and kept in the app's files. */
    private static synchronized KeyStore loadKeyStore(Context context) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        File file = new File(context.getFilesDir(), KEY_FILE);
        // An existing file is loaded as it is, without checking the certificate's dates.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, KEY_PASSWORD);
            }
            return store;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=" + context.getPackageName());
        long now = System.currentTimeMillis();
        // The certificate is self-signed, with the same name as subject and issuer. The serial is
        // the current time in ms. Since 86400000 ms is one day, it is valid from a day before now
        // for 3650 days.
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(now), new Date(now - 86400000L), new Date(now + 3650L * 86400000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256WithRSA").build(pair.getPrivate())));
        // load(null, null) creates an empty store so the entry can be added.
        store.load(null, null);
        store.setKeyEntry(KEY_ALIAS, pair.getPrivate(), KEY_PASSWORD, new Certificate[]{certificate});
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, KEY_PASSWORD);
        }
        return store;
    }

    @Override
    public void menu() {
        sendKey(KeyCode.KEYCODE_MENU);
    }

    @Override
    public void exit() {
        sendKey(KeyCode.KEYCODE_BACK);
    }

    @Override
    public void info() {
        sendKey(KeyCode.KEYCODE_INFO);
    }

    @Override
    public void back() {
        sendKey(KeyCode.KEYCODE_BACK);
    }

    @Override
    public void up() {
        sendKey(KeyCode.KEYCODE_DPAD_UP);
    }

    @Override
    public void left() {
        sendKey(KeyCode.KEYCODE_DPAD_LEFT);
    }

    @Override
    public void ok() {
        sendKey(KeyCode.KEYCODE_DPAD_CENTER);
    }

    @Override
    public void right() {
        sendKey(KeyCode.KEYCODE_DPAD_RIGHT);
    }

    @Override
    public void down() {
        sendKey(KeyCode.KEYCODE_DPAD_DOWN);
    }

    @Override
    public void red() {
        sendKey(KeyCode.KEYCODE_PROG_RED);
    }

    @Override
    public void green() {
        sendKey(KeyCode.KEYCODE_PROG_GREEN);
    }

    @Override
    public void yellow() {
        sendKey(KeyCode.KEYCODE_PROG_YELLOW);
    }

    @Override
    public void blue() {
        sendKey(KeyCode.KEYCODE_PROG_BLUE);
    }

    @Override
    public void channelUp() {
        sendKey(KeyCode.KEYCODE_CHANNEL_UP);
    }

    @Override
    public void channelDown() {
        sendKey(KeyCode.KEYCODE_CHANNEL_DOWN);
    }

    @Override
    public void volumeUp() {
        sendKey(KeyCode.KEYCODE_VOLUME_UP);
    }

    @Override
    public void volumeDown() {
        sendKey(KeyCode.KEYCODE_VOLUME_DOWN);
    }

    @Override
    public void mute() {
        sendKey(KeyCode.KEYCODE_VOLUME_MUTE);
    }

    @Override
    public void smartHub() {
        sendKey(KeyCode.KEYCODE_HOME);
    }

    @Override
    public void source() {
        sendKey(KeyCode.KEYCODE_TV_INPUT);
    }

    @Override
    public void record() {
        sendKey(KeyCode.KEYCODE_MEDIA_RECORD);
    }

    @Override
    public void play() {
        sendKey(KeyCode.KEYCODE_MEDIA_PLAY);
    }

    @Override
    public void pause() {
        sendKey(KeyCode.KEYCODE_MEDIA_PAUSE);
    }

    @Override
    public void stop() {
        sendKey(KeyCode.KEYCODE_MEDIA_STOP);
    }

    @Override
    public void power() {
        sendKey(KeyCode.KEYCODE_POWER);
    }

    @Override
    public void rewind() {
        sendKey(KeyCode.KEYCODE_MEDIA_REWIND);
    }

    @Override
    public void forward() {
        sendKey(KeyCode.KEYCODE_MEDIA_FAST_FORWARD);
    }

    @Override
    public void digit0() {
        sendKey(KeyCode.KEYCODE_0);
    }

    @Override
    public void digit1() {
        sendKey(KeyCode.KEYCODE_1);
    }

    @Override
    public void digit2() {
        sendKey(KeyCode.KEYCODE_2);
    }

    @Override
    public void digit3() {
        sendKey(KeyCode.KEYCODE_3);
    }

    @Override
    public void digit4() {
        sendKey(KeyCode.KEYCODE_4);
    }

    @Override
    public void digit5() {
        sendKey(KeyCode.KEYCODE_5);
    }

    @Override
    public void digit6() {
        sendKey(KeyCode.KEYCODE_6);
    }

    @Override
    public void digit7() {
        sendKey(KeyCode.KEYCODE_7);
    }

    @Override
    public void digit8() {
        sendKey(KeyCode.KEYCODE_8);
    }

    @Override
    public void digit9() {
        sendKey(KeyCode.KEYCODE_9);
    }
}
