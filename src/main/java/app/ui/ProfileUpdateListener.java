package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.R;

/**
 * Handles the result of a profile write. Success moves on to the next screen.
 */
public final class ProfileUpdateListener implements d.c.b.c.l.e_2 {
    public final Eaea activity;


    @Override
    public final void a(d.c.b.c.l.j_2 task) {
        Eaea activity = this.activity;
        if (task.q()) {
            Log.d("TAG", "userRef task.isSuccessful() :success>>>>>>>>>>");
            activity.openNextScreen();
            return;
        }
        // Failure hides the progress view, re-enables save and toasts the task's error
        // message.
        activity.registerProgress.setVisibility(View.GONE);
        activity.findViewById(R.id.btnSaveOk).setEnabled(true);
        Log.d("TAG", "userRef FAILURE to Update profile :nosuccess>>>>>>>>>>");
        Toast.makeText(activity, task.l().getMessage(), 1).show();
    }

    public ProfileUpdateListener(Eaea activity1) {
        activity = activity1;
    }
}
