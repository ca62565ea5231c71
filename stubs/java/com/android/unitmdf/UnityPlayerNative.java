// Stand-in for com.android.unitmdf.UnityPlayerNative (an engine hook the app has no engine for): a no-op.
package com.android.unitmdf;

import android.app.Activity;

public final class UnityPlayerNative {
    public static void Init(Activity activity) {
    }
}
