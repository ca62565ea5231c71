/*
 * Builds and shows one-off dialogs using the context passed to the constructor, each wrapped in
 * ThemeRes.dialog_theme. The three dialogs are a Wi-Fi prompt that can broadcast a remote-search
 * request, a prompt that opens the system Wi-Fi settings, and an app update prompt that opens a
 * store listing. No dialog is cached, so every call creates and shows a new one. Each prompt's
 * negative button only cancels it. With a null context, every string lookup gives null and every
 * action is skipped.
 */
package app.dialog

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.appcompat.view.ContextThemeWrapper
import ads.remote.AdConfig
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import resources.StringRes
import resources.ThemeRes
import java.util.Locale

/**
 * The context is nullable, and every method reaches it only through safe calls.
 */
class DialogUtils (private var context: Context?) {


    fun showWifiPrompt() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, ThemeRes.dialog_theme))
        builder.setTitle(context?.getString(StringRes.wifi_prompt_title))
        builder.setMessage(context?.getString(StringRes.wifi_prompt_message))
        val searchButton = context?.getString(StringRes.wifi_prompt_search_button)
        builder.setPositiveButton(
            searchButton
        ) { di: DialogInterface, i: Int ->
            try {
                // LocalBroadcastManager delivers the intent only to receivers registered in this
                // process for that action string.
                val searchIntent = Intent("com.remote.universal.REMOTE_SEARCH")
                context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(searchIntent) }

            } catch (e: Exception) {
                Log.e("DialogUtils", e.message!!)
            }
        }
        builder.setNegativeButton(
            "Ok"
        ) { di: DialogInterface, i: Int -> di.cancel() }
        val dialog = builder.create()
        dialog?.show()
    }

    fun showWifiSettingsPrompt() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, ThemeRes.dialog_theme))
        builder.setTitle(context?.getString(StringRes.wifi_settings_prompt_title))
        builder.setMessage(context?.getString(StringRes.wifi_settings_prompt_message))
        builder.setPositiveButton(
            context?.getString(StringRes.wifi_settings_prompt_button)
        ) { di: DialogInterface, i: Int ->
            try {
                // An exception here, such as no activity handling the settings action, is logged,
                // and the dialog closes as usual.
                context?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: Exception) {
                Log.e("DialogUtils", e.message!!)
            }
        }
        builder.setNegativeButton(
            "Ok"
        ) { di: DialogInterface, i: Int -> di.cancel() }
        val dialog = builder.create()
        dialog?.show()
    }

    /**
     * brand supplies the title, and packageName selects the store listing. Either one may be null.
     */
    fun showAppUpdateDialog(brand: String?, packageName: String?) {

        val builder = AlertDialog.Builder(
            ContextThemeWrapper(context, ThemeRes.dialog_theme)
        )

        var title = brand
        // A null or empty brand is used unchanged as the title; otherwise the first letter is
        // title-cased, so "philips" becomes "Philips".
        if (brand != null && brand.isNotEmpty()) {
            val firstLetter =
                if (brand[0].isLowerCase()) brand[0].titlecase(Locale.getDefault()) else brand[0].toString()
            title = firstLetter + brand.substring(1)
        }
        // The manufacturer is used as the remote name and gets its first character uppercased,
        // so "tv" becomes "Tv".
        var remoteName = AdConfig.manufacturer
        if (remoteName.isNotEmpty()) remoteName =
            remoteName[0].uppercase() + remoteName.substring(1)

        builder.setTitle(title)
        // The format string gets remoteName as its first argument and title as its second.
        builder.setMessage(
            context?.getString(
                StringRes.app_update_message,
                remoteName,
                title
            )
        )

        val installButton = context?.getString(StringRes.app_update_button)

        builder.setPositiveButton(
            installButton
        ) { di: DialogInterface?, i: Int ->
            if (!packageName.isNullOrEmpty()) {
                try {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }
        }
        builder.setNegativeButton(
            context?.getString(StringRes.app_update_cancel_button)
        ) { di: DialogInterface, i: Int ->
            di.cancel()
        }

        val dialog = builder.create()
        dialog?.show()
    }
}
