/*
 * Robolectric tests that run RemoteSetup's Wi-Fi brand routing against local TV servers and check
 * which controller class and brand name each manufacturer ends up with. A local broadcast receiver
 * records the setup callbacks' actions without their prefix in intents. The keys are then pressed,
 * and the lines each TV server logged in StandInTv are compared, by protocol prefix, with what
 * each key should send. Every test must close its servers and reset RemoteSetup afterwards, and
 * that is what the @After method does.
 */
package ads.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.FreeboxRemoteControl;
import app.remote.HttpRemoteControl;
import app.remote.LgRemote;
import app.remote.PanasonicAndroidRemote;
import app.remote.PanasonicRemote;
import app.remote.PhilipsAndroidRemote;
import app.remote.PhilipsRestRemote;
import app.remote.RemoteClient8060;
import app.remote.RemoteClient8080;
import app.remote.RemoteClient8085;
import app.remote.SonyAndroidRemote;
import app.remote.SonyRemote;
import app.remote.TclSocketRemote;
import app.remote.XmlPortScanRemoteControl;
import standin.tv.HttpTv;
import standin.tv.StandInTv;
import standin.tv.TclTv;
import standin.tv.WifiTvs;
import kupnp.controlpoint.Device;
import kupnp.controlpoint.Service;

/**
 * A TV of each other brand set in RemoteSetup gets its controller through the program's
 * brand routing, probes and callbacks, and its keys reach the stand-in TV in that brand's protocol
 * (a key with no code sends nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiBrandsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<AutoCloseable> tvs = new ArrayList<>();
    /**
     * Synchronized because the receiver and the test code both touch this list.
     */
    private final List<String> intents = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void listen() {
        // Clears the lines left by an earlier test so that received() only sees this test's
        // traffic.
        StandInTv.clear();
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"REMOTE_INITIALIZED", "INIT_LG", "INIT_FREE", "INIT_PANASONIC_ANDROID",
                "INIT_PHILIPS_ANDROID_NEW", "INIT_SONY_ANDROID_NEW"}) {
            filter.addAction("com.remote.universal." + action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Strips the common prefix, for example "com.remote.universal.INIT_LG" becomes
                // "INIT_LG", so assertions can name only the suffix.
                intents.add(intent.getAction().substring("com.remote.universal.".length()));
            }
        }, filter);
    }

    @After
    public void stopTvs() throws Exception {
        for (AutoCloseable tv : tvs) {
            tv.close();
        }
        // The Freebox test points the remote at its server through this property, so it is cleared
        // here, before the next test routes a device.
        System.clearProperty("tvremote.freebox.host");
        // RemoteSetup is a shared singleton, so leaving its device and controller in place would
        // leak into the next test's routing.
        RemoteSetup.INSTANCE.reset(app);
    }

    @Test
    public void soapBrandsPanasonicAndSonyPassTheirProbe() throws Exception {
        tvs.add(WifiTvs.panasonic(WifiTvs.PANASONIC));
        RemoteControl panasonic = connect(device("Panasonic", WifiTvs.PANASONIC), PanasonicRemote.class, "PANASONIC");
        // Only REMOTE_INITIALIZED is expected, which shows that a probed Panasonic does not fire
        // any of the Android-TV init actions.
        assertEquals(List.of("REMOTE_INITIALIZED"), intents);
        // Checked before any key is pressed, so the only line the server has seen is the probe's
        // own key press.
        expectOnly("panasonic", "NRC_VOLUP-ONOFF"); // the probe presses Volume +
        press("panasonic", key(panasonic::info), key(panasonic::power, "NRC_POWER-ONOFF"),
                key(panasonic::smartHub, "NRC_MENU-ONOFF"), key(panasonic::digit5, "NRC_D5-ONOFF"));

        tvs.add(WifiTvs.sony(WifiTvs.SONY));
        RemoteControl sony = connect(device("Sony Corporation", WifiTvs.SONY), SonyRemote.class, "SONY");
        press("sony", key(sony::info), key(sony::volumeUp, "AAAAAQAAAAEAAAASAw=="),
                key(sony::pause, "AAAAAgAAAJcAAAAZAw=="), key(sony::red, "AAAAAgAAAJcAAAAlAw=="));
    }

    @Test
    public void philipsRestReadsTheApiVersionAndTclSendsALinePerKey() throws Exception {
        tvs.add(WifiTvs.philips(WifiTvs.PHILIPS, 1));
        RemoteControl philips = connect(device("Philips", WifiTvs.PHILIPS), PhilipsRestRemote.class, "PHILIPS");
        // Keys go to 1/input/key only once the version from 1/system is read.
        firstKey(philips::mute, "philips: Mute");
        press("philips", key(philips::info), key(philips::power, "Standby"), key(philips::ok, "Confirm"),
                key(philips::play, "PlayPause"));

        tvs.add(new TclTv(WifiTvs.TCL));
        RemoteControl tcl = connect(device("TCL", WifiTvs.TCL), TclSocketRemote.class, "TCL");
        firstKey(tcl::mute, "tcl: TR_KEY_MUTE"); // keys before the socket is open are dropped
        press("tcl", key(tcl::info), key(tcl::menu, "TR_KEY_MAINMENU"), key(tcl::smartHub, "TR_KEY_SMARTTV"));
    }

    @Test
    public void grundigLiveboxAndRokuSendTheirCodesBySlot() throws Exception {
        tvs.add(WifiTvs.sendrcpackage("grundig", WifiTvs.GRUNDIG));
        RemoteControl grundig = connect(device("ULTRALOGIC", WifiTvs.GRUNDIG), RemoteClient8085.class, "GRUNDIG");
        press("grundig", key(grundig::info), key(grundig::red, "keyid=-2523&keysymbol=-4030"),
                key(grundig::play, "keyid=-2548&keysymbol=-4015"),
                key(grundig::pause, "keyid=-2480&keysymbol=-4086"));

        tvs.add(WifiTvs.livebox(WifiTvs.LIVEBOX));
        Device livebox = device("Orange", WifiTvs.LIVEBOX);
        // The Orange remote-control service type is added to the device's service list; together
        // with the manufacturer, this is what the test expects to be routed to RemoteClient8080.
        Service service = new Service();
        service.setServiceType("urn:schemas-orange-com:service:X_OrangeSTBRemoteControl:1");
        livebox.setServiceList(new ArrayList<>(List.of(service)));
        RemoteControl box = connect(livebox, RemoteClient8080.class, "LIVEBOX");
        press("livebox", key(box::info), key(box::power, "operation=01&key=116&mode=0"),
                key(box::digit0, "operation=01&key=512&mode=0"));

        tvs.add(WifiTvs.roku(WifiTvs.ROKU));
        RemoteControl roku = connect(device("Roku", WifiTvs.ROKU), RemoteClient8060.class, "ROKU");
        press("roku", key(roku::info), key(roku::power), key(roku::ok, "select"), key(roku::smartHub, "home"));
    }

    @Test
    public void rokuSendsAKeyOnceMoreUnless200Or204() throws Exception {
        HttpTv tv = WifiTvs.roku(WifiTvs.ROKU);
        tvs.add(tv);
        RemoteControl roku = connect(device("Roku", WifiTvs.ROKU), RemoteClient8060.class, "ROKU");
        // The next request is answered 204, which counts as success, so "up" is logged only once.
        tv.answerNext(204);
        press("roku", key(roku::up, "up (answered 204)"));
        tv.answerNext(500);
        // A 500 answer makes the client send the key one more time, so the server logs two lines,
        // and the second one gets the default answer.
        press("roku", key(roku::down, "down (answered 500)", "down"));
    }

    @Test
    public void continentalFreeboxAndTelefunkenSendTheirCodesBySlot() throws Exception {
        tvs.add(WifiTvs.sendrcpackage("continental", WifiTvs.CONTINENTAL));
        RemoteControl continental = connect(device("Continental Edison", WifiTvs.CONTINENTAL),
                HttpRemoteControl.class, "CONTINENTAL");
        press("continental", key(continental::info), key(continental::menu, "keyid=-2547&keysymbol=-4078"),
                key(continental::smartHub, "keyid=-2506&keysymbol=-4079"),
                key(continental::stop, "keyid=-2545&keysymbol=-4014"));

        tvs.add(WifiTvs.free(WifiTvs.FREE));
        // The Freebox device has no host of its own, so this property provides the address the
        // controller reaches.
        System.setProperty("tvremote.freebox.host", WifiTvs.FREE);
        RemoteControl free = connect(device("Freebox SAS", null), FreeboxRemoteControl.class, "FREE");
        // Checked with contains rather than by exact list, so other actions sent during this test
        // do not break the assertion.
        assertTrue(intents.contains("INIT_FREE"));
        press("free", key(free::info), key(free::volumeUp, "code=123&key=vol_inc"),
                key(free::channelDown, "code=123&key=prgm_dec"));

        tvs.add(WifiTvs.telefunken(WifiTvs.TELEFUNKEN, WifiTvs.TELEFUNKEN_PORT));
        RemoteControl telefunken = connect(device("ACCESS CO., LTD.", WifiTvs.TELEFUNKEN),
                XmlPortScanRemoteControl.class, "TELEFUNKEN");
        firstKey(telefunken::mute, "telefunken: 1013"); // keys wait for the port scan
        press("telefunken", key(telefunken::info), key(telefunken::menu, "1048"), key(telefunken::smartHub, "1046"),
                key(telefunken::play, "1025"));
    }

    @Test
    public void lgPairsThenSendsTheKeyOnNetCast() throws Exception {
        tvs.add(WifiTvs.lg(WifiTvs.LG));
        RemoteControl lg = connect(device("LG Electronics", WifiTvs.LG), LgRemote.class, "LG");
        assertEquals(List.of("INIT_LG"), intents);
        // Each key is logged as a pairing request followed by the key command, which shows that
        // pairing happens again before every key.
        press("lg", key(lg::info), key(lg::volumeUp, "AuthReq 123", "HandleKeyInput 24"),
                key(lg::back, "AuthReq 123", "HandleKeyInput 23"));
    }

    @Test
    public void routingFallsBackToAndroidTv() throws Exception {
        // Nothing answers the probes (Sony: accessControl answers 200): the Android TV remotes.
        HttpTv sony = new HttpTv("sony", WifiTvs.SONY, 80).route("GET", "/sony/accessControl", 200, "{}", null);
        tvs.add(sony);
        connect(device("Panasonic", WifiTvs.PANASONIC), PanasonicAndroidRemote.class, "PANASONIC");
        connect(device("Philips", WifiTvs.PHILIPS), PhilipsAndroidRemote.class, "PHILIPS");
        connect(device("Sony Corporation", WifiTvs.SONY), SonyAndroidRemote.class, "SONY");
        assertEquals(List.of("INIT_PANASONIC_ANDROID", "INIT_PHILIPS_ANDROID_NEW", "INIT_SONY_ANDROID_NEW"), intents);
    }

    /**
     * Builds a bare device with only the manufacturer and host set, which is all the routing in
     * these tests relies on.
     */
    private static Device device(String manufacturer, String host) {
        Device device = new Device();
        device.setManufacturer(manufacturer);
        device.setHost(host);
        return device;
    }

    /** Sets the TV in RemoteSetup and initializes it as HomeTelec does; waits for the expected controller. */
    private RemoteControl connect(Device device, Class<?> expected, String brand) throws InterruptedException {
        RemoteSetup.INSTANCE.setDevice(device);
        RemoteSetup.INSTANCE.initialize(app, false);
        // Polls for about 5 s (200 rounds of 25 ms, plus looper runs) until the controller has the
        // expected class, because routing finishes on other threads.
        for (int i = 0; i < 200 && !expected.isInstance(RemoteSetup.INSTANCE.getController()); i++) {
            idle(25);
        }
        // A final looper run delivers the local broadcasts that are still queued, so the intents
        // list is complete before the caller asserts on it.
        idle(0); // delivers the intents the callback sent
        RemoteControl controller = RemoteSetup.INSTANCE.getController();
        // The controller's class name is the failure message, so a wrong routing shows which class
        // was picked.
        assertTrue(controller.getClass().getName(), expected.isInstance(controller));
        assertEquals(brand, RemoteSetup.INSTANCE.getBrandName());
        return controller;
    }

    /** Presses a key until the TV gets it (the controller is still connecting), then forgets what arrived. */
    private void firstKey(Runnable key, String line) throws InterruptedException {
        // Up to 50 presses, each followed by up to 100 ms of waiting, so a controller that is slow
        // to connect gets about 5 s before the assertion fails.
        for (int i = 0; i < 50 && !StandInTv.received().contains(line); i++) {
            key.run();
            for (int j = 0; j < 4 && !StandInTv.received().contains(line); j++) {
                idle(25);
            }
        }
        assertTrue(line, StandInTv.received().contains(line));
        // Clears the log so the repeated presses above do not count against the exact comparison
        // in the next press() call.
        StandInTv.clear();
    }

    /** A key of the remote and what the TV gets from it (nothing for a key with no code). */
    private static Object[] key(Runnable press, String... lines) {
        // Element 0 is the key to press and element 1 is the array of lines it should produce. An
        // empty array means the key must send nothing.
        return new Object[]{press, lines};
    }

    /** Presses each key and expects exactly what they send at the TV. */
    private void press(String protocol, Object[]... keys) throws InterruptedException {
        StandInTv.clear();
        List<String> lines = new ArrayList<>();
        for (Object[] key : keys) {
            ((Runnable) key[0]).run();
            lines.addAll(List.of((String[]) key[1]));
        }
        // Waits until at least as many lines as expected carry this protocol's prefix, with a cap
        // of about 5 s.
        for (int i = 0; i < 200 && received(protocol).size() < lines.size(); i++) {
            idle(25);
        }
        // The extra 200 ms lets any unwanted extra line arrive, so that expectOnly can fail on it.
        idle(200);
        expectOnly(protocol, lines.toArray(new String[0]));
    }

    /**
     * Sorts both lists, so the order of arrival does not matter, but duplicates and missing lines
     * still cause a failure.
     */
    private void expectOnly(String protocol, String... lines) {
        List<String> expected = new ArrayList<>(List.of(lines));
        List<String> got = received(protocol);
        Collections.sort(expected);
        Collections.sort(got);
        assertEquals(expected, got);
    }

    private static List<String> received(String protocol) {
        List<String> got = new ArrayList<>();
        for (String line : StandInTv.received()) {
            if (line.startsWith(protocol + ": ")) {
                // Drops the prefix and the ": " after it, for example "philips: Mute" becomes
                // "Mute" for protocol "philips".
                got.add(line.substring(protocol.length() + 2));
            }
        }
        return got;
    }

    private static void idle(long ms) throws InterruptedException {
        // Runs the main looper before and after sleeping, so work posted from background threads
        // during the sleep is also run.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
