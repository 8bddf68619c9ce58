// Stand-in for the Google Mobile Ads Consent SDK's ConsentData, with the obfuscated member name the
// app's files use.
package com.google.ads.consent;

public class ConsentData {
    private final boolean requestInEea;

    ConsentData(boolean requestInEea) {
        this.requestInEea = requestInEea;
    }

    /** Whether the request counts as coming from the EEA (or from an unknown place). */
    public boolean g() {
        return requestInEea;
    }
}
