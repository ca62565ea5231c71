/*
 * Starts the app-wide ad setup when the process begins. A static block fills a shared ad-settings
 * map before any instance exists, and onCreate hands that map to AdConfig.controller. It then
 * starts the Google Mobile Ads SDK, and the Audience Network SDK starts only from its completion
 * callback, so the two SDKs always start in that order.
 */
package com.dalvaren.manager;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ads.remote.AdConfig;

public class CustomApp extends Application {
	/**
	 * Static and synchronized, so any thread can read it. LinkedHashMap keeps the entries in the
	 * order the static block adds them.
	 */
	public static final Map<String,Object>  adConfig = Collections.synchronizedMap(new LinkedHashMap());

	final ArrayList<String> testDeviceHashes = new ArrayList<>(
            Arrays.asList(
    "B3EEABB8EE11C2BE770B684D95219ECB",
    "BF1CAB78ECAB4F8FC00F71B2B6D4F251",
    "0F290B52A9D581809AC233DEBB836214",
    "62465E366AA1CE29085C9E7AEFD3ECD6",
    "0AFEC45FFC584B6153B8257024A45201"));	
	final ArrayList<String> testDeviceUuids = new ArrayList<>(
            Arrays.asList(
    "64b3ac8e-c613-436c-8aad-6f66270ee3fd",
    "4c9af817-7b97-416b-b3b4-df637935e9b4",
    "e2feef6b-a800-480e-8621-db1d81d15de0",
    "7d5922c5-1a86-4aa9-8b0d-4f3ce650d426"));
	
	/**
	 * The status argument is ignored. The method runs only from the Mobile Ads completion
	 * callback, so Audience Network starts after Mobile Ads finishes.
	 */
	private void initAudienceNetwork(InitializationStatus initializationStatus) {
		AudienceNetworkAds.initialize(getApplicationContext());
	}
	
	static{
		// Runs once at class load, before onCreate, so these four entries are already in the map
		// when it is passed to AdConfig.controller.init.
		adConfig.put("MANUFACTURER", "samsung");
		adConfig.put("ADMOB_ID_TELECOMMANDE", "ca-app-pub-0000000000000000/0000000001");
		adConfig.put("ADMOB_INTER", "ca-app-pub-0000000000000000/0000000002");
		adConfig.put("ADMOB_NATIVE", "ca-app-pub-0000000000000000/0000000003");
		
	}
	@Override
	public void onCreate() {
		super.onCreate();
		
		// The controller gets its settings before either ad SDK is initialized.
		AdConfig.controller.init(this, adConfig);
		
		MobileAds.initialize(CustomApp.this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
					initAudienceNetwork(initializationStatus);
				}
			});
	}
}
