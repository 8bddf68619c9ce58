/*
 * Completion callback that writes one debug log line when the watched task succeeds and does
 * nothing when it fails.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AnonymousProfileCreatedListener implements OnCompleteListener {
    /**
     * Holds no state, so this one instance can be registered on any number of tasks.
     */
    public static final AnonymousProfileCreatedListener INSTANCE = new AnonymousProfileCreatedListener();

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("TAG", "Anonymous UserProfile Profile Created :success");
        }
    }
}
