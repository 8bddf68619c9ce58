package app.ui;

import android.util.Log;
import android.widget.Toast;

/**
 * Logs success of the anonymous profile write and toasts otherwise.
 */
public final class AnonymousProfileListener implements d.c.b.c.l.e_2 {
    public final AnonymousSignInListener signInListener;
    public final d.c.b.c.l.j_2 task;

    public AnonymousProfileListener(AnonymousSignInListener signInListener, d.c.b.c.l.j_2 task) {
        this.signInListener = signInListener;
        this.task = task;
    }

    @Override
    public final void a(d.c.b.c.l.j_2 it) {
        AnonymousSignInListener signInListener = this.signInListener;
        d.c.b.c.l.j_2 task = this.task;
        if (it.q()) {
            Log.d("TAG", "Anonymous User Profile Created :success");
            return;
        }
        // The message is read from the task captured at construction, not from the task that just
        // completed.
        Toast.makeText(signInListener.activity, task.l().getMessage(), 1).show();
    }
}
