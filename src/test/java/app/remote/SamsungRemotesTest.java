/*
 * Drives HomeTelec from launch through SearchActivity, where it picks a device announced over
 * SSDP. Each test then checks which controller RemoteSetup.INSTANCE holds and that pressed keys
 * show up as lines in the StandInTv log. setUp resets the shared singletons and reports Wi-Fi, so
 * the app takes its network path. tearDown destroys the activity before it closes the TV in `tv`.
 * The H/J test has no script running in the WebView. It calls the page's JavaScript bridge
 * directly in the order the page would, and it checks what the app loads back into the page.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvaren.view.HomeTelec;
import com.dalvaren.view.R;
import com.veltavo.view.SearchActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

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

import ads.remote.ConnectionHelper;
import ads.remote.RemoteSetup;
import app.dialog.DialogManager;
import resources.StringRes;
import standin.tv.HttpTv;
import standin.tv.SamsungLegacyTv;
import standin.tv.SamsungTizenTv;
import standin.tv.SamsungTvs;
import standin.tv.SsdpDevice;
import standin.tv.SsdpResponder;
import standin.tv.StandInTv;

/**
 * A Samsung TV's model letter picks its remote (D/E/F legacy TCP, H/J pairing page, others
 * Tizen websocket); from HomeTelec's start the TV connects and its keys reach the stand-in TV.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungRemotesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by connect or by the rotation step of the H/J test. tearDown destroys whichever
     * controller it last holds.
     */
    private ActivityController<HomeTelec> activity;
    /**
     * The TV server a test opens. It is closed only after the activity is torn down, so the app's
     * teardown runs while the TV is still open.
     */
    private AutoCloseable tv;

    @Before
    public void setUp() {
        // RemoteSetup.INSTANCE outlives a single test, so without this reset a controller or
        // device from an earlier test would carry over.
        RemoteSetup.INSTANCE.reset(app);
        // Empties the recorded lines so that await can only match lines this test produced.
        StandInTv.clear();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Gives the active network a Wi-Fi transport. RemoteFragmentTest shows that a
        // cellular-only network leads to a Wi-Fi settings prompt instead of a connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() throws Exception {
        // pause, stop and destroy must run in this order for the controller to accept them. The
        // idle that follows runs the work the teardown posts.
        if (activity != null) activity.pause().stop().destroy();
        idle();
        if (tv != null) tv.close();
    }

    private static void idle() {
        // Runs every task already due on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From the app's start, the TV (announced over SSDP) is picked in the Wi-Fi search; back on the
     * remote screen the app connects to it.
     */
    private HomeTelec connect(String host, String name, String model) throws Exception {
        activity = Robolectric.buildActivity(HomeTelec.class).setup();
        idle();
        HomeTelec home = activity.get();
        // HomeTelec is paused while SearchActivity is in front. The resume further down is what
        // makes it connect to the picked device.
        activity.pause();
        // The responder and the announced device live only for the search. Both are closed before
        // the resume, so the connection does not depend on SSDP.
        try (SsdpResponder ssdp = new SsdpResponder("127.0.15.9", 1900).pointSearchHere("127.0.16.", "127.0.16.1:1");
             SsdpDevice tv = SsdpDevice.samsung(host, 7676, name, model)) {
            ssdp.announce(tv.location());
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            RecyclerView list = search.findViewById(R.id.device_recycler_view);
            // The search gives a description 1 s; a cold test JVM can miss it, then Reload searches again.
            for (int i = 1; i <= 150 && list.getChildCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (i % 50 == 0) search.onOptionsItemSelected(new RoboMenuItem(R.id.reload));
            }
            // If nothing was found, getChildAt(0) is null and the test stops here.
            list.getChildAt(0).performClick();
            assertTrue(search.isFinishing());
        }
        activity.resume();
        idle();
        // The action bar title becomes the friendly name that SsdpDevice announced, which confirms
        // the connection reached the screen.
        assertEquals(name, home.getSupportActionBar().getTitle().toString());
        return home;
    }

    private static void press(HomeTelec home, int id) {
        // The idle after the click runs whatever the click posted, such as the send to the TV,
        // before the caller checks anything.
        home.findViewById(id).performClick();
        idle();
    }

    private static void await(String line) throws InterruptedException {
        // StandInTv.await gives null when the line has not appeared within 5000 ms. The assertion
        // message is then the missing line.
        assertNotNull(line, StandInTv.await(line, 5000));
    }

    private static AlertDialog dialog() {
        // The most recently shown AlertDialog in the whole app, not only one owned by HomeTelec.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Plays the page's pairing request of this step; returns the TV's answer as handed to the page. */
    private static String pairingStep(WebView page, TransitionRemote.WebAppInterface bridge, int step,
            String payload) throws InterruptedException {
        // Sends the payload exactly as the page script would: the HJ host, port 8080, and the step
        // in the query.
        bridge.sendHttpRequest(payload, "http://" + SamsungTvs.HJ + ":8080/ws/pairing?step=" + step
                + "&app_id=12345&device_id=stand-in-remote");
        String answer = "getHttpJsonResponse([\"step=" + step + "\"";
        // Polls for up to 50 rounds of 100 ms. Each round idles the main looper so the bridge's
        // callback can hand the response to the WebView. String.valueOf turns a null, before any
        // script ran, into text that never matches.
        for (int i = 0; i < 50 && !String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith(answer); i++) {
            Thread.sleep(100);
            idle();
        }
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The second array element is the TV's JSON, escaped inside a JavaScript string literal,
        // and it must start with the SPC auth_data object.
        assertTrue(js, js.startsWith(answer + ",\"{\\\"auth_data\\\":{\\\"auth_type\\\":\\\"SPC\\\""));
        return js;
    }

    /** Step 0 as the page runs it, then its PIN dialog; returns the PIN the TV printed. */
    private static String showPin(WebView page, TransitionRemote.WebAppInterface bridge) throws InterruptedException {
        // Clears the log so the await below finds this round's PIN, not the one printed in an
        // earlier round.
        StandInTv.clear();
        pairingStep(page, bridge, 0, "{\"auth_Data\":{\"auth_type\":\"SPC\",\"request_id\":\"0\"}}");
        String printed = StandInTv.await("samsung-hj: PIN ", 5000);
        assertNotNull(printed);
        bridge.closeProgressDialogInterface();
        bridge.openCodeDialogInterface();
        // The PIN is the last four characters of the printed line: "samsung-hj: PIN 0421" gives
        // "0421".
        return printed.substring(printed.length() - 4);
    }

    /** Types the code in the PIN dialog; OK hands it to the page, which sends it in step 1. */
    private String pair(WebView page, TransitionRemote.WebAppInterface bridge, String code) throws InterruptedException {
        AlertDialog pin = dialog();
        assertEquals(app.getString(StringRes.trn_samsung_pairing_dialog_title), shadowOf(pin).getTitle().toString());
        ((EditText) shadowOf(pin).getView()).setText(code);
        // OK does not contact the TV itself. It loads pairTV with the typed code into the page, as
        // the next assertion checks.
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("javascript:pairTV('" + code + "')", shadowOf(page).getLastLoadedUrl());
        // Plays the page's reaction to pairTV: close the code dialog, show progress, then send
        // step 1 with the PIN.
        bridge.closeCodeDialogInterface();
        bridge.openProgressDialogInterface();
        return pairingStep(page, bridge, 1,
                "{\"auth_Data\":{\"auth_type\":\"SPC\",\"request_id\":\"0\",\"pin\":\"" + code + "\"}}");
    }

    @Test
    public void legacyDSeriesSendsKeysOverTheTcpRemote() throws Exception {
        tv = new SamsungLegacyTv(SamsungTvs.LEGACY);
        HomeTelec home = connect(SamsungTvs.LEGACY, "Samsung D", "UE40D5000");
        // The model letter D selects SamsungRemote. The auth line proves the TCP session opened
        // before any key is pressed.
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof SamsungRemote);
        await("samsung-legacy: auth ip=");

        press(home, R.id.samsung_volumePlus);
        press(home, R.id.samsung_smart);
        press(home, R.id.samsung_bButton);
        await("samsung-legacy: KEY_VOLUP");
        // The smart button sends KEY_CONTENTS and the blue button sends KEY_CYAN, so these names
        // come from the app's own key table.
        await("samsung-legacy: KEY_CONTENTS");
        await("samsung-legacy: KEY_CYAN");
    }

    @Test
    public void tizenKeepsTheTokenAndSendsKeysOverTheWebsocket() throws Exception {
        tv = new SamsungTizenTv(SamsungTvs.TIZEN, "token-42");
        HomeTelec home = connect(SamsungTvs.TIZEN, "Samsung KU", "UE55KU6000");
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof TizenRemote);
        await("samsung-tizen: connect name=");
        // The token is stored after the websocket answers, off the main thread, so this polls for
        // up to 50 × 100 ms before the assertion.
        for (int i = 0; i < 50 && !ConnectionHelper.INSTANCE.readToken().equals("token-42"); i++) {
            Thread.sleep(100);
        }
        assertEquals("token-42", ConnectionHelper.INSTANCE.readToken());

        press(home, R.id.samsung_volumePlus);
        press(home, R.id.samsung_return);
        await("samsung-tizen: KEY_VOLUP");
        await("samsung-tizen: KEY_RETURN");
    }

    @Test
    public void hjPairsThroughThePageWithThePinAndCancelResets() throws Exception {
        HttpTv hj = SamsungTvs.hj(SamsungTvs.HJ);
        tv = hj;
        HomeTelec home = connect(SamsungTvs.HJ, "Samsung H", "UE48H6400");
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof TransitionRemote);
        WebView page = home.findViewById(R.id.webview);
        // Robolectric's WebView loads nothing. The test calls onPageFinished itself, which makes
        // the app load initDeviceInfo into the page.
        assertEquals("file:///android_asset/com2/index.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/com2/index.html");
        assertEquals("javascript:initDeviceInfo()", shadowOf(page).getLastLoadedUrl());

        // What the page does, through its bridge: device info, progress, pairing step 0 (the TV shows its
        // PIN), PIN dialog.
        TransitionRemote.WebAppInterface bridge =
                (TransitionRemote.WebAppInterface) shadowOf(page).getJavascriptInterface("Android");
        // The page gets the device's address with the port "166" as a string.
        assertEquals("{\"ip\":\"" + SamsungTvs.HJ + "\",\"port\":\"166\"}", bridge.getCurrentDeviceInfo());
        bridge.openProgressDialogInterface();
        assertEquals(app.getString(StringRes.trn_search_dialog_message), shadowOf(dialog()).getMessage().toString());
        String pin = showPin(page, bridge);

        // A wrong PIN: the TV's answer has no session_id, so the page shows the failed dialog, whose
        // "Try again" restarts the page's pairing.
        String wrong = String.format("%04d", (Integer.parseInt(pin) + 1) % 10000);
        assertFalse(pair(page, bridge, wrong).contains("session_id"));
        bridge.closeProgressDialogInterface();
        bridge.openFailedDialogInterface();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The failed dialog's positive button restarts pairing by loading success() into the page.
        assertEquals("javascript:success()", shadowOf(page).getLastLoadedUrl());

        // The page asks for the new PIN; the one the TV printed pairs, and the PIN page closes.
        bridge.closeFailedDialogInterface();
        bridge.openProgressDialogInterface();
        pin = showPin(page, bridge);
        // Only the right PIN makes the TV's answer carry session_id 1.
        assertTrue(pair(page, bridge, pin).contains("\\\"session_id\\\":\\\"1\\\""));
        bridge.closeProgressDialogInterface();
        // hidePin is handed the CloudPINPage run URL, and the TV logs that the PIN page closed.
        bridge.hidePin("http://" + SamsungTvs.HJ + ":8080/ws/apps/CloudPINPage/run");
        await("samsung-hj: PIN page closed");

        // A key goes to the page, which posts it to the TV.
        press(home, R.id.samsung_volumePlus);
        assertEquals("javascript:sendDeviceCommand('Volume_Up','InApp')", shadowOf(page).getLastLoadedUrl());
        // With no script running in the page, the test posts the key itself the way
        // sendDeviceCommand would. It expects a 200 answer and a logged key.
        HttpURLConnection key = (HttpURLConnection) new URL("http://" + SamsungTvs.HJ
                + ":8080/ws/remote?key=Volume_Up&type=InApp").openConnection();
        key.setRequestMethod("POST");
        assertEquals(200, key.getResponseCode());
        await("samsung-hj: Volume_Up");

        // Cancel on the PIN dialog drops the TV.
        bridge.openCodeDialogInterface();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel drops the TV: the controller becomes NoOpRemote and the title falls back to Not
        // connected.
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof NoOpRemote);
        assertEquals(app.getString(R.string.Not_connected), home.getSupportActionBar().getTitle().toString());

        // Once HomeTelec is destroyed (a rotation), the PIN dialog is built again on the new screen.
        bridge.openCodeDialogInterface();
        AlertDialog built = dialog();
        activity.pause().stop().destroy();
        // Reassigning `activity` makes tearDown destroy the new screen, not the one already
        // destroyed here.
        activity = Robolectric.buildActivity(HomeTelec.class).setup();
        idle();
        DialogManager.INSTANCE.showPairDialog(activity.get());
        // showPairDialog on the new HomeTelec shows a new dialog instead of reusing the one tied
        // to the destroyed screen.
        assertNotSame(built, dialog());
    }
}
