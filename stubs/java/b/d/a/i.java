// Stand-in for the legacy Samsung remote library (b.d.a, not served by any registry): the factory
// that gives the sender for a TV series. Only the members SamsungRemote calls.
package b.d.a;

import android.content.Context;

public final class i {

    /** TV series; the C/D/E/F series speak the legacy remote protocol on TCP 55000. */
    public enum a_2 { CDSERIES }

    private i() {
    }

    /** A sender for the TV at host; it connects on initialize() or on the first key. */
    public static h a(Context context, a_2 series, String host) {
        return new f(context, host);
    }
}
