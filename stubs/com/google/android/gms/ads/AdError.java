// Stand-in for Google Mobile Ads' AdError. The stand-in's ads never fail to load or show, so nothing
// creates one.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }
}
