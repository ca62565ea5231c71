/*
 * Sends remote key presses over HTTP to a device whose address is given at construction. init
 * fills the IP into a base URL on port 8080 and builds a Retrofit proxy of LiveboxService that
 * returns RxJava Observables. Each send method passes a fixed code string to sendCommande.
 * sendCommande fires one request with "01", that code and "0". It runs the request on the IO
 * scheduler, ignores the response and only logs failures.
 */
package com.veltavo.wifi

import com.veltavo.app.Command
import com.veltavo.app.LiveboxService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommandLivebox(ip: String) : Command {
    private var host = "http://@@ip@@:8080"

    /**
     * Null only until init runs. The ?. chain in sendCommande quietly skips the request if it is
     * still null.
     */
    private var retrofitService: LiveboxService? = null

    /**
     * The Observable does nothing until subscribe() is called. subscribeOn(io) keeps the network
     * call off the main thread. onErrorReturn turns a failure into a null item, so the bare
     * subscribe(), which has no error handler, does not throw OnErrorNotImplementedException. Each
     * press is fire-and-forget, with no retry or result.
     */
    private fun sendCommande(value: String) {
        retrofitService?.call("01", value, "0")?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnError { it.printStackTrace() }?.onErrorReturn { null }?.subscribe()
    }

    override fun send0() {
        sendCommande("512")
    }

    override fun send1() {
        sendCommande("513")
    }

    override fun send2() {
        sendCommande("514")
    }

    override fun send3() {
        sendCommande("515")
    }

    override fun send4() {
        sendCommande("516")
    }

    override fun send5() {
        sendCommande("517")
    }

    override fun send6() {
        sendCommande("518")
    }

    override fun send7() {
        sendCommande("519")
    }

    override fun send8() {
        sendCommande("520")
    }

    override fun send9() {
        sendCommande("521")
    }

    override fun sendBackward() {
        sendCommande("168") // Rewind
    }

    override fun sendBlue() {
        sendCommande("")
    }

    override fun sendDown() {
        sendCommande("108")
    }

    override fun sendExit() {
        sendCommande("158") // Back
    }

    override fun sendForward() {
        sendCommande("159") //Forward
    }

    override fun sendGreen() {
        sendCommande("")
    }

    override fun sendHome() {
        sendCommande("139")
    }

    override fun sendLeft() {
        sendCommande("105")
    }

    override fun sendMenu() {
        sendCommande("139")
    }

    override fun sendMute() {
        sendCommande("113")
    }

    override fun sendOk() {
        sendCommande("352")
    }

    override fun sendPause() {
        sendCommande("164")
    }

    override fun sendPlay() {
        sendCommande("164")
    }

    override fun sendPower() {
        sendCommande("116")
    }

    override fun sendProgDown() {
        sendCommande("403")
    }

    override fun sendProgUp() {
        sendCommande("402")
    }

    override fun sendRec() {
        sendCommande("167")
    }

    override fun sendRed() {
        sendCommande("")

    }

    override fun sendReturn() {
        sendCommande("158") // Back

    }

    override fun sendRight() {
        sendCommande("106")

    }

    override fun sendSource() {
        sendCommande("")

    }

    override fun sendStop() {
        sendCommande("164")
    }

    override fun sendUp() {
        sendCommande("103")
    }

    override fun sendVolDown() {
        sendCommande("114")
    }

    override fun sendVolUp() {
        sendCommande("115")
    }

    override fun sendYellow() {
        sendCommande("")

    }


    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must
     * therefore stay below host and retrofitService. If it ran earlier, the null initializer would
     * overwrite the service and the replacement would act on an unset host.
     */
    init{
        host = host.replace("@@ip@@",ip)
        // RxJavaCallAdapterFactory lets LiveboxService methods return Observables, which
        // sendCommande chains on.
        var retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host)
                .build()
        retrofitService = retrofit.create(LiveboxService::class.java)


    }
}
