/*
 * Sends infrared codes through the device's consumer IR emitter, which is held as static state
 * shared by every caller. init must run first: it creates the emitter wrapper and stores in
 * irReady whether an emitter exists. send takes either a comma separated frequency-then-pulses
 * string or a space separated hex code, which buildPulseString rewrites into the comma form.
 * transmitPulses then parses the fields, rescales the pulses for the device manufacturer in
 * scalePulses and hands them to the emitter.
 */
package ads.remote;

import android.content.Context;
import android.os.Build;

import com.htc.manager.ConsumerIrManagerCompat;

import ir.IrKeyCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class IrCodeSender {
    public static final IrCodeSender INSTANCE = new IrCodeSender();

    /**
     * Maps each of eight brand names to configuration labels; each brand has as many labels here
     * as key codes in brandCodes.
     */
    private static final HashMap<String, List<String>> brandConfigs = MapsKt.hashMapOf(
            TuplesKt.to("SAMSUNG", CollectionsKt.listOf("SAMSUNG config 1", "SAMSUNG config 2", "SAMSUNG config 3")),
            TuplesKt.to("PANASONIC", CollectionsKt.listOf("PANASONIC config 1")),
            TuplesKt.to("TELEFUNKEN", CollectionsKt.listOf("TELEFUNKEN config 1")),
            TuplesKt.to("PHILIPS", CollectionsKt.listOf("PHILIPS config 1")),
            TuplesKt.to("SONY", CollectionsKt.listOf("SONY config 1", "SONY config 2")),
            TuplesKt.to("LG", CollectionsKt.listOf("LG config 1", "LG config 2")),
            TuplesKt.to("TOSHIBA", CollectionsKt.listOf("TOSHIBA config 1")),
            TuplesKt.to("GRUNDIG", CollectionsKt.listOf("GRUNDIG config 1"))
    );

    /**
     * The Integer arrays are passed to listOf as varargs, so SAMSUNG gets three entries and SONY
     * and LG get two each.
     */
    private static final HashMap<String, List<Integer>> brandCodes = MapsKt.hashMapOf(
            TuplesKt.to("SAMSUNG", CollectionsKt.listOf(new Integer[]{IrKeyCodes.VOLUME_PLUS, IrKeyCodes.VOLUME_MINUS, IrKeyCodes.VOLUME_MUTE})),
            TuplesKt.to("PANASONIC", CollectionsKt.listOf(IrKeyCodes.DIGIT_0)),
            TuplesKt.to("TELEFUNKEN", CollectionsKt.listOf(IrKeyCodes.DIGIT_1)),
            TuplesKt.to("PHILIPS", CollectionsKt.listOf(IrKeyCodes.DIGIT_2)),
            TuplesKt.to("SONY", CollectionsKt.listOf(new Integer[]{IrKeyCodes.DIGIT_3, IrKeyCodes.DIGIT_4})),
            TuplesKt.to("LG", CollectionsKt.listOf(new Integer[]{IrKeyCodes.CHANNEL_PLUS, IrKeyCodes.CHANNEL_MINUS})),
            TuplesKt.to("TOSHIBA", CollectionsKt.listOf(IrKeyCodes.TOSHIBA_TV)),
            TuplesKt.to("GRUNDIG", CollectionsKt.listOf(IrKeyCodes.DIGIT_5))
    );

    /**
     * False until init succeeds; each call to init overwrites it.
     */
    private static boolean irReady;

    /**
     * Assigned by initEmitter before the emitter check, so it can be non-null while irReady is
     * false; if init never ran it stays null and transmitPulses sends nothing.
     */
    private static ConsumerIrManagerCompat irEmitter;

    private IrCodeSender() {
    }

    // Converts a space separated hex code into "frequency,burst,burst,...," form
    private final String buildPulseString(String code) {
        // A single space is the separator, so a double space leaves an empty token in the middle,
        // which makes parseInt throw; only trailing empty tokens are removed below.
        List<String> parts = new Regex(" ").split(code, 0);
        List<String> tokens = null;
        // drop trailing empty tokens
        if (!parts.isEmpty()) {
            ListIterator<String> partsIterator = parts.listIterator(parts.size());
            while (partsIterator.hasPrevious()) {
                if (partsIterator.previous().length() != 0) {
                    tokens = CollectionsKt.take(parts, partsIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (tokens == null) {
            tokens = CollectionsKt.emptyList();
        }
        String[] tokenArray = tokens.toArray(new String[0]);
        ArrayList<String> values = new ArrayList<>(Arrays.asList(Arrays.copyOf(tokenArray, tokenArray.length)));
        // The first token is skipped, the second is the hex frequency code, the third and fourth
        // are skipped, and the rest are hex counts; fewer than four tokens make remove throw
        // IndexOutOfBoundsException, which send does not catch.
        values.remove(0);
        int frequencyCode = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);
        int size = values.size();
        for (int i = 0; i < size; i++) {
            // Each count c becomes ceil(c * 26.2727...) * period / 1000000, truncated in long
            // arithmetic. For example, frequency code 0x6D gives period 38028, and count 0x0A
            // gives ceil(262.73) = 263, then 263 * 38028 / 1000000 = 10.
            values.set(i, Long.toString((long) (Math.ceil(Double.valueOf(Integer.toString(Integer.parseInt(values.get(i), 16))).doubleValue() * 26.27272727272727d) * ((int) (1000000 / (frequencyCode * 0.241246d)))) / 1000000));
        }
        // The period goes first because transmitPulses reads the first field as the frequency.
        values.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246d))));
        String result = "";
        Iterator it = values.iterator();
        while (it.hasNext()) {
            // Every value gets a trailing comma; transmitPulses drops the resulting empty last
            // token.
            result = result + ((String) it.next()) + ",";
        }
        return result;
    }

    /**
     * Any exception from initEmitter, including the one thrown when no emitter is found, becomes
     * false.
     */
    private final boolean tryInit(Context context) {
        try {
            initEmitter(context);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    private final void initEmitter(Context context) throws Exception {
        irEmitter = ConsumerIrManagerCompat.createInstance(context);
        ConsumerIrManagerCompat emitter = irEmitter;
        // A null instance counts as no emitter, so tryInit returns false.
        if (emitter == null || !emitter.hasIrEmitter()) {
            throw new Exception("irInit4KitKat");
        }
    }

    // Expects "frequency,pulse,pulse,..."
    private final void transmitPulses(String code) {
        if (code == null || StringsKt.isBlank(code)) {
            return;
        }
        List<String> parts = new Regex(",").split(code, 0);
        List<String> tokens = null;
        // drop trailing empty tokens
        if (!parts.isEmpty()) {
            ListIterator<String> partsIterator = parts.listIterator(parts.size());
            while (partsIterator.hasPrevious()) {
                if (partsIterator.previous().length() != 0) {
                    tokens = CollectionsKt.take(parts, partsIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (tokens == null) {
            tokens = CollectionsKt.emptyList();
        }
        String[] tokenArray = tokens.toArray(new String[0]);
        // The first field is the frequency and the rest are pulses; a non-blank string made only
        // of commas leaves no tokens, so count is -1 and the allocation throws.
        int count = tokenArray.length - 1;
        int[] pulses = new int[count];
        for (int i = 0; i < count; i++) {
            pulses[i] = Integer.parseInt(tokenArray[i + 1]);
        }
        ConsumerIrManagerCompat emitter = irEmitter;
        if (emitter != null) {
            // start is called outside the try, so an exception from it reaches the caller, while a
            // failure in transmit below is only printed.
            emitter.start();
        }
        try {
            ConsumerIrManagerCompat currentEmitter = irEmitter;
            if (currentEmitter == null) {
                return;
            }
            // scalePulses rescales the pulse array in place before it reaches transmit.
            currentEmitter.transmit(Integer.parseInt(tokenArray[0]), scalePulses(pulses, Integer.parseInt(tokenArray[0])));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final int getPlatformMode() {
        // Case-insensitive manufacturer check that returns 0 for HTC and 1 for any other maker.
        return StringsKt.equals(Build.MANUFACTURER, "HTC", true) ? 0 : 1;
    }

    private final int[] scalePulses(int[] pulses, int frequency) {
        int platformMode = getPlatformMode();
        // Mode 0 passes the values through unchanged.
        if (platformMode == 0) {
            return pulses;
        }
        int length = pulses.length;
        for (int index = 0; index < length; index++) {
            if (platformMode != 1) {
                if (platformMode == 2) {
                    pulses[index] = (int) Math.ceil(pulses[index] * 26.27272727272727d);
                }
            } else {
                // Each value v becomes v * 1000000 / frequency in long arithmetic, truncated; for
                // example v = 10 at 38028 gives 262. A frequency of 0 throws ArithmeticException,
                // which the try in transmitPulses catches.
                pulses[index] = (int) ((pulses[index] * 1000000L) / frequency);
            }
        }
        return pulses;
    }

    public final boolean isReady() {
        return irReady;
    }

    public final void init(Context context) {
        // A repeat call recreates the emitter and replaces the flag.
        irReady = tryInit(context);
    }

    // Codes without a comma are treated as hex codes and converted first
    public final synchronized void send(String code) {
        // Null or blank input passes straight to transmitPulses, which returns at once. The method
        // is synchronized on the instance so sends don't interleave; init is not synchronized.
        transmitPulses(code != null && !StringsKt.isBlank(code) && !StringsKt.contains(code, ",", false) ? buildPulseString(code) : code);
    }
}
