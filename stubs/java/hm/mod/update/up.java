// Stand-in for hm.mod.update.up (unknown injected update hook, not part of the app): a no-op.
package hm.mod.update;

import android.app.Activity;

public final class up {
    public static void process(Activity activity) {
    }
}
