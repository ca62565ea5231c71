/*
 * Lets a remote screen give a page-driven controller its WebView and the activity hosting it.
 */
package app.remote;

import android.app.Activity;
import android.webkit.WebView;

/** A controller that drives its TV through a page in the remote screen's WebView (TransitionRemote). */
public interface WebViewController {
    void attachWebView(WebView webView, Activity activity);
}
