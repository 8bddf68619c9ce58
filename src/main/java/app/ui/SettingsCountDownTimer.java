/*
 * Countdown timer used from SettingAct that does nothing on each tick. When it finishes, it
 * chooses the next screen by the captured user: an anonymous user goes to Sasa and any other user
 * goes to Eaea. Both intents carry the extra "origin" set to "from_SettingsActivity".
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.Sasa;
import com.selteno.pinkazina.SettingAct;

import com.google.firebase.auth.FirebaseUser;

public class SettingsCountDownTimer extends CountDownTimer {
    public final SettingAct activity;

    @Override
    public void onTick(long l) {
    }

    public final FirebaseUser currentUser;

    @Override
    public void onFinish() {
        Intent intent;
        // The choice uses the user object captured at construction, read at the moment the timer
        // finishes.
        if (currentUser.isAnonymous()) {
            intent = new Intent(activity, Sasa.class);
            intent.putExtra("origin", "from_SettingsActivity");
            Log.i("Zesty", "if from_SettingsActivity");
        } else {
            Log.i("info", "current_user.isAnonymous() = " + currentUser.isAnonymous());
            intent = new Intent(activity, Eaea.class);
            intent.putExtra("origin", "from_SettingsActivity");
            Log.i("Zesty", "else from_SettingsActivity");
        }
        activity.startActivity(intent);
    }

    public SettingsCountDownTimer(SettingAct act, long millisInFuture, long countDownInterval, FirebaseUser currentUser2) {
        super(millisInFuture, countDownInterval);
        activity = act;
        currentUser = currentUser2;
    }
}
