// Stand-in for Firebase Authentication's GoogleAuthProvider: a credential from the id token of a
// Google Sign-In account.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(true, idToken, null);
    }
}
