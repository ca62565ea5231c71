/*
 * Reads a brand's key table from a raw resource into a map once, in the constructor. Each
 * RemoteControl key then looks up its fixed name and hands the stored code string to IrCodeSender.
 * The code is passed on unparsed, so its format is whatever IrCodeSender takes. If the table fails
 * to read, the map is left partly or wholly empty. Every key missing from the map is skipped
 * without notice.
 */
package app.ir;

import android.content.Context;

import ads.remote.IrCodeSender;
import ads.remote.RemoteControl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Infrared remote of one brand: each key is looked up in the brand's code table (a raw resource
 * from app.res.IrKeyCodes, one "key code" line per key) and sent through IrCodeSender. A key the
 * table lacks sends nothing.
 */
public final class GenericRemote implements RemoteControl {
    /**
     * Filled only in the constructor and only read afterwards. The key names in the table must
     * match, case included, the strings the key methods pass.
     */
    private final Map<String, String> codes = new HashMap<>();

    public GenericRemote(Context context, int table) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(table), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits at the first run of whitespace into at most two parts, with the rest kept
                // whole. For example, "volumeUp  12 34 56" gives the key "volumeUp" and the code
                // "12 34 56".
                String[] keyAndCode = line.trim().split("\\s+", 2);
                // Blank lines and one-token lines give fewer than two parts and are skipped, as
                // are lines whose key starts with #. A repeated key keeps its last code.
                if (keyAndCode.length == 2 && !keyAndCode[0].startsWith("#")) {
                    codes.put(keyAndCode[0], keyAndCode[1]);
                }
            }
        } catch (IOException e) {
            // A read error is only logged. Codes read before it stay in the map, and those keys
            // still work.
            e.printStackTrace();
        }
    }

    /**
     * Every key method comes through here, so a name absent from the table sends nothing and
     * throws nothing.
     */
    private void send(String key) {
        String code = codes.get(key);
        if (code != null) {
            IrCodeSender.INSTANCE.send(code);
        }
    }

    @Override
    public void menu() {
        send("menu");
    }

    @Override
    public void exit() {
        send("exit");
    }

    @Override
    public void info() {
        send("info");
    }

    @Override
    public void back() {
        send("back");
    }

    @Override
    public void up() {
        send("up");
    }

    @Override
    public void left() {
        send("left");
    }

    @Override
    public void ok() {
        send("ok");
    }

    @Override
    public void right() {
        send("right");
    }

    @Override
    public void down() {
        send("down");
    }

    @Override
    public void red() {
        send("red");
    }

    @Override
    public void green() {
        send("green");
    }

    @Override
    public void yellow() {
        send("yellow");
    }

    @Override
    public void blue() {
        send("blue");
    }

    @Override
    public void channelUp() {
        send("channelUp");
    }

    @Override
    public void channelDown() {
        send("channelDown");
    }

    @Override
    public void volumeUp() {
        send("volumeUp");
    }

    @Override
    public void volumeDown() {
        send("volumeDown");
    }

    @Override
    public void mute() {
        send("mute");
    }

    @Override
    public void smartHub() {
        send("smartHub");
    }

    @Override
    public void source() {
        send("source");
    }

    @Override
    public void record() {
        send("record");
    }

    @Override
    public void play() {
        send("play");
    }

    @Override
    public void pause() {
        send("pause");
    }

    @Override
    public void stop() {
        send("stop");
    }

    @Override
    public void power() {
        send("power");
    }

    @Override
    public void rewind() {
        send("rewind");
    }

    @Override
    public void forward() {
        send("forward");
    }

    @Override
    public void digit0() {
        send("digit0");
    }

    @Override
    public void digit1() {
        send("digit1");
    }

    @Override
    public void digit2() {
        send("digit2");
    }

    @Override
    public void digit3() {
        send("digit3");
    }

    @Override
    public void digit4() {
        send("digit4");
    }

    @Override
    public void digit5() {
        send("digit5");
    }

    @Override
    public void digit6() {
        send("digit6");
    }

    @Override
    public void digit7() {
        send("digit7");
    }

    @Override
    public void digit8() {
        send("digit8");
    }

    @Override
    public void digit9() {
        send("digit9");
    }
}
