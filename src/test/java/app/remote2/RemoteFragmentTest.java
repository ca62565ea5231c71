/*
 * Tests RemoteFragment's buttons as hosted by HomeTelec, without running a real search. Either no
 * device is set, or pickGrundig puts one straight into RemoteSetup.INSTANCE before start, so
 * resume connects to it. The tests cover the prompts shown with no TV or no Wi-Fi, the mapping
 * from button to RemoteControl method, the bytes sent to an HttpTv, the swap between arrow pad and
 * digit pad, the refresh icon, vibration, interstitial counting and where refresh leads. setUp
 * resets the shared singletons and reports Wi-Fi, and network lets a test replace that transport
 * before start.
 */
package app.remote2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.Window;


import com.dalvaren.view.HomeTelec;
import com.dalvaren.view.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.veltavo.view.SearchActivity;
import com.veltavo.view.SelectActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ads.remote.AdConfig;
import ads.remote.RemoteControl;
import ads.remote.RemoteSetup;
import common.PreferenceStore;
import standin.tv.HttpTv;
import standin.tv.StandInTv;
import kupnp.controlpoint.Device;

/** The remote screen, run from HomeTelec's start. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeTelec> controller;

    @Before
    public void setUp() {
        RemoteSetup.INSTANCE.reset(app);
        StandInTv.clear();
        network(NetworkCapabilities.TRANSPORT_WIFI);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void network(int transport) {
        // Replaces the active network's capabilities with one that has only the given transport,
        // so the last call before start decides what the app sees.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** A TV the search would have stored: the Grundig remote (port 8085) at the given address. */
    private static void pickGrundig(String host) {
        Device tv = new Device();
        tv.setManufacturer("ultralogic");
        tv.setFriendlyName("Grundig TV");
        tv.setHost(host);
        // Stored as if the search had picked it. HomeTelec's resume in start then builds the
        // remote for this device.
        RemoteSetup.INSTANCE.setDevice(tv);
    }

    private HomeTelec start() {
        // setup runs create, start and resume. The idle after it lets the fragment finish what
        // those steps posted.
        controller = Robolectric.buildActivity(HomeTelec.class).setup();
        idle();
        return controller.get();
    }

    private static void press(HomeTelec home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void withNoTvAButtonAsksToSearchAndItsButtonOpensTheSearch() {
        HomeTelec home = start();
        // With no device set, any button shows the wifi_prompt dialog instead of sending anything.
        press(home, R.id.samsung_power);

        AlertDialog dialog = dialog();
        assertEquals(app.getString(R.string.wifi_prompt_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Vibration is off in Settings (no "vibe" stored): the press asked the vibrator for nothing.
        assertEquals(0, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void eachButtonReachesTheMethodOfItsName() {
        pickGrundig("127.0.0.5");
        HomeTelec home = start();
        List<String> calls = new ArrayList<>();
        // A recording RemoteControl: every interface call adds its method name to `calls` and
        // returns null. Calls declared on Object are answered locally, so equals, hashCode or
        // toString never appear in the list.
        RemoteSetup.INSTANCE.setController((RemoteControl) Proxy.newProxyInstance(
                RemoteControl.class.getClassLoader(), new Class<?>[] {RemoteControl.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        // equals is identity, hashCode is 0 and toString is "recorder".
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? 0 : "recorder";
                    }
                    calls.add(method.getName());
                    return null;
                }));

        // Pairs of view id suffix and method name. Several differ on purpose: options calls menu,
        // return calls back, and reward calls rewind.
        String[][] buttons = {
                {"menu", "menu"}, {"exit", "exit"}, {"info", "info"}, {"options", "menu"}, {"return", "back"},
                {"arrowUp", "up"}, {"arrowLeft", "left"}, {"arrowOk", "ok"}, {"arrowRight", "right"},
                {"arrowDown", "down"}, {"rButton", "red"}, {"gButton", "green"}, {"yButton", "yellow"},
                {"bButton", "blue"}, {"chainePlus", "channelUp"}, {"chaineMoins", "channelDown"},
                {"volumePlus", "volumeUp"}, {"volumeMoins", "volumeDown"}, {"volumeMute", "mute"},
                {"smart", "smartHub"}, {"source", "source"}, {"record", "record"}, {"play", "play"},
                {"pause", "pause"}, {"stop", "stop"}, {"power", "power"}, {"reward", "rewind"},
                {"forward", "forward"}, {"pad0", "digit0"}, {"pad1", "digit1"}, {"pad2", "digit2"},
                {"pad3", "digit3"}, {"pad4", "digit4"}, {"pad5", "digit5"}, {"pad6", "digit6"},
                {"pad7", "digit7"}, {"pad8", "digit8"}, {"pad9", "digit9"}};
        List<String> expected = new ArrayList<>();
        for (String[] button : buttons) {
            // The view id is looked up by name, for example "samsung_pad7". A name with no
            // matching view makes findViewById fail here.
            press(home, home.getResources().getIdentifier("samsung_" + button[0], "id", home.getPackageName()));
            expected.add(button[1]);
        }
        // Comparing whole lists demands exactly one call per press, in the same order, with
        // nothing extra.
        assertEquals(expected, calls);
    }

    @Test
    public void keysGoOverTheWireToTheTv() throws Exception {
        // The HttpTv answers GET /sendrcpackage with 200 and logs the query string.
        // try-with-resources closes it even when an await fails.
        try (HttpTv tv = new HttpTv("grundig", "127.0.0.5", 8085)
                .route("GET", "/sendrcpackage", 200, "", (path, query, body) -> query)) {
            pickGrundig("127.0.0.5");
            HomeTelec home = start();
            press(home, R.id.samsung_pad5);
            press(home, R.id.samsung_arrowUp);
            press(home, R.id.samsung_rButton);
            press(home, R.id.samsung_play);
            // One expected query per press, in press order, exactly as the remote builds it for
            // this device.
            for (String key : Arrays.asList("keyid=-2529&keysymbol=52", "keyid=-2493&keysymbol=-4094",
                    "keyid=-2523&keysymbol=-4030", "keyid=-2548&keysymbol=-4015")) {
                assertNotNull(key, StandInTv.await("grundig: " + key, 5000));
            }
        }
    }

    @Test
    public void button123SwitchesTheArrowPadAndTheDigitPad() {
        HomeTelec home = start();
        View croix = home.findViewById(R.id.contentCroix);
        View chiffre = home.findViewById(R.id.contentChiffre);
        // The arrow pad starts visible and the digit pad gone.
        assertEquals(View.VISIBLE, croix.getVisibility());
        assertEquals(View.GONE, chiffre.getVisibility());

        press(home, R.id.samsung_123);
        // The visibility change comes at the end of a fade, so the check has to wait for
        // runAnimations.
        runAnimations(home);
        assertEquals(View.GONE, croix.getVisibility());
        assertEquals(View.VISIBLE, chiffre.getVisibility());

        press(home, R.id.samsung_123);
        runAnimations(home);
        assertEquals(View.VISIBLE, croix.getVisibility());
        assertEquals(View.GONE, chiffre.getVisibility());
    }

    /** View animations advance as the screen is drawn: draw, let the fades run out, draw again. */
    private static void runAnimations(HomeTelec home) {
        View root = home.getWindow().getDecorView();
        // The decor view already has a size after setup, so the bitmap matches the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // One second of looper time is longer than the fades. The second draw lets them apply
        // their end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        idle();
    }

    @Test
    public void theRefreshIconShowsTheConnection() {
        HomeTelec home = start();
        // With no device, the icon is the link-off drawable.
        assertEquals(R.drawable.ic_baseline_link_off_144, shadowOf(refreshIcon(home)).getCreatedFromResId());

        pickGrundig("127.0.0.5");
        // Pausing and resuming is what makes the icon reflect the device that pickGrundig just
        // stored.
        controller.pause().resume();
        idle();
        assertEquals(R.drawable.ic_baseline_link_144, shadowOf(refreshIcon(home)).getCreatedFromResId());
    }

    private static android.graphics.drawable.Drawable refreshIcon(HomeTelec home) {
        Menu menu = shadowOf(home).getOptionsMenu();
        return menu.findItem(R.id.action_refresh).getIcon();
    }

    @Test
    public void vibrationFollowsTheSetting() {
        // Stores "vibe" = "1" under "telec_samsung" before start, so the press vibrates for 20 ms.
        PreferenceStore.getInstance(app).setValue("telec_samsung", "vibe", "1");
        HomeTelec home = start();
        press(home, R.id.samsung_power);
        assertEquals(20, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void anInterstitialShowsEveryNCountedPresses() {
        HomeTelec home = start();
        AdConfig.controller.setInterval(3);
        // Reads the shared counter first, because earlier tests in the same JVM may already have
        // raised it.
        int shown = InterstitialAd.shownCount;
        // OK, volume and the digits do not count toward an ad.
        for (int i = 0; i < 3; i++) press(home, R.id.samsung_arrowOk);
        assertEquals(shown, InterstitialAd.shownCount);
        for (int i = 0; i < 3; i++) press(home, R.id.samsung_power);
        // Three counted presses at an interval of 3 show exactly one interstitial.
        assertEquals(shown + 1, InterstitialAd.shownCount);
    }

    @Test
    public void noWifiAndNoInfraredOpensTheWifiSettings() {
        // Cellular only, so the app sees no Wi-Fi. No infrared remote is chosen either, so it
        // offers the Wi-Fi settings.
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        HomeTelec home = start();
        press(home, R.id.samsung_power);

        AlertDialog dialog = dialog();
        assertEquals(app.getString(R.string.wifi_settings_prompt_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void refreshOpensTheBrandListInInfraredModeOrTheSearchAtTheManualIp() {
        HomeTelec home = start();
        PreferenceStore.getInstance(app).setValue("telec_samsung", "wifi", "Manu");
        PreferenceStore.getInstance(app).setValue("telec_samsung", "ip", "127.0.0.9");
        // In "Manu" mode, refresh opens SearchActivity with the stored address as the "IP" extra.
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_refresh));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("127.0.0.9", search.getStringExtra("IP"));

        // With setSelectDevice(true), the same refresh opens SelectActivity instead of the search.
        PreferenceStore.getInstance(app).setSelectDevice(true);
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_refresh));
        assertEquals(SelectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
