// Stand-in for Google Sign-In's GoogleSignInClient (obfuscated name d.c.b.c.b.a.e.a); made by
// GoogleSignIn.getClient.
package d.c.b.c.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a {
    /** The context. */
    public final Context a_4;
    /** The options. */
    public final GoogleSignInOptions d_4;

    public a(Context context, GoogleSignInOptions options) {
        a_4 = context;
        d_4 = options;
    }

    /** The sign-in implementation: 4, the sign-in activity of this stand-in, on every device. */
    public int d() {
        return 4;
    }
}
