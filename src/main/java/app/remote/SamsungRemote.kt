/*
 * Setup and every key press each start a new thread that takes this object's lock, so they run one
 * at a time and never block the caller. Setup creates a sender from RemoteSenderFactory and
 * initializes it. Each press parses its RemoteKeys string to a number and sends it through that
 * sender when the sender is a TcpRemoteSender. A press that finds no ready sender starts a fresh
 * setup for later presses, and every failure is logged and swallowed.
 */
package app.remote

import android.content.Context
import android.util.Log

import legacyremote.RemoteKeys
import legacyremote.RemoteSender
import legacyremote.RemoteSenderFactory
import legacyremote.TcpRemoteSender

import ads.remote.RemoteControl

/**
 * init starts mSender setup on a background thread. Setups and sends hold this object's lock, so a
 * send waits until the running setup has finished.
 */
class SamsungRemote constructor(val context: Context, val host : String) : RemoteControl {
    /**
     * Read and written only inside synchronized(this), so it needs no volatile. It can be set but
     * not initialized when initialize() threw, and the isInitialized check in sendCommande catches
     * that case.
     */
    private var mSender : RemoteSender? = null

    /**
     * Runs in the constructor, which returns before setup has finished.
     */
    init {
        initialize()

    }

    /**
     * Each call starts its own thread, and each completed setup replaces mSender with a new
     * sender.
     */
    private fun initialize(){
        // Setup stays off the caller's thread. A failure is only logged, and mSender stays null.
        Thread{
            synchronized(this) {
                try {
                    // The series is fixed, so every host gets the same kind of sender.
                    mSender = RemoteSenderFactory.createSender(context, RemoteSenderFactory.TvSeries.CDSERIES, host)
                    mSender?.initialize()
                }catch (e : Exception){
                    Log.e("SamsungRemote", "initialize : $e")
                }
            }
        }.start()
    }


    /**
     * Intrinsic locks are not fair, so waiting press threads may take the lock out of press order.
     */
    private fun sendCommande(command : String){
        Thread{
            synchronized(this) {
                try {
                    // initialize returns at once, so this send still uses the current mSender.
                    if(mSender == null || !mSender!!.isInitialized){
                        // The thread this starts blocks on the lock held here, so the new setup
                        // begins only after this press ends.
                        initialize()
                    }
                    // Only a TcpRemoteSender accepts the code, so otherwise the key is dropped. RemoteKeys
                    // values must be numeric, or toInt throws and the exception is logged.
                    if(mSender is TcpRemoteSender){
                        (mSender as TcpRemoteSender).sendKey(command.toInt())
                    }
                }catch (e : Exception){
                    Log.e("SamsungRemote", "sendCommande : $e")
                }
            }
        }.start()

    }

    override fun digit0() {
        sendCommande(RemoteKeys.KEY_0)
    }

    override fun digit1() {
        sendCommande(RemoteKeys.KEY_1)
    }

    override fun digit2() {
        sendCommande(RemoteKeys.KEY_2)
    }

    override fun digit3() {
        sendCommande(RemoteKeys.KEY_3)
    }

    override fun digit4() {
        sendCommande(RemoteKeys.KEY_4)
    }

    override fun digit5() {
        sendCommande(RemoteKeys.KEY_5)
    }

    override fun digit6() {
        sendCommande(RemoteKeys.KEY_6)
    }

    override fun digit7() {
        sendCommande(RemoteKeys.KEY_7)
    }

    override fun digit8() {
        sendCommande(RemoteKeys.KEY_8)
    }

    override fun digit9() {
        sendCommande(RemoteKeys.KEY_9)
    }

    override fun rewind() {
        sendCommande(RemoteKeys.KEY_REWIND)
    }

    override fun blue() {
        sendCommande(RemoteKeys.KEY_CYAN)
    }

    override fun down() {
        sendCommande(RemoteKeys.KEY_DOWN)
    }

    override fun exit() {
        sendCommande(RemoteKeys.KEY_EXIT)
    }

    override fun forward() {
        sendCommande(RemoteKeys.KEY_FF)
    }

    override fun green() {
        sendCommande(RemoteKeys.KEY_GREEN)
    }

    override fun smartHub() {
        sendCommande(RemoteKeys.KEY_CONTENTS)
    }

    /**
     * No key is sent here. The default from RemoteControl is used.
     */
    override fun info() {
        RemoteControl.RemoteControlUtil.info(this)
    }

    override fun left() {
        sendCommande(RemoteKeys.KEY_LEFT)
    }

    override fun menu() {
        sendCommande(RemoteKeys.KEY_MENU)
    }

    override fun mute() {
        sendCommande(RemoteKeys.KEY_MUTE)
    }

    override fun ok() {
        sendCommande(RemoteKeys.KEY_ENTER)
    }

    override fun pause() {
        sendCommande(RemoteKeys.KEY_PAUSE)
    }

    override fun play() {
        sendCommande(RemoteKeys.KEY_PLAY)
    }

    /**
     * Power sends KEY_POWEROFF, the only power key this controller uses.
     */
    override fun power() {
        sendCommande(RemoteKeys.KEY_POWEROFF)
    }

    override fun channelDown() {
        sendCommande(RemoteKeys.KEY_CHDOWN)
    }

    override fun channelUp() {
        sendCommande(RemoteKeys.KEY_CHUP)
    }

    override fun record() {
        sendCommande(RemoteKeys.KEY_REC)
    }

    override fun red() {
        sendCommande(RemoteKeys.KEY_RED)
    }

    override fun back() {
        sendCommande(RemoteKeys.KEY_RETURN)
    }

    override fun right() {
        sendCommande(RemoteKeys.KEY_RIGHT)
    }

    override fun source() {
        sendCommande(RemoteKeys.KEY_SOURCE)
    }

    override fun stop() {
        sendCommande(RemoteKeys.KEY_STOP)
    }

    override fun up() {
        sendCommande(RemoteKeys.KEY_UP)
    }

    override fun volumeDown() {
        sendCommande(RemoteKeys.KEY_VOLDOWN)
    }

    override fun volumeUp() {
        sendCommande(RemoteKeys.KEY_VOLUP)
    }

    override fun yellow() {
        sendCommande(RemoteKeys.KEY_YELLOW)
    }

}
