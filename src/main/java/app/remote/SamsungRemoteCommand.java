/*
 * Exposes a controller's WebView; TransitionRemote returns the one given to attachWebView.
 */
package app.remote;

import android.webkit.WebView;

/** A controller whose pairing page runs in a WebView, which the pairing dialogs call (TransitionRemote). */
public interface SamsungRemoteCommand {
    WebView getWebView();
}
