/*
 * Turns a layout full of buttons into a remote control: each button sends one command through
 * whatever object Device.INSTANCE.getCommand() returns at click time. onViewCreated registers
 * searchReceiver with LocalBroadcastManager for two actions, and onDestroyView unregisters it. One
 * action runs connectDevice; the other hands the layout's WebView to the command object when it is
 * of the WebView-initialised type. onResume refreshes the options menu and rebinds every button,
 * so each return to the screen re-reads the vibration pref. connectDevice opens either a selection
 * screen (infrared mode) or a search screen (wifi), and toggleKeypad swaps two containers with
 * fade animations.
 */
package app.remote.fragment;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veltavo.app.Device;
import com.veltavo.app.Utils;
import com.veltavo.view.SearchActivity;
import com.veltavo.view.SelectActivity;
import com.veltavo.wifi.CommandSamsungHJ;
import com.dalvaren.manager.BannerAdFragment;
import com.dalvaren.manager.PrefsHelper;
import com.dalvaren.view.R;

public class RemoteControlFragment extends BannerAdFragment {

    /**
     * Written in bindButtons on every resume and read by each click listener at click time, so the
     * listeners always pass the latest value to isReachable without being rebuilt.
     */
    boolean vibrate = false;

    /**
     * Lives only between registration in onViewCreated and unregistration in onDestroyView, so it
     * only runs while the view exists.
     */
    private final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter set up in onViewCreated only delivers the two registered actions, so one
            // of the two branches below matches each broadcast.
            String action = intent.getAction();
            if (action.contains("com.remote.universal.REMOTE_SEARCH")) {
                connectDevice();
            } else if (action.contains("com.remote.universal.INIT_SAMSUNG_HJ")) {
                // The current command can differ from one broadcast to the next, so its type is
                // checked before the cast, and the WebView is handed over only when the type
                // matches.
                Device device = Device.INSTANCE;
                if (device.getCommand() instanceof CommandSamsungHJ) {
                    // getView is used directly here because the receiver is unregistered in
                    // onDestroyView before the view is released.
                    WebView webView = (WebView) getView().findViewById(R.id.webview);
                    ((CommandSamsungHJ) device.getCommand()).initSamsungHJ(webView, getActivity());
                }
            }
        }
    };

    /**
     * Runs from onResume each time the fragment resumes. setOnClickListener replaces any earlier
     * listener, so repeated calls leave one listener per button rather than stacking them. Every
     * listener follows the same pattern: ask isReachable with the current context and vibrate
     * flag, and only if it returns true, call one method on the current command object.
     */
    private void bindButtons() {
        ImageButton samsung123 = (ImageButton) getView().findViewById(R.id.samsung_123);
        // This is the only button that is null-checked, so the layout may leave it out. Every
        // other findViewById result below is dereferenced directly, so each of those ids must
        // exist in the inflated layout.
        if (samsung123 != null) {
            samsung123.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleKeypad();
                }
            });
        }
        // Vibration is on only when the "vibe" pref equals "1".
        vibrate = "1".equals(PrefsHelper.getInstance(getActivity()).getPref("telec_samsung", "vibe")) && getActivity() != null;
        // The command is fetched again on each click rather than captured here, so a command
        // object set up later, for example after connecting, is used without rebinding.
        getView().findViewById(R.id.samsung_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isReachable decides whether the command is sent at all; the vibrate flag is
                // passed through to it.
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendMenu();
                }
            }
        });
        getView().findViewById(R.id.samsung_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendExit();
                }
            }
        });
        getView().findViewById(R.id.samsung_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendInfo();
                }
            }
        });
        getView().findViewById(R.id.samsung_options).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendMenu();
                }
            }
        });
        getView().findViewById(R.id.samsung_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendReturn();
                }
            }
        });
        // The four arrows and OK below form the directional pad, each mapped to its own send
        // method.
        getView().findViewById(R.id.samsung_arrowUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendUp();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendLeft();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendOk();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendRight();
                }
            }
        });
        getView().findViewById(R.id.samsung_arrowDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendDown();
                }
            }
        });
        // The four colour keys each call their own colour command.
        getView().findViewById(R.id.samsung_rButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendRed();
                }
            }
        });
        getView().findViewById(R.id.samsung_gButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendGreen();
                }
            }
        });
        getView().findViewById(R.id.samsung_yButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendYellow();
                }
            }
        });
        getView().findViewById(R.id.samsung_bButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendBlue();
                }
            }
        });
        // Channel up and down map to sendProgUp and sendProgDown.
        getView().findViewById(R.id.samsung_chainePlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendProgUp();
                }
            }
        });
        getView().findViewById(R.id.samsung_chaineMoins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendProgDown();
                }
            }
        });
        // Volume up, down and mute follow, with the same reachability gate.
        getView().findViewById(R.id.samsung_volumePlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendVolUp();
                }
            }
        });
        getView().findViewById(R.id.samsung_volumeMoins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendVolDown();
                }
            }
        });
        getView().findViewById(R.id.samsung_volumeMute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendMute();
                }
            }
        });
        getView().findViewById(R.id.samsung_smart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendHome();
                }
            }
        });
        getView().findViewById(R.id.samsung_source).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendSource();
                }
            }
        });
        getView().findViewById(R.id.samsung_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendRec();
                }
            }
        });
        // The transport controls (record, play, pause, stop, power, back, forward) each map
        // one-to-one to a send method.
        getView().findViewById(R.id.samsung_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendPlay();
                }
            }
        });
        getView().findViewById(R.id.samsung_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendPause();
                }
            }
        });
        getView().findViewById(R.id.samsung_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendStop();
                }
            }
        });
        getView().findViewById(R.id.samsung_power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendPower();
                }
            }
        });
        getView().findViewById(R.id.samsung_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendBackward();
                }
            }
        });
        getView().findViewById(R.id.samsung_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().sendForward();
                }
            }
        });
        // The ten digit keys are bound one by one: pad1 to pad9 call send1 to send9, and pad0
        // calls send0.
        getView().findViewById(R.id.samsung_pad1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send1();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send2();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send3();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send4();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send5();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send6();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send7();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send8();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send9();
                }
            }
        });
        getView().findViewById(R.id.samsung_pad0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.INSTANCE.isReachable(getContext(), vibrate)) {
                    Device.INSTANCE.getCommand().send0();
                }
            }
        });
    }

    /**
     * Called from the refresh menu item and from the search broadcast. Infrared mode takes
     * precedence: when isInfraredMode is true, SelectActivity opens and wifi is never checked.
     * Otherwise SearchActivity opens only if wifi is reachable. When neither holds, nothing
     * happens and the user sees no message.
     */
    public void connectDevice() {
        if (PrefsHelper.getInstance(getContext()).isInfraredMode()) {
            startActivity(new Intent(getActivity(), SelectActivity.class));
        } else if (Utils.INSTANCE.isWifiReachable(getActivity())) {
            // The extras bundle is always attached, even when empty, so outside manual mode
            // SearchActivity simply finds no "IP" key.
            Bundle extras = new Bundle();
            // In manual wifi mode, pass the stored IP on to the search screen
            if ("Manu".equals(PrefsHelper.getInstance(getActivity()).getPref("telec_samsung", "wifi"))) {
                String ip = PrefsHelper.getInstance(getActivity()).getPref("telec_samsung", "ip");
                if (!"1".equals(ip) && !"".equals(ip)) {
                    extras.putString("IP", ip);
                }
            }
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * Attached to the fade-out of contentCroix. When that fade ends, contentCroix becomes GONE and
     * contentChiffre stays VISIBLE. Because fill-after is off, the faded view would be drawn again
     * at full opacity once the animation ends, so this visibility change is what actually hides
     * it.
     */
    private final Animation.AnimationListener digitsAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            getView().findViewById(R.id.contentCroix).setVisibility(View.GONE);
            getView().findViewById(R.id.contentChiffre).setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Attached to the fade-in of contentCroix, and mirrors digitsAnimListener. When the fade-in
     * ends, contentCroix is VISIBLE and contentChiffre is GONE.
     */
    private final Animation.AnimationListener crossAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            getView().findViewById(R.id.contentCroix).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.contentChiffre).setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Chooses the direction from the current visibility of contentCroix. Both animations are
     * loaded fresh on each call, so a listener set here never stays attached to a later toggle.
     */
    public void toggleKeypad() {
        RelativeLayout containerCroix = (RelativeLayout) getView().findViewById(R.id.contentCroix);
        LinearLayout containerChiffre = (LinearLayout) getView().findViewById(R.id.contentChiffre);

        Animation in = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_in);
        in.setFillAfter(false);
        Animation out = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_out);
        out.setFillAfter(false);

        // contentChiffre is made visible before its fade-in starts, so both fades run at the same
        // time. contentCroix is then hidden by digitsAnimListener when its fade-out ends.
        if (containerCroix.getVisibility() == View.VISIBLE) {
            out.setAnimationListener(digitsAnimListener);
            containerCroix.startAnimation(out);
            containerChiffre.setVisibility(View.VISIBLE);
            containerChiffre.startAnimation(in);
        } else {
            // Here the listener goes on the fade-in rather than the fade-out. The final state of
            // both containers is set when contentCroix finishes appearing.
            in.setAnimationListener(crossAnimListener);
            containerCroix.startAnimation(in);
            containerChiffre.startAnimation(out);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // onPrepareOptionsMenu looks up an action_refresh item in the menu inflated here.
        menuInflater.inflate(R.menu.menu_without_buy, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.telecommande, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view lifetime has one
        // registration. Any IllegalArgumentException is printed and swallowed, so
        // super.onDestroyView still runs.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(searchReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Returning false for any other item leaves it to other handlers.
        if (menuItem.getItemId() != R.id.action_refresh) {
            return false;
        }
        connectDevice();
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // The icon reflects Utils.isConnected at the moment the menu is prepared. For example,
        // when the device is not connected, the link-off drawable is shown.
        MenuItem item = menu.findItem(R.id.action_refresh);
        if (Utils.INSTANCE.isConnected(getActivity())) {
            item.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_link_144));
        } else {
            item.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_link_off_144));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating the menu triggers onPrepareOptionsMenu again, so the link icon matches the
        // connection state each time the screen returns.
        requireActivity().invalidateOptionsMenu();
        // Must run after the view exists, since it calls getView. Rebinding on every resume also
        // picks up a vibe pref changed while the fragment was paused.
        bindButtons();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Required for onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected to be
        // called.
        setHasOptionsMenu(true);
        // Registration happens here rather than earlier because searchReceiver reads getView. The
        // two actions added below are exactly the ones onReceive handles.
        IntentFilter filter = new IntentFilter("com.remote.universal.REMOTE_SEARCH");
        filter.addAction("com.remote.universal.INIT_SAMSUNG_HJ");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(searchReceiver, filter);
    }
}
