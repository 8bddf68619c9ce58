// Stand-in for the YouTube Android Player API's static helpers (key check, dialog text
// localisation), under the obfuscated name the app's files use.
package d.c.b.d;

import android.text.TextUtils;

import java.util.Map;

public class a {
    /** Rejects a null or empty string with the given message. */
    public static String d(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** Localises the dialog texts for a language; the stand-in has English only, so they stay. */
    public static void e(Map<String, String> texts, String language) {
    }
}
