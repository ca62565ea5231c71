package app.remote

import android.content.Context
import android.util.Log

import b.d.a.b_2
import b.d.a.f
import b.d.a.h
import b.d.a.i

import ads.remote.RemoteControl

/**
 * init starts mSender setup on a background thread. Setups and sends hold this object's lock, so a
 * send waits until the running setup has finished.
 */
class SamsungRemote constructor(val context: Context, val host : String) : RemoteControl {
    private var mSender : h? = null

    init {
        initialize()

    }

    private fun initialize(){
        // Setup stays off the caller's thread. A failure is only logged, and mSender stays null.
        Thread{
            synchronized(this) {
                try {
                    mSender = i.a(context, i.a_2.CDSERIES, host)
                    mSender?.initialize()
                }catch (e : Exception){
                    Log.e("SamsungRemote", "initialize : $e")
                }
            }
        }.start()
    }


    private fun sendCommande(command : String){
        Thread{
            synchronized(this) {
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
                    Log.e("SamsungRemote", "sendCommande : $e")
                }
            }
        }.start()

    }

    override fun digit0() {
        sendCommande(b_2.k)
    }

    override fun digit1() {
        sendCommande(b_2.b_4)
    }

    override fun digit2() {
        sendCommande(b_2.c)
    }

    override fun digit3() {
        sendCommande(b_2.d)
    }

    override fun digit4() {
        sendCommande(b_2.e)
    }

    override fun digit5() {
        sendCommande(b_2.f)
    }

    override fun digit6() {
        sendCommande(b_2.g)
    }

    override fun digit7() {
        sendCommande(b_2.h)
    }

    override fun digit8() {
        sendCommande(b_2.i)
    }

    override fun digit9() {
        sendCommande(b_2.j)
    }

    override fun rewind() {
        sendCommande(b_2.I)
    }

    override fun blue() {
        sendCommande(b_2.F)
    }

    override fun down() {
        sendCommande(b_2.y)
    }

    override fun exit() {
        sendCommande(b_2.B)
    }

    override fun forward() {
        sendCommande(b_2.G)
    }

    override fun green() {
        sendCommande(b_2.D)
    }

    override fun smartHub() {
        sendCommande(b_2.M)
    }

    /**
     * No key is sent here. The default from RemoteControl is used.
     */
    override fun info() {
        RemoteControl.RemoteControlUtil.info(this)
    }

    override fun left() {
        sendCommande(b_2.z)
    }

    override fun menu() {
        sendCommande(b_2.v)
    }

    override fun mute() {
        sendCommande(b_2.p)
    }

    override fun ok() {
        sendCommande(b_2.w)
    }

    override fun pause() {
        sendCommande(b_2.H)
    }

    override fun play() {
        sendCommande(b_2.K)
    }

    override fun power() {
        sendCommande(b_2.a)
    }

    override fun channelDown() {
        sendCommande(b_2.o)
    }

    override fun channelUp() {
        sendCommande(b_2.n)
    }

    override fun record() {
        sendCommande(b_2.J)
    }

    override fun red() {
        sendCommande(b_2.C)
    }

    override fun back() {
        sendCommande(b_2.u)
    }

    override fun right() {
        sendCommande(b_2.A)
    }

    override fun source() {
        sendCommande(b_2.q)
    }

    override fun stop() {
        sendCommande(b_2.L)
    }

    override fun up() {
        sendCommande(b_2.x)
    }

    override fun volumeDown() {
        sendCommande(b_2.m)
    }

    override fun volumeUp() {
        sendCommande(b_2.l)
    }

    override fun yellow() {
        sendCommande(b_2.E)
    }

}
