package app.ui;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public class ProfileUploadProgressListener implements OnProgressListener
{
    public final ProfileUploadListener fragment;

    public ProfileUploadProgressListener(ProfileUploadListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(Object result) {

        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) result;
        // 512 of 2048 bytes give 25.0, shown as 25. When the total is 0, the double result is Infinity
        // or NaN before the cast.
        double progress = (100.0 * snapshot.getBytesTransferred()) / snapshot.getTotalByteCount();
        fragment.uploader.activity.progressBar.setProgress((int) progress);

    }
}
