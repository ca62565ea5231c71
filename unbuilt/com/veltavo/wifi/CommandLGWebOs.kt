/*
 * Turns each remote-control button into a JavaScript call inside a WebView. Every send method
 * passes a fixed key name, such as 'Volume_Up' or 'Select', to callJS. callJS loads it as a
 * javascript: URL, which runs sendLgWebOsCommand in whatever page the view currently holds. The
 * call only has an effect if that page defines the function. myWebView must be assigned before the
 * first button press.
 */
package com.veltavo.wifi

import android.webkit.WebView
import com.veltavo.app.Command

class CommandLGWebOs(val host: String) : Command {
    /**
     * lateinit: the owner must set this before any send method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myWebView: WebView
    /**
     * loadUrl with a javascript: URL runs the script in the loaded page instead of navigating
     * away, so every command passed here starts with that scheme. WebView methods must be called
     * on the thread the view was created on, normally the UI thread.
     */
    fun callJS(command: String) {
        myWebView.loadUrl(command)
    }

    override fun send0() {
        callJS("javascript:sendLgWebOsCommand('0')")

    }

    override fun send1() {
        callJS("javascript:sendLgWebOsCommand('1')")
    }

    override fun send2() {
        callJS("javascript:sendLgWebOsCommand('2')")
    }

    override fun send3() {
        callJS("javascript:sendLgWebOsCommand('3')")
    }

    override fun send4() {
        callJS("javascript:sendLgWebOsCommand('4')")
    }

    override fun send5() {
        callJS("javascript:sendLgWebOsCommand('5')")
    }

    override fun send6() {
        callJS("javascript:sendLgWebOsCommand('6')")
    }

    override fun send7() {
        callJS("javascript:sendLgWebOsCommand('7')")
    }

    override fun send8() {
        callJS("javascript:sendLgWebOsCommand('8')")
    }

    override fun send9() {
        callJS("javascript:sendLgWebOsCommand('9')")
    }


    override fun sendBlue() {
        callJS("javascript:sendLgWebOsCommand('Blue')")
    }

    override fun sendGreen() {
        callJS("javascript:sendLgWebOsCommand('Green')")
    }

    override fun sendHome() {
        callJS("javascript:sendLgWebOsCommand('Home')")
    }

    override fun sendMenu() {
        callJS("javascript:sendLgWebOsCommand('Menu')")
    }

    override fun sendMute() {
        callJS("javascript:sendLgWebOsCommand('Mute')")
    }

    override fun sendPlay() {
        callJS("javascript:sendLgWebOsCommand('Play')")
    }

    override fun sendPower() {
        callJS("javascript:sendLgWebOsCommand('Power')")
    }

    /**
     * The page's key names do not always match the method names. ProgDown sends 'Channel_Down' and
     * ProgUp sends 'Channel_Up'.
     */
    override fun sendProgDown() {
        callJS("javascript:sendLgWebOsCommand('Channel_Down')")
    }

    override fun sendProgUp() {
        callJS("javascript:sendLgWebOsCommand('Channel_Up')")
    }

    override fun sendRed() {
        callJS("javascript:sendLgWebOsCommand('Red')")
    }

    override fun sendYellow() {
        callJS("javascript:sendLgWebOsCommand('Yellow')")
    }

    /**
     * Backward and Forward send the skip keys 'Skip_Back' and 'Skip_Forward', not rewind or
     * fast-forward names.
     */
    override fun sendBackward() {
        callJS("javascript:sendLgWebOsCommand('Skip_Back')")
    }

    override fun sendDown() {
        callJS("javascript:sendLgWebOsCommand('Navigate_Down')")
    }

    override fun sendExit() {
        callJS("javascript:sendLgWebOsCommand('Exit')")
    }

    override fun sendForward() {
        callJS("javascript:sendLgWebOsCommand('Skip_Forward')")
    }

    override fun sendLeft() {
        callJS("javascript:sendLgWebOsCommand('Navigate_Left')")
    }

    /**
     * OK sends 'Select', Return sends 'Back' and Source sends 'Input'. A new button must use
     * whatever name the page's sendLgWebOsCommand understands.
     */
    override fun sendOk() {
        callJS("javascript:sendLgWebOsCommand('Select')")
    }

    override fun sendPause() {
        callJS("javascript:sendLgWebOsCommand('Pause')")
    }

    override fun sendRec() {
        callJS("javascript:sendLgWebOsCommand('Record')")
    }

    override fun sendReturn() {
        callJS("javascript:sendLgWebOsCommand('Back')")
    }

    override fun sendRight() {
        callJS("javascript:sendLgWebOsCommand('Navigate_Right')")
    }

    override fun sendSource() {
        callJS("javascript:sendLgWebOsCommand('Input')")
    }

    override fun sendStop() {
        callJS("javascript:sendLgWebOsCommand('Stop')")
    }

    override fun sendUp() {
        callJS("javascript:sendLgWebOsCommand('Navigate_Up')")
    }

    override fun sendVolDown() {
        callJS("javascript:sendLgWebOsCommand('Volume_Down')")
    }

    override fun sendVolUp() {
        callJS("javascript:sendLgWebOsCommand('Volume_Up')")
    }
}
