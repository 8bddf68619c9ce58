// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;

public class AdRequest {
    final tn2 data;

    public AdRequest(Builder builder) {
        this.data = new tn2(builder.data);
    }

    public static class Builder {
        final sn2 data = new sn2();

        public Builder addTestDevice(String deviceId) {
            data.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
