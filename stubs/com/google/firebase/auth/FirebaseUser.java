// Stand-in for Firebase Authentication's FirebaseUser; FirebaseAuth makes its users.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract Task<AuthResult> linkWithCredential(AuthCredential credential);
}
