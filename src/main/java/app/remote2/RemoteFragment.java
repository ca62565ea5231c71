/*
 * Shows a TV remote screen in which each button sends one command to the controller held by
 * RemoteSetup.INSTANCE, but only after ConnectionHelper.checkAndVibrate lets the press through.
 * Most presses also advance a counter that shows an interstitial ad every AdConfig.getInterval()
 * presses, and the ad is loaded again on each resume. Local broadcasts are received between
 * onViewCreated and onDestroyView, and they either open the device search or let the current
 * controller attach its WebView or connect. onResume rebinds every button, rereads the vibration
 * setting and refreshes the link icon in the menu. One button switches between the arrow pad and
 * the digit pad with fade animations.
 */
package app.remote2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.veltavo.view.SearchActivity;
import com.veltavo.view.SelectActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalvaren.view.R;

import ads.remote.AdConfig;
import ads.remote.ConnectionHelper;
import ads.remote.RemoteSetup;

import app.remote.AndroidTvRemote;
import app.remote.WebViewController;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import common.BaseFragment;
import common.PreferenceStore;

public class RemoteFragment extends BaseFragment  {

    /**
     * Counts the presses since the last ad check fired. maybeShowAd increments it and sets it back
     * to 0.
     */
    private Integer clickCount = 0;
    /**
     * Holds the most recently loaded ad, or null until a load succeeds. A failed load also sets it
     * back to null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set in bindRemoteButtons and passed to checkAndVibrate by every button listener, so a
     * changed setting takes effect on the next resume.
     */
    boolean vibeEnabled = false;

    /**
     * With an interval of 5, the 5th, 10th and later presses reach showInterstitialAd. The
     * interval must not be 0, because the % would give NaN and no press would reach an ad.
     */
    private void maybeShowAd() {
        clickCount += 1;
        if (clickCount % AdConfig.getInterval() == 0) {
            showInterstitialAd();
            // The reset happens even when showInterstitialAd returned early because no ad was
            // loaded, so a missed ad waits a full interval before the next try.
            clickCount = 0;
        }
    }

    /**
     * The load runs asynchronously, and only the callbacks write interstitialAd. A press that
     * happens before onAdLoaded therefore finds null and shows nothing.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireContext(), AdConfig.ADMOB_INTER_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                });
    }

    private void showInterstitialAd() {
        if (interstitialAd == null) return;
        // The shown ad is neither cleared nor replaced here. The next load only starts from
        // onResume.
        interstitialAd.show(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.telecommande, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not run for this
        // fragment, and the refresh item and its link icon would not appear.
        setHasOptionsMenu(true);

        // These five actions must match the branches in commandReceiver. An action that is missing
        // here never reaches onReceive.
        IntentFilter commandFilter = new IntentFilter("com.remote.universal.REMOTE_SEARCH");
        commandFilter.addAction("com.remote.universal.INIT_SAMSUNG_HJ");
        commandFilter.addAction("com.remote.universal.INIT_SONY_ANDROID_NEW");
        commandFilter.addAction("com.remote.universal.INIT_PHILIPS_ANDROID_NEW");
        commandFilter.addAction("com.remote.universal.INIT_PANASONIC_ANDROID");
        // The receiver is registered with the view so that it can use getView(). onDestroyView
        // unregisters it, which keeps the registration tied to the view's life.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(commandReceiver, commandFilter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new ad is requested only while the interval is below 100. Otherwise interstitialAd
        // keeps whatever it held before.
        if (AdConfig.getInterval() < 100) {
            loadInterstitialAd();
        }
        // Invalidating the menu makes onPrepareOptionsMenu run again, so the link icon matches the
        // connection state each time the screen returns.
        requireActivity().invalidateOptionsMenu();

        // This runs on every resume, so listeners are set again each time (each setOnClickListener
        // replaces the previous one) and vibeEnabled is reread from PreferenceStore.
        bindRemoteButtons();

    }

    @Override
    public void onDestroyView() {
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(commandReceiver);
            }

        } catch (IllegalArgumentException e) {
            // The exception is only logged, so super.onDestroyView below still runs.
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Matches with contains rather than equals and tests the branches in order. The three Android
     * TV init actions all contain "_ANDROID" and fall into the last branch, while the search and
     * Samsung actions are caught earlier.
     */
    private final BroadcastReceiver commandReceiver = new BroadcastReceiver()  {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.contains("com.remote.universal.REMOTE_SEARCH")) {
                openSearch();
            } else if (action.contains("com.remote.universal.INIT_SAMSUNG_HJ")) {
                // The init actions act only when the current controller has the matching type. Any
                // other controller ignores the broadcast.
                if (RemoteSetup.INSTANCE.getController() instanceof WebViewController) {
                    // The view must contain R.id.webview. getView() is non-null here only because
                    // the receiver is unregistered in onDestroyView.
                    WebView webView = getView().findViewById(R.id.webview);
                    ((WebViewController) RemoteSetup.INSTANCE.getController()).attachWebView(webView, getActivity());
                }
            } else if (action.contains("_ANDROID")) {
                // The Android TV controllers connect, and ask for the TV's PIN if they must pair.
                if (RemoteSetup.INSTANCE.getController() instanceof AndroidTvRemote) {
                    ((AndroidTvRemote) RemoteSetup.INSTANCE.getController()).connect(getActivity());
                }
            }
        }
    };

    /**
     * Each listener below first calls maybeShowAd where present, then asks checkAndVibrate, and
     * sends its command to RemoteSetup.INSTANCE.getController() only if that returns true. Every
     * id except samsung_123 must exist in the layout, or findViewById returns null and the call to
     * setOnClickListener throws.
     */
    private void bindRemoteButtons() {
        // This button is optional: a layout without it skips the pad toggle.
        ImageButton button = getView().findViewById(R.id.samsung_123);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    toggleCroixChiffre();
                }
            });
        }

        // Vibration is on only when the stored "vibe" value is exactly "1".
        vibeEnabled = "1".equals(PreferenceStore.getInstance(getActivity()).getValue("telec_samsung", "vibe")) && getActivity() != null;

        getView().findViewById(R.id.samsung_menu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().menu();
                }
            }
        });
        getView().findViewById(R.id.samsung_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().exit();
                }
            }
        });
        getView().findViewById(R.id.samsung_info).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().info();
                }
            }
        });
        // The options button sends the same menu() command as the menu button.
        getView().findViewById(R.id.samsung_options).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().menu();
                }
            }
        });
        getView().findViewById(R.id.samsung_return).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().back();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowUp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().up();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowLeft).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().left();
                }
            }
        });
        // OK does not call maybeShowAd, so it does not count toward the ad interval. The same
        // holds for both volume buttons and all ten digit buttons.
        getView().findViewById(R.id.samsung_arrowOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().ok();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowRight).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().right();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowDown).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().down();
                }
            }
        });
        getView().findViewById(R.id.samsung_rButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().red();
                }
            }
        });
        getView().findViewById(R.id.samsung_gButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().green();
                }
            }
        });
        getView().findViewById(R.id.samsung_yButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().yellow();
                }
            }
        });
        getView().findViewById(R.id.samsung_bButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().blue();
                }
            }
        });

        getView().findViewById(R.id.samsung_chainePlus).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().channelUp();
                }
            }
        });
        getView().findViewById(R.id.samsung_chaineMoins).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().channelDown();
                }
            }
        });
        // Volume up and down skip maybeShowAd, so repeated presses never trigger an interstitial.
        getView().findViewById(R.id.samsung_volumePlus).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().volumeUp();
                }
            }
        });
        getView().findViewById(R.id.samsung_volumeMoins).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().volumeDown();
                }
            }
        });
        getView().findViewById(R.id.samsung_volumeMute).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().mute();
                }
            }
        });
        getView().findViewById(R.id.samsung_smart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().smartHub();
                }
            }
        });
        getView().findViewById(R.id.samsung_source).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().source();
                }
            }
        });
        getView().findViewById(R.id.samsung_record).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().record();
                }
            }
        });
        getView().findViewById(R.id.samsung_play).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().play();
                }
            }
        });
        getView().findViewById(R.id.samsung_pause).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().pause();
                }
            }
        });
        getView().findViewById(R.id.samsung_stop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().stop();
                }
            }
        });
        getView().findViewById(R.id.samsung_power).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().power();
                }
            }
        });
        // The samsung_reward button sends rewind().
        getView().findViewById(R.id.samsung_reward).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().rewind();
                }
            }
        });
        getView().findViewById(R.id.samsung_forward).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maybeShowAd();
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().forward();
                }
            }
        });

        // Digits 0 to 9 map one to one onto digit0() to digit9(). None of them counts toward the
        // ad interval.
        getView().findViewById(R.id.samsung_pad1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit1();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit2();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit3();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit4();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit5();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit6();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit7();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad8).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit8();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad9).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit9();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ConnectionHelper.INSTANCE.checkAndVibrate(getContext(), vibeEnabled)) {
                    RemoteSetup.INSTANCE.getController().digit0();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The menu is inflated before the super call. onPrepareOptionsMenu relies on this menu
        // containing action_refresh.
        inflater.inflate(R.menu.menu_without_buy, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Nothing is written to outState, and the base implementation is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) { }

    /**
     * Runs from the refresh menu item and from the REMOTE_SEARCH broadcast. If neither condition
     * below holds, nothing happens.
     */
    public void openSearch() {
        // Device selection comes first. While shouldSelectDevice is true, the search screen is
        // never opened from here.
        if (PreferenceStore.getInstance(getContext()).shouldSelectDevice()) {
            startActivity(new Intent(getActivity(), SelectActivity.class));
        } else if (ConnectionHelper.INSTANCE.canStartSearch(getActivity())) {
            Bundle arguments = new Bundle();
            // An "IP" extra is passed only in "Manu" wifi mode. Any other mode opens the search
            // with no extras.
            if ("Manu".equals(PreferenceStore.getInstance(getActivity()).getValue("telec_samsung","wifi"))) {
                String manualIP = PreferenceStore.getInstance(getActivity()).getValue("telec_samsung", "ip");
                // A stored ip of "1" or "" adds no extra. If getValue returned null, that null
                // would pass both checks and be stored as the "IP" value.
                if (!"1".equals(manualIP) && !"".equals(manualIP))
                    arguments.putString("IP", manualIP);
            }
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // The bundle may be empty, and SearchActivity then gets no "IP" extra.
            intent.putExtras(arguments);
            startActivity(intent);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // findItem returns null if the inflated menu lacks action_refresh, and setIcon below would
        // then throw.
        MenuItem item = menu.findItem(R.id.action_refresh);
        // The icon only reflects the connection state when the menu is prepared, which
        // invalidateOptionsMenu in onResume triggers.
        if (ConnectionHelper.INSTANCE.isConnected(getActivity())) {
            item.setIcon(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_link_144));
        } else {
            item.setIcon(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_link_off_144));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh) {
            openSearch();
            return true;
        }
        // Returning false leaves unhandled items to other handlers.
        return false;
    }

    /**
     * Swaps which pad is shown. The arrow pad being VISIBLE selects the direction, and the
     * listener on the fading-out or fading-in animation sets the final visibility once it ends.
     */
    public void toggleCroixChiffre() {
        final View arrowPad = getView().findViewById(R.id.contentCroix);
        final View digitPad = getView().findViewById(R.id.contentChiffre);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        // fillAfter is false, so each view drops its animated state when the animation ends. The
        // end listeners are what leave one pad GONE and the other VISIBLE.
        fadeInAnimation.setFillAfter(false);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        fadeOutAnimation.setFillAfter(false);

        if (arrowPad.getVisibility() == View.VISIBLE) {
            fadeOutAnimation.setAnimationListener(showChiffreListener);
            arrowPad.startAnimation(fadeOutAnimation);
            // The digit pad is made visible before its fade-in starts, so it appears while the
            // arrow pad fades out.
            digitPad.setVisibility(View.VISIBLE);
            digitPad.startAnimation(fadeInAnimation);
        } else {
            // In this branch the listener is set on the fade-in of the arrow pad, and its end sets
            // the arrow pad visible and hides the digit pad.
            fadeInAnimation.setAnimationListener(showCroixListener);
            arrowPad.startAnimation(fadeInAnimation);
            digitPad.startAnimation(fadeOutAnimation);
        }
    }

    /**
     * Ends the switch to the digit pad. It calls getView(), so it needs the view to exist when the
     * animation finishes.
     */
    private final Animation.AnimationListener showChiffreListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationRepeat(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) {
            getView().findViewById(R.id.contentCroix).setVisibility(View.GONE);
            getView().findViewById(R.id.contentChiffre).setVisibility(View.VISIBLE);
        }
    };

    /**
     * Ends the switch back to the arrow pad, with the same need for a live view as
     * showChiffreListener.
     */
    private final Animation.AnimationListener showCroixListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationRepeat(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) {
            getView().findViewById(R.id.contentCroix).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.contentChiffre).setVisibility(View.GONE);
        }
    };
}
