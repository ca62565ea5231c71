// Stand-in for the old support library's AppCompatDialog (not served), which RatingDialog 1.0.8
// extends: the androidx class under the old name.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
