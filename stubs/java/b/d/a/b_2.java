// Stand-in for the legacy Samsung remote library (b.d.a, not served by any registry): its key
// table. A key's code (as text, which SamsungRemote turns into an int) is its index in NAMES.
package b.d.a;

public final class b_2 {
    static final String[] NAMES = {"KEY_POWEROFF", "KEY_1", "KEY_2", "KEY_3", "KEY_4", "KEY_5",
            "KEY_6", "KEY_7", "KEY_8", "KEY_9", "KEY_0", "KEY_VOLUP", "KEY_VOLDOWN", "KEY_CHUP",
            "KEY_CHDOWN", "KEY_MUTE", "KEY_SOURCE", "KEY_RETURN", "KEY_MENU", "KEY_ENTER", "KEY_UP",
            "KEY_DOWN", "KEY_LEFT", "KEY_RIGHT", "KEY_EXIT", "KEY_RED", "KEY_GREEN", "KEY_YELLOW",
            "KEY_CYAN", "KEY_FF", "KEY_PAUSE", "KEY_REWIND", "KEY_REC", "KEY_PLAY", "KEY_STOP",
            "KEY_CONTENTS"};

    public static final String a = "0", b_4 = "1", c = "2", d = "3", e = "4", f = "5", g = "6",
            h = "7", i = "8", j = "9", k = "10", l = "11", m = "12", n = "13", o = "14", p = "15",
            q = "16", u = "17", v = "18", w = "19", x = "20", y = "21", z = "22", A = "23", B = "24",
            C = "25", D = "26", E = "27", F = "28", G = "29", H = "30", I = "31", J = "32", K = "33",
            L = "34", M = "35";

    private b_2() {
    }
}
