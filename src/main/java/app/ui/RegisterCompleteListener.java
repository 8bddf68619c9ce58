/*
 * Finishes registration after a Void task completes. On success it routes by the "origin" extra of
 * the Sasa intent. "from_SettingsActivity" returns to SettingAct, and "from_ProfileFragment" opens
 * Mama with origin "from_RegisterActivity". Both routed cases clear the extras first. On failure
 * it restores the form and shows the error.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.Mama;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Sasa;
import com.selteno.pinkazina.SettingAct;

public final class RegisterCompleteListener implements OnCompleteListener<Void> {
    private final Sasa activity;

    public RegisterCompleteListener(final Sasa activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task<Void> task) {
        Sasa act = activity;
        if (task.isSuccessful()) {
            Log.d("TAG", "userRef task.isSuccessful() :" + "success" + ">>>>>>>>>>");

            String origin;
            final Intent newIntent;
            // With no extras the success path does nothing, so the progress stays visible and the
            // button stays disabled.
            if (act.getIntent().getExtras() != null) {
                origin = act.getIntent().getExtras().getString("origin");
                Log.i("zesty", "before getIntent().getExtras().clear() = " + origin);

                // origin must not be null, because equals is called on it. Any unmatched value
                // returns without navigating.
                if (origin.equals("from_SettingsActivity")) {
                    // An empty Bundle keeps getExtras non-null, so the log on the next line reads
                    // null for origin instead of failing. Clearing the extras also stops a later
                    // completion from routing again.
                    act.getIntent().replaceExtras(new Bundle());
                    Log.i("zesty", "getIntent().getExtras().clear() = " + act.getIntent().getExtras().getString("origin"));
                    newIntent = new Intent(act, SettingAct.class);

                } else if (origin.equals("from_ProfileFragment")) {
                    act.getIntent().replaceExtras(new Bundle());
                    newIntent = new Intent(act, Mama.class);
                    newIntent.putExtra("origin", "from_RegisterActivity");

                } else {
                    return;
                }
                act.startActivity(newIntent);
            }


        } else {
            // Failure undoes the progress and button lock that RegisterClickListener set, so the
            // user can retry. The exception message is shown in a long toast.
            act.registerProgress.setVisibility(View.GONE);
            act.findViewById(R.id.btnRegister).setEnabled(true);
            Log.d("TAG", "userRef FAILURE to Update profile :" + "no" + "success" + ">>>>>>>>>>");

            Toast.makeText(act,
                    task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }

    }

}
