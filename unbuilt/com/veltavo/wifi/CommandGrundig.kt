/*
 * Turns remote-control key presses into HTTP calls sent to a TV at a given IP on port 8085,
 * through a Retrofit GrundigService proxy created once in init. Each Command key method forwards a
 * fixed pair of numeric strings to sendCommande, the first as command and the second as code.
 * Calls are asynchronous and fire-and-forget: nothing reads the response, and any failure is
 * printed and then swallowed.
 */
package com.veltavo.wifi

import com.veltavo.app.Command
import com.veltavo.app.GrundigService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * ip is placed into the URL template unchanged. An IP that produces an invalid URL makes
 * Retrofit's baseUrl throw in the constructor.
 */
class CommandGrundig(ip: String) : Command {
    private var host: String
    private var retrofitService: GrundigService? = null

    init {
        host = "http://@@ip@@:8085"
        host = host.replace("@@ip@@", ip)
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host)
                .build()

        // Always set here, so the null-safe chain in sendCommande does not skip calls in practice.
        retrofitService = retrofit.create(GrundigService::class.java)
    }

    /**
     * The io scheduler keeps network work off the caller's thread. onErrorReturn swaps any error
     * for a null item after doOnError has printed it, so the argument-less subscribe() does not
     * raise an RxJava OnErrorNotImplementedException.
     */
    private fun sendCommande(command: String, code: String) {
        retrofitService
                ?.call(command, code)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnError { e -> e.printStackTrace() }
                ?.onErrorReturn { null }
                ?.subscribe()
    }

    override fun send0() {
        // Digit keys use command strings from -2533 (key 1) to -2524 (key 0); each code is a small
        // positive number.
        sendCommande("-2524", "57")
    }

    override fun send1() {
        sendCommande("-2533", "48")
    }

    override fun send2() {
        sendCommande("-2532", "49")
    }

    override fun send3() {
        sendCommande("-2531", "50")
    }

    override fun send4() {
        sendCommande("-2530", "51")
    }

    override fun send5() {
        sendCommande("-2529", "52")
    }

    override fun send6() {
        sendCommande("-2528", "53")
    }

    override fun send7() {
        sendCommande("-2527", "54")
    }

    override fun send8() {
        sendCommande("-2526", "55")
    }

    override fun send9() {
        sendCommande("-2525", "56")
    }

    override fun sendBackward() {
        sendCommande("-2558", "-3977")
    }

    override fun sendBlue() {
        sendCommande("-2520", "-4027")
    }

    override fun sendDown() {
        sendCommande("-2492", "-4093")
    }

    override fun sendExit() {
        sendCommande("-2534", "-3998")
    }

    override fun sendForward() {
        sendCommande("-2555", "-4023")
    }

    override fun sendGreen() {
        sendCommande("-2522", "-4029")
    }

    override fun sendHome() {
        sendCommande("-2506", "-4079")
    }

    override fun sendInfo() {
        // No call is sent; the key uses Command's default sendInfo.
        super.sendInfo()
    }

    override fun sendLeft() {
        sendCommande("-2495", "-4096")
    }

    override fun sendMenu() {
        sendCommande("-2547", "-4078")
    }

    override fun sendMute() {
        sendCommande("-2539", "-4018")
    }

    override fun sendOk() {
        // The code for Ok is positive while the surrounding arrow keys use negative codes, so the
        // pairs must be copied exactly.
        sendCommande("-2490", "13")
    }

    override fun sendPause() {
        sendCommande("-2480", "-4086")
    }

    override fun sendPlay() {
        sendCommande("-2548", "-4015")
    }

    override fun sendPower() {
        sendCommande("-2544", "-4081")
    }

    override fun sendProgDown() {
        sendCommande("-2465", "-4025")
    }

    override fun sendProgUp() {
        // ProgUp and ProgDown use adjacent commands (-2464/-2465) and adjacent codes
        // (-4026/-4025).
        sendCommande("-2464", "-4026")
    }

    override fun sendRec() {
        sendCommande("-2535", "-4010")
    }

    override fun sendRed() {
        sendCommande("-2523", "-4030")
    }

    override fun sendReturn() {
        sendCommande("-2542", "-3979")
    }

    override fun sendRight() {
        sendCommande("-2494", "-4095")
    }

    override fun sendSource() {
        sendCommande("-2541", "-3992")
    }

    override fun sendStop() {
        sendCommande("-2545", "-4014")
    }

    override fun sendUp() {
        sendCommande("-2493", "-4094")
    }

    override fun sendVolDown() {
        sendCommande("-2476", "-4019")
    }

    override fun sendVolUp() {
        // VolUp and VolDown likewise sit next to each other, at -2475/-2476 with codes
        // -4020/-4019.
        sendCommande("-2475", "-4020")
    }

    override fun sendYellow() {
        // Yellow belongs to the colour-key run -2523 to -2520, alongside Red, Green and Blue.
        sendCommande("-2521", "-4028")
    }

}
