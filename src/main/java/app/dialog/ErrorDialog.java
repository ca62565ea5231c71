/*
 * Holds at most one error alert in a singleton. show first closes any earlier alert and then
 * builds a fresh one whose OK button only closes it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Tells that the Android TV pairing failed; one at a time. */
public final class ErrorDialog {
    public static final ErrorDialog INSTANCE = new ErrorDialog();
    private AlertDialog dialog;

    private ErrorDialog() {
    }

    public void show(Context context, String title, String message) {
        // Closing the old alert first keeps two error alerts from stacking on screen.
        dismiss();
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
