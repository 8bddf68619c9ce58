package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.Mama;

import d.c.d.q.q;

public class LoginResultListener implements d.c.b.c.l.e_2<d.c.d.q.d_2> {
    public final Lala activity;

    public LoginResultListener(Lala activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.b.c.l.j_2<d.c.d.q.d_2> task) {
        if (task.q()) {
            // Sign in success, open the main screen
            q user = activity.auth.f;
            // The login screen finishes, and NEW_TASK with CLEAR_TASK starts Mama in a fresh task,
            // so Back cannot return to login.
            activity.finish();
            Intent loginToMama = new Intent(activity, Mama.class);
            loginToMama.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginToMama.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(loginToMama);
        } else {
            // If sign in fails, display a message to the user.
            Toast.makeText(activity, "Authentication Failed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
