/*
 * Robolectric tests that start HomeTelec against a Sony device whose access-control probe answers
 * 200, which sends the app to the Android TV client. The AndroidTv server at the same address
 * prints its pairing PIN and each key it receives into StandInTv. The tests type that PIN into the
 * app's dialog. They check that a corrupted PIN fails, that a correct one pairs, that a reconnect
 * reuses the stored certificate without asking again, and which Android key code each button
 * sends. Setup marks the active network as Wi-Fi, and teardown destroys the activity before
 * closing both servers.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvaren.view.HomeTelec;
import com.dalvaren.view.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ads.remote.RemoteSetup;
import standin.tv.AndroidTv;
import standin.tv.HttpTv;
import standin.tv.StandInTv;
import kupnp.controlpoint.Device;

/**
 * From HomeTelec's start: a Sony TV whose access-control probe does not answer 404 is an
 * Android TV; the remote pairs with the PIN the TV shows and then sends keys as Android key codes.
 * Philips and Panasonic Android TVs take the same client.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AndroidTvRemoteTest {
    private static final String TV = "127.0.15.1";
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeTelec> activity;
    private HttpTv probe;
    private AndroidTv tv;

    @Before
    public void setUp() throws Exception {
        RemoteSetup.INSTANCE.reset(app);
        StandInTv.clear();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Reports the active network as Wi-Fi, so the app goes ahead and connects to the TV.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // A 200 answer rather than 404 is what makes the routing treat this Sony as an Android TV.
        probe = new HttpTv("sony", TV, 80).route("GET", "/sony/accessControl", 200, "{}", null);
        tv = new AndroidTv(TV);
        Device sony = new Device();
        sony.setManufacturer("Sony Corporation");
        sony.setFriendlyName("Sony Bravia");
        sony.setHost(TV);
        RemoteSetup.INSTANCE.setDevice(sony);
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the activity and running the looper before closing the servers lets its
        // connection end first.
        if (activity != null) activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        probe.close();
        tv.close();
    }

    @Test
    public void thePinTheTvShowsPairsAndAWrongOneShowsTheFailure() throws Exception {
        activity = Robolectric.buildActivity(HomeTelec.class).setup();
        String pin = awaitPinDialog();
        // A slip in the PIN's check byte is refused before anything is sent.
        String wrong = String.format("%02X", Integer.parseInt(pin.substring(0, 2), 16) ^ 0x5A) + pin.substring(2);
        enterPin(wrong);
        waitFor(() -> isShowing(R.string.atv_pairing_failed_title));
        assertFalse(StandInTv.received().contains("android-tv: paired"));

        // Resuming connects again: a new PIN, and this time the right one.
        StandInTv.clear();
        // Pausing and resuming makes the app connect again, and the server then prints a new PIN.
        activity.pause().resume();
        enterPin(awaitPinDialog());
        assertNotNull(StandInTv.await("android-tv: paired", 5000));
        waitFor(() -> "Sony Bravia".equals(String.valueOf(activity.get().getSupportActionBar().getTitle())));
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof SonyAndroidRemote);
    }

    @Test
    public void keysArriveAsAndroidKeyCodesAndTheCertificateIsKept() throws Exception {
        activity = Robolectric.buildActivity(HomeTelec.class).setup();
        enterPin(awaitPinDialog());
        assertNotNull(StandInTv.await("android-tv: paired", 5000));

        // The next connection uses the stored certificate: no PIN is asked.
        StandInTv.clear();
        Object paired = RemoteSetup.INSTANCE.getController();
        activity.pause().resume();
        // Waits until the resume has replaced the controller and the connecting dialog has gone.
        // Only then are the keys clicked.
        waitFor(() -> RemoteSetup.INSTANCE.getController() != paired && !isShowing(R.string.atv_connecting));
        int[][] keys = {{R.id.samsung_volumePlus, 24}, {R.id.samsung_arrowOk, 23}, {R.id.samsung_pad5, 12},
                {R.id.samsung_rButton, 183}, {R.id.samsung_smart, 3}, {R.id.samsung_power, 26}};
        for (int[] key : keys) {
            activity.get().findViewById(key[0]).performClick();
        }
        for (int[] key : keys) {
            assertNotNull("key " + key[1], StandInTv.await("android-tv: key " + key[1] + " SHORT", 5000));
        }
        // The server logged no PIN line during the reconnect, so the stored certificate was enough
        // to pair.
        assertFalse(String.valueOf(StandInTv.received()), StandInTv.received().toString().contains("PIN"));
    }

    /** Waits for the PIN dialog and returns the PIN the stand-in TV printed for it. */
    private String awaitPinDialog() throws Exception {
        waitFor(() -> isShowing(R.string.atv_pin_title));
        String line = StandInTv.await("android-tv: PIN ", 5000);
        assertNotNull(line);
        // The PIN is the last six characters of the logged line.
        return line.substring(line.length() - 6);
    }

    private void enterPin(String pin) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's input is found by searching its view tree, since the test does not know the
        // input's id.
        editText(dialog.getWindow().getDecorView()).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the latest dialog is showing with this text as its title or message. */
    private boolean isShowing(int text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing title or message into "null", so the comparison fails
        // instead of throwing.
        return dialog != null && dialog.isShowing() && (app.getString(text).equals(String.valueOf(shadowOf(dialog).getTitle()))
                || app.getString(text).equals(String.valueOf(shadowOf(dialog).getMessage())));
    }

    private static EditText editText(View view) {
        // A depth-first search that returns the first EditText found, or null when the tree has
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for about 10 s (400 rounds of 25 ms), running the main looper each time so posted
        // UI work gets done, and then asserts the condition one last time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
