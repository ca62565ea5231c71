/*
 * Receives the outcome of one load started by AdController.loadInterstitial and writes it into
 * AdConfig's shared state.
 */
package ads.remote;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   final Activity activity;

   InterstitialLoadCallback(Activity activity) {
      this.activity=activity;
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitial) {
      AdConfig.setInterstitialAd(interstitial);
      AdConfig.AdController controller = AdConfig.controller;
      // attachFullScreenCallback reads the ad back from AdConfig, so it must be stored first;
      // clearing the loading flag after either outcome lets the next load start.
      controller.attachFullScreenCallback(activity);
      controller.setAdLoading(false);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      AdConfig.setInterstitialAd(null);
      AdConfig.controller.setAdLoading(false);
   }
}
