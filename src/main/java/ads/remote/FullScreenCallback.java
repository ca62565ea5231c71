/*
 * Handles show events for a stored interstitial; only the shown event acts.
 */
package ads.remote;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
   final Activity activity;

   FullScreenCallback(Activity activity) {
      this.activity=activity;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
   }

   @Override
   public void onAdShowedFullScreenContent() {
      // Dropping the stored ad before reloading stops showInterstitial from showing it twice; the
      // reload then refills it.
      AdConfig.setInterstitialAd(null);
      AdConfig.controller.loadInterstitial(activity);
   }
}
