/*
 * Re-exports string resource ids from the app's R class as static fields in the resources package.
 * The values are read from R when this class loads.
 */
package resources;

import com.dalvaren.view.R;

/** The string ids the Kotlin dialogs (DialogUtils, DialogManager) show. */
public final class StringRes {
    private StringRes() {
    }

    /**
     * Texts of the Wi-Fi prompt: its title, its message and the button that starts a search.
     */
    public static final int wifi_prompt_title = R.string.wifi_prompt_title;
    public static final int wifi_prompt_message = R.string.wifi_prompt_message;
    public static final int wifi_prompt_search_button = R.string.wifi_prompt_search_button;
    /**
     * Texts of the prompt that sends the user to the Wi-Fi settings.
     */
    public static final int wifi_settings_prompt_title = R.string.wifi_settings_prompt_title;
    public static final int wifi_settings_prompt_message = R.string.wifi_settings_prompt_message;
    public static final int wifi_settings_prompt_button = R.string.wifi_settings_prompt_button;
    /**
     * Texts of the update dialog: the message, the update button and the cancel button.
     */
    public static final int app_update_message = R.string.app_update_message;
    public static final int app_update_button = R.string.app_update_button;
    public static final int app_update_cancel_button = R.string.app_update_cancel_button;
    /**
     * Texts of the Samsung pairing dialog, followed by the title and button of its success
     * variant.
     */
    public static final int trn_samsung_pairing_dialog_title = R.string.trn_samsung_pairing_dialog_title;
    public static final int trn_samsung_pairing_dialog_message = R.string.trn_samsung_pairing_dialog_message;
    public static final int trn_samsung_pairing_dialog_cancel_button = R.string.trn_samsung_pairing_dialog_cancel_button;
    public static final int trn_samsung_pairing_dialog_success_title = R.string.trn_samsung_pairing_dialog_success_title;
    public static final int trn_samsung_pairing_dialog_success_button = R.string.trn_samsung_pairing_dialog_success_button;
    /**
     * Message shown while a search runs.
     */
    public static final int trn_search_dialog_message = R.string.trn_search_dialog_message;
}
