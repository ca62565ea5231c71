// Stand-in for the SpotsDialog library's SpotsDialog.Builder (the version with the builder is not
// served by any registry): it builds a plain AlertDialog that shows the message, without the dots.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class SpotsDialog {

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
