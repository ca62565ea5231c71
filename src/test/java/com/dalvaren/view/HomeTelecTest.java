/*
 * Tests HomeTelec's own behaviour: startup state, orientation, drawer navigation and row marking,
 * the rating dialog, the connection title and Back. The static helpers start screens through
 * track, so clear() destroys every screen a test left running along with its receivers. Here idle
 * advances the looper clock by 2 s, not just the tasks already due, so delayed startup work such
 * as the tip and the remote config result lands before the assertions. The system property
 * tvremote.remoteconfig.rate serves as the fetched config value and is cleared after each test.
 */
package com.dalvaren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import ads.remote.AdConfig;
import ads.remote.RemoteSetup;
import app.remote2.RemoteFragment;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.dalvaren.manager.CustomApp;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import screens.SettingsFragment;
import kupnp.controlpoint.Device;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/** The start, the drawer, rating, Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTelecTest {
    static void idle() {
        // Advancing two seconds runs every task due within that window, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Robolectric draws no frames: step the drawer's slide as each frame's draw would, then idle. */
    static void settle(HomeTelec a) {
        // Runs 60 steps of 20 ms, 1.2 s in all. computeScroll moves the drawer's scroller as each
        // frame would.
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        idle();
    }

    /** The screens a test started: each is destroyed after it, so no receiver outlives its test. */
    static final List<ActivityController<HomeTelec>> started = new ArrayList<>();

    static HomeTelec start() {
        // Tracked so that clear() destroys it even when the test fails partway through.
        HomeTelec a = track(Robolectric.buildActivity(HomeTelec.class).setup()).get();
        idle();
        return a;
    }

    static ActivityController<HomeTelec> track(ActivityController<HomeTelec> c) {
        started.add(c);
        return c;
    }

    static void destroyStarted() {
        for (ActivityController<HomeTelec> c : started) {
            // Screens a test already destroyed itself are skipped.
            if (!c.get().isDestroyed()) c.destroy();
        }
        // started is static, so clearing it keeps controllers from piling up across tests.
        started.clear();
        idle();
    }

    static List<String> drawerTitles(HomeTelec a) {
        ListView list = a.findViewById(R.id.left_drawer_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each position, and each row
            // is taken to be a TextView.
            titles.add(((android.widget.TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return titles;
    }

    static void clickDrawer(HomeTelec a, String title) {
        ListView list = a.findViewById(R.id.left_drawer_list);
        // An unknown title gives -1, and the click then fails in getView.
        int pos = drawerTitles(a).indexOf(title);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        settle(a);
    }

    /** The titles of the drawer rows that the list draws marked (activated), after a layout pass. */
    static List<String> markedRows(HomeTelec a) {
        ListView list = a.findViewById(R.id.left_drawer_list);
        // The idle lets the list lay out its children. Only rows attached at that point are
        // checked.
        idle();
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView row = (android.widget.TextView) list.getChildAt(i);
            if (row.isActivated()) marked.add(row.getText().toString());
        }
        return marked;
    }

    static Fragment screen(HomeTelec a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @After
    public void clear() {
        destroyStarted();
        // A later test then reads the config default again.
        System.clearProperty("tvremote.remoteconfig.rate");
    }

    @Test
    public void startShowsRemoteDrawerTipAndRatesOnSecondSession() {
        HomeTelec a = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApp);
        assertEquals("Not connected", a.getSupportActionBar().getTitle().toString());
        assertEquals("Remote", a.getSupportActionBar().getSubtitle().toString());
        assertTrue(screen(a) instanceof RemoteFragment);
        assertEquals(Arrays.asList("Remote", "Settings", "Suggestions", "Rate the app", "Share", "Terms of use"),
                drawerTitles(a));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // An interval of 8.0 is the config default, because no fetched value was set.
        assertEquals(8.0, AdConfig.getInterval(), 0.0); // remote_config_defaults inter_delay
        assertNotNull(AdConfig.getInterstitialAd()); // consent given, interstitial loaded
        // The tap-target tip is present somewhere in the view tree on the first launch.
        assertTrue(hasPrompt(a.getWindow().getDecorView()));
        assertNull(ShadowDialog.getLatestDialog()); // first session: no rating prompt

        // A second start in the same test counts as the second session: the tip no longer shows,
        // and the rating dialog opens.
        HomeTelec second = start();
        assertFalse(hasPrompt(second.getWindow().getDecorView())); // the tip shows once
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletStartsInLandscape() {
        // The xlarge qualifier selects the tablet path, which asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start().getRequestedOrientation());
    }

    static boolean hasPrompt(View v) {
        // A prefix match on the class name also catches nested classes of MaterialTapTargetPrompt.
        if (v.getClass().getName().startsWith(MaterialTapTargetPrompt.class.getName())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasPrompt(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void drawerOpensClosesAndNavigates() {
        HomeTelec a = start();
        assertEquals(Arrays.asList("Remote"), markedRows(a));
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The home button opens the drawer, and the MENU key below toggles it.
        shadowOf(a).clickMenuItem(android.R.id.home);
        settle(a);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle(a);
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));

        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle(a);
        clickDrawer(a, "Settings"); // opens once the drawer has closed
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        assertTrue(screen(a) instanceof SettingsFragment);
        assertEquals("Settings", a.getSupportActionBar().getSubtitle().toString());
        assertEquals("Not connected", a.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Settings"), markedRows(a));
        clickDrawer(a, "Rate the app"); // a dialog over the current screen, which stays marked
        assertEquals(Arrays.asList("Settings"), markedRows(a));
    }

    @Test
    public void noteFollowsRemoteConfigAndRatingRoutesByStars() {
        System.setProperty("tvremote.remoteconfig.rate", "false"); // the fetched value
        // create only. The drawer is built with the default rows because the property is not
        // applied until later.
        ActivityController<HomeTelec> c = track(Robolectric.buildActivity(HomeTelec.class).create());
        HomeTelec off = c.get();
        assertTrue(drawerTitles(off).contains("Rate the app")); // default before the fetch completes
        // The remaining lifecycle steps plus idle let the "false" value arrive, and the Rate the
        // app row disappears.
        c.start().postCreate(null).resume().visible();
        idle();
        assertFalse(drawerTitles(off).contains("Rate the app"));

        System.setProperty("tvremote.remoteconfig.rate", "true"); // fetched again: Note comes back
        HomeTelec a = start();
        clickDrawer(a, "Rate the app");
        RatingDialog high = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(high.isShowing());
        ((RatingBar) high.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(5);
        idle();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains(a.getPackageName()));

        clickDrawer(a, "Rate the app");
        RatingDialog low = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) low.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2);
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(View.VISIBLE, low.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback).getVisibility());
    }

    @Test
    public void titleFollowsConnectionAndBackLeavesAndResets() {
        // Not tracked, because this test destroys the screen itself and checks what that
        // destruction does.
        ActivityController<HomeTelec> c = Robolectric.buildActivity(HomeTelec.class).setup();
        HomeTelec a = c.get();
        idle();
        Device tv = new Device();
        tv.setFriendlyName("Living room TV");
        RemoteSetup.INSTANCE.setDevice(tv);
        // REMOTE_INITIALIZED makes the title show the device's friendly name.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
        idle();
        assertEquals("Living room TV", a.getSupportActionBar().getTitle().toString());
        RemoteSetup.INSTANCE.reset(a);
        idle();
        assertEquals("Not connected", a.getSupportActionBar().getTitle().toString());

        // The device is set again so the destroy below has something to clear.
        RemoteSetup.INSTANCE.setDevice(tv);
        final List<String> cleared = new ArrayList<>();
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cleared.add(intent.getAction());
            }
        }, new IntentFilter("com.remote.universal.REMOTE_CLEARED"));
        // Back is consumed on key down without finishing, and the screen leaves only on key up.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing()); // leaves on key up
        a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        idle();
        // Destroying the screen sends REMOTE_CLEARED exactly once and empties RemoteSetup's
        // device.
        assertEquals(1, cleared.size());
        assertNull(RemoteSetup.INSTANCE.getDevice());
    }
}
