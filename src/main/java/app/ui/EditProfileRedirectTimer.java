/*
 * Delayed navigation from the profile screen: the timer only acts in onFinish, where the stored
 * FirebaseUser picks the destination, and the intent is tagged with an "origin" extra of
 * "from_ProfileFragment".
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.Sasa;

import com.google.firebase.auth.FirebaseUser;

/**
 * When the countdown ends, opens Sasa or Eaea depending on session.isAnonymous(); ticks do nothing.
 */
public class EditProfileRedirectTimer extends CountDownTimer {

    public final ProfileActivity activity;
    /**
     * Captured at construction, so onFinish checks this user object, not whoever is signed in when
     * the timer ends.
     */
    public final FirebaseUser session;

    public EditProfileRedirectTimer(ProfileActivity activity, long millisInFuture, long countDownInterval, FirebaseUser session) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void onTick(long l) {}

    @Override
    public void onFinish() {
        Intent intent = null;
        if (session.isAnonymous()) {
            intent = new Intent(activity, Sasa.class);
        } else {
            intent = new Intent(activity, Eaea.class);
        }
        // Both destinations receive the same origin extra.
        intent.putExtra("origin", "from_ProfileFragment");
        activity.startActivity(intent);
    }
}
