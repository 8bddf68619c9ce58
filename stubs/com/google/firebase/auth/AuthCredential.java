// Stand-in for Firebase Authentication's AuthCredential: an email and password, or a Google
// account's id token.
package com.google.firebase.auth;

public class AuthCredential {
    final boolean google;
    /** The email, or the Google id token. */
    final String id;
    /** The password. */
    final String secret;

    AuthCredential(boolean google, String id, String secret) {
        this.google = google;
        this.id = id;
        this.secret = secret;
    }
}
