/*
 * Robolectric tests that open the home screen's drawer entries and check what each one saves or
 * launches. Helpers imported from HomeTelecTest start HomeTelec and click drawer items by their
 * label. After every test the started activities are destroyed and RemoteSetup is reset. The
 * settings test edits preferences through the UI and reads them back from PreferenceStore. It then
 * uses pause/resume and the refresh menu to see which controller and which screen those settings
 * select. The suggestion, share and terms tests inspect the intents, toasts and fragments that
 * those entries produce.
 */
package com.dalvaren.view;

import static com.dalvaren.view.HomeTelecTest.clickDrawer;
import static com.dalvaren.view.HomeTelecTest.idle;
import static com.dalvaren.view.HomeTelecTest.screen;
import static com.dalvaren.view.HomeTelecTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;
import ads.remote.RemoteSetup;
import app.ir.GenericRemote;
import app.remote2.SuggestionFragment;
import com.veltavo.view.SearchActivity;
import com.veltavo.view.SelectActivity;
import common.PreferenceStore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import screens.CguFragment;
import standin.tv.IrEmitter;
import standin.tv.StandInTv;
import kupnp.controlpoint.Device;

/** Settings, suggestions, share, terms, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void resetRemote() {
        HomeTelecTest.destroyStarted();
        // RemoteSetup.INSTANCE is a single object for the whole test JVM. Without this reset, the
        // Samsung device and the controller chosen in the settings test would carry into later
        // tests.
        RemoteSetup.INSTANCE.reset(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(shadows = IrEmitter.class)
    public void settingsDriveTheRemoteScreenAndHomeTelec() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network a Wi-Fi transport, so the app sees a Wi-Fi connection when the
        // last refresh of this test takes its Wi-Fi path.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        ActivityController<HomeTelec> c = HomeTelecTest.track(Robolectric.buildActivity(HomeTelec.class).setup());
        HomeTelec a = c.get();
        idle();
        clickDrawer(a, "Settings");
        // Each tap or edit is saved at once in group telec_samsung: vibe becomes "1", wifi becomes
        // "Manu" and ip holds the typed text. The infrared toggle sets shouldSelectDevice.
        a.findViewById(R.id.settings_vibe).performClick();
        a.findViewById(R.id.settings_wifi_manual).performClick();
        ((EditText) a.findViewById(R.id.settings_ip)).setText("127.0.0.5");
        a.findViewById(R.id.settings_infrared).performClick();
        PreferenceStore store = PreferenceStore.getInstance(app);
        assertEquals("1", store.getValue("telec_samsung", "vibe"));
        assertEquals("Manu", store.getValue("telec_samsung", "wifi"));
        assertEquals("127.0.0.5", store.getValue("telec_samsung", "ip"));
        assertTrue(store.shouldSelectDevice());

        Device tv = new Device();
        tv.setManufacturer("Samsung");
        // Sets a device whose manufacturer is Samsung before the pause/resume below, and that
        // resume then leaves an IR controller in RemoteSetup.
        RemoteSetup.INSTANCE.setDevice(tv);
        c.pause().resume(); // HomeTelec passes the infrared mode: the IR controller
        assertTrue(RemoteSetup.INSTANCE.getController() instanceof GenericRemote);

        clickDrawer(a, "Remote");
        shadowOf(a).clickMenuItem(R.id.action_refresh); // infrared: the brand list
        assertEquals(SelectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Cleared so that the await below cannot match a record left over from earlier.
        StandInTv.clear();
        a.findViewById(R.id.samsung_menu).performClick(); // sent through the IR emitter, with vibration
        assertNotNull(StandInTv.await("ir: ", 2000));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        clickDrawer(a, "Settings");
        // Tapping infrared a second time leaves infrared mode, so refresh takes the Wi-Fi path.
        // The manual mode and the IP saved above still hold.
        a.findViewById(R.id.settings_infrared).performClick();
        clickDrawer(a, "Remote");
        shadowOf(a).clickMenuItem(R.id.action_refresh); // Wi-Fi, manual: search at the typed IP
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("127.0.0.5", search.getStringExtra("IP"));
    }

    @Test
    public void suggestionSendsMailWithDeviceInfo() {
        HomeTelec a = start();
        clickDrawer(a, "Suggestions");
        assertTrue(screen(a) instanceof SuggestionFragment);
        // While the text is still empty, send shows the error toast and starts no activity.
        shadowOf(a).clickMenuItem(R.id.action_send);
        assertEquals(a.getString(R.string.textToastTextErr), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.text)).setText("  More buttons please ");
        // The text has spaces at both ends, and the body check below shows that they are trimmed.
        shadowOf(a).clickMenuItem(R.id.action_send);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and is read back from the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(a.getString(R.string.textEmailAdress), mail.getData().getSchemeSpecificPart());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("More buttons please\n\n( AppVersion : "));
        // The body is the trimmed text, then a blank line, then a bracketed block that runs from
        // AppVersion to the SDK level and the device model.
        assertTrue(body, body.endsWith("OsVersion : " + Build.VERSION.SDK_INT + ", Model : " + Build.MODEL + " )"));

        // From here on, Robolectric starts only activities that resolve, and none handles the mail
        // intent. Starting it therefore fails, and the app shows textEmailNoActivity instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no mail app
        shadowOf(a).clickMenuItem(R.id.action_send);
        assertEquals(a.getString(R.string.textEmailNoActivity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersStoreLinkAndTermsShowText() {
        HomeTelec a = start();
        clickDrawer(a, "Share");
        // Share opens no screen of its own: the drawer tap starts the chooser at once.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(a.getString(R.string.market_link), send.getStringExtra(Intent.EXTRA_TEXT));

        clickDrawer(a, "Terms of use");
        assertTrue(screen(a) instanceof CguFragment);
        assertTrue(((TextView) a.findViewById(R.id.cgu_text)).getText().toString().startsWith("Terms of use"));
        // The terms screen also sets the action bar's subtitle to its own name.
        assertEquals("Terms of use", a.getSupportActionBar().getSubtitle().toString());
    }
}
