/*
 * Shows at most one single-line text prompt at a time and reports the result through a Listener.
 * show closes any earlier prompt before building the new one.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/** Asks for the PIN that the Android TV shows while pairing; one at a time. */
public final class InputDialog {
    public static final InputDialog INSTANCE = new InputDialog();
    private AlertDialog dialog;

    /** OK hands over the typed text; Cancel, Back or an outside tap calls onCancel. */
    public interface Listener {
        void onInput(String text);

        void onCancel();
    }

    private InputDialog() {
    }

    public void show(Context context, String title, final Listener listener) {
        dismiss();
        final EditText input = new EditText(context);
        // Uses the text class with the capital-characters flag, so any letters in the PIN are
        // typed in upper case by default.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // The listener's callbacks come from AlertDialog button and cancel events, which run on
        // the main thread.
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (di, which) -> listener.onInput(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, (di, which) -> listener.onCancel())
                .setOnCancelListener(di -> listener.onCancel())
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
