// Stand-in for UMP's ConsentForm (User Messaging Platform, not served): only the dismissed listener
// that UserMessagingPlatform.loadAndShowConsentFormIfRequired tells.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
