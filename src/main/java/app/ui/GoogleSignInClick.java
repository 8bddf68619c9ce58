/*
 * Builds a Google sign-in intent from the activity's GoogleSignInClient and starts it for a
 * result. The value returned by client.d() decides which intent is used. Two of its values get
 * intents with a fixed action string set, and a third uses the intent unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.selteno.pinkazina.Lala;

/**
 * Starts the Google sign-in flow.
 */
public final class GoogleSignInClick implements View.OnClickListener {
    public final Lala activity;

    @Override public final void onClick(View v) {
        Lala activity = this.activity;
        GoogleSignInClient client = activity.googleSignInClient;
        Context context = client.a_4;
        int mode = client.d();
        // modeIndex is mode minus one: index 2 gets the APPAUTH_SIGN_IN action, index 3 uses the
        // intent as returned, and any other value gets the NO_IMPL action.
        int modeIndex = mode - 1;
        Intent signInIntent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = client.d_4;
                d.c.b.c.b.a.e.c.m.a.a("getNoImplementationSignInIntent()");
                signInIntent = d.c.b.c.b.a.e.c.m.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                signInIntent = d.c.b.c.b.a.e.c.m.a(context, client.d_4);
            }
        } else {
            GoogleSignInOptions options = client.d_4;
            d.c.b.c.b.a.e.c.m.a.a("getFallbackSignInIntent()");
            signInIntent = d.c.b.c.b.a.e.c.m.a(context, options);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The reply comes back to the activity's onActivityResult with request code 1.
        activity.startActivityForResult(signInIntent, 1);
    }

    public GoogleSignInClick(Lala activity) {
        this.activity = activity;
    }
}
