/*
 * Completion callback in the Eaea profile-save flow. After a first read succeeds, it reads the
 * user's myProfile/d node and then calls Eaea.saveProfile with the stored names and city, the
 * first read's value as the photo URL and the second read's value as the vote counter. The two
 * reads run in sequence, because the second read is started only from the first read's callback. A
 * failure at either step hides the progress view and re-enables the save button so the user can
 * retry.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.selteno.pinkazina.Eaea;

public class ProfileFetchListener implements OnCompleteListener<DataSnapshot> {
    public final Eaea activity;
    public final String city;
    public final String firstName;
    public final String lastName;
    public final String uid;

    @Override
    public void onComplete(Task<DataSnapshot> task) {
        if (!task.isSuccessful()) {
            activity.registerProgress.setVisibility(View.GONE);
            activity.saveButton.setEnabled(true);
            Log.e("snap firebase", "Error getting data", task.getException());
            return;
        }
        // The uid given at construction selects whose node is read.
        Task<DataSnapshot> votesTask = activity.usersRef.child(uid).child("myProfile").child("d").get();
        OnCompleteListener votesListener = new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(Task<DataSnapshot> secondTask) {
                if (!secondTask.isSuccessful()) {
                    activity.registerProgress.setVisibility(View.GONE);
                    activity.saveButton.setEnabled(true);
                    return;
                }
                // String.valueOf turns a missing value into the text "null" rather than throwing.
                final String votesCounter = String.valueOf(secondTask.getResult().getValue());
                // The first read's result is taken here, inside the nested callback, where both
                // reads are known to have succeeded.
                final String mPhotoUrl = String.valueOf(task.getResult().getValue());
                Eaea.saveProfile(activity, uid, firstName, lastName, city, mPhotoUrl, votesCounter,0);
            }
        };
        // The nested callback runs on the main thread because it touches views.
        votesTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, votesListener);
        Log.d("snap firestringValueOf", String.valueOf(task.getResult().getValue()));
    }

    public ProfileFetchListener(Eaea act, String user, String firstName1, String lastName1, String city1) {
        activity = act;
        uid = user;
        firstName = firstName1;
        lastName = lastName1;
        city = city1;
    }
}
