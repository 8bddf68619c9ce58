package app.ui;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.selteno.pinkazina.Eaea;

public class UploadProgressListener implements OnProgressListener {
    public final Eaea activity;

    public UploadProgressListener(Eaea activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Object result) {

        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) result;
        // 512 of 2048 bytes give 25.0, shown as 25. When the total is 0, the double result is Infinity
        // or NaN before the cast.
        double progress = (100.0 * snapshot.getBytesTransferred()) / snapshot.getTotalByteCount();
        activity.progressBar.setProgress((int) progress);

    }
}
