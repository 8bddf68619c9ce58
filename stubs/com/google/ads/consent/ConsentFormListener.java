// Stand-in for the Google Mobile Ads Consent SDK's ConsentFormListener, with the obfuscated member
// names the app's files use: c = form loaded, d = form opened.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void c() {
    }

    public void d() {
    }

    public void onConsentFormError(String errorDescription) {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
