// Stand-in for Firebase Storage's StorageTask (obfuscated name d.c.d.h0.a0): the success,
// failure and progress listeners of an upload. Success and failure listeners run on the main
// looper, through the real Tasks Task.
package d.c.d.h0;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class a0 {
    private final TaskCompletionSource<e0.b_2> result = new TaskCompletionSource<>();
    /** The progress listeners. */
    public final ProgressListeners h = new ProgressListeners();

    public a0 addOnSuccessListener(OnSuccessListener<? super e0.b_2> listener) {
        result.getTask().addOnSuccessListener(listener);
        return this;
    }

    public a0 addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }

    void succeed(e0.b_2 snapshot) {
        result.setResult(snapshot);
    }

    void fail(Exception e) {
        result.setException(e);
    }

    /** The progress listeners (w) of a task. */
    public static final class ProgressListeners {
        private final List<w> listeners = new ArrayList<>();

        /** addOnProgressListener: the listener is told on the main looper, where uploads run. */
        public void a(Activity activity, Executor executor, Object listener) {
            listeners.add((w) listener);
        }

        void progress(Object snapshot) {
            for (w listener : listeners) {
                listener.a(snapshot);
            }
        }
    }
}
