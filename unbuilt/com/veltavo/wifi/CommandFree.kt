/*
 * Turns remote-control key presses into calls on a Retrofit FreeboxService aimed at the fixed host
 * hd1.freebox.fr. Each key method maps to a lowercase key name, which sendCommande sends together
 * with a remote code. The requests are fire-and-forget on the io scheduler, with errors printed
 * and then replaced by null. Several keys share one name: Menu and Home both send "home"; Exit and
 * Return both send "back"; and Play, Pause and Stop all send "play".
 */
package com.veltavo.wifi

import android.content.Context
import com.veltavo.app.Command
import com.veltavo.app.FreeboxService
import com.google.gson.annotations.Expose
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The context argument is only kept in a field; no request depends on it.
 */
class CommandFree(context: Context) : Command {
    private var context: Context? = null
    private var host: String = "http://hd1.freebox.fr"
    /**
     * No method in this class assigns code, so the empty check in sendCommande decides which code
     * is sent.
     */
    @Expose
    private var code: String = ""

    private var retrofitService: FreeboxService? = null

    init {
        this.context = context

        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host)
                .build()

        // Built once per instance. Every later key press reuses this proxy, so the host cannot
        // change after construction.
        retrofitService = retrofit.create(FreeboxService::class.java)
    }

    private fun sendCommande(command: String) {
        // Fall back to a default remote code when none is set
        val remoteCode = if (code.length == 0) "123" else code
        // The remote code is the first argument and the key name the second. onErrorReturn keeps
        // the handlerless subscribe() from throwing an RxJava OnErrorNotImplementedException when
        // a request fails.
        retrofitService?.call(remoteCode, command)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnError { e -> e.printStackTrace() }
                ?.onErrorReturn { null }
                ?.subscribe()
    }

    override fun send0() {
        sendCommande("0")
    }

    override fun send1() {
        sendCommande("1")
    }

    override fun send2() {
        sendCommande("2")
    }

    override fun send3() {
        sendCommande("3")
    }

    override fun send4() {
        sendCommande("4")
    }

    override fun send5() {
        sendCommande("5")
    }

    override fun send6() {
        sendCommande("6")
    }

    override fun send7() {
        sendCommande("7")
    }

    override fun send8() {
        sendCommande("8")
    }

    override fun send9() {
        sendCommande("9")
    }

    override fun sendBackward() {
        sendCommande("prev")
    }

    override fun sendBlue() {
        sendCommande("blue")
    }

    override fun sendDown() {
        sendCommande("down")
    }

    override fun sendExit() {
        sendCommande("back")
    }

    override fun sendForward() {
        sendCommande("next")
    }

    override fun sendGreen() {
        sendCommande("green")
    }

    override fun sendHome() {
        sendCommande("home")
    }

    override fun sendInfo() {
        // No request is sent; the key falls back to Command's default sendInfo.
        super.sendInfo()
    }

    override fun sendLeft() {
        sendCommande("left")
    }

    override fun sendMenu() {
        // Sends the same name as sendHome, so both buttons act alike.
        sendCommande("home")
    }

    override fun sendMute() {
        sendCommande("mute")
    }

    override fun sendOk() {
        sendCommande("ok")
    }

    override fun sendPause() {
        // Pause, Play and Stop all send "play", so the receiver cannot tell them apart.
        sendCommande("play")
    }

    override fun sendPlay() {
        sendCommande("play")
    }

    override fun sendPower() {
        sendCommande("power")
    }

    override fun sendProgDown() {
        // Channel keys use "prgm_dec" and "prgm_inc", not "down"/"up", which are the arrow keys.
        sendCommande("prgm_dec")
    }

    override fun sendProgUp() {
        sendCommande("prgm_inc")
    }

    override fun sendRec() {
        sendCommande("rec")
    }

    override fun sendRed() {
        sendCommande("red")
    }

    override fun sendReturn() {
        sendCommande("back")
    }

    override fun sendRight() {
        sendCommande("right")
    }

    override fun sendSource() {
        // Source sends "tv", not an input-cycling name.
        sendCommande("tv")
    }

    override fun sendStop() {
        sendCommande("play")
    }

    override fun sendUp() {
        sendCommande("up")
    }

    override fun sendVolDown() {
        // Volume uses "vol_dec"/"vol_inc". A mistyped name still returns normally here, because
        // failures are swallowed.
        sendCommande("vol_dec")
    }

    override fun sendVolUp() {
        sendCommande("vol_inc")
    }

    override fun sendYellow() {
        sendCommande("yellow")
    }

}
