/*
 * Re-exports the dialog style id from R for the Kotlin dialogs.
 */
package resources;

import com.dalvaren.view.R;

/** The style ids the Kotlin dialogs use. */
public final class ThemeRes {
    private ThemeRes() {
    }

    public static final int dialog_theme = R.style.dialog_theme;
}
