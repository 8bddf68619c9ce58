// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account's id token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** The id token, or null when the options asked for none. */
    public String getIdToken() {
        return idToken;
    }
}
