/*
 * Integer key ids that the IR code lists refer to, grouped by range: 1 to 3 for volume, 10 to 15
 * for digits 0 to 5, 20 and 21 for channel, and 30 for TOSHIBA_TV.
 */
package ir;

/** Key ids that IrCodeSender's per-brand lists name. */
public final class IrKeyCodes {
    public static final int VOLUME_PLUS = 1;
    public static final int VOLUME_MINUS = 2;
    public static final int VOLUME_MUTE = 3;
    public static final int DIGIT_0 = 10;
    public static final int DIGIT_1 = 11;
    public static final int DIGIT_2 = 12;
    public static final int DIGIT_3 = 13;
    public static final int DIGIT_4 = 14;
    public static final int DIGIT_5 = 15;
    public static final int CHANNEL_PLUS = 20;
    public static final int CHANNEL_MINUS = 21;
    public static final int TOSHIBA_TV = 30;

    /**
     * Private, so the class is used only for its constants.
     */
    private IrKeyCodes() {
    }
}
