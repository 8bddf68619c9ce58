package app.ui;

import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.R;

import d.c.b.c.h.i.gh;
import d.c.b.c.h.i.kg;
import d.c.b.c.h.i.yi;
import d.c.b.c.l.j0;

/***
 * Reset password click
 */
public final class ResetPasswordClick implements View.OnClickListener {


    public final Lala activity;

    public ResetPasswordClick(Lala activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimmed, so stray spaces neither count as input nor fail the email pattern.
        String userEmail = activity.resetEmailField.getText().toString().trim();
        // An empty field and a malformed address both stop here, with the error on the field and
        // focus moved to it.
        if (userEmail.isEmpty()){
            activity.resetEmailField.setError("Email is required");
            activity.resetEmailField.requestFocus();
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()){
            activity.resetEmailField.setError("Email is not valid");
            activity.resetEmailField.requestFocus();
        }else{
            // Kept unclickable until ResetFormDialogListener restores it, so one click cannot send
            // several requests.
            activity.signInButton.setClickable(false);
            Animation button_press = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
            activity.signInButton.startAnimation(button_press);
            new ResetPasswordTimer(activity, 160L, 40L).start();
            Log.d("Zesty","btnRestPsw clicked");
            // Settings, tenantId and the app are all read from the default FirebaseAuth instance.
            FirebaseAuth auth=FirebaseAuth.getInstance();
            d.c.b.c.c.a.i(userEmail);
            d.c.b.c.c.a.i(userEmail);
            d.c.d.q.a apiSettings = new d.c.d.q.a(new d.c.d.q.a.a_2());
            apiSettings.x = 1;
            kg client=auth.e;
            d.c.d.h_2 firebaseApp = auth.a_4;

            String tenantId = auth.i;
            apiSettings.x = 1;

            // The request carries the trimmed email, the settings, auth's tenantId and the name
            // "sendPasswordResetEmail".
            yi gghRequest = new gh(userEmail, apiSettings, tenantId, "sendPasswordResetEmail");
            gghRequest.f(firebaseApp);
            d.c.b.c.l.j_2 task = client.a(gghRequest);
            ResetPasswordCompleteListener onCompleteListener = new ResetPasswordCompleteListener(activity);
            j0 task0 = (j0)task;
            // ResetPasswordCompleteListener receives the result, success or failure.
            task0.t(d.c.b.c.l.l.a, onCompleteListener);
        }
    }
}
