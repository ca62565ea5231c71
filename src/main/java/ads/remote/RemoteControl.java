/*
 * Declares one argument-less, void method per key, so the remote screen calls the same method
 * whatever controller is behind it. A controller reports neither success nor failure back to its
 * caller. GenericRemote and AndroidTvRemote implement every key themselves. RemoteControlUtil
 * holds one static method per key that takes the controller as its argument.
 */
package ads.remote;

/**
 * The keys of the remote screen, one method each. Every controller implements them; a key that a
 * controller has no code for goes to {@link RemoteControlUtil}, which sends nothing.
 */
public interface RemoteControl {
    void menu();
    /**
     * The Android TV controller sends the same back key for exit as for back.
     */
    void exit();
    void info();
    void back();
    void up();
    void left();
    void ok();
    void right();
    void down();
    void red();
    void green();
    void yellow();
    void blue();
    void channelUp();
    void channelDown();
    void volumeUp();
    void volumeDown();
    void mute();
    /**
     * The Android TV controller answers this key with its home key.
     */
    void smartHub();
    /**
     * The Android TV controller answers this key with its TV-input key.
     */
    void source();
    void record();
    void play();
    void pause();
    void stop();
    void power();
    void rewind();
    void forward();
    /**
     * The ten digits are separate methods rather than one method taking a number, so each digit
     * has its own table entry or key code in the controllers.
     */
    void digit0();
    void digit1();
    void digit2();
    void digit3();
    void digit4();
    void digit5();
    void digit6();
    void digit7();
    void digit8();
    void digit9();

    /** Defaults for keys a device has no code for: send nothing, throw nothing. */
    final class RemoteControlUtil {
        /**
         * The private constructor leaves only the static methods for use.
         */
        private RemoteControlUtil() {
        }

        /**
         * Every default ignores its argument, so passing null is harmless.
         */
        public static void menu(RemoteControl remote) {
        }

        public static void exit(RemoteControl remote) {
        }

        public static void info(RemoteControl remote) {
        }

        public static void back(RemoteControl remote) {
        }

        public static void up(RemoteControl remote) {
        }

        public static void left(RemoteControl remote) {
        }

        public static void ok(RemoteControl remote) {
        }

        public static void right(RemoteControl remote) {
        }

        public static void down(RemoteControl remote) {
        }

        public static void red(RemoteControl remote) {
        }

        public static void green(RemoteControl remote) {
        }

        public static void yellow(RemoteControl remote) {
        }

        public static void blue(RemoteControl remote) {
        }

        public static void channelUp(RemoteControl remote) {
        }

        public static void channelDown(RemoteControl remote) {
        }

        public static void volumeUp(RemoteControl remote) {
        }

        public static void volumeDown(RemoteControl remote) {
        }

        public static void mute(RemoteControl remote) {
        }

        public static void smartHub(RemoteControl remote) {
        }

        public static void source(RemoteControl remote) {
        }

        public static void record(RemoteControl remote) {
        }

        public static void play(RemoteControl remote) {
        }

        public static void pause(RemoteControl remote) {
        }

        public static void stop(RemoteControl remote) {
        }

        public static void power(RemoteControl remote) {
        }

        public static void rewind(RemoteControl remote) {
        }

        public static void forward(RemoteControl remote) {
        }

        public static void digit0(RemoteControl remote) {
        }

        public static void digit1(RemoteControl remote) {
        }

        public static void digit2(RemoteControl remote) {
        }

        public static void digit3(RemoteControl remote) {
        }

        public static void digit4(RemoteControl remote) {
        }

        public static void digit5(RemoteControl remote) {
        }

        public static void digit6(RemoteControl remote) {
        }

        public static void digit7(RemoteControl remote) {
        }

        public static void digit8(RemoteControl remote) {
        }

        public static void digit9(RemoteControl remote) {
        }
    }
}
