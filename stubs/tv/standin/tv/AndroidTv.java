package standin.tv;

import com.google.protobuf.ByteString;
import com.veltavo.atv.pairing.v2.ClientRole;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingConfigurationAck;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingEncoding;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingMessage;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingOption;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingRequestAck;
import com.veltavo.atv.pairing.v2.Pairingmessage$PairingSecretAck;
import com.veltavo.atv.remote.Remotemessage$RemoteConfigure;
import com.veltavo.atv.remote.Remotemessage$RemoteDeviceInfo;
import com.veltavo.atv.remote.Remotemessage$RemoteMessage;
import com.veltavo.atv.remote.Remotemessage$RemotePingRequest;
import com.veltavo.atv.remote.Remotemessage$RemoteSetActive;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for an Android TV (not a real TV): the Android TV remote service v2 on one loopback
 * address. Pairing on TLS 6467 (its own self-signed certificate, made at start; the client must
 * show one): after the configuration it shows (prints) a 6-digit hex PIN and accepts only the
 * secret made from it and both keys. Remote on TLS 6466, open to paired clients only: configure,
 * set-active and a ping, then each key inject is handed to {@link StandInTv#received} as its code.
 */
public final class AndroidTv implements AutoCloseable {
    private static final String PROTOCOL = "android-tv";

    private final KeyPair keys;
    private final X509Certificate certificate;
    private final Set<PublicKey> paired = ConcurrentHashMap.newKeySet();
    private final List<Closeable> sockets = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public AndroidTv(String host) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Stand-in Android TV");
        long now = System.currentTimeMillis();
        certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(now), new Date(now - 86400000L), new Date(now + 86400000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256WithRSA").build(keys.getPrivate())));
        serve(host, 6467, false, this::pairing);
        serve(host, 6466, true, this::remote);
    }

    private interface Session {
        void run(SSLSocket socket) throws Exception;
    }

    private void serve(String host, int port, boolean pairedOnly, Session session) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", keys.getPrivate(), new char[0], new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(store, new char[0]);
        X509TrustManager clients = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (pairedOnly && !paired.contains(chain[0].getPublicKey())) {
                    throw new CertificateException("client not paired");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), new TrustManager[]{clients}, null);
        SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName(host));
        server.setNeedClientAuth(true);
        sockets.add(server);
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    SSLSocket socket = (SSLSocket) server.accept();
                    sockets.add(socket);
                    Thread worker = new Thread(() -> {
                        try (SSLSocket s = socket) {
                            session.run(s);
                        } catch (Exception e) {
                            System.out.println("[stand-in TV] " + PROTOCOL + " :" + port + " session ended: " + e);
                        }
                    });
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void pairing(SSLSocket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        X509Certificate client = (X509Certificate) socket.getSession().getPeerCertificates()[0];
        byte[] expected = null;
        Pairingmessage$PairingMessage message;
        while ((message = Pairingmessage$PairingMessage.parseDelimitedFrom(in)) != null) {
            Pairingmessage$PairingMessage.PairingMessageBuilder answer = Pairingmessage$PairingMessage.newBuilder()
                    .setProtocolVersion(2).setStatus(Pairingmessage$PairingMessage.Status.STATUS_OK);
            if (message.hasPairingRequest()) {
                answer.setPairingRequestAck((Pairingmessage$PairingRequestAck)
                        Pairingmessage$PairingRequestAck.newBuilder().setServerName("Stand-in Android TV").build());
            } else if (message.hasPairingOption()) {
                answer.setPairingOption(Pairingmessage$PairingOption.newBuilder().addInputEncodings((Pairingmessage$PairingEncoding)
                        Pairingmessage$PairingEncoding.newBuilder().setType(Pairingmessage$PairingEncoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                                .setSymbolLength(6).build()).setPreferredRole(ClientRole.ROLE_TYPE_INPUT).build());
            } else if (message.hasPairingConfiguration()) {
                // The PIN is the secret's first byte and a random 2-byte nonce, in hex.
                byte[] nonce = new byte[2];
                random.nextBytes(nonce);
                expected = secret(client, nonce);
                String pin = String.format("%02X%02X%02X", expected[0], nonce[0], nonce[1]);
                // The PIN goes out through StandInTv.received, where a real Android TV shows it on
                // screen for the user to read.
                StandInTv.received(PROTOCOL, "PIN " + pin);
                answer.setPairingConfigurationAck((Pairingmessage$PairingConfigurationAck)
                        Pairingmessage$PairingConfigurationAck.newBuilder().build());
            } else if (message.hasPairingSecret()) {
                if (expected != null && Arrays.equals(expected, message.getPairingSecret().getSecret().toByteArray())) {
                    paired.add(client.getPublicKey());
                    StandInTv.received(PROTOCOL, "paired");
                    answer.setPairingSecretAck((Pairingmessage$PairingSecretAck)
                            Pairingmessage$PairingSecretAck.newBuilder().setSecret(ByteString.copyFrom(expected)).build());
                } else {
                    StandInTv.received(PROTOCOL, "wrong secret");
                    answer.setStatus(Pairingmessage$PairingMessage.Status.STATUS_BAD_SECRET);
                }
            } else {
                answer.setStatus(Pairingmessage$PairingMessage.Status.STATUS_ERROR);
            }
            answer.build().writeDelimitedTo(out);
            out.flush();
        }
    }

    private byte[] secret(X509Certificate client, byte[] nonce) throws Exception {
        RSAPublicKey c = (RSAPublicKey) client.getPublicKey();
        RSAPublicKey s = (RSAPublicKey) certificate.getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (BigInteger value : new BigInteger[]{c.getModulus(), c.getPublicExponent(), s.getModulus(), s.getPublicExponent()}) {
            byte[] bytes = value.toByteArray();
            int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
            digest.update(bytes, start, bytes.length - start);
        }
        digest.update(nonce);
        return digest.digest();
    }

    private void remote(SSLSocket socket) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        send(out, Remotemessage$RemoteMessage.newBuilder().setRemoteConfigure(Remotemessage$RemoteConfigure.newBuilder()
                .setCode1(622).setDeviceInfo(Remotemessage$RemoteDeviceInfo.newBuilder().setModel("Stand-in")
                        .setVendor("standin.tv").setUnknown1(1).setUnknown2("1").setPackageName("standin.tv").setAppVersion("1").build()).build()).build());
        Remotemessage$RemoteMessage message;
        while ((message = Remotemessage$RemoteMessage.parseDelimitedFrom(in)) != null) {
            if (message.hasRemoteConfigure()) {
                send(out, Remotemessage$RemoteMessage.newBuilder().setRemoteSetActive(Remotemessage$RemoteSetActive.newBuilder()
                        .setActive(622).build()).build());
            } else if (message.hasRemoteSetActive()) {
                // Only this one ping is sent, right after set-active, whereas a real Android TV
                // keeps sending ping requests for as long as the session lasts.
                send(out, Remotemessage$RemoteMessage.newBuilder().setRemotePingRequest(Remotemessage$RemotePingRequest.newBuilder()
                        .setVal1(7).build()).build());
            } else if (message.hasRemoteKeyInject()) {
                // Key injects are only recorded, never acted on, and get no reply; any other
                // message from the client, such as a ping response, is read and ignored.
                StandInTv.received(PROTOCOL, "key " + message.getRemoteKeyInject().getKeyCodeValue() + " "
                        + message.getRemoteKeyInject().getDirection());
            }
        }
    }

    private static void send(OutputStream out, Remotemessage$RemoteMessage message) throws IOException {
        message.writeDelimitedTo(out);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        for (Closeable socket : sockets) {
            socket.close();
        }
    }

    /** Runs the stand-in Android TV on the given loopback address (default 127.0.15.1). */
    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.15.1";
        new AndroidTv(host);
        System.out.println("[stand-in TV] " + PROTOCOL + " pairing on " + host + ":6467, remote on " + host + ":6466");
        Thread.currentThread().join();
    }
}
