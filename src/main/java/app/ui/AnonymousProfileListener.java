/*
 * Completion callback for an anonymous user's profile write. Success only logs. Failure shows the
 * write's exception message as a toast, using the activity held by the AnonymousSignInListener
 * given at construction as the toast's context.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AnonymousProfileListener implements OnCompleteListener {
    /**
     * Supplies the activity that the failure toast is shown on.
     */
    public final AnonymousSignInListener signInListener;
    public final Task task;

    public AnonymousProfileListener(AnonymousSignInListener signInListener, Task task) {
        this.signInListener = signInListener;
        this.task = task;
    }

    @Override
    public final void onComplete(Task it) {
        AnonymousSignInListener signInListener = this.signInListener;
        Task task = this.task;
        // Success returns early, so the toast below runs only on failure.
        if (it.isSuccessful()) {
            Log.d("TAG", "Anonymous User Profile Created :success");
            return;
        }
        // The message is the failed write's own; the captured sign-in task succeeded.
        Toast.makeText(signInListener.activity, it.getException().getMessage(), 1).show();
    }
}
