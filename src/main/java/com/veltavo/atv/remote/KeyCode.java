/*
 * Maps the remote protocol's key numbers to enum constants and back. The numbering is sparse, and
 * forNumber lists each value by hand, so gaps such as 1, 2, 5 or 17 give null, as does anything
 * above 186. getNumber returns each constant's stored number and throws only for UNRECOGNIZED.
 */
package com.veltavo.atv.remote;

import com.google.protobuf.Internal;

/**
 * RemoteKeyCode of the remote protocol (the numbers are Android's KeyEvent codes); only the keys the
 * remote screen sends are listed.
 */
public enum KeyCode implements Internal.EnumLite {
    /**
     * 0 is the proto default, so a key-inject message with no key code set reads back as
     * KEYCODE_UNKNOWN.
     */
    KEYCODE_UNKNOWN(0),
    KEYCODE_HOME(3),
    KEYCODE_BACK(4),
    KEYCODE_0(7),
    KEYCODE_1(8),
    KEYCODE_2(9),
    KEYCODE_3(10),
    KEYCODE_4(11),
    KEYCODE_5(12),
    KEYCODE_6(13),
    KEYCODE_7(14),
    KEYCODE_8(15),
    KEYCODE_9(16),
    KEYCODE_DPAD_UP(19),
    KEYCODE_DPAD_DOWN(20),
    KEYCODE_DPAD_LEFT(21),
    KEYCODE_DPAD_RIGHT(22),
    KEYCODE_DPAD_CENTER(23),
    KEYCODE_VOLUME_UP(24),
    KEYCODE_VOLUME_DOWN(25),
    KEYCODE_POWER(26),
    /**
     * Values jump from 26 to 82 here. forNumber has its own case for each number, so changing a
     * number here without changing its case breaks the round trip.
     */
    KEYCODE_MENU(82),
    KEYCODE_MEDIA_STOP(86),
    KEYCODE_MEDIA_REWIND(89),
    KEYCODE_MEDIA_FAST_FORWARD(90),
    KEYCODE_MEDIA_PLAY(126),
    KEYCODE_MEDIA_PAUSE(127),
    KEYCODE_MEDIA_RECORD(130),
    KEYCODE_VOLUME_MUTE(164),
    KEYCODE_INFO(165),
    KEYCODE_CHANNEL_UP(166),
    KEYCODE_CHANNEL_DOWN(167),
    KEYCODE_TV_INPUT(178),
    KEYCODE_PROG_RED(183),
    KEYCODE_PROG_GREEN(184),
    KEYCODE_PROG_YELLOW(185),
    KEYCODE_PROG_BLUE(186),
    /**
     * -1 matches no case in forNumber, so a lookup never returns this constant. It only stands for
     * values the parser could not match, and getNumber refuses it.
     */
    UNRECOGNIZED(-1);

    /**
     * Lets protobuf look constants up by number. It only delegates to forNumber, so unknown
     * numbers give null here too.
     */
    private static final Internal.EnumLiteMap<KeyCode> internalValueMap = new Internal.EnumLiteMap<KeyCode>() {
        @Override
        public KeyCode findValueByNumber(int number) {
            return KeyCode.forNumber(number);
        }
    };
    private final int value;

    private KeyCode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * This is a switch, not a scan of values(), so a new constant also needs its own case here.
     * Without one, forNumber returns null for that constant's number.
     */
    public static KeyCode forNumber(int value) {
        switch (value) {
            case 0:
                return KEYCODE_UNKNOWN;
            case 3:
                return KEYCODE_HOME;
            case 4:
                return KEYCODE_BACK;
            case 7:
                return KEYCODE_0;
            case 8:
                return KEYCODE_1;
            case 9:
                return KEYCODE_2;
            case 10:
                return KEYCODE_3;
            case 11:
                return KEYCODE_4;
            case 12:
                return KEYCODE_5;
            case 13:
                return KEYCODE_6;
            case 14:
                return KEYCODE_7;
            case 15:
                return KEYCODE_8;
            case 16:
                return KEYCODE_9;
            case 19:
                return KEYCODE_DPAD_UP;
            case 20:
                return KEYCODE_DPAD_DOWN;
            case 21:
                return KEYCODE_DPAD_LEFT;
            case 22:
                return KEYCODE_DPAD_RIGHT;
            case 23:
                return KEYCODE_DPAD_CENTER;
            case 24:
                return KEYCODE_VOLUME_UP;
            case 25:
                return KEYCODE_VOLUME_DOWN;
            case 26:
                return KEYCODE_POWER;
            case 82:
                return KEYCODE_MENU;
            case 86:
                return KEYCODE_MEDIA_STOP;
            case 89:
                return KEYCODE_MEDIA_REWIND;
            case 90:
                return KEYCODE_MEDIA_FAST_FORWARD;
            case 126:
                return KEYCODE_MEDIA_PLAY;
            case 127:
                return KEYCODE_MEDIA_PAUSE;
            case 130:
                return KEYCODE_MEDIA_RECORD;
            case 164:
                return KEYCODE_VOLUME_MUTE;
            case 165:
                return KEYCODE_INFO;
            case 166:
                return KEYCODE_CHANNEL_UP;
            case 167:
                return KEYCODE_CHANNEL_DOWN;
            case 178:
                return KEYCODE_TV_INPUT;
            case 183:
                return KEYCODE_PROG_RED;
            case 184:
                return KEYCODE_PROG_GREEN;
            case 185:
                return KEYCODE_PROG_YELLOW;
            case 186:
                return KEYCODE_PROG_BLUE;
            // For example, 5, 17 or 200 end here and give null, not UNRECOGNIZED, so callers must
            // handle null.
            default:
                return null;
        }
    }
}
