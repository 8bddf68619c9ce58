// Stand-in for Google Mobile Ads' LoadAdError. The stand-in's loads never fail, so nothing creates
// one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
