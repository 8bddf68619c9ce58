// Stand-in for Google Sign-In's GoogleSignIn: the client that makes the sign-in intent, and the
// account that the sign-in activity (d.c.b.c.b.a.e.c.AccountPickerActivity) returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.c.b.c.b.a.e.c.AccountPickerActivity;

public final class GoogleSignIn {
    /** The status code of a cancelled sign-in. */
    private static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account of the sign-in's result data; with none, an ApiException (sign-in cancelled). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(AccountPickerActivity.EXTRA_ACCOUNT) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(AccountPickerActivity.EXTRA_ID_TOKEN)));
    }
}
