package com.dalvaren.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.unitmdf.UnityPlayerNative;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import hm.mod.update.up;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import adapter.MenuAdapter;

import ads.remote.AdConfig;

import ads.remote.RemoteSetup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.ump.FormError;

import com.google.android.ump.ConsentInformation;

import com.google.android.ump.UserMessagingPlatform;

import com.google.android.ump.ConsentRequestParameters;

import model.DrawerItem;

import common.PreferenceStore;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import com.codemybrainsout.ratingdialog.RatingDialog;

import screens.CguFragment;

import app.remote2.RemoteFragment;

import screens.SettingsFragment;

import screens.ShareFragment;

import app.remote2.SuggestionFragment;

import util.DeviceUtils;

public class HomeTelec extends AppCompatActivity {

	private MenuAdapter menuAdapter;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	private Intent pendingIntent;
	private Intent lastIntent;
	private Intent homeIntent;

  private Boolean rateEnabled = false;

	/**
	 * Set in onCreate. onDestroy clears it only while it still points at the activity being
	 * destroyed, so a newer instance keeps its reference.
	 */
	private static HomeTelec currentInstance;

	/**
	 * Keys are full URLs. resolveScreen matches against them by substring, and showFragment reads
	 * the fragment class from the matched key.
	 */
	public static final Map<String, Class<? extends Fragment>> screenClasses = Collections.synchronizedMap(new LinkedHashMap<String, Class<? extends Fragment>>());
  private FirebaseRemoteConfig remoteConfig;
  private ConsentInformation consentInformation;

	static {
		screenClasses.put("mdSamsung://Home", RemoteFragment.class);
		screenClasses.put("mdSamsung://Reglages", SettingsFragment.class);
		screenClasses.put("mdSamsung://Suggestion", SuggestionFragment.class);
		screenClasses.put("mdSamsung://Share", ShareFragment.class);
		screenClasses.put("mdSamsung://Cgu", CguFragment.class);
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		actionBar.setBackgroundDrawable((BitmapDrawable) getResources().getDrawable(R.drawable.menu_bkg));
    // The title stays at "not connected" until remoteReceiver reports a device.
    setActionBarTitle(getString(R.string.Not_connected));
	}

  /**
   * requestConsentInfoUpdate runs asynchronously. On success it loads the form, and on failure it
   * only logs.
   */
  private void requestConsent() {
    ConsentRequestParameters params = new ConsentRequestParameters.Builder()
      // Not tagged as under the age of consent.
      .setTagForUnderAgeOfConsent(false)
      .build();

    consentInformation = UserMessagingPlatform.getConsentInformation(this);
    consentInformation.requestConsentInfoUpdate(this,params,
      () -> loadConsentForm(),
      formError -> logConsentError(formError));

    // Checked right away so that consent given in an earlier session starts ads without waiting.
    // initAds ignores a second call from onConsentResult.
    if(consentInformation.canRequestAds()) {
      initAds();
    }
  }

	private void setupDrawer() {
		drawerLayout = findViewById(R.id.drawer_layout);

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name) {
				@Override
				public void onDrawerOpened(View view) {}

				@Override
				public void onDrawerClosed(View view) {
					// Handles the intent queued by openScreen while the drawer was open. The
					// lastIntent check skips an intent that was already handled, so a later open
					// and close with no new tap does nothing.
					if (pendingIntent != null && !pendingIntent.equals(lastIntent)) {
						handleIntent(pendingIntent);
						lastIntent = pendingIntent;
					}
				}
			};
		drawerLayout.addDrawerListener(drawerToggle);
	}

	private void setupDrawerList() {
		ListView drawerList = findViewById(R.id.left_drawer_list);

		// The list reflects rateEnabled at the time of the call. This method runs again after the
		// remote fetch, so the rating item can appear only then.
		menuAdapter = new MenuAdapter(this, buildMenuItems());
		drawerList.setAdapter(menuAdapter);

		// homeIntent is replaced on each call, and openHome then shows Home. showFragment reuses
		// an existing fragment with the same tag, so no duplicate is created.
		homeIntent = new Intent().setData(Uri.parse("mdSamsung://Home")).putExtra("title", getString(R.string.menuTelec));
		openHome();

		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView av, View v, int pos, long id) {
					MenuAdapter adapter = (MenuAdapter) av.getAdapter();
					final DrawerItem item = adapter.getDrawerItem(pos);

					Intent intent = new Intent();
					intent.setData(Uri.parse(item.getUrl()));
					intent.putExtra("store", item.getStore());
					intent.putExtra("title", item.getTitle());

					// The rating item shows the dialog in place instead of navigating.
					if (item.getUrl().equals("mdSamsung://Note")) {
						RatingDialog ratingDialog = new RatingDialog.Builder(HomeTelec.this).threshold(4).build();
						ratingDialog.show();
					} else {
						openIntent(intent);
					}
				}
			});
	}

	private void showFirstRunPrompt() {
		final SharedPreferences settings = getSharedPreferences("code.json", Context.MODE_PRIVATE);
		if (settings.getBoolean("firstrun", true)) {
			// Posting to content_frame delays the prompt until the view's message queue runs it,
			// after onCreate has finished setting up the screen.
			findViewById(R.id.content_frame).post(new Runnable() {
					@Override
					public void run() {
						showSearchPrompt();
					}
				});

			// The flag is cleared at once, so the prompt is attempted at most once, even if it
			// never displays.
			settings.edit().putBoolean("firstrun", false).apply();
		}
	}

	private void showRatePrompt() {
		RatingDialog ratingDialog = new RatingDialog.Builder(this).threshold(4).session(2).build();
		ratingDialog.show();
	}

  /**
   * getAndSet makes initAds run only once, whether the first call comes from requestConsent or
   * from the consent callback.
   */
  private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

  private void initAds() {
    if (adsInitialized.getAndSet(true)) return;
    MobileAds.initialize(HomeTelec.this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
          initAudienceNetwork(initializationStatus);
        }
      });
		// configureAds requests an interstitial as well, so one can be asked for from both places.
		AdConfig.controller.loadInterstitial(HomeTelec.this);
  }

  /**
   * An error is only logged. canRequestAds is still checked, because consent from earlier may
   * already allow ads.
   */
  private void onConsentResult(FormError loadAndShowError) {
    if (loadAndShowError != null) {
      Log.w("CMP", String.format("%s: %s",loadAndShowError.getErrorCode(),loadAndShowError.getMessage()));
    }

    if(consentInformation.canRequestAds()) {
      initAds();
    }
  }

  private void loadConsentForm() {
    // Loads and shows the consent form if it is required.
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
      formError -> onConsentResult(formError));
  }

  private static void logConsentError(FormError formError) {
    Log.w("CMP", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
  }

  private void initAudienceNetwork(InitializationStatus initializationStatus) {
		AudienceNetworkAds.initialize(getApplicationContext());
  }
  
 
   
  /**
   * Holds the resolved key after showFragment, but the raw key after selectMenuItem.
   */
  private String currentUrl = "";
  
  private synchronized void navigateTo(String url) {
    showFragment(url, true);
  }

  // Creates the screen's fragment only when none is registered under this tag yet.
  private synchronized void showFragment(String url, boolean replace) {
    currentUrl = resolveScreen(url);
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(url);
    if (fragment == null) {
			// get cannot return null here, because resolveScreen returns either a registered key
			// or the Home key.
			fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), screenClasses.get(currentUrl).getName());
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, url).commit();
    }
  }

  private void configureAds() {
    AdConfig.AdController adController = AdConfig.controller;
    // Each remote key goes to the setter in the order written. Values come from
    // R.xml.remote_config_defaults until a fetch is activated.
    adController.setRemoteEnabled(remoteConfig.getBoolean("inter_home"));
		adController.setAdsEnabled(remoteConfig.getBoolean("inter_back"));
		adController.setAdsAllowed(remoteConfig.getBoolean("inter_select"));	
		adController.setShowAds(remoteConfig.getBoolean("inter_open"));
		adController.setBannerEnabled(remoteConfig.getBoolean("native"));
		adController.setInterval(remoteConfig.getDouble("inter_delay"));
    // Takes effect only when the drawer list is next rebuilt.
    rateEnabled = remoteConfig.getBoolean("rate");
    adController.loadInterstitial(HomeTelec.this);
		 

  }
 
	private void showSearchPrompt() {
    new MaterialTapTargetPrompt.Builder(this)
			.setPrimaryText(getString(R.string.Screen_Search_Title))
			.setSecondaryText(getString(R.string.No_device_connexion_message))
			.setMaxTextWidth(R.dimen.max_prompt_width)
			.setTarget(R.id.action_refresh)
			.setIcon(R.drawable.search)
			.show();
	}
  private void fetchRemoteConfig() {
    remoteConfig.fetchAndActivate()
      .addOnCompleteListener(this, new OnCompleteListener() {
        @Override
        public void onComplete(Task task) {
          configureAds();
          try{
            setupDrawerList();
          }catch(Exception e){
            e.printStackTrace();
          }
        }
      });

    // Apply the current values now; they are applied again once the fetch completes.
    configureAds();
  }

	/**
	 * Built in this order: Home, settings, suggestion, optional rating, share, terms. The rating
	 * entry is present only when rateEnabled is true.
	 */
	private List<DrawerItem> buildMenuItems() {
		List<DrawerItem> items = new ArrayList<DrawerItem>();
		items.add(new DrawerItem(getString(R.string.menuTelec), "mdSamsung://Home", R.drawable.ic_menu_home));

		items.add(new DrawerItem(getString(R.string.menuParam), "mdSamsung://Reglages", R.drawable.ic_menu_manage));
		items.add(new DrawerItem(getString(R.string.menuSuggestion), "mdSamsung://Suggestion", R.drawable.ic_menu_find));
		if (rateEnabled) {
			items.add(new DrawerItem(getString(R.string.menuNote), "mdSamsung://Note", R.drawable.ratewhite));
		}
		items.add(new DrawerItem(getString(R.string.menuPartage), "mdSamsung://Share", R.drawable.ic_menu_share));
    items.add(new DrawerItem(getString(R.string.cgu), "mdSamsung://Cgu", R.drawable.info));

		return items;
	}
	public String resolveScreen(String url) {
		String key = "";
		for (Map.Entry<String, Class<? extends Fragment>> entry : screenClasses.entrySet()) {
			if (entry.getKey().contains(url)) {
				key = entry.getKey();
			}
		}
		// key still holds the initial literal only when nothing matched, and in that case the Home
		// key is returned.
		if (key == "") return "mdSamsung://Home";
		return key;
	}

	public void handleIntent(Intent intent) {
		String path = intent.getDataString().replace("mdSamsung://", "");
		String[] segments = path.split("/");

		// Other schemes leave the app: they open if some activity handles ACTION_VIEW for them,
		// and otherwise the store page named by the "store" extra opens.
		if (!"mdSamsung".equals(intent.getScheme())) {
			if (canHandleUrl(intent.getDataString())) {
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent); 
			} else {
				// Handle external
				Intent viewIntent = new Intent("android.intent.action.VIEW",
                                       Uri.parse("market://details?id=" + intent.getStringExtra("store")));
				startActivity(viewIntent);
			}
			drawerLayout.closeDrawers();
			return;
		}

		// split always returns at least one element, so for the example above this yields
		// "reglages".
		final String screenName = segments.length >= 1 ? segments[0].toLowerCase(Locale.getDefault()) : "";

		// Selects the menu row and sets the subtitle before the fragment changes.
		updateScreen(intent.getDataString(), intent.getStringExtra("title"));

    if ("home".equals(screenName)) {
			navigateTo("mdSamsung://Home");
		} else if ("reglages".equals(screenName)) {
			navigateTo("mdSamsung://Reglages");
		} else if ("share".equals(screenName)) {
      navigateTo("mdSamsung://Share");
		} else if ("app".equals(screenName)) {
      navigateTo("mdSamsung://App");
		} else if ("note".equals(screenName)) {
			// Opens the market link only when some activity can handle it; otherwise nothing
			// happens.
			String url = getString(R.string.market_link);
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (i.resolveActivity(getPackageManager()) != null) {
				startActivity(i);
			}
		} else if ("suggestion".equals(screenName)) {
      navigateTo("mdSamsung://Suggestion");
    } else if ("cgu".equals(screenName)) {
      navigateTo("mdSamsung://Cgu");
    } else if (intent != homeIntent) {
			goHome();
		} else {
      navigateTo("mdSamsung://Home");
		}
	}

	public void goHome() {
		handleIntent(homeIntent);
	}

	public void openHome() {
		openScreen(getHomeIntent(), getHomeIntent().getStringExtra("title"));
	}

	/**
	 * MATCH_DEFAULT_ONLY counts only activities that accept implicit intents, so the result is
	 * true when at least one could open the URL.
	 */
	public boolean canHandleUrl(String url) {
		PackageManager pm = getPackageManager();

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		return infos.size() > 0;
	}

	/**
	 * Changes nothing unless the key is a menu item. Otherwise it stores the raw key in currentUrl
	 * and highlights the row.
	 */
	public synchronized void selectMenuItem(String key) {
		if (menuAdapter == null) return;

		DrawerItem item = menuAdapter.findItem(key);
		if (item == null) return;

		this.currentUrl = key;
		menuAdapter.setSelected(key);
		menuAdapter.notifyDataSetChanged();
	}

	public void setActionBarTitle(String title) {
		ActionBar ab = this.getSupportActionBar();
		if(ab != null ) {
			ab.setTitle(title);
		}
	}
	
	public void setPendingIntent(Intent intent) {
		pendingIntent = intent;
	}

	/**
	 * The subtitle uses the menu item's title when the URL is a menu entry, and the passed title
	 * otherwise.
	 */
	public void updateScreen(String url, String title) {
		selectMenuItem(url);
		ActionBar ab = this.getSupportActionBar();
		if(ab != null ) {
			ab.setSubtitle(getScreenTitle(url, title));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) { 
    up.process(this);
    
    super.onCreate(savedInstanceState);
		// Tablets and TVs are locked to landscape; every other device is locked to portrait.
		if (DeviceUtils.isTablet(this) || DeviceUtils.isTelevision(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
    setContentView(R.layout.global);
    
      
     remoteConfig = FirebaseRemoteConfig.getInstance();
    
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(3600) // 1 hour
      .build();
		// Both calls are asynchronous. The XML defaults supply the values read until
		// fetchAndActivate completes.
		remoteConfig.setConfigSettingsAsync(configSettings);
    
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
		
    fetchRemoteConfig();
    
    IntentFilter connectFilters = new IntentFilter("com.remote.universal.REMOTE_INITIALIZED");
    connectFilters.addAction("com.remote.universal.REMOTE_CLEARED");

    // Unregistered in onDestroy.
    LocalBroadcastManager.getInstance(this).registerReceiver(remoteReceiver, connectFilters);

		currentInstance = this;

    setupActionBar();
		setupDrawer();
		// Also opens the Home screen. It runs a second time when the remote fetch completes.
		setupDrawerList();
		showRatePrompt();
		showFirstRunPrompt();
    // Runs after the drawer setup, and ads start only once consent allows it.
    requestConsent();
		UnityPlayerNative.Init(this);
	}

  private final BroadcastReceiver remoteReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // Actions are matched by substring. A device name replaces the title only when RemoteSetup
      // has a device.
      if (action.contains("com.remote.universal.REMOTE_INITIALIZED")) {
        RemoteSetup remoteSetup = RemoteSetup.INSTANCE;
        if (remoteSetup.getDevice() != null) {
          setActionBarTitle(remoteSetup.getDevice().getFriendlyName());
        }
      } else if (action.contains("com.remote.universal.REMOTE_CLEARED")) {
        setActionBarTitle(getString(R.string.Not_connected));
      }
    }
  };

  @Override
  protected void onDestroy() {
    try {
      RemoteSetup.INSTANCE.reset(this);
      LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteReceiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
    // Clears the static reference only if no newer instance has replaced it.
    if (currentInstance == this) {
      currentInstance = null;
    }

    super.onDestroy();
  }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// The menu key toggles the drawer.
			case KeyEvent.KEYCODE_MENU:
				if (drawerLayout.isDrawerOpen(Gravity.START)) {
					drawerLayout.closeDrawer(Gravity.START);
				} else {
          drawerLayout.openDrawer(Gravity.START);
				}
				return true;
			// Back is consumed on key-down so that onKeyUp can handle it.
			case KeyEvent.KEYCODE_BACK:
				// will get key up
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back always finishes the activity; it never pops fragments or closes the drawer
				// first.
				finish();
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The Up/home button toggles the drawer. Any other item returns false, so the default
			// handling runs.
			case android.R.id.home:
				if (drawerLayout.isDrawerOpen(Gravity.START)) {
					drawerLayout.closeDrawers();
				} else {
					drawerLayout.openDrawer(Gravity.START);
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		if (drawerToggle != null) {
			// Syncs the drawer indicator with the drawer state after onCreate and any restored
			// state.
			drawerToggle.syncState();
		}
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read from PreferenceStore and passed to RemoteSetup.initialize.
		boolean infraredMode = PreferenceStore.getInstance(this).shouldSelectDevice();

		// This runs on every resume and reads the infrared mode fresh each time.
		RemoteSetup.INSTANCE.initialize(this, infraredMode);

	}        

	/**
	 * Created lazily, but setupDrawerList replaces it. handleIntent compares against whichever
	 * instance is current.
	 */
	public Intent getHomeIntent() {
		if (homeIntent == null) {
			homeIntent = new Intent().setData(Uri.parse("mdSamsung://Home")).putExtra("title", getString(R.string.menuTelec));
		}
		return homeIntent;
	}

	public void openIntent(Intent i) {
		openScreen(i, i.getStringExtra("title"));
	}

	public void openScreen(Intent i, String title) {
		// An intent without data skips navigation, but updateScreen still runs with its null URL.
		if (i.getDataString() != null) {
			if (drawerLayout.isDrawerOpen(Gravity.START)) {
				setPendingIntent(i);
				drawerLayout.closeDrawer(Gravity.START);
			} else {
				setPendingIntent(null);
				handleIntent(i);
				// Marks the intent as handled, so onDrawerClosed will not handle it again.
				lastIntent = i;
			}	
		}
		updateScreen(i.getDataString(), i.getStringExtra("title"));
	}

	/**
	 * Falls back to the given title when the adapter is not yet built or the URL is not a menu
	 * entry.
	 */
	public String getScreenTitle(String url, String title) {
		if (menuAdapter == null) return title;

		DrawerItem item = menuAdapter.findItem(url);
		if (item == null) return title;

		return item.getTitle();
	}
}
