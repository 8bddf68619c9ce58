// Stand-in for Google Sign-In's GoogleSignInClient; made by GoogleSignIn.getClient. Its context,
// options and sign-in implementation are read through the members that the app's inlined
// getSignInIntent() uses, which have no public names.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    /** The context. */
    public final Context a_4;
    /** The options. */
    public final GoogleSignInOptions d_4;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        a_4 = context;
        d_4 = options;
    }

    /** The sign-in implementation: 4, the sign-in activity of this stand-in, on every device. */
    public int d() {
        return 4;
    }
}
