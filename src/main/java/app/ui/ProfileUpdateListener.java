package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.R;

/**
 * Completion callback for the profile write started from the Eaea screen. Success logs and moves
 * on through openNextScreen, while failure gives the form back to the user.
 */
public final class ProfileUpdateListener implements OnCompleteListener {
    public final Eaea activity;


    @Override
    public final void onComplete(Task task) {
        Eaea activity = this.activity;
        if (task.isSuccessful()) {
            Log.d("TAG", "userRef task.isSuccessful() :success>>>>>>>>>>");
            // The return right after this keeps the failure cleanup below from running on success.
            activity.openNextScreen();
            return;
        }
        // Failure hides the progress view, re-enables save and toasts the task's error
        // message.
        activity.registerProgress.setVisibility(View.GONE);
        // The button is found by its id here rather than through a stored field.
        activity.findViewById(R.id.btnSaveOk).setEnabled(true);
        Log.d("TAG", "userRef FAILURE to Update profile :nosuccess>>>>>>>>>>");
        Toast.makeText(activity, task.getException().getMessage(), 1).show();
    }

    public ProfileUpdateListener(Eaea activity1) {
        activity = activity1;
    }
}
