/*
 * Sends remote-control key presses to a TV as one-line XML messages over a raw TCP socket on port
 * 4123. The constructor opens the connection on a background thread and stores a PrintWriter over
 * it. Each RemoteControl method fills one key code into the XML template and passes it to
 * sendCommandAsync, which writes and flushes the line on a new thread. The shared socket and
 * writer fields are volatile so those worker threads see what the connecting thread stored.
 * Presses made before the connection is ready, or after connecting failed, are dropped without
 * notice.
 */
package app.remote;

import android.util.Log;

import ads.remote.RemoteControl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;

public final class TclSocketRemote implements RemoteControl {
    /**
     * Set by the connecting thread; afterwards only its output stream is used, through writer.
     */
    private volatile Socket socket;
    /**
     * Null until connecting succeeds, and it stays null if connecting throws; every send checks it
     * first.
     */
    private volatile PrintWriter writer;
    /**
     * Each key code replaces the placeholder, e.g. TR_KEY_MUTE gives keyCode="TR_KEY_MUTE" with
     * eventAction TR_DOWN.
     */
    private final String xmlTemplate = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><action name=\"setKey\" eventAction=\"TR_DOWN\" keyCode=\"@@COMMAND@@\" /></root>";

    public TclSocketRemote(final String host) {
        Intrinsics.checkNotNullParameter(host, "host");
        // Connecting blocks, so it runs on its own thread and the constructor returns before the
        // socket exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket(host, 4123);
                    TclSocketRemote.this.socket = socket;
                    PrintWriter printWriter = null;
                    OutputStream outputStream = socket.getOutputStream();
                    if (outputStream != null) {
                        // The writer has no autoflush, which is why sendCommandAsync flushes after
                        // each line. The Android default charset is UTF-8, matching the XML
                        // declaration.
                        printWriter = new PrintWriter(outputStream);
                    }
                    writer = printWriter;
                } catch (Exception e) {
                    // Any connect or stream failure is only logged; the remote object stays usable
                    // but sends nothing.
                    Log.e("CommandTCL", "init : " + e);
                }
            }
        }).start();
    }

    private final void sendCommandAsync(final String command) {
        // Each press starts its own thread, so nothing here orders two presses relative to each
        // other.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TclSocketRemote tclSocketRemote = TclSocketRemote.this;
                try {
                    // Reading the volatile field into a local makes the null check and the write
                    // use the same object.
                    PrintWriter currentWriter = tclSocketRemote.writer;
                    if (currentWriter != null) {
                        // println appends the line separator, so each XML message ends a line.
                        currentWriter.println(command);
                    }
                    // The field is read again, so the flush has its own null check.
                    PrintWriter flushWriter = tclSocketRemote.writer;
                    if (flushWriter != null) {
                        flushWriter.flush();
                    }
                } catch (Exception e) {
                    // PrintWriter reports write failures through checkError rather than by
                    // throwing, so this catch sees only unchecked errors.
                    Log.e("CommandTCL", "sendCommande : " + e);
                }
            }
        }).start();
    }

    @Override
    public void smartHub() {
        // Smart hub and menu use different codes here: TR_KEY_SMARTTV and TR_KEY_MAINMENU.
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_SMARTTV", false));
    }

    @Override
    public void green() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_GREEN", false));
    }

    @Override
    public void power() {
        // Power is sent like any other key, so it also needs an open connection.
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_POWER", false));
    }

    @Override
    public void channelUp() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_CH_UP", false));
    }

    @Override
    public void up() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_UP", false));
    }

    @Override
    public void record() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_REC", false));
    }

    @Override
    public void menu() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_MAINMENU", false));
    }

    @Override
    public void digit7() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_7", false));
    }

    @Override
    public void left() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_LEFT", false));
    }

    @Override
    public void digit2() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_2", false));
    }

    @Override
    public void digit4() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_4", false));
    }

    @Override
    public void exit() {
        // Unlike back, exit sends its own TR_KEY_EXIT code.
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_EXIT", false));
    }

    @Override
    public void source() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_SOURCE", false));
    }

    @Override
    public void right() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_RIGHT", false));
    }

    @Override
    public void volumeUp() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_VOL_UP", false));
    }

    @Override
    public void digit3() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_3", false));
    }

    @Override
    public void forward() {
        // forward and rewind use TR_KEY_NEXT and TR_KEY_PREVIOUS.
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_NEXT", false));
    }

    @Override
    public void rewind() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_PREVIOUS", false));
    }

    @Override
    public void digit1() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_1", false));
    }

    @Override
    public void down() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_DOWN", false));
    }

    @Override
    public void digit5() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_5", false));
    }

    @Override
    public void yellow() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_YELLOW", false));
    }

    @Override
    public void digit6() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_6", false));
    }

    @Override
    public void red() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_RED", false));
    }

    @Override
    public void back() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_BACK", false));
    }

    @Override
    public void pause() {
        // pause, stop and play all send the same play/pause code.
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_PLAYPAUSE", false));
    }

    @Override
    public void stop() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_PLAYPAUSE", false));
    }

    @Override
    public void ok() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_OK", false));
    }

    @Override
    public void volumeDown() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_VOL_DOWN", false));
    }

    @Override
    public void blue() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_BLUE", false));
    }

    @Override
    public void mute() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_MUTE", false));
    }

    @Override
    public void play() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_PLAYPAUSE", false));
    }

    @Override
    public void digit9() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_9", false));
    }

    @Override
    public void digit0() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_0", false));
    }

    @Override
    public void digit8() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_8", false));
    }

    @Override
    public void channelDown() {
        sendCommandAsync(StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "TR_KEY_CH_DOWN", false));
    }

    @Override
    public void info() {
        // Delegates to the shared RemoteControl helper rather than sending a key code.
        RemoteControl.RemoteControlUtil.info(this);
    }
}
