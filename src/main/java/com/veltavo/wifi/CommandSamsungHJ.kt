package com.veltavo.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.veltavo.app.Command
import com.veltavo.app.Device
import com.veltavo.app.SamsungHJService
import com.veltavo.dialog.DialogSamsung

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
class CommandSamsungHJ constructor(val host : String) : Command {

 /**
  * Both are lateinit, so callJS, the dialogs and the bridge throw
  * UninitializedPropertyAccessException until initSamsungHJ has run.
  */
 lateinit var myWebView : WebView
 lateinit var context : Context

 @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
 fun initSamsungHJ(w : WebView, c : Context){
  myWebView = w
  context = c

  val webSettings = w.settings
  webSettings.javaScriptEnabled = true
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
  w.loadUrl("file:///android_asset/com2/index.html")

 }

 /**
  * The command must be a "javascript:" URL, which loadUrl runs in the current page.
  */
 fun callJS(command : String){
  myWebView.loadUrl(command)
 }

 inner class WebAppInterface(private val mWebView: WebView, private val type : String) {

  /**
   * JavascriptInterface methods run on a WebView background thread, not the main thread.
   */
  @JavascriptInterface
  fun sendHttpRequest(payloadToSend: String, mUrlString: String) {
   callAPIPost(mUrlString, payloadToSend)
  }

  @JavascriptInterface
  fun getCurrentDeviceInfo(): String {
   return when(type) {
    "Samsung" -> "{\"ip\":\"" + (Device.command as CommandSamsungHJ).host + "\",\"port\":\"166\"}"
    "LG" -> "{\"ip\":\"" + (Device.command as CommandLGWebOs).host + "\",\"port\":\"8080\",\"contextId\": 151, \"source\": \"inapp\"}"
    else -> return ""
   }
  }

  @JavascriptInterface
  fun hidePin(urlString: String) {
   callAPIDelete(urlString)
  }
  @JavascriptInterface
  fun log(type : String, message : String){
   Log.e(type,message)
  }
  @JavascriptInterface
  fun openCodeDialogInterface() {
   DialogSamsung.openCodeDialog(context)
  }

  @JavascriptInterface
  fun closeCodeDialogInterface() {
   DialogSamsung.closeCodeDialog()
  }

  @JavascriptInterface
  fun openProgressDialogInterface() {
   DialogSamsung.openProgressDialog(context)
  }

  @JavascriptInterface
  fun closeProgressDialogInterface() {
   DialogSamsung.closeProgressDialog()
  }

  @JavascriptInterface
  fun openFailedDialogInterface() {
   DialogSamsung.openFailedDialog(context)
  }

  @JavascriptInterface
  fun closeFailedDialogInterface() {
   DialogSamsung.closeFailedDialog()
  }

  /**
   * Only the host of urlString is used. Path and port are dropped, and the request always goes to
   * port 8080.
   */
  private fun callAPIDelete(urlString : String){
   val uri = Uri.parse(urlString)
   val ip = uri.host

   val retrofit = Retrofit.Builder()
           .baseUrl("http://$ip:8080")
           .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
           .build()
   val service: SamsungHJService = retrofit.create(SamsungHJService::class.java)
   service.hide()
           .observeOn(AndroidSchedulers.mainThread())
           .subscribeOn(Schedulers.io())
           .doOnError { e -> e.printStackTrace() }
           .onErrorReturn { null }
           .subscribe()

  }

  private fun callAPIPost(urlString : String, payloadToSend : String){

   val uri = Uri.parse(urlString)
   val step = uri.getQueryParameter("step")
   val appId = uri.getQueryParameter("app_id")
   val deviceId = uri.getQueryParameter("device_id")
   val ip = uri.host

   val retrofit = Retrofit.Builder()
           .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
           .baseUrl("http://$ip:8080")
           .build()
   val service: SamsungHJService = retrofit.create(SamsungHJService::class.java)
   val body : RequestBody = RequestBody.create(MediaType.get("application/json"),payloadToSend)
   // The request runs on the io scheduler and its result is delivered on the main thread. A failed
   // call reaches the success handler as null.
   service.call(step!!, appId!!, deviceId!!, body)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribeOn(Schedulers.io())
           .onErrorReturn { null }
           .subscribe({ response ->
            val result = response.body().string()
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
             mWebView.evaluateJavascript(js, null)
            }
           }, { e -> Log.e("CommandSamsungHJ", "callAPIPost : $e")})
  }
 }



 override fun send0() {
  // Each key is sent as a name the page's sendDeviceCommand matches, always tagged 'InApp'.
  val js = "javascript:sendDeviceCommand('0','InApp')"
  callJS(js)
 }

 override fun send1() {
  val js = "javascript:sendDeviceCommand('1','InApp')"
  callJS(js)
 }

 override fun send2() {
  val js = "javascript:sendDeviceCommand('2','InApp')"
  callJS(js)
 }

 override fun send3() {
  val js = "javascript:sendDeviceCommand('3','InApp')"
  callJS(js)
 }

 override fun send4() {
  val js = "javascript:sendDeviceCommand('4','InApp')"
  callJS(js)
 }

 override fun send5() {
  val js = "javascript:sendDeviceCommand('5','InApp')"
  callJS(js)
 }

 override fun send6() {
  val js = "javascript:sendDeviceCommand('6','InApp')"
  callJS(js)
 }

 override fun send7() {
  val js = "javascript:sendDeviceCommand('7','InApp')"
  callJS(js)
 }

 override fun send8() {
  val js = "javascript:sendDeviceCommand('8','InApp')"
  callJS(js)
 }

 override fun send9() {
  val js = "javascript:sendDeviceCommand('9','InApp')"
  callJS(js)
 }

 override fun sendBackward() {
  val js = "javascript:sendDeviceCommand('Skip_Back','InApp')"
  callJS(js)
 }

 override fun sendBlue() {
  val js = "javascript:sendDeviceCommand('Blue','InApp')"
  callJS(js)
 }

 override fun sendDown() {
  val js = "javascript:sendDeviceCommand('Navigate_Down','InApp')"
  callJS(js)
 }

 override fun sendExit() {
  val js = "javascript:sendDeviceCommand('Exit','InApp')"
  callJS(js)
 }

 override fun sendForward() {
  val js = "javascript:sendDeviceCommand('Skip_Forward','InApp')"
  callJS(js)
 }

 override fun sendGreen() {
  val js = "javascript:sendDeviceCommand('Green','InApp')"
  callJS(js)
 }

 override fun sendHome() {
  val js = "javascript:sendDeviceCommand('Home','InApp')"
  callJS(js)
 }

 override fun sendInfo() {
  // No key is sent here. The default from Command is used.
  super.sendInfo()
 }

 override fun sendLeft() {
  val js = "javascript:sendDeviceCommand('Navigate_Left','InApp')"
  callJS(js)
 }

 override fun sendMenu() {
  val js = "javascript:sendDeviceCommand('Menu','InApp')"
  callJS(js)
 }

 override fun sendMute() {
  val js = "javascript:sendDeviceCommand('Mute','InApp')"
  callJS(js)
 }

 override fun sendOk() {
  val js = "javascript:sendDeviceCommand('Select','InApp')"
  callJS(js)
 }

 override fun sendPause() {
  val js = "javascript:sendDeviceCommand('Pause','InApp')"
  callJS(js)
 }

 override fun sendPlay() {
  val js = "javascript:sendDeviceCommand('Play','InApp')"
  callJS(js)
 }

 override fun sendPower() {
  val js = "javascript:sendDeviceCommand('Power','InApp')"
  callJS(js)
 }

 override fun sendProgDown() {
  val js = "javascript:sendDeviceCommand('Channel_Down','InApp')"
  callJS(js)
 }

 override fun sendProgUp() {
  val js = "javascript:sendDeviceCommand('Channel_Up','InApp')"
  callJS(js)
 }

 override fun sendRec() {
  val js = "javascript:sendDeviceCommand('Record','InApp')"
  callJS(js)
 }

 override fun sendRed() {
  val js = "javascript:sendDeviceCommand('Red','InApp')"
  callJS(js)
 }

 override fun sendReturn() {
  val js = "javascript:sendDeviceCommand('Back','InApp')"
  callJS(js)
 }

 override fun sendRight() {
  val js = "javascript:sendDeviceCommand('Navigate_Right','InApp')"
  callJS(js)
 }

 override fun sendSource() {
  val js = "javascript:sendDeviceCommand('Input','InApp')"
  callJS(js)
 }

 override fun sendStop() {
  val js = "javascript:sendDeviceCommand('Stop','InApp')"
  callJS(js)
 }

 override fun sendUp() {
  val js = "javascript:sendDeviceCommand('Navigate_Up','InApp')"
  callJS(js)
 }

 override fun sendVolDown() {
  val js = "javascript:sendDeviceCommand('Volume_Down','InApp')"
  callJS(js)
 }

 override fun sendVolUp() {
  val js = "javascript:sendDeviceCommand('Volume_Up','InApp')"
  callJS(js)
 }

 override fun sendYellow() {
  val js = "javascript:sendDeviceCommand('Yellow','InApp')"
  callJS(js)
 }

}
