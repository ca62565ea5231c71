// Stand-in for the legacy Samsung remote library (not served by any registry): the factory
// that gives the sender for a TV series. Only the members SamsungRemote calls.
package legacyremote;

import android.content.Context;

public final class RemoteSenderFactory {

    /** TV series; the C/D/E/F series speak the legacy remote protocol on TCP 55000. */
    public enum TvSeries { CDSERIES }

    private RemoteSenderFactory() {
    }

    /** A sender for the TV at host; it connects on initialize() or on the first key. */
    public static RemoteSender createSender(Context context, TvSeries series, String host) {
        return new TcpRemoteSender(context, host);
    }
}
