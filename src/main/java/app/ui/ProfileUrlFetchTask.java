/*
 * After a storage upload succeeds, gets a Task for the uploaded file's location and passes its
 * result, on the main thread, to UriUploadSuccessListener, which saves the profile with it. The
 * path is stored here so that listener can read it.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;

/**
 * Retrieve the Uri of the image once it is fully uploaded.
 */
public class ProfileUrlFetchTask implements OnSuccessListener {

    public final ProfileUploadListener owner;
    public final StorageReference storage;
    public final String path;

    public ProfileUrlFetchTask(ProfileUploadListener owner, StorageReference storage, String path) {
        this.owner = owner;
        this.storage = storage;
        this.path = path;
    }

    @Override
    public void onSuccess(Object taskSnapshot) {
        StorageReference storageRef = storage;
        // The task from source finishes only once its result is set; source is handed only to the
        // object run on the executor, and the upload snapshot argument is not used.
        TaskCompletionSource source = new TaskCompletionSource<>();
        d.c.d.h0.c0.c.execute(new d.c.d.h0.u(storageRef, source));
        Task urlTask = source.getTask();
        // TaskExecutors.MAIN_THREAD runs the listener on the UI thread, where it calls into the
        // activity.
        urlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UriUploadSuccessListener(this));
    }
}
