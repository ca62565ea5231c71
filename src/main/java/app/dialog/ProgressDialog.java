/*
 * Keeps at most one message-only alert in a singleton. show replaces any alert that is still open.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The "pairing in progress" dialog of the Android TV remotes; one at a time. */
public final class ProgressDialog {
    public static final ProgressDialog INSTANCE = new ProgressDialog();
    private AlertDialog dialog;

    private ProgressDialog() {
    }

    public void show(Context context, String message) {
        dismiss();
        // The alert is not cancelable, so Back and outside taps cannot close it. Only dismiss
        // removes it, so whoever opens it must dismiss it.
        dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
