package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.selteno.pinkazina.SettingAct;

/**
 * "Rate us": opens the app's store page once the countdown ends, in the store app or, without
 * one, in the browser. Ticks are ignored.
 */
public class SettingsButtonTimer extends CountDownTimer {

    public final SettingAct activity;

    public SettingsButtonTimer(SettingAct activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {}

    @Override
    public void onFinish() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
