// Stand-in for the Google Mobile Ads SDK's internal request parcel factory, under the obfuscated
// name the app's files use. The request data is its own parcel here.
package d.c.b.c.h.a;

import android.content.Context;

public class ik2 {
    public static tn2 a(Context context, tn2 request) {
        return request;
    }
}
