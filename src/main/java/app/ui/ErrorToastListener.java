/*
 * Shows a failed task's exception message as a short toast on the activity reached through
 * owner.uploader.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows the failure message in a {@code Toast}.
 */
public class ErrorToastListener implements OnFailureListener {

    public final ProfileUploadListener owner;

    public ErrorToastListener(ProfileUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(owner.uploader.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
