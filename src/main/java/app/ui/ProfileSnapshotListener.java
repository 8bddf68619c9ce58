/*
 * Finishes a profile save that depends on one value read from the database. On failure it hides
 * the progress bar and re-enables the save button. On success it passes the read value to
 * Eaea.saveProfile, together with the uploader's uid, username, bio and photo URL and the given
 * path.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.selteno.pinkazina.Eaea;

/**
 * Saves the profile with the value read from the database.
 */
public class ProfileSnapshotListener implements OnCompleteListener<DataSnapshot> {

    public final ProfileUploadListener owner;
    public final String path;


    public ProfileSnapshotListener(ProfileUploadListener owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onComplete(Task<DataSnapshot> task) {

        if (!task.isSuccessful()) {
            // Hiding the progress bar and re-enabling the save button let the user try again.
            owner.uploader.activity.registerProgress.setVisibility(View.GONE);
            owner.uploader.activity.saveButton.setEnabled(true);
            Log.e("snap firebase", "Error getting data", task.getException());
        } else {
            // String.valueOf turns a null value into the text "null", so a missing node is saved
            // as that string instead of failing.
            String stringValueOf = String.valueOf(task.getResult().getValue());
            Eaea.saveProfile(owner.uploader.activity,
                    owner.uploader.uid,
                    owner.uploader.username,
                    owner.uploader.bio,
                    owner.uploader.photoUrl, path, stringValueOf, 0);
            Log.d("snap firestringValueOf", String.valueOf(task.getResult().getValue()));

        }
    }
}
