/*
 * After its countdown ends, asks the user on the settings screen to confirm logout in a themed
 * AlertDialog. The warning text depends on whether the Firebase user is anonymous. "YES Logout"
 * goes to LogoutClickListener and "Cancel" goes to NoOpDialogClickListener. Ticks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.SettingAct;

public class LogoutCountdownTimer extends CountDownTimer {
    private final SettingAct activity;

    public LogoutCountdownTimer(final SettingAct activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SettingAct act = activity;

        //Confirm dialog
        LogoutClickListener logoutListener;
        NoOpDialogClickListener cancel;
        // The activity's shared auth field is refreshed before the user is read. getCurrentUser
        // must return a user here, because isAnonymous is called on the result.
        act.auth = FirebaseAuth.getInstance();
        FirebaseUser userinfo = act.auth.getCurrentUser();


        // The wrapper gives the dialog the MaterialComponents DayNight theme, whatever the
        // activity's own theme is.
        ContextThemeWrapper cw = new ContextThemeWrapper(act,
                R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(cw);

        builder.setTitle("Are you sure?");
        // An anonymous account has no linked email, so its warning says the profile is lost for
        // good after logout.
        if (userinfo.isAnonymous()) {
            builder.setMessage("Your profile is not linked to an email. If you logout now you will lose this profile forever.");
        } else {
            builder.setMessage("Your linked email must be real to be able to recover your password in case you forget it.");
        }
        logoutListener = new LogoutClickListener(act);
        builder.setPositiveButton("YES Logout", logoutListener);

        cancel = new NoOpDialogClickListener(act);
        builder.setNegativeButton("Cancel", cancel);

        builder.show();
    }
}
