package com.veltavo.wifi

import android.content.Context
import com.veltavo.app.Command
import com.veltavo.app.LGService
import com.google.gson.annotations.Expose
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each key press becomes two HTTP requests to port 8080 of ip: an AuthReq pairing body first, then
 * a HandleKeyInput body carrying the key code.
 */
class CommandLG(private var context: Context, private var ip: String) : Command {
    private var host = "http://@@ip@@:8080"
    private var retrofitService: LGService? = null
    @Expose
    private var code = ""

    // <command><name>HandleKeyInput</name><value>14</value></command>
    private var command = "<?xml version=\"1.0\" encoding=\"utf-8\"?><command><name>HandleKeyInput</name><value>@@COMMAND@@</value></command>"
    private var registerBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?><auth><type>AuthReq</type><value>@@COMMAND@@</value></auth>"

    private fun sendCommande(value: String) {
        // This local shadows the field. An empty code falls back to "123" as the AuthReq value.
        val code = if (code.isEmpty()) "123" else code
        val body = registerBody.replace("@@COMMAND@@", code)
        val rb = RequestBody.create(MediaType.get("application/xml"), body)
        // The two requests are subscribed independently, so the key request does not wait for this
        // one to finish. Errors are printed and then turned into null, so subscribe() without an
        // error handler does not throw.
        retrofitService?.register(rb)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnError { it.printStackTrace() }?.onErrorReturn { null }?.subscribe()
        // The value is inserted without XML escaping. An empty value sends an empty value element.
        val rbCmd = command.replace("@@COMMAND@@", value)
        val rbReq = RequestBody.create(MediaType.get("application/xml"), rbCmd)
        retrofitService?.call(rbReq)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnError { it.printStackTrace() }?.onErrorReturn { null }?.subscribe()
    }

    override fun send0() {
        sendCommande("2")
    }

    override fun send1() {
        sendCommande("3")
    }

    override fun send2() {
        sendCommande("4")
    }

    override fun send3() {
        sendCommande("5")
    }

    override fun send4() {
        sendCommande("6")
    }

    override fun send5() {
        sendCommande("7")
    }

    override fun send6() {
        sendCommande("8")
    }

    override fun send7() {
        sendCommande("9")
    }

    override fun send8() {
        sendCommande("10")
    }

    override fun send9() {
        sendCommande("11")
    }

    override fun sendBlue() {
        sendCommande("29")
    }

    override fun sendGreen() {
        sendCommande("30")
    }

    override fun sendHome() {
        sendCommande("21")
    }

    /**
     * Menu sends the same key code as Home.
     */
    override fun sendMenu() {
        sendCommande("21")
    }

    override fun sendMute() {
        sendCommande("26")
    }

    override fun sendPlay() {
        sendCommande("33")
    }

    override fun sendPower() {
        sendCommande("1")
    }

    override fun sendProgDown() {
        sendCommande("28")
    }

    override fun sendProgUp() {
        sendCommande("27")
    }

    override fun sendRed() {
        sendCommande("31")
    }

    override fun sendYellow() {
        sendCommande("32")
    }

    override fun sendBackward() {
        // No key code is set here, so the request carries an empty value.
        sendCommande("")
    }

    override fun sendDown() {
        sendCommande("13")
    }

    override fun sendExit() {
        sendCommande("412")
    }

    override fun sendForward() {
        sendCommande("")
    }

    override fun sendLeft() {
        sendCommande("14")
    }

    override fun sendOk() {
        sendCommande("20")
    }

    override fun sendPause() {
        sendCommande("34")
    }

    override fun sendRec() {
        sendCommande("")
    }

    override fun sendRight() {
        sendCommande("15")
    }

    override fun sendSource() {
        sendCommande("47")
    }

    override fun sendStop() {
        sendCommande("35")
    }

    override fun sendUp() {
        sendCommande("12")
    }

    override fun sendVolDown() {
        sendCommande("25")
    }

    override fun sendVolUp() {
        sendCommande("24")
    }

    override fun sendReturn() {
        sendCommande("23")
    }

    /**
     * This runs after the property initializers, so host still holds the template. baseUrl throws
     * if the result is not a valid URL.
     */
    init{
        host = host.replace("@@ip@@",ip)
        var retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host)
                .build()
        retrofitService = retrofit.create(LGService::class.java)
    }
}
