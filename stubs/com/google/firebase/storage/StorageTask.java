// Stand-in for Firebase Storage's StorageTask: the success, failure and progress listeners of an
// upload. Success and failure listeners run on the main looper, through the real Tasks Task.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class StorageTask<ResultT> {
    private final TaskCompletionSource<ResultT> result = new TaskCompletionSource<>();
    /** The progress listeners. */
    public final ProgressListeners h = new ProgressListeners();

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        result.getTask().addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }

    void succeed(ResultT snapshot) {
        result.setResult(snapshot);
    }

    void fail(Exception e) {
        result.setException(e);
    }

    /** The progress listeners of a task. */
    public static final class ProgressListeners {
        private final List<OnProgressListener> listeners = new ArrayList<>();

        /** addOnProgressListener: the listener is told on the main looper, where uploads run. */
        public void a(Activity activity, Executor executor, Object listener) {
            listeners.add((OnProgressListener) listener);
        }

        void progress(Object snapshot) {
            for (OnProgressListener listener : listeners) {
                listener.onProgress(snapshot);
            }
        }
    }
}
