/*
 * Positive-button handler of the logout confirmation dialog that LogoutCountdownTimer builds. It
 * signs the current user out of Firebase Auth and opens the Retuse screen from the settings
 * activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.selteno.pinkazina.Retuse;
import com.selteno.pinkazina.SettingAct;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    private final SettingAct activity;

    public LogoutClickListener(final SettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        SettingAct act = activity;
        FirebaseAuth.getInstance().signOut();
        // Both log lines run after signOut, when Firebase reports no current user, so each records
        // the state after logout.
        Log.i("Zesty", "logoutUsergetCurrentUser() : " + FirebaseAuth.getInstance().getCurrentUser());
        Intent intent = new Intent(act, Retuse.class);
        Log.i("Zesty", "updateUIgetCurrentUser() : " + FirebaseAuth.getInstance().getCurrentUser());
        act.startActivity(intent);
    }
}
