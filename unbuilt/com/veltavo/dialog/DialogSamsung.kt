/*
 * Keeps three lazily built Android dialogs for pairing with a TV: a loading spinner, a numeric
 * code prompt and a failure prompt. Each open method reshows the cached instance if there is one,
 * else builds it on the given context, stores it and shows it. The code prompt's OK and the
 * failure prompt's Try Again buttons send JavaScript to the WebView of the current Device.command,
 * but only when that command is a CommandSamsungHJ. Cached dialogs stay tied to their first
 * context until closeAllDialog drops them.
 */
package com.veltavo.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.veltavo.R
import com.veltavo.app.Device
import com.veltavo.wifi.CommandSamsungHJ
import dmax.dialog.SpotsDialog
import org.json.JSONObject

object DialogSamsung {
    /**
     * Close methods only dismiss, so a later open reshows this same instance.
     */
    private var dialog: AlertDialog? = null
    private var dialogCode: AlertDialog? = null
    private var dialogFailed: AlertDialog? = null

    fun openProgressDialog(context: Context?) {
        // Copying the mutable property to a local lets the null check smart-cast it.
        val dialog = dialog
        
        if (dialog != null) {
            dialog.show()
        } else {
            this.dialog = SpotsDialog.Builder().setMessage(context?.getString(R.string.Loading_Search_Title)).setContext(context).build()
            this.dialog?.show()
        }
    }

    fun closeProgressDialog() {
        dialog?.dismiss()
    }

    fun closeCodeDialog() {
        dialogCode?.dismiss()
    }

    fun closeFailedDialog() {
        dialogFailed?.dismiss()
    }

    // The dialogs are dropped too, so the next open builds them on its own context.
    fun closeAllDialog() {
        dialog?.dismiss()
        dialogCode?.dismiss()
        dialogFailed?.dismiss()
        dialog = null
        dialogCode = null
        dialogFailed = null
    }

    /**
     * A reshown code dialog reuses the same EditText, so text typed before is still in it.
     */
    fun openCodeDialog(context: Context?) {
        val dialog = dialogCode

        if (dialog != null) {
            dialog.show()
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context?.getString(R.string.Code_Pairing_title))
            builder.setMessage(context?.getString(R.string.Code_Pairing_message))

            // Set up the input
            val input = EditText(context)

            // Specify the type of input expected
            input.inputType = InputType.TYPE_CLASS_NUMBER
            builder.setView(input)

            // Set up the buttons
            builder.setPositiveButton("OK",  DialogInterface.OnClickListener { _, _ ->
                val code = input.text.toString()

                val command = Device.command

                // With any other command, or none, OK just closes the dialog and sends nothing.
                if (command != null && command is CommandSamsungHJ) {
                    val webview = command.myWebView
                    // JSONObject.quote makes a JavaScript string literal, so typing 1234 runs
                    // pairTV("1234"); post runs loadUrl on the WebView's thread.
                    webview.post { webview.loadUrl("javascript:pairTV(" + JSONObject.quote(code) + ")") }
                }
            })

            // The Cancel button dismisses instead of cancelling, so Device.clear runs once here,
            // while the cancel listener covers back presses and outside touches.
            builder.setNegativeButton(context?.getString(R.string.Cancel), DialogInterface.OnClickListener { dialog, _ ->
                if (context != null) { Device.clear(context) }
                dialog.dismiss()
            })

            builder.setOnCancelListener(DialogInterface.OnCancelListener { dialog ->
                if (context != null) { Device.clear(context) }
            })

            dialogCode = builder.create()
            dialogCode?.show()

            input.requestFocus()
            // The keyboard request waits 200 ms so the newly shown dialog window can take focus
            // first.
            input.postDelayed(Runnable { // Hello Android, give the focus to my field please
                val mgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                mgr!!.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
    }

    fun openFailedDialog(context: Context?) {
        val dialog = dialogFailed

        if (dialog != null) {
            dialog.show()
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context?.getString(R.string.Pairing_failed_title))

            // Set up the buttons
            builder.setPositiveButton(context?.getString(R.string.Try_Again), DialogInterface.OnClickListener { _, _ ->
                val command = Device.command

                if (command != null && command is CommandSamsungHJ) {
                    val webview = command.myWebView
                    webview.post { webview.loadUrl("javascript:success()") }
                }
            })

            // This dialog has no cancel listener, so cancelling it leaves Device state untouched.
            builder.setNegativeButton(context?.getString(R.string.Cancel), DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })

            dialogFailed = builder.create()
            dialogFailed?.show()
        }
    }
}
