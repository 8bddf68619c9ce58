// Stand-in for the YouTube Android Player API's helper naming the YouTube app's package and its
// store page, under the obfuscated name the app's files use.
package d.c.b.e.a.g;

import android.content.Context;
import android.net.Uri;

public class w {
    /** The store's details page. */
    public static final Uri a = Uri.parse("market://details");

    /** The YouTube app's package. */
    public static String a(Context context) {
        return "com.google.android.youtube";
    }
}
