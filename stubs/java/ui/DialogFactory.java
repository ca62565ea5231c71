// Stand-in for the SpotsDialog library's builder (dmax.dialog.SpotsDialog.Builder), which no
// registry serves: it builds a plain AlertDialog that shows the message, without the dots.
package ui;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogFactory {

    public static final class Builder {
        private String message;
        private Context context;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context).setMessage(message).create();
        }
    }
}
