/*
 * Success callback for the profile picture upload. It builds a request from storageRef and a
 * TaskCompletionSource, runs it on an executor, and waits on that source's task. When that task
 * succeeds, its result goes on the main thread to a ProfileUploadListener, which treats the result
 * as a Uri. The fields keep the Eaea activity, the storage reference and the uid, name, bio and
 * photo values for the later steps.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.selteno.pinkazina.Eaea;

public class ProfileImageUploader implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
        UploadTask.TaskSnapshot task = (UploadTask.TaskSnapshot) o;
        //get Uri only after the photo upload task to storage is complete, only then listener will be triggered
        TaskCompletionSource urlSource = new TaskCompletionSource<>();
        d.c.d.h0.u urlRequest = new d.c.d.h0.u(storageRef, urlSource);
        d.c.d.h0.c0.c.execute(urlRequest);
        // This task completes only when the request sets a result on urlSource.
        Task urlTask = urlSource.getTask();
        // The listener keeps a reference to this object so it can reach the activity, uid and the
        // other stored fields.
        ProfileUploadListener uploadListener = new ProfileUploadListener(this);
        urlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, uploadListener);
    }

    public final String username;
    public final String uid;
    public final String bio;
    public final String photoUrl;
    public final Eaea activity;
    public final StorageReference storageRef;

    public ProfileImageUploader(Eaea act, StorageReference storage, String uidd, String name, String bioo, String photooo) {


        activity = act;
        storageRef = storage;
        uid = uidd;
        username = name;
        bio = bioo;
        photoUrl = photooo;

    }
}
