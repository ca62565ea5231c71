// Stand-in for the consent API's entry point (a renamed UMP UserMessagingPlatform): one consent
// information per app; no form is ever required, so the dismissed listener is told at once, without error.
package consent;

import android.app.Activity;
import android.content.Context;

public class ConsentManager {
    private static ConsentInfo consentInfo;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ConsentError error);
    }

    public static synchronized ConsentInfo getConsentInfo(Context context) {
        if (consentInfo == null) {
            consentInfo = new ConsentInfo();
        }
        return consentInfo;
    }

    public static void showFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
