package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.Iihftgvr;
import com.selteno.pinkazina.VotedImagePost;

import java.util.Iterator;

/**
 * On each image-set snapshot, copies the set's posts into the user's votedImageSets, guarded by a
 * "visit" marker so the copy happens once.
 */
public class VotedSetSyncListener implements d.c.d.t.p{
    public final HomeActivity activity;
    public final String uid;

    public VotedSetSyncListener(HomeActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void b(d.c.d.t.b_2 snapshot) {

        Log.e("snap firebase","uid**********************"+uid);
        Log.e("snap currentImageSet","currentImageSet***********"+activity.imageSetId);

        // The marker is read separately from the snapshot, and the copy runs in that read's
        // completion.
        Task<d.c.d.t.b_2> visitTask = activity.usersRef.g(uid).g("votedImageSets").g(activity.imageSetId).g("visit").c();
        visitTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<d.c.d.t.b_2>() {
            @Override
            public void onComplete(Task<d.c.d.t.b_2> task) {
                // A failed read is logged and copies nothing, since it has no result to check.
                if (!task.isSuccessful()) {
                    Log.e("snap firebase", "Error getting data", task.getException());
                    return;
                }
                else {
                    Log.d("snap firestringValueOf", String.valueOf(task.getResult().f()));
                }

                // first visit of this image set: copy its posts into the user's voted sets
                if (!String.valueOf(task.getResult().f()).equals("visited")) {

                    Log.e("snap firebase","uid**********************"+uid);
                    Log.e("snap firebase","String.valueOf(task.getResult().getValue()"+task.getResult().f());

                    Iterable<d.c.d.t.b_2> children = snapshot.c();
                    // The first child, if there is one, is written here and again in the loop
                    // with the same values. A set without posts only gets the marker.
                    if (children.iterator().hasNext()) {
                        String pushId = children.iterator().next().e();
                        Iihftgvr newP = d.c.d.t.t.d1.p.a.b(snapshot.a(pushId).f(), Iihftgvr.class);

                        // New entries carry a blank vote, zero counts and true. A cast vote stores
                        // "left" with false instead.
                        VotedImagePost post = new VotedImagePost(newP.getQuestion(), newP.getLink(), " ", 0, 0, 0, true);
                        activity.usersRef.g(uid).g("votedImageSets").g(activity.imageSetId).g(pushId).j(post).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                            }
                        });
                    }

                    children = snapshot.c();
                    Iterator<d.c.d.t.b_2> dataSnapshotIterator = children.iterator();
                    while (dataSnapshotIterator.hasNext()) {
                        d.c.d.t.b_2 dataSnapshotChild = dataSnapshotIterator.next();
                        String pushIdd = dataSnapshotChild.e();
                        Iihftgvr po = d.c.d.t.t.d1.p.a.b(snapshot.a(pushIdd).f(), Iihftgvr.class);

                        VotedImagePost postt = new VotedImagePost(po.getQuestion(), po.getLink(), " ", 0, 0, 0, true);
                        activity.usersRef.g(uid).g("votedImageSets").g(activity.imageSetId).g(pushIdd).j(postt);

                    }
                    // Written after the copy writes are issued but not awaited. Later snapshots
                    // then skip the copy.
                    activity.usersRef.g(uid).g("votedImageSets").g(activity.imageSetId).g("visit").j("visited");
                }
            }
        });
    }

    @Override
    public void a(d.c.d.t.c_2 error) {

    }
}
