/*
 * Delays opening the settings screen: ticks are ignored, and once millisInFuture has passed,
 * onFinish starts SettingAct from the profile activity with an intent that carries no extras.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.SettingAct;

public class SettingsRedirectTimer extends CountDownTimer {

    public final ProfileActivity activity;

    public SettingsRedirectTimer(ProfileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {}

    @Override
    public void onFinish() {
        Intent intent = new Intent(activity, SettingAct.class);
        activity.startActivity(intent);
    }
}
