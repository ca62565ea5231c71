/*
 * Robolectric tests of the infrared path, with IrEmitter shadowing the phone's emitter and logging
 * each transmission in StandInTv as "ir: frequency µs,µs,…". One test drives the app's own
 * screens: it switches to infrared with no network, picks Samsung from the brand list, and decodes
 * the frames that result. Another sets each brand on RemoteSetup directly and compares its power
 * transmission with the entry in that brand's raw key table. A third sends a Pronto string through
 * IrCodeSender and checks the carrier and the burst lengths it converts to.
 */
package app.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvaren.view.HomeTelec;
import com.dalvaren.view.R;
import com.veltavo.view.SelectActivity;

import ads.remote.IrCodeSender;
import ads.remote.RemoteSetup;
import app.res.IrKeyCodes;
import standin.tv.IrEmitter;
import standin.tv.StandInTv;
import kupnp.controlpoint.Device;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Infrared remotes. The phone has an IR emitter (IrEmitter records what it sends). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitter.class)
public class GenericRemoteTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the shared RemoteSetup and clears StandInTv, so that a previous test's controller
        // or logged lines cannot leak into this one.
        RemoteSetup.INSTANCE.reset(app);
        StandInTv.clear();
    }

    /** Settings → infrared, refresh → brand list → Samsung: keys leave by IR, with no Wi-Fi at all. */
    @Test
    public void samsungFromTheBrandListSendsItsKeysByInfrared() {
        // With no active network at all, the keys can only have gone out through the infrared
        // emitter.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<HomeTelec> home = Robolectric.buildActivity(HomeTelec.class).setup();
        HomeTelec activity = home.get();
        idle();
        ListView drawer = activity.findViewById(R.id.left_drawer_list);
        drawer.performItemClick(null, 1, 1); // Settings
        idle();
        // Clicking the box turns it on, and SettingsFragment's listener stores this through
        // setSelectDevice(true).
        activity.findViewById(R.id.settings_infrared).performClick();
        drawer.performItemClick(null, 0, 0); // Remote
        idle();

        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // The refresh action starts the brand list instead of searching for a Wi-Fi TV, because
        // infrared mode is now on.
        Intent brandList = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), brandList.getComponent().getClassName());
        // The home activity is paused while the brand list is in front, and resumed after the
        // choice, so it picks up the selected brand when it comes back.
        home.pause();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, brandList).setup().get();
        idle();
        RecyclerView rows = select.findViewById(R.id.device_recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // SAMSUNG TV
        // Choosing a row must close the brand list, which hands control back to the home screen.
        assertTrue(select.isFinishing());
        home.resume();
        idle();
        assertEquals("SAMSUNG TV", activity.getSupportActionBar().getTitle().toString());

        activity.findViewById(R.id.samsung_power).performClick();
        activity.findViewById(R.id.samsung_volumePlus).performClick();
        activity.findViewById(R.id.samsung_123).performClick();
        activity.findViewById(R.id.samsung_pad1).performClick();
        // Samsung32: custom code 07 07, then the key's command and its complement, at 38 kHz
        assertEquals(Arrays.asList(0xFD020707L, 0xF8070707L, 0xFB040707L), samsung32Frames(StandInTv.received()));
        home.pause().stop().destroy();
    }

    /** Each brand the IR switch knows, set as the brand list sets it, sends from its own table. */
    @Test
    public void eachBrandUsesItsOwnTable() throws Exception {
        Object[][] brands = {
                {"samsung", "SAMSUNG", IrKeyCodes.SAMSUNG}, {"lg", "LG", IrKeyCodes.LG},
                {"philips", "PHILIPS", IrKeyCodes.PHILIPS}, {"sony", "SONY", IrKeyCodes.SONY},
                {"panasonic", "PANASONIC", IrKeyCodes.PANASONIC}, {"tcl", "TCL", IrKeyCodes.TCL},
                {"toshiba", "TOSHIBA", IrKeyCodes.TOSHIBA}, {"access", "TELEFUNKEN", IrKeyCodes.TELEFUNKEN},
                {"ultralogic", "GRUNDIG", IrKeyCodes.GRUNDIG}};
        List<String> sent = new ArrayList<>();
        for (Object[] brand : brands) {
            RemoteSetup.INSTANCE.setDevice(new Device(brand[1] + " TV", (String) brand[0], null, null, null, null, null));
            RemoteSetup.INSTANCE.initialize(app, true);
            assertEquals(brand[1], RemoteSetup.INSTANCE.getBrandName());
            StandInTv.clear();
            RemoteSetup.INSTANCE.getController().power();
            // The brand name is the failure message. The only line expected is the table's power
            // code with its cycles converted to microseconds, for example "38000,171,…" becomes
            // "38000 4500,…".
            assertEquals(brand[1] + "", List.of("ir: " + microseconds(tableLine((Integer) brand[2], "power"))), StandInTv.received());
            sent.add(StandInTv.received().get(0));
        }
        // Telefunken and Grundig both speak RC5 to system 0, so only they share a power code
        assertEquals(8, sent.stream().distinct().count());

        StandInTv.clear();
        // The controller left from the loop is Grundig's, the last brand in the list.
        RemoteSetup.INSTANCE.getController().menu(); // Grundig's table has no menu key
        assertEquals(List.of(), StandInTv.received());
    }

    /** A Pronto code: word 2 is the carrier, words 3-4 (pair counts) are skipped, bursts become µs. */
    @Test
    public void prontoCodeIsSentAtItsCarrierInMicroseconds() {
        IrCodeSender.INSTANCE.send("0000 006D 0003 0000 0156 00AB 0015 0040 0015 0A00 ");
        // Splitting on a space or a comma separates the frequency from the durations that follow
        // it.
        String[] received = StandInTv.received().get(0).substring("ir: ".length()).split("[ ,]");
        // 0x6D is 109, and 109 × 0.241246 ≈ 26.296 µs per cycle, which is about 38028 Hz.
        assertEquals("38028", received[0]); // 1000000 / (0x6D * 0.241246)
        int[] bursts = {0x156, 0xAB, 0x15, 0x40, 0x15};
        // The frequency, the five bursts and the lead-out gap make seven fields.
        assertEquals(bursts.length + 2, received.length);
        for (int i = 0; i < bursts.length; i++) {
            // For example, 0x156 is 342 cycles, and 342 × 26.296 gives about 8993 µs.
            double micros = bursts[i] * 0x6D * 0.241246;
            // within two carrier cycles (53 µs) of the Pronto burst
            assertEquals(micros, Integer.parseInt(received[i + 1]), 53);
        }
        // A lead-out gap of 2560 cycles (over 2147, so past the int range on the way) keeps its length
        double leadOut = 0xA00 * 0x6D * 0.241246;
        // 0xA00 is 2560 cycles, or about 67318 µs, and 1/500 of that allows about 135 µs of
        // rounding.
        assertEquals(leadOut, Integer.parseInt(received[bursts.length + 1]), leadOut / 500);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String tableLine(int table, String key) throws Exception {
        // Each line of the raw table is "key code" separated by one space. The first line whose
        // key matches returns its code, and running out of lines fails the test.
        try (InputStream in = app.getResources().openRawResource(table); Scanner lines = new Scanner(in)) {
            while (lines.hasNextLine()) {
                String[] keyAndCode = lines.nextLine().split(" ");
                if (keyAndCode[0].equals(key)) {
                    return keyAndCode[1];
                }
            }
        }
        throw new AssertionError("no " + key);
    }

    /** "frequency,cycles,…" → "frequency µs,µs,…" as the emitter gets it. */
    private static String microseconds(String code) {
        String[] parts = code.split(",");
        int frequency = Integer.parseInt(parts[0]);
        StringBuilder out = new StringBuilder().append(frequency).append(' ');
        for (int i = 1; i < parts.length; i++) {
            // Integer division turns cycles into µs. For example, 171 cycles at 38000 Hz is
            // 171000000 / 38000 = 4500.
            out.append(i == 1 ? "" : ",").append(Integer.parseInt(parts[i]) * 1000000 / frequency);
        }
        return out.toString();
    }

    /** Decodes each received 38 kHz Samsung32 frame (4.5+4.5 ms header, 32 bits LSB first). */
    private static List<Long> samsung32Frames(List<String> received) {
        List<Long> frames = new ArrayList<>();
        for (String line : received) {
            String[] parts = line.substring("ir: ".length()).split("[ ,]");
            assertEquals("38000", parts[0]);
            assertEquals(4500, Integer.parseInt(parts[1]), 100);
            assertEquals(4500, Integer.parseInt(parts[2]), 100);
            // The fields are the frequency, the two header fields, the 64 mark/space fields of the
            // 32 bits, and one final field.
            assertEquals(2 + 2 * 32 + 2, parts.length); // header, 32 bits, stop mark
            long value = 0;
            for (int bit = 0; bit < 32; bit++) {
                assertEquals(560, Integer.parseInt(parts[3 + 2 * bit]), 100);
                // A space longer than 1120 µs, twice the 560 µs mark, is read as a 1 bit. Bits are
                // set from bit 0 upward, so the first bit sent ends up as the lowest bit.
                if (Integer.parseInt(parts[4 + 2 * bit]) > 1120) {
                    value |= 1L << bit;
                }
            }
            frames.add(value);
        }
        return frames;
    }
}
