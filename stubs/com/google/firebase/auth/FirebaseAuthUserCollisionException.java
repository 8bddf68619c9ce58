// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException: the email is linked
// to another account already.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
