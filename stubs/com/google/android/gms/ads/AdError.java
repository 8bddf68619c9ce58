// Stand-in for Google Mobile Ads' AdError. The stand-in's ads never fail to show, so nothing creates
// one.
package com.google.android.gms.ads;

public class AdError {
}
