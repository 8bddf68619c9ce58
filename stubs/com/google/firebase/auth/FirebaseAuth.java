// Stand-in for Firebase Authentication's FirebaseAuth: a plain sign-in service whose accounts live
// in memory for the life of the process. Anonymous sign-in makes an account with a fresh uid; an
// email and password linked to an account sign it in again; a Google account's id token signs in
// the account of that Google address. No mail is sent. Results come as real Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final SecureRandom random = new SecureRandom();
    /** Accounts by linked email. */
    private final Map<String, User> byEmail = new HashMap<>();
    /** Accounts by Google address. */
    private final Map<String, User> byGoogleAddress = new HashMap<>();

    /** The signed-in user, null when signed out. */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, null when signed out. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new User());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        User user = byEmail.get(email);
        if (user == null) {
            return Tasks.forException(new Exception("There is no account with this email."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new Exception("The password is wrong."));
        }
        return signIn(user);
    }

    /** Succeeds for the email of an account and fails for any other; no mail is sent. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!byEmail.containsKey(email)) {
            return Tasks.forException(new Exception("There is no account with this email."));
        }
        return Tasks.forResult(null);
    }

    /** Signs in with a Google credential, making the account of that address the first time. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!credential.google) {
            return signInWithEmailAndPassword(credential.id, credential.secret);
        }
        // The id tokens of the Google Sign-In stand-in are "google:" and the account's address.
        if (credential.id == null || !credential.id.startsWith("google:")) {
            return Tasks.forException(new Exception("The Google id token is not valid."));
        }
        String address = credential.id.substring("google:".length());
        User user = byGoogleAddress.get(address);
        if (user == null) {
            user = new User();
            user.anonymous = false;
            byGoogleAddress.put(address, user);
        }
        return signIn(user);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(User user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** An account of this stand-in. */
    private final class User extends FirebaseUser {
        private final String uid;
        private boolean anonymous = true;
        private String password;

        User() {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 28; i++) {
                id.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
            }
            uid = id.toString();
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public boolean isAnonymous() {
            return anonymous;
        }

        /** Links an email and password; an email linked to any account already fails. */
        @Override
        public Task<AuthResult> linkWithCredential(AuthCredential credential) {
            if (byEmail.containsKey(credential.id)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException(
                        "The email address is already in use by another account."));
            }
            byEmail.put(credential.id, this);
            password = credential.secret;
            anonymous = false;
            return Tasks.forResult(new AuthResult(this));
        }
    }
}
