/*
 * attachWebView wires a WebView to a bundled page: it enables scripting, registers WebAppInterface
 * as the page's bridge and loads the page, and the page's initDeviceInfo is called after every
 * load. Key methods only load javascript: URLs that call the page's sendDeviceCommand, so the page
 * decides what reaches the TV. The page calls back through the bridge to post pairing steps, stop
 * pairing, read the host and open or close dialogs. A pairing reply is unescaped, parsed and
 * handed back to the page's getHttpJsonResponse.
 */
package app.remote

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import ads.remote.RemoteControl
import ads.remote.PairingApi
import app.dialog.DialogManager

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Remote keys are forwarded as JavaScript calls into a local page in a WebView, and the page calls
 * back through the "Android" bridge to make HTTP requests and show dialogs.
 */
class TransitionRemote constructor(val host : String) : RemoteControl, WebViewController, SamsungRemoteCommand {

 /**
  * Both are lateinit, so callJS, the dialogs and the bridge throw
  * UninitializedPropertyAccessException until attachWebView has run.
  */
 lateinit var myWebView : WebView
 /**
  * DialogManager receives this Activity as its Context.
  */
 lateinit var context : Context

 /**
  * Like the fields, this throws before attachWebView has run.
  */
 override fun getWebView(): WebView = myWebView

 /**
  * Must run on the thread that owns the WebView, like every WebView call. Running it again
  * replaces the Android bridge and the client and reloads the page.
  */
 @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
 override fun attachWebView(webView : WebView, activity : Activity){
  myWebView = webView
  context = activity

  val webSettings = webView.settings
  webSettings.javaScriptEnabled = true
  // With these two settings the page can keep data in localStorage and Web SQL.
  webSettings.domStorageEnabled = true
  webSettings.databaseEnabled = true
  // The page reaches these methods as window.Android, and the "Samsung" type selects the branch in
  // getCurrentDeviceInfo.
  myWebView.addJavascriptInterface(WebAppInterface(myWebView, "Samsung"), "Android")
  myWebView.webViewClient = object : WebViewClient(){
   override fun onPageFinished(view: WebView, url: String) {
    // This runs after every finished load, including reloads, so the page's script is defined
    // before initDeviceInfo is called.
    myWebView.loadUrl("javascript:initDeviceInfo()")

   }
  }
  // The page is loaded last so the bridge and the client are already in place for the first
  // onPageFinished.
  webView.loadUrl("file:///android_asset/com2/index.html")

 }

 /**
  * The command must be a "javascript:" URL, which loadUrl runs in the current page.
  */
 fun callJS(command : String){
  // WebView calls must run on the view's own thread, so every key method must be called there too.
  myWebView.loadUrl(command)
 }

 inner class WebAppInterface(private val mWebView: WebView, private val type : String) {

  /**
   * JavascriptInterface methods run on a WebView background thread, not the main thread.
   */
  @JavascriptInterface
  fun sendHttpRequest(payloadToSend: String, urlString: String) {
   // callAPIPost only sets up an asynchronous request, so the page's call returns before the
   // network reply arrives.
   callAPIPost(urlString, payloadToSend)
  }

  @JavascriptInterface
  fun getCurrentDeviceInfo(): String {
   // With host tv the page receives {"ip":"tv","port":"166"}, and any other type gives an empty
   // string.
   return when(type) {
    "Samsung" -> "{\"ip\":\"" + host + "\",\"port\":\"166\"}"
    else -> return ""
   }
  }

  @JavascriptInterface
  fun hidePin(urlString: String) {
   // urlString only supplies the host, as callAPIDelete shows.
   callAPIDelete(urlString)
  }
  @JavascriptInterface
  fun log(type : String, message : String){
   // The page chooses both the tag and the message, and every entry is logged at error level.
   Log.e(type,message)
  }
  @JavascriptInterface
  fun openCodeDialogInterface() {
   // The dialog methods call DialogManager directly from the bridge thread, with the Activity from
   // attachWebView as their Context.
   DialogManager.showPairDialog(context)
  }

  @JavascriptInterface
  fun closeCodeDialogInterface() {
   DialogManager.dismissPairDialog()
  }

  @JavascriptInterface
  fun openProgressDialogInterface() {
   DialogManager.showSearchDialog(context)
  }

  @JavascriptInterface
  fun closeProgressDialogInterface() {
   DialogManager.dismissSearchDialog()
  }

  @JavascriptInterface
  fun openFailedDialogInterface() {
   DialogManager.showSuccessDialog(context)
  }

  @JavascriptInterface
  fun closeFailedDialogInterface() {
   DialogManager.dismissSuccessDialog()
  }

  /**
   * Only the host of urlString is used. Path and port are dropped, and the request always goes to
   * port 8080.
   */
  private fun callAPIDelete(urlString : String){
   val uri = Uri.parse(urlString)
   val ip = uri.host

   // A new Retrofit and PairingApi are built for every request, so nothing is shared between
   // calls.
   val retrofit = Retrofit.Builder()
           .baseUrl("http://$ip:8080")
           .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
           .build()
   val service: PairingApi = retrofit.create(PairingApi::class.java)
   // Failures are printed and turned into null, so the bare subscribe does not throw, and the
   // reply is not used.
   service.stopPairing()
           .observeOn(AndroidSchedulers.mainThread())
           .subscribeOn(Schedulers.io())
           .doOnError { e -> e.printStackTrace() }
           .onErrorReturn { null }
           .subscribe()

  }

  private fun callAPIPost(urlString : String, payloadToSend : String){

   val uri = Uri.parse(urlString)
   // step, app_id and device_id must all be in urlString's query. Otherwise a !! below throws on
   // the bridge thread before any request is made.
   val step = uri.getQueryParameter("step")
   val appId = uri.getQueryParameter("app_id")
   val deviceId = uri.getQueryParameter("device_id")
   // Only this host is kept from urlString, and the request goes to port 8080 whatever port
   // urlString names.
   val ip = uri.host

   // Same per-call setup as in callAPIDelete.
   val retrofit = Retrofit.Builder()
           .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
           .baseUrl("http://$ip:8080")
           .build()
   // If the response or its body is null, the success handler throws and RxJava hands that to the
   // error handler, so the page receives no answer.
   val service: PairingApi = retrofit.create(PairingApi::class.java)
   // The page's payload is sent unchanged as the JSON body.
   val body : RequestBody = RequestBody.create(MediaType.get("application/json"),payloadToSend)
   // The request runs on the io scheduler and its result is delivered on the main thread. A failed
   // call reaches the success handler as null.
   service.startPairing(step!!, appId!!, deviceId!!, body)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribeOn(Schedulers.io())
           .onErrorReturn { null }
           .subscribe({ response ->
            val result = response.body()!!.string()
            // Unescape the nested JSON the device returns as a quoted string
            val json = result.replace("\\\"", "\"")
                    .replace("\"{\"auth_type","{\"auth_type")
                    .replace("\"}\"}", "\"}}")



            // This turns {"x":"{\"auth_type\":\"a\"}"} into {"x":{"auth_type":"a"}}. It shadows
            // the payloadToSend parameter.
            val payloadToSend = JSONObject(json)
            // evaluateJavascript must run on the WebView's thread, and post queues the call there.
            mWebView.post {
             // quote escapes both values into JS string literals. For example, step 2 gives
             // getHttpJsonResponse(["step=2","{...}"]).
             val js = "getHttpJsonResponse([" +
                     JSONObject.quote("step=" + step) +
                     "," + JSONObject.quote(payloadToSend.toString()) + "])"
             // Unlike callJS, this runs the script without a javascript: URL. The null callback
             // means no result is read back.
             mWebView.evaluateJavascript(js, null)
            }
           }, { e -> Log.e("TransitionRemote", "callAPIPost : $e")})
  }
 }



 override fun digit0() {
  // Each key is sent as a name the page's sendDeviceCommand matches, always tagged 'InApp'.
  val js = "javascript:sendDeviceCommand('0','InApp')"
  callJS(js)
 }

 override fun digit1() {
  // Each name is a single-quoted JS literal, and none contains a quote, so no escaping is needed.
  val js = "javascript:sendDeviceCommand('1','InApp')"
  callJS(js)
 }

 override fun digit2() {
  val js = "javascript:sendDeviceCommand('2','InApp')"
  callJS(js)
 }

 override fun digit3() {
  val js = "javascript:sendDeviceCommand('3','InApp')"
  callJS(js)
 }

 override fun digit4() {
  val js = "javascript:sendDeviceCommand('4','InApp')"
  callJS(js)
 }

 override fun digit5() {
  val js = "javascript:sendDeviceCommand('5','InApp')"
  callJS(js)
 }

 override fun digit6() {
  val js = "javascript:sendDeviceCommand('6','InApp')"
  callJS(js)
 }

 override fun digit7() {
  val js = "javascript:sendDeviceCommand('7','InApp')"
  callJS(js)
 }

 override fun digit8() {
  val js = "javascript:sendDeviceCommand('8','InApp')"
  callJS(js)
 }

 override fun digit9() {
  val js = "javascript:sendDeviceCommand('9','InApp')"
  callJS(js)
 }

 override fun rewind() {
  val js = "javascript:sendDeviceCommand('Skip_Back','InApp')"
  callJS(js)
 }

 override fun blue() {
  val js = "javascript:sendDeviceCommand('Blue','InApp')"
  callJS(js)
 }

 override fun down() {
  val js = "javascript:sendDeviceCommand('Navigate_Down','InApp')"
  callJS(js)
 }

 override fun exit() {
  val js = "javascript:sendDeviceCommand('Exit','InApp')"
  callJS(js)
 }

 override fun forward() {
  val js = "javascript:sendDeviceCommand('Skip_Forward','InApp')"
  callJS(js)
 }

 override fun green() {
  val js = "javascript:sendDeviceCommand('Green','InApp')"
  callJS(js)
 }

 /**
  * smartHub sends Home and menu sends Menu, so on this controller the two keys send different
  * names, unlike LgRemote where both send 21.
  */
 override fun smartHub() {
  val js = "javascript:sendDeviceCommand('Home','InApp')"
  callJS(js)
 }

 override fun info() {
  // No key is sent here. The default from RemoteControl is used.
  RemoteControl.RemoteControlUtil.info(this)
 }

 override fun left() {
  val js = "javascript:sendDeviceCommand('Navigate_Left','InApp')"
  callJS(js)
 }

 override fun menu() {
  val js = "javascript:sendDeviceCommand('Menu','InApp')"
  callJS(js)
 }

 override fun mute() {
  val js = "javascript:sendDeviceCommand('Mute','InApp')"
  callJS(js)
 }

 override fun ok() {
  val js = "javascript:sendDeviceCommand('Select','InApp')"
  callJS(js)
 }

 override fun pause() {
  val js = "javascript:sendDeviceCommand('Pause','InApp')"
  callJS(js)
 }

 override fun play() {
  val js = "javascript:sendDeviceCommand('Play','InApp')"
  callJS(js)
 }

 override fun power() {
  val js = "javascript:sendDeviceCommand('Power','InApp')"
  callJS(js)
 }

 override fun channelDown() {
  val js = "javascript:sendDeviceCommand('Channel_Down','InApp')"
  callJS(js)
 }

 override fun channelUp() {
  val js = "javascript:sendDeviceCommand('Channel_Up','InApp')"
  callJS(js)
 }

 override fun record() {
  val js = "javascript:sendDeviceCommand('Record','InApp')"
  callJS(js)
 }

 override fun red() {
  val js = "javascript:sendDeviceCommand('Red','InApp')"
  callJS(js)
 }

 override fun back() {
  val js = "javascript:sendDeviceCommand('Back','InApp')"
  callJS(js)
 }

 override fun right() {
  val js = "javascript:sendDeviceCommand('Navigate_Right','InApp')"
  callJS(js)
 }

 override fun source() {
  val js = "javascript:sendDeviceCommand('Input','InApp')"
  callJS(js)
 }

 override fun stop() {
  val js = "javascript:sendDeviceCommand('Stop','InApp')"
  callJS(js)
 }

 override fun up() {
  val js = "javascript:sendDeviceCommand('Navigate_Up','InApp')"
  callJS(js)
 }

 override fun volumeDown() {
  val js = "javascript:sendDeviceCommand('Volume_Down','InApp')"
  callJS(js)
 }

 override fun volumeUp() {
  val js = "javascript:sendDeviceCommand('Volume_Up','InApp')"
  callJS(js)
 }

 override fun yellow() {
  val js = "javascript:sendDeviceCommand('Yellow','InApp')"
  callJS(js)
 }

}
