/*
 * Keeps ad and device settings in static fields shared by the whole process, reached through the
 * single AdController, whose methods mostly forward to the static accessors. AdController.init
 * must run first: it opens the preferences, initialises IrCodeSender and copies the manufacturer
 * and ad unit IDs from a config map. Interstitials cycle through loadInterstitial, then
 * InterstitialLoadCallback storing the ad and clearing the loading flag, then showInterstitial,
 * then FullScreenCallback dropping the shown ad and starting the next load. Brand labels and
 * remote-app package names come from case-insensitive substring matches on the manufacturer.
 */
package ads.remote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

public abstract class AdConfig {
    /**
     * The only AdController instance, since its constructor is private; the callback classes reach
     * the shared state through it.
     */
    public static final AdController controller = new AdController();
    private static boolean adsEnabled;
    private static double interval=8;
    private static boolean remoteEnabled;
    private static boolean adsAllowed;
    /**
     * The loaded interstitial waiting to be shown, or null when none is ready: cleared on a failed
     * load and as soon as a stored ad has been shown.
     */
    private static InterstitialAd interstitialAd;
    private static boolean bannerEnabled;
    /**
     * True from the start of a load until InterstitialLoadCallback reports either outcome; while
     * true, loadInterstitial starts no second load.
     */
    private static boolean adLoading;
    private static boolean adShown;
    public static String manufacturer;
    /**
     * Starts true; when false, both loadInterstitial and showInterstitial do nothing.
     */
    private static boolean showAds=true;
    /**
     * Null until AdController.init opens the preferences file.
     */
    private static SharedPreferences prefs;

    public static String ADMOB_TELECOMMANDE_ID;
    public static String ADMOB_INTER_ID;
    public static String ADMOB_NATIVE_ID;


    /**
     * Instance-side access to the static state: the ID and manufacturer accessors read or write
     * the static fields directly, the rest call the static getters and setters, so every caller
     * sees the same values.
     */
    public static final class AdController {
        private AdController() {
        }

        public final boolean getAdsEnabled() {
            return AdConfig.getAdsEnabled();
        }

        public final double getInterval() {
            return AdConfig.getInterval();
        }

        public final boolean getRemoteEnabled() {
            return AdConfig.getRemoteEnabled();
        }



        public final boolean getShowAds() {
            return AdConfig.getShowAds();
        }



        public final boolean getAdsAllowed() {
            return AdConfig.getAdsAllowed();
        }



        public final boolean isAdLoading() {
            return AdConfig.isAdLoading();
        }

        public final boolean isAdShown() {
            return AdConfig.isAdShown();
        }

        public final void setAdsEnabled(boolean enabled) {
            AdConfig.setAdsEnabled(enabled);
        }

        public final void setInterval(double interval) {
            AdConfig.setInterval(interval);
        }

        public final void setRemoteEnabled(boolean enabled) {
            AdConfig.setRemoteEnabled(enabled);
        }

        public final void setShowAds(boolean show) {
            AdConfig.setShowAds(show);
        }

        public final void setAdsAllowed(boolean allowed) {
            AdConfig.setAdsAllowed(allowed);
        }

        public final void setAdLoading(boolean loading) {
            AdConfig.setAdLoading(loading);
        }


        public final String getManufacturer() {
            return manufacturer;
        }

        public final void setManufacturer(String manufacturer) {
            AdConfig.manufacturer = manufacturer;
        }

        public final void setAdmobTelecommandeId(String admobIdTelecommande) {
            AdConfig.ADMOB_TELECOMMANDE_ID = admobIdTelecommande;
        }

        public final String getAdmobInterId() {
            return ADMOB_INTER_ID;
        }

        public final void setAdmobInterId(String admobInterId) {
            AdConfig.ADMOB_INTER_ID = admobInterId;
        }

        public final String getAdmobNativeId() {
            return ADMOB_NATIVE_ID;
        }

        public final void setAdmobNativeId(String admobNativeId) {
            AdConfig.ADMOB_NATIVE_ID = admobNativeId;
        }

        public final SharedPreferences getPrefs() {
            return AdConfig.getPrefs();
        }

        public final boolean getBannerEnabled() {
            return AdConfig.getBannerEnabled();
        }

        public final void setBannerEnabled(boolean enabled) {
            AdConfig.setBannerEnabled(enabled);
        }

        // Case-insensitive substring test; false when the text is null
        private static boolean containsIgnoreCase(String text, String part) {
            if (text == null) return false;
            // Tries each start index where the part still fits, e.g. text "abc", part "BC": index
            // 0 compares "ab", index 1 matches "bc"; an empty part matches at index 0.
            for (int i = 0; i + part.length() <= text.length(); i++) {
                if (text.regionMatches(true, i, part, 0, part.length())) return true;
            }
            return false;
        }

        /**
         * Returns the label of the first key, in this fixed order, that the manufacturer contains,
         * and an empty string for a null or unmatched manufacturer. Because matching is by
         * substring, a text holding two keys takes the earlier branch, and two- or three-letter
         * keys can match inside longer words. It has one key that getRemotePackage lacks, so that
         * manufacturer gets a label but an empty package name.
         */
        public final String getBrand(String manufacturer,String model) {
            String brand;
             if(containsIgnoreCase(manufacturer,"samsung")) brand="Samsung";
             else if(containsIgnoreCase(manufacturer,"panasonic")) brand="Panasonic";
             else if(containsIgnoreCase(manufacturer,"access")) brand="Telefunken";
             else if(containsIgnoreCase(manufacturer,"philips")) brand="Philips";
             else if(containsIgnoreCase(manufacturer,"sony")) brand="Sony";
             else if(containsIgnoreCase(manufacturer,"lg")) brand="LG";
             else if(containsIgnoreCase(manufacturer,"free")) brand="FREE";
             else if(containsIgnoreCase(manufacturer,"ultralogic")) brand="Grundig";
             else if(containsIgnoreCase(manufacturer,"roku")) brand="Roku";
             else if(containsIgnoreCase(manufacturer,"tcl")) brand="TCL";
             else if(containsIgnoreCase(manufacturer,"toshiba")) brand="Toshiba";
             else if(containsIgnoreCase(manufacturer,"continental")) brand="Continental";
             else if(containsIgnoreCase(manufacturer,"tpv")) {
                 // Reached only when the manufacturer contains this key and none before it: a
                 // model containing an earlier branch's key gets that label, and any other model,
                 // null included, gets the fallback.
                 if(containsIgnoreCase(model,"philips")) brand="Philips";
                 else brand="Sony";
             }
             else brand="";
            return brand;
        }

        // Package of the remote app matching the TV manufacturer
        public final String getRemotePackage(String manufacturer,String model) {
            // Follows getBrand's key order, so a manufacturer takes the matching branch in both;
            // two different keys share one package, and no match gives an empty string.
            String packageName;
            if(containsIgnoreCase(manufacturer,"samsung")) packageName="com.dalvaren.view";
            else if(containsIgnoreCase(manufacturer,"panasonic")) packageName="com.panaremote.view";
            else if(containsIgnoreCase(manufacturer,"access")) packageName="com.funkenremote.view";
            else if(containsIgnoreCase(manufacturer,"philips")) packageName="com.phil.tv.view";
            else if(containsIgnoreCase(manufacturer,"sony")) packageName="com.soniremote.view";
            else if(containsIgnoreCase(manufacturer,"lg")) packageName="com.lgremote.view";
            else if(containsIgnoreCase(manufacturer,"free")) packageName="com.freemote.tv.view";
            else if(containsIgnoreCase(manufacturer,"ultralogic")) packageName="com.remote.universal.view";
            else if(containsIgnoreCase(manufacturer,"roku")) packageName="com.roku.view";
            else if(containsIgnoreCase(manufacturer,"tcl")) packageName="com.remote.universal.view";
            else if(containsIgnoreCase(manufacturer,"toshiba")) packageName="com.toshremote.view";
            else if(containsIgnoreCase(manufacturer,"tpv")) {
                // As in getBrand, the model decides; both packages here are the ones two earlier
                // branches return.
                if(containsIgnoreCase(model,"philips")) packageName="com.phil.tv.view";
                else packageName="com.soniremote.view";
            }
            else packageName="";
            return packageName;
        }

        public final void init(Context context, Map mapConfig) {
            // Must run before getPrefs is relied on, since it returns null until then; the file is
            // opened private to the app.
            prefs = context.getSharedPreferences("code.json", Context.MODE_PRIVATE);
            IrCodeSender.INSTANCE.init(context);
            // String.valueOf turns a missing key's null into the text "null", so these fields are
            // never null after init; a non-string value is stored as its toString form.
            manufacturer = String.valueOf(mapConfig.get("MANUFACTURER"));
            ADMOB_TELECOMMANDE_ID = String.valueOf(mapConfig.get("ADMOB_ID_TELECOMMANDE"));
            ADMOB_INTER_ID = String.valueOf(mapConfig.get("ADMOB_INTER"));
            ADMOB_NATIVE_ID = String.valueOf(mapConfig.get("ADMOB_NATIVE"));
        }

        public final void showInterstitial(Activity activity) {
            // Shows only when the adShown flag is false, showAds is true and an ad is stored; a
            // stored ad exists only after a loadInterstitial call has succeeded, and this method
            // never starts a load itself.
            if (!isAdShown() && getShowAds()) {
                InterstitialAd interstitial = AdConfig.getInterstitialAd();
                if (interstitial != null) {
                    interstitial.show(activity);
                }
            }
        }

        public final void loadInterstitial(Activity activity) {
            if (getShowAds() && !isAdLoading()) {
                // Set before the asynchronous load starts, so a second call arriving before the
                // callback fires is ignored; if the callback did not clear it, no later load could
                // start.
                setAdLoading(true);

                AdRequest adRequest = (new AdRequest.Builder()).build();

                // Uses the interstitial unit ID copied by init; the callback keeps the activity to
                // attach the show callback and to start the next load.
                InterstitialAd.load(activity, getAdmobInterId(), adRequest, new InterstitialLoadCallback(activity));
            }

        }


        /**
         * Called by InterstitialLoadCallback right after it stores a new ad; with no stored ad it
         * does nothing.
         */
        void attachFullScreenCallback(Activity activity) {
            InterstitialAd interstitial = AdConfig.getInterstitialAd();
            if (interstitial != null) {
                interstitial.setFullScreenContentCallback(new FullScreenCallback(activity));
            }
        }
    }

    public static final boolean getAdsEnabled() {
        return adsEnabled;
    }

    public static final double getInterval() {
        return interval;
    }

    public static final boolean getRemoteEnabled() {
        return remoteEnabled;
    }

    public static final boolean getShowAds() {
        return showAds;
    }

    public static final boolean getAdsAllowed() {
        return adsAllowed;
    }

    public static final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static final boolean getBannerEnabled() {
        return bannerEnabled;
    }

    public static final SharedPreferences getPrefs() {
        return prefs;
    }

    public static final boolean isAdLoading() {
        return adLoading;
    }

    public static final boolean isAdShown() {
        return adShown;
    }

    public static final void setAdsEnabled(boolean adsEnabled) {
        AdConfig.adsEnabled = adsEnabled;
    }

    public static final void setInterval(double interval) {
        AdConfig.interval = interval;
    }

    public static final void setRemoteEnabled(boolean remoteEnabled) {
        AdConfig.remoteEnabled = remoteEnabled;
    }

    public static final void setShowAds(boolean showAds) {
        AdConfig.showAds = showAds;
    }

    public static final void setAdsAllowed(boolean adsAllowed) {
        AdConfig.adsAllowed = adsAllowed;
    }

    public static final void setInterstitialAd(InterstitialAd interstitialAd) {
        AdConfig.interstitialAd = interstitialAd;
    }

    public static final void setAdLoading(boolean adLoading) {
        AdConfig.adLoading = adLoading;
    }

    public static final void setBannerEnabled(boolean bannerEnabled) {
        AdConfig.bannerEnabled = bannerEnabled;
    }

    public static final void setPrefs(SharedPreferences prefs) {
        AdConfig.prefs = prefs;
    }
}
