/*
 * Shows a pairing flow's three dialogs, caching each one: a spinner shown during search, a numeric
 * pair-code prompt, and a success prompt. When RemoteSetup.INSTANCE.controller is a
 * SamsungRemoteCommand, confirming the code or the success prompt posts a JavaScript call onto
 * that controller's WebView. For any other controller type, the confirm buttons only close their
 * dialog. Cancelling the pair prompt resets RemoteSetup with the context captured when the dialog
 * was built. The single-dialog dismiss methods only hide a dialog and keep it cached, while
 * dismissAll also clears the references.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import ads.remote.RemoteSetup
import app.remote.SamsungRemoteCommand
import dmax.dialog.SpotsDialog
import resources.StringRes

/**
 * The dialogs are cached in this singleton and reused until dismissAll, so later show calls ignore
 * their context argument and keep the first one.
 */
object DialogManager {

    /**
     * Each field stays null until its first show call and becomes null again after dismissAll.
     */
    private var searchDialog: AlertDialog? = null
    private var pairDialog: AlertDialog? = null
    private var successDialog: AlertDialog? = null


    /**
     * The code is read when the button is clicked, so it is whatever the field holds at that
     * moment, including an empty string.
     */
    private fun onPairInputConfirmed(input: EditText, di: DialogInterface, i: Int) {
        val pairCode = input.text.toString()
        if (RemoteSetup.INSTANCE.controller is SamsungRemoteCommand) {
            val webView = (RemoteSetup.INSTANCE.controller as SamsungRemoteCommand).webView
            // post queues the load on the WebView's UI thread, so it runs after the click handler
            // returns.
            webView.post {
                sendPairCode(webView, pairCode)
            }
        }
    }
    private fun sendPairCode(webView: WebView, pairCode: String) {
        // The code is put between single quotes unchanged, so a typed 1234 becomes
        // javascript:pairTV('1234').
        webView.loadUrl("javascript:pairTV('$pairCode')")
    }

    /**
     * A null context skips the reset, but the dialog is still dismissed. dismiss does not fire the
     * cancel listener, so this path resets only once.
     */
    private fun onPairCancelled(context: Context?, di: DialogInterface, i: Int) {
        context?.let {
            RemoteSetup.INSTANCE.reset(it)
        }
        di.dismiss()
    }

    /**
     * Runs on back press or an outside tap, which cancel the dialog without a button click.
     */
    private fun onPairDismissed(context: Context?, di: DialogInterface) {
        context?.let {
            RemoteSetup.INSTANCE.reset(context)
        }
    }

    private fun showKeyboard(context: Context?, input: EditText) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onSuccessConfirmed(di: DialogInterface, i: Int) {
        if (RemoteSetup.INSTANCE.controller is SamsungRemoteCommand) {
            val webView = (RemoteSetup.INSTANCE.controller as SamsungRemoteCommand).webView
            webView.post {
                notifySuccess(webView)
            }
        }
    }
    private fun notifySuccess(webView: WebView) {
        webView.loadUrl("javascript:success()")
    }

    /**
     * cancel also dismisses. The success dialog has no cancel listener, so nothing else runs.
     */
    private fun onSuccessCancelled(di: DialogInterface, i: Int) {
        di.cancel()
    }

    /**
     * Each dialog is skipped if it was never created. The references are dropped, so later show
     * calls build new dialogs on their own context (RemoteSetup.reset runs this when HomeTelec is
     * destroyed).
     */
    fun dismissAll() {
        searchDialog?.dismiss()
        pairDialog?.dismiss()
        successDialog?.dismiss()
        searchDialog = null
        pairDialog = null
        successDialog = null
    }

    /**
     * The hidden instance is kept, so the next showPairDialog shows the same dialog, and its field
     * still holds the earlier code.
     */
    fun dismissPairDialog() {
        pairDialog?.dismiss()
    }

    fun dismissSuccessDialog() {
        successDialog?.dismiss()
    }

    fun dismissSearchDialog() {
        searchDialog?.dismiss()
    }

    fun showPairDialog(context: Context?) {

        // Reshowing a cached dialog skips the focus and delayed keyboard steps at the end of the
        // build branch.
        if (pairDialog != null) {
            pairDialog!!.show()
        } else {
            var builder = AlertDialog.Builder(context)
            builder.setTitle(context?.getString(StringRes.trn_samsung_pairing_dialog_title))
            builder.setMessage(context?.getString(StringRes.trn_samsung_pairing_dialog_message))
            val input = EditText(context)
            input.inputType = InputType.TYPE_CLASS_NUMBER
            builder.setView(input)
            builder.setPositiveButton("OK") { di: DialogInterface, i: Int ->
                onPairInputConfirmed(input, di, i)
            }
            builder.setNegativeButton(
                context?.getString(StringRes.trn_samsung_pairing_dialog_cancel_button)
            ) { di: DialogInterface, i: Int -> onPairCancelled(context, di, i) }
            builder.setOnCancelListener { di: DialogInterface -> onPairDismissed(context, di) }
            // The dialog is created and stored before show, so both the reuse path and the dismiss
            // methods can reach it.
            pairDialog = builder.create()
            pairDialog?.show()
            input.requestFocus()
            // The 200 ms delay lets the dialog window appear and the field take focus before the
            // soft keyboard is requested.
            input.postDelayed({ showKeyboard(context, input) }, 200)
        }
    }

    fun showSuccessDialog( context: Context?) {
        if (successDialog != null) {
            successDialog!!.show()
        } else {
            var builder = AlertDialog.Builder(context)
            builder.setTitle(context?.getString(StringRes.trn_samsung_pairing_dialog_success_title))
            builder.setPositiveButton(
                context?.getString(StringRes.trn_samsung_pairing_dialog_success_button)
            ) { di: DialogInterface, i: Int -> onSuccessConfirmed(di, i) }
            builder.setNegativeButton(
                context?.getString(StringRes.trn_samsung_pairing_dialog_cancel_button)
            ) { di: DialogInterface, i: Int -> onSuccessCancelled(di, i) }
            successDialog = builder.create()
            successDialog?.show()
        }
    }

    fun showSearchDialog(context: Context?) {

        if (searchDialog != null) {
            searchDialog!!.show()
        } else {
            // The message is resolved once, at build time, and the cached dialog keeps it.
            searchDialog = SpotsDialog.Builder()
                .setMessage(context?.getString(StringRes.trn_search_dialog_message))
                .setContext(context)
                .build()
            searchDialog?.show()
        }
    }
}
