/*
 * Gives an app string resource id a constant name, so a reader can use that name in place of the R
 * field.
 */
package app.res;

import com.dalvaren.view.R;

/** The app's string ids under the names RemoteSetup reads. */
public final class StringRes {
    /** The brand name shown for a TV no controller is known for. */
    public static final int unknown_brand = R.string.Not_connected;

    private StringRes() {
    }
}
