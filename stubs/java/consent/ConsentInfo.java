// Stand-in for the consent API's consent information (a renamed UMP ConsentInformation). No consent
// service exists here: an update finds that no consent is required, and from then on ads may be requested.
package consent;

import android.app.Activity;

public class ConsentInfo {
    private boolean consentNotRequired;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentParams params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        consentNotRequired = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return consentNotRequired;
    }
}
