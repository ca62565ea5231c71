/*
 * Every key method passes this controller to the RemoteControl.RemoteControlUtil method of the
 * same name and does nothing else. The class is final and holds no fields, so instances are
 * interchangeable and need no setup, connection or cleanup.
 */
package app.remote;

import ads.remote.RemoteControl;

/** The controller before a TV is set and after a reset: every key is a no-op. */
public final class NoOpRemote implements RemoteControl {
    /**
     * Passing this lets the shared method see which controller made the call. The other
     * controllers here use the same pattern for info.
     */
    @Override
    public void menu() {
        RemoteControl.RemoteControlUtil.menu(this);
    }

    @Override
    public void exit() {
        RemoteControl.RemoteControlUtil.exit(this);
    }

    @Override
    public void info() {
        // LgRemote, SamsungRemote, TizenRemote and TransitionRemote make this same call for info,
        // so info takes the same path on every controller.
        RemoteControl.RemoteControlUtil.info(this);
    }

    @Override
    public void back() {
        RemoteControl.RemoteControlUtil.back(this);
    }

    @Override
    public void up() {
        RemoteControl.RemoteControlUtil.up(this);
    }

    @Override
    public void left() {
        RemoteControl.RemoteControlUtil.left(this);
    }

    @Override
    public void ok() {
        RemoteControl.RemoteControlUtil.ok(this);
    }

    @Override
    public void right() {
        RemoteControl.RemoteControlUtil.right(this);
    }

    @Override
    public void down() {
        RemoteControl.RemoteControlUtil.down(this);
    }

    @Override
    public void red() {
        RemoteControl.RemoteControlUtil.red(this);
    }

    @Override
    public void green() {
        RemoteControl.RemoteControlUtil.green(this);
    }

    @Override
    public void yellow() {
        RemoteControl.RemoteControlUtil.yellow(this);
    }

    @Override
    public void blue() {
        RemoteControl.RemoteControlUtil.blue(this);
    }

    @Override
    public void channelUp() {
        RemoteControl.RemoteControlUtil.channelUp(this);
    }

    @Override
    public void channelDown() {
        RemoteControl.RemoteControlUtil.channelDown(this);
    }

    @Override
    public void volumeUp() {
        RemoteControl.RemoteControlUtil.volumeUp(this);
    }

    @Override
    public void volumeDown() {
        RemoteControl.RemoteControlUtil.volumeDown(this);
    }

    @Override
    public void mute() {
        RemoteControl.RemoteControlUtil.mute(this);
    }

    @Override
    public void smartHub() {
        RemoteControl.RemoteControlUtil.smartHub(this);
    }

    @Override
    public void source() {
        RemoteControl.RemoteControlUtil.source(this);
    }

    @Override
    public void record() {
        RemoteControl.RemoteControlUtil.record(this);
    }

    @Override
    public void play() {
        RemoteControl.RemoteControlUtil.play(this);
    }

    @Override
    public void pause() {
        RemoteControl.RemoteControlUtil.pause(this);
    }

    @Override
    public void stop() {
        RemoteControl.RemoteControlUtil.stop(this);
    }

    /**
     * This class itself opens no socket or thread for power or any other key, so each call costs
     * only the shared method's work.
     */
    @Override
    public void power() {
        RemoteControl.RemoteControlUtil.power(this);
    }

    /**
     * Rewind, forward and record also go to their util methods here, while LgRemote sends an empty
     * key value for them.
     */
    @Override
    public void rewind() {
        RemoteControl.RemoteControlUtil.rewind(this);
    }

    @Override
    public void forward() {
        RemoteControl.RemoteControlUtil.forward(this);
    }

    /**
     * Each of the ten digit methods delegates to its own util method, so a change to one shared
     * default reaches only that key.
     */
    @Override
    public void digit0() {
        RemoteControl.RemoteControlUtil.digit0(this);
    }

    @Override
    public void digit1() {
        RemoteControl.RemoteControlUtil.digit1(this);
    }

    @Override
    public void digit2() {
        RemoteControl.RemoteControlUtil.digit2(this);
    }

    @Override
    public void digit3() {
        RemoteControl.RemoteControlUtil.digit3(this);
    }

    @Override
    public void digit4() {
        RemoteControl.RemoteControlUtil.digit4(this);
    }

    @Override
    public void digit5() {
        RemoteControl.RemoteControlUtil.digit5(this);
    }

    @Override
    public void digit6() {
        RemoteControl.RemoteControlUtil.digit6(this);
    }

    @Override
    public void digit7() {
        RemoteControl.RemoteControlUtil.digit7(this);
    }

    @Override
    public void digit8() {
        RemoteControl.RemoteControlUtil.digit8(this);
    }

    @Override
    public void digit9() {
        RemoteControl.RemoteControlUtil.digit9(this);
    }
}
