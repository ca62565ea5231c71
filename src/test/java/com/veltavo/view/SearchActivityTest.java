/*
 * Robolectric tests for the screens that HomeTelec's refresh item opens: the Wi-Fi device search,
 * the infrared brand list, and the connection made after a pick. Before each test, RemoteSetup and
 * StandInTv are cleared and the active network is given a Wi-Fi transport. After each test, the
 * home activity is destroyed, every AutoCloseable in tvs is closed, and the preferences that tests
 * change are reset. refresh builds HomeTelec, taps refresh and starts whichever activity it
 * launched. rows, click and awaitRows read and tap the result list by row text, and awaitRows
 * polls because the search results arrive over time.
 */
package com.veltavo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ads.remote.RemoteSetup;
import app.ir.GenericRemote;
import com.dalvaren.view.HomeTelec;
import com.dalvaren.view.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import common.PreferenceStore;
import java.util.ArrayList;
import java.util.List;
import okhttp3.HttpUrl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.tv.SamsungLegacyTv;
import standin.tv.SsdpDevice;
import standin.tv.SsdpResponder;
import standin.tv.StandInTv;
import standin.tv.WifiTvs;
import kupnp.controlpoint.Device;
import kupnp.controlpoint.DeviceServiceKt;

/** Wi-Fi search, brand list, connect; from HomeTelec's refresh. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every AutoCloseable a test opens. tearDown closes them all after the activities are gone,
     * whether the test passed or not.
     */
    private final List<AutoCloseable> tvs = new ArrayList<>();
    /**
     * Set by refresh or directly by a test; it is null when no home activity was built.
     */
    private ActivityController<HomeTelec> home;

    @Before
    public void setUp() {
        RemoteSetup.INSTANCE.reset(app);
        StandInTv.clear();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) home.pause().stop().destroy();
        // Lets main-looper work left by the destroy run before the servers close.
        idle();
        for (AutoCloseable tv : tvs) tv.close();
        PreferenceStore store = PreferenceStore.getInstance(app);
        // Undoes the infrared selection and the wifi mode that tests write into the shared
        // preferences.
        store.setSelectDevice(false);
        store.setValue(PreferenceStore.GROUP, "wifi", "");
        RemoteSetup.INSTANCE.reset(app);
    }

    private static void idle() {
        // Robolectric runs work posted to the main looper only when asked, and this call runs
        // everything that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and taps its refresh icon; returns the screen it opens, started. */
    private <T extends Activity> T refresh(Class<T> expected) {
        home = Robolectric.buildActivity(HomeTelec.class).setup();
        idle();
        shadowOf(home.get()).clickMenuItem(R.id.action_refresh);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new screen is started from the exact intent HomeTelec sent, so its extras, such as
        // IP, reach it.
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return screen;
    }

    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.device_recycler_view);
        // A measure and a 1080 by 4000 layout make the RecyclerView bind its rows. Only rows
        // placed within that height are read, and each row must be a TextView.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /**
     * Relies on the rows being laid out already, as rows or awaitRows do. It taps every row whose
     * text matches, then idles so that the click's main-thread work runs.
     */
    private static void click(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.device_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        idle();
    }

    /** Waits (bounded) until the search's spinner is gone and the list has the given number of rows. */
    private static List<String> awaitRows(Activity screen, int count) throws InterruptedException {
        List<String> names = rows(screen);
        // Loops at most 100 rounds of 100 ms, about 10 s. The last rows are returned even if the
        // count or the spinner never settled, so callers assert the size themselves.
        for (int i = 0; i < 100 && (names.size() != count
                || screen.findViewById(R.id.progress_bar).getVisibility() != View.GONE); i++) {
            Thread.sleep(100);
            idle();
            names = rows(screen);
        }
        return names;
    }

    private static String title(ActivityController<HomeTelec> home) {
        return home.get().getSupportActionBar().getTitle().toString();
    }

    @Test
    public void searchListsTheTvOnceAndPickingItConnectsTheRemote() throws Exception {
        SsdpDevice tv = SsdpDevice.samsung("127.0.12.2", 7676, "[TV] Living room", "UE40D5000");
        tvs.add(tv);
        // Opened on the same address as the described TV; the power key at the end of the test is
        // awaited as a samsung-legacy record.
        tvs.add(new SamsungLegacyTv("127.0.12.2"));
        tvs.add(WifiTvs.philips("127.0.12.3", 1));
        tvs.add(WifiTvs.free("127.0.12.4"));
        // A Samsung device that is no remote-control receiver is not listed
        SsdpDevice renderer = new SsdpDevice("127.0.12.6", 7676, "[TV] Speaker", "Samsung Electronics",
                "HW-Q90R", "urn:schemas-upnp-org:device:MediaRenderer:1");
        tvs.add(renderer);
        // Same device type as the Samsung renderer, yet this one is listed below: only the Samsung
        // renderer is excluded.
        SsdpDevice lg = new SsdpDevice("127.0.12.7", 7676, "[LG] 42LA6200", "LG Electronics", "42LA6200",
                "urn:schemas-upnp-org:device:MediaRenderer:1");
        tvs.add(lg);
        // tv's location is announced twice but must still give only one row.
        SsdpResponder ssdp = new SsdpResponder("127.0.12.1", 1900)
                .announce("http://127.0.12.5:7676/description.xml") // answers nothing: skipped
                .announce(renderer.location()).announce(tv.location()).announce(tv.location()).announce(lg.location())
                .pointSearchHere("127.0.12.", "127.0.12.4");
        tvs.add(ssdp);
        // The search gives each description 1 s; loading the XML classes into the sandbox the first
        // time can take longer, so one description is read beforehand.
        DeviceServiceKt.getDeviceService(HttpUrl.get(tv.location()).resolve("/")).getDeviceDescription(tv.location()).toBlocking().single();
        PreferenceStore.getInstance(app).setValue(PreferenceStore.GROUP, "wifi", "Manu");
        // Manual Wi-Fi with this IP adds the "Manually TV Added" row, and only to the first scan.
        PreferenceStore.getInstance(app).setValue(PreferenceStore.GROUP, "ip", "127.0.12.9");

        SearchActivity search = refresh(SearchActivity.class);
        List<String> names = awaitRows(search, 5);
        // 5 = the manual row + Living room (once, despite two announcements) + Philips + Freebox +
        // LG. The unanswered location and the Samsung renderer add nothing.
        assertEquals(names.toString(), 5, names.size());
        assertTrue(names.toString(), names.containsAll(List.of("Manually TV Added", "[TV] Living room", "Philips TV", "Freebox TV", "[LG] 42LA6200")));

        shadowOf(search).clickMenuItem(R.id.reload); // scans again, without the manual entry
        names = awaitRows(search, 4);
        // One SSDP search for the first scan and one for the reload.
        assertEquals(2, ssdp.searches());
        assertTrue(names.toString(), names.containsAll(List.of("[TV] Living room", "Philips TV", "Freebox TV", "[LG] 42LA6200")));

        click(search, "Philips TV"); // another brand: the store prompt, the search stays
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Philips", shadowOf(prompt).getTitle().toString());
        assertFalse(search.isFinishing());

        // shownCount is static and never reset, so it is compared with its value from before the
        // click.
        int ads = InterstitialAd.shownCount;
        click(search, "[TV] Living room");
        assertTrue(search.isFinishing());
        assertEquals(ads + 1, InterstitialAd.shownCount);
        // The model is the one given to SsdpDevice.samsung for the picked TV.
        assertEquals("UE40D5000", RemoteSetup.INSTANCE.getDevice().getModelName());

        // Resuming home connects to the picked device, and its friendly name becomes the title.
        home.pause().resume();
        idle();
        assertEquals("[TV] Living room", title(home));
        home.get().findViewById(R.id.samsung_power).performClick();
        idle();
        assertNotNull(StandInTv.await("samsung-legacy: KEY_POWER", 5000));
    }

    @Test
    public void infraredModeOpensTheBrandList() {
        PreferenceStore.getInstance(app).setSelectDevice(true);
        SelectActivity select = refresh(SelectActivity.class);
        // The brand list in its fixed order; the 4000 px layout in rows fits all nine.
        assertEquals(List.of("SAMSUNG TV", "PANASONIC TV", "TELEFUNKEN TV", "PHILIPS TV", "SONY TV", "LG TV",
                "TOSHIBA TV", "GRUNDIG TV", "TCL TV"), rows(select));

        click(select, "PANASONIC TV");
        // A brand other than Samsung brings up a dialog and keeps the list open.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(select.isFinishing());

        click(select, "SAMSUNG TV");
        assertTrue(select.isFinishing());
        home.pause().resume();
        idle();
        // Picking Samsung finishes the list. On resume the title is the brand row and the
        // controller is GenericRemote.
        assertEquals("SAMSUNG TV", title(home));
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof GenericRemote);
    }

    @Test
    public void anUnmatchedTvIsReportedAndNamedUnknown() {
        Device tv = new Device();
        tv.setFriendlyName("Living room");
        tv.setManufacturer("Hisense");
        tv.setHost("127.0.12.8");
        RemoteSetup.INSTANCE.setDevice(tv);
        home = Robolectric.buildActivity(HomeTelec.class).setup(); // onResume connects
        idle();
        // No brand matches the Hisense manufacturer, so the brand name is the Not_connected
        // string, while the title shows the friendly name.
        assertEquals(app.getString(R.string.Not_connected), RemoteSetup.INSTANCE.getBrandName());
        assertEquals("Living room", title(home));
    }
}
