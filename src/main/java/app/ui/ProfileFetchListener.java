package app.ui;

import android.util.Log;
import android.view.View;

import com.selteno.pinkazina.Eaea;

import d.c.b.c.l.j0;

/**
 * A two-step fetch. The first task gives the photo URL, then myProfile/d gives the votes, and both
 * are saved together.
 */
public class ProfileFetchListener implements d.c.b.c.l.e_2<d.c.d.t.b_2> {
    public final Eaea activity;
    public final String city;
    public final String firstName;
    public final String lastName;
    public final String uid;

    @Override
    public void a(d.c.b.c.l.j_2<d.c.d.t.b_2> task) {
        if (!task.q()) {
            activity.registerProgress.setVisibility(View.GONE);
            activity.saveButton.setEnabled(true);
            Log.e("snap firebase", "Error getting data", task.l());
            return;
        }
        // The second read starts only after the first succeeds. Either failure hides progress and
        // re-enables save.
        d.c.b.c.l.j_2<d.c.d.t.b_2> votesTask = activity.usersRef.g(uid).g("myProfile").g("d").c();
        d.c.b.c.l.e_2 votesListener = new d.c.b.c.l.e_2<d.c.d.t.b_2>() {
            @Override
            public void a(d.c.b.c.l.j_2<d.c.d.t.b_2> secondTask) {
                if (!secondTask.q()) {
                    activity.registerProgress.setVisibility(View.GONE);
                    activity.saveButton.setEnabled(true);
                    return;
                }
                // String.valueOf yields the text "null" for a missing value, so the save can
                // receive "null" rather than null.
                final String votesCounter = String.valueOf(secondTask.m().f());
                // Reads the outer task's result, which is already complete by the time this runs.
                final String mPhotoUrl = String.valueOf(task.m().f());
                Eaea.saveProfile(activity, uid, firstName, lastName, city, mPhotoUrl, votesCounter,0);
            }
        };
        j0<d.c.d.t.b_2> votesQuery = (j0) votesTask;
        votesQuery.t(d.c.b.c.l.l.a, votesListener);
        Log.d("snap firestringValueOf", String.valueOf(task.m().f()));
    }

    public ProfileFetchListener(Eaea act, String user, String firstName1, String lastName1, String city1) {
        activity = act;
        uid = user;
        firstName = firstName1;
        lastName = lastName1;
        city = city1;
    }
}
