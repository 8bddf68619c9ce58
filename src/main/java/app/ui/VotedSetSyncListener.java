/*
 * Copies an image set's posts into one user's records the first time that set is seen. On each
 * data change it fetches the user's "visit" marker for the activity's current image set. If that
 * read succeeds and the marker is not "visited", each post in the snapshot is written under the
 * user's votedImageSets as an entry with zero counts, and then the marker is set. The activity's
 * imageSetId is read both before the fetch and inside its callback, so it must not change in
 * between.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.VotedImagePost;

import java.util.Iterator;

public class VotedSetSyncListener implements ValueEventListener{
    public final HomeActivity activity;
    public final String uid;

    public VotedSetSyncListener(HomeActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        Log.e("snap firebase","uid**********************"+uid);
        Log.e("snap currentImageSet","currentImageSet***********"+activity.imageSetId);

        // get() reads the marker once, separately from this listener's snapshot.
        Task<DataSnapshot> visitTask = activity.usersRef.child(uid).child("votedImageSets").child(activity.imageSetId).child("visit").get();
        // TaskExecutors.MAIN_THREAD makes the completion run on the main thread.
        visitTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(Task<DataSnapshot> task) {
                // A failed read is logged and copies nothing, since it has no result to check.
                if (!task.isSuccessful()) {
                    Log.e("snap firebase", "Error getting data", task.getException());
                    return;
                }
                else {
                    Log.d("snap firestringValueOf", String.valueOf(task.getResult().getValue()));
                }

                // first visit of this image set: copy its posts into the user's voted sets
                if (!String.valueOf(task.getResult().getValue()).equals("visited")) {

                    // String.valueOf turns a missing marker into "null", so an absent marker
                    // counts as not visited.
                    Log.e("snap firebase","uid**********************"+uid);
                    Log.e("snap firebase","String.valueOf(task.getResult().getValue()"+task.getResult().getValue());

                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    // The first child, if there is one, is written here and again in the loop
                    // with the same values. A set without posts only gets the marker.
                    if (children.iterator().hasNext()) {
                        // The post is read back through snapshot.child with its key, which gives
                        // the same data as the child itself.
                        String pushId = children.iterator().next().getKey();
                        ImagePost newP = CustomClassMapper.convertToCustomClass(snapshot.child(pushId).getValue(), ImagePost.class);

                        // Each copy keeps the question and link, stores " " as the vote, zero for
                        // all three counts and true for the last flag.
                        VotedImagePost post = new VotedImagePost(newP.getQuestion(), newP.getLink(), " ", 0, 0, 0, true);
                        // The success listener is empty, so this write's outcome changes nothing.
                        activity.usersRef.child(uid).child("votedImageSets").child(activity.imageSetId).child(pushId).setValue(post).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                            }
                        });
                    }

                    // A new iterator walks all children from the start, including the one already
                    // written.
                    children = snapshot.getChildren();
                    Iterator<DataSnapshot> dataSnapshotIterator = children.iterator();
                    while (dataSnapshotIterator.hasNext()) {
                        DataSnapshot dataSnapshotChild = dataSnapshotIterator.next();
                        String pushIdd = dataSnapshotChild.getKey();
                        ImagePost po = CustomClassMapper.convertToCustomClass(snapshot.child(pushIdd).getValue(), ImagePost.class);

                        VotedImagePost postt = new VotedImagePost(po.getQuestion(), po.getLink(), " ", 0, 0, 0, true);
                        // Writes are issued without waiting, and the marker below is set right
                        // after them, not after they complete.
                        activity.usersRef.child(uid).child("votedImageSets").child(activity.imageSetId).child(pushIdd).setValue(postt);

                    }
                    activity.usersRef.child(uid).child("votedImageSets").child(activity.imageSetId).child("visit").setValue("visited");
                }
            }
        });
    }

    /**
     * A cancelled read copies nothing and sets no marker.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}
