/*
 * Maps each brand to the raw resource id of its IR code table. A caller picks a brand constant,
 * opens that resource and reads one key per line.
 */
package app.res;

import com.dalvaren.view.R;

/**
 * The IR code table of each brand: a raw resource with one line per key, "key frequency,pulse,…"
 * (key = the RemoteControl method name; frequency in Hz, pulses in carrier cycles, mark first).
 */
public final class IrKeyCodes {
    public static final int SAMSUNG = R.raw.samsung1;
    public static final int LG = R.raw.lg1;
    public static final int PHILIPS = R.raw.philips1;
    public static final int SONY = R.raw.sony1;
    public static final int PANASONIC = R.raw.panasonic1;
    public static final int TCL = R.raw.tcl1;
    public static final int TOSHIBA = R.raw.toshiba1;
    public static final int TELEFUNKEN = R.raw.funken1;
    public static final int GRUNDIG = R.raw.grundig1;

    /**
     * Private so that no other class can create an instance of this holder of constants.
     */
    private IrKeyCodes() {
    }
}
