/*
 * Completion callback for a one-time read in the Eaea profile-save flow. On success it passes the
 * read value, as a string, to Eaea.saveProfile as the photo URL, together with the stored uid,
 * names and city, a null vote counter and 0. On failure it hides the progress view and logs the
 * error.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.selteno.pinkazina.Eaea;

public class SnapshotFetchListener implements OnCompleteListener<DataSnapshot> {
    public final Eaea activity;
    public final String uid;
    public final String firstName;
    public final String lastName;
    public final String city;

    @Override
    public void onComplete(Task<DataSnapshot> task) {
        if (!task.isSuccessful()) {
            activity.registerProgress.setVisibility(View.GONE);
            Log.e("snap firebase", "Error getting data", task.getException());
            return;
        }
        // String.valueOf gives the text "null" when the node holds no value.
        String inT = String.valueOf(task.getResult().getValue());
        Eaea.saveProfile(activity, uid, firstName, lastName, city, inT, null, 0);
        Log.d("snap firestringValueOf", String.valueOf(task.getResult().getValue()));
    }

    public SnapshotFetchListener(Eaea act, String uid1, String firstName1, String lastName1, String city1) {
        activity = act;
        uid = uid1;
        firstName = firstName1;
        lastName = lastName1;
        city = city1;
    }
}
