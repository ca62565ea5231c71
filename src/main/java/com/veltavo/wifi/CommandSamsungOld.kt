package com.veltavo.wifi

import android.content.Context
import android.util.Log

import b.d.a.b_2
import b.d.a.f
import b.d.a.h
import b.d.a.i

import com.veltavo.app.Command

/**
 * init starts mSender setup on a background thread. Until that finishes, sends see null and start
 * another setup.
 */
class CommandSamsungOld constructor(val context: Context, val host : String) : Command {
    private var mSender : h? = null

    init {
        initialize()

    }

    private fun initialize(){
        // Setup stays off the caller's thread. A failure is only logged, and mSender stays null.
        Thread{
            try {
                mSender = i.a(context, i.a_2.CDSERIES, host)
                mSender?.initialize()
            }catch (e : Exception){
                Log.e("CommandSamsungOld", "initialize : $e")
            }
        }.start()
    }


    private fun sendCommande(command : String){
        Thread{
            try {
                // initialize returns at once, so this send still uses the current mSender.
                if(mSender == null || !mSender!!.isInitialized){
                    initialize()
                }
                // Only an f accepts the code, so otherwise the key is dropped. b_2 values must be
                // numeric, or toInt throws and the exception is logged.
                if(mSender is f){
                    (mSender as f).a(command.toInt())
                }
            }catch (e : Exception){
                Log.e("CommandSamsungOld", "sendCommande : $e")
            }
        }.start()

    }

    override fun send0() {
        sendCommande(b_2.k)
    }

    override fun send1() {
        sendCommande(b_2.b_4)
    }

    override fun send2() {
        sendCommande(b_2.c)
    }

    override fun send3() {
        sendCommande(b_2.d)
    }

    override fun send4() {
        sendCommande(b_2.e)
    }

    override fun send5() {
        sendCommande(b_2.f)
    }

    override fun send6() {
        sendCommande(b_2.g)
    }

    override fun send7() {
        sendCommande(b_2.h)
    }

    override fun send8() {
        sendCommande(b_2.i)
    }

    override fun send9() {
        sendCommande(b_2.j)
    }

    override fun sendBackward() {
        sendCommande(b_2.I)
    }

    override fun sendBlue() {
        sendCommande(b_2.F)
    }

    override fun sendDown() {
        sendCommande(b_2.y)
    }

    override fun sendExit() {
        sendCommande(b_2.B)
    }

    override fun sendForward() {
        sendCommande(b_2.G)
    }

    override fun sendGreen() {
        sendCommande(b_2.D)
    }

    override fun sendHome() {
        sendCommande(b_2.M)
    }

    /**
     * No key is sent here. The default from Command is used.
     */
    override fun sendInfo() {
        super.sendInfo()
    }

    override fun sendLeft() {
        sendCommande(b_2.z)
    }

    override fun sendMenu() {
        sendCommande(b_2.v)
    }

    override fun sendMute() {
        sendCommande(b_2.p)
    }

    override fun sendOk() {
        sendCommande(b_2.w)
    }

    override fun sendPause() {
        sendCommande(b_2.H)
    }

    override fun sendPlay() {
        sendCommande(b_2.K)
    }

    override fun sendPower() {
        sendCommande(b_2.a)
    }

    override fun sendProgDown() {
        sendCommande(b_2.o)
    }

    override fun sendProgUp() {
        sendCommande(b_2.n)
    }

    override fun sendRec() {
        sendCommande(b_2.J)
    }

    override fun sendRed() {
        sendCommande(b_2.C)
    }

    override fun sendReturn() {
        sendCommande(b_2.u)
    }

    override fun sendRight() {
        sendCommande(b_2.A)
    }

    override fun sendSource() {
        sendCommande(b_2.q)
    }

    override fun sendStop() {
        sendCommande(b_2.L)
    }

    override fun sendUp() {
        sendCommande(b_2.x)
    }

    override fun sendVolDown() {
        sendCommande(b_2.m)
    }

    override fun sendVolUp() {
        sendCommande(b_2.l)
    }

    override fun sendYellow() {
        sendCommande(b_2.E)
    }

}
