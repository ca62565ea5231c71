// Stand-in for the consent API's request parameters (a renamed UMP ConsentRequestParameters).
package consent;

public class ConsentParams {
    private final boolean underAgeOfConsent;

    private ConsentParams(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static class Builder {
        private boolean underAgeOfConsent;

        public Builder setUnderAgeOfConsent(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public ConsentParams build() {
            return new ConsentParams(underAgeOfConsent);
        }
    }
}
