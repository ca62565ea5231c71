// Stand-in for the old support library's ContextCompat (not served), called by RatingDialog 1.0.8:
// delegates to androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
