// Stand-in for Google Mobile Ads' AdError. The stand-in's ads never fail to load or show, so nothing
// creates one.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
