// Stand-in for Google Sign-In's sign-in intent maker (obfuscated name d.c.b.c.b.a.e.c.m).
package d.c.b.c.b.a.e.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class m {
    /** The sign-in intent: it opens AccountPickerActivity. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(context, AccountPickerActivity.class)
                .putExtra(AccountPickerActivity.EXTRA_ID_TOKEN_REQUESTED, options.getServerClientId() != null);
    }

    /** The sign-in log. */
    public static final class a {
        public static void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
