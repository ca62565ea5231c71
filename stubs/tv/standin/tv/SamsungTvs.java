/*
 * main starts a TV of each remote family on its own loopback address, announces their description
 * URLs from one SSDP responder, then blocks forever. In hj the PIN is one shared reference: each
 * step 0 replaces it, and step 1 pairs only after some step 0.
 */
package standin.tv;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Samsung TVs of the three remote families (not the real TVs), each on a loopback
 * address of its own, announced over SSDP with a model name whose series letter picks the family:
 * legacy TCP remote (D/E/F), Tizen websocket remote (others) and the H/J pairing endpoints.
 * {@link #main} runs one of each.
 */
public final class SamsungTvs {
    public static final String LEGACY = "127.0.15.1";
    public static final String TIZEN = "127.0.15.2";
    public static final String HJ = "127.0.15.3";

    private SamsungTvs() {
    }

    /**
     * The H/J pairing endpoints on 8080: step 0 of ws/pairing makes the TV pick a PIN and show
     * (print) it; step 1 pairs, its answer holding a session_id, only when the request carries that
     * PIN. Each answer's auth_data is JSON inside a string. DELETE ws/apps/CloudPINPage/run closes the
     * PIN page; ws/remote takes the keys of the stand-in pairing page (com2/index.html).
     */
    public static HttpTv hj(String host) throws IOException {
        AtomicReference<String> pin = new AtomicReference<>();
        return new HttpTv("samsung-hj", host, 8080)
                .route("POST", "/ws/pairing", 200, (path, query, body) -> {
                    String step = HttpTv.between(query + "&", "step=", "&");
                    if ("0".equals(step)) {
                        pin.set(String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
                        StandInTv.received("samsung-hj", "PIN " + pin.get());
                    }
                    boolean paired = "1".equals(step) && pin.get() != null
                            && body.contains("\"pin\":\"" + pin.get() + "\"");
                    return "{\"auth_data\":\"{\\\"auth_type\\\":\\\"SPC\\\",\\\"request_id\\\":\\\"0\\\""
                            + (paired ? ",\\\"session_id\\\":\\\"1\\\"" : "") + "}\"}";
                }, (path, query, body) -> "pairing " + HttpTv.between(query + "&", "step=", "&") + " " + body)
                .route("DELETE", "/ws/apps/CloudPINPage/run", 200, "", (path, query, body) -> "PIN page closed")
                .route("POST", "/ws/remote", 200, "", (path, query, body) -> HttpTv.between(query + "&", "key=", "&"));
    }

    public static void main(String[] args) throws Exception {
        new SamsungLegacyTv(LEGACY);
        new SamsungTizenTv(TIZEN, "stand-in-token");
        hj(HJ);
        SsdpResponder ssdp = new SsdpResponder("127.0.0.1", 1900);
        ssdp.announce(SsdpDevice.samsung(LEGACY, 7676, "Samsung D", "UE40D5000").location());
        ssdp.announce(SsdpDevice.samsung(TIZEN, 7676, "Samsung KU", "UE55KU6000").location());
        ssdp.announce(SsdpDevice.samsung(HJ, 7676, "Samsung H", "UE48H6400").location());
        System.out.println("[stand-in TV] Samsung legacy " + LEGACY + ", Tizen " + TIZEN + ", H/J " + HJ
                + "; SSDP on 127.0.0.1:1900 (-Dtvremote.ssdp.address=127.0.0.1)");
        Thread.currentThread().join();
    }
}
