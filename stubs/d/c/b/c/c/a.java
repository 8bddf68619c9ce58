// Stand-in for the Google Mobile Ads SDK's logger, under the obfuscated helper name the app's files
// use. Only its logging members: the Preconditions checks that shared this name are called through
// the real Preconditions.
package d.c.b.c.c;

import android.util.Log;

public class a {
    private static final String TAG = "Ads";

    /** Logs a warning. */
    public static void u2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs an error. */
    public static void p2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a failed remote call. */
    public static void B2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
