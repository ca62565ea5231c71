// Stand-in for the legacy Samsung remote library (not served by any registry): its key
// table. A key's code (as text, which SamsungRemote turns into an int) is its index in NAMES.
package legacyremote;

public final class RemoteKeys {
    static final String[] NAMES = {"KEY_POWEROFF", "KEY_1", "KEY_2", "KEY_3", "KEY_4", "KEY_5",
            "KEY_6", "KEY_7", "KEY_8", "KEY_9", "KEY_0", "KEY_VOLUP", "KEY_VOLDOWN", "KEY_CHUP",
            "KEY_CHDOWN", "KEY_MUTE", "KEY_SOURCE", "KEY_RETURN", "KEY_MENU", "KEY_ENTER", "KEY_UP",
            "KEY_DOWN", "KEY_LEFT", "KEY_RIGHT", "KEY_EXIT", "KEY_RED", "KEY_GREEN", "KEY_YELLOW",
            "KEY_CYAN", "KEY_FF", "KEY_PAUSE", "KEY_REWIND", "KEY_REC", "KEY_PLAY", "KEY_STOP",
            "KEY_CONTENTS"};

    public static final String KEY_POWEROFF = "0", KEY_1 = "1", KEY_2 = "2", KEY_3 = "3", KEY_4 = "4",
            KEY_5 = "5", KEY_6 = "6", KEY_7 = "7", KEY_8 = "8", KEY_9 = "9", KEY_0 = "10",
            KEY_VOLUP = "11", KEY_VOLDOWN = "12", KEY_CHUP = "13", KEY_CHDOWN = "14", KEY_MUTE = "15",
            KEY_SOURCE = "16", KEY_RETURN = "17", KEY_MENU = "18", KEY_ENTER = "19", KEY_UP = "20",
            KEY_DOWN = "21", KEY_LEFT = "22", KEY_RIGHT = "23", KEY_EXIT = "24", KEY_RED = "25",
            KEY_GREEN = "26", KEY_YELLOW = "27", KEY_CYAN = "28", KEY_FF = "29", KEY_PAUSE = "30",
            KEY_REWIND = "31", KEY_REC = "32", KEY_PLAY = "33", KEY_STOP = "34", KEY_CONTENTS = "35";

    private RemoteKeys() {
    }
}
