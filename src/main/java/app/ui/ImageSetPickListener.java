/*
 * Chooses which image set the home screen shows. It walks the snapshot's children in order and
 * takes the first key that is not in seenSets, or the first child's key when every key is in
 * seenSets. The chosen key goes into activity.imageSetId, and both fetchUserProfile and
 * loadVotedImageSets are then called with that set's ImagePostsTok reference under tokenRef.
 */
package app.ui;

import android.util.Log;

import com.selteno.pinkazina.HomeActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;
import java.util.List;

public class ImageSetPickListener implements ValueEventListener {

    public final HomeActivity activity;
    public final List seenSets;

    public ImageSetPickListener(HomeActivity activity, List seenSets) {
        this.activity = activity;
        this.seenSets = seenSets;
    }


    @Override
    public void onDataChange(DataSnapshot currentImageSet) {

        // When exists() is false nothing is picked and imageSetId keeps its previous value.
        if (!currentImageSet.exists()) {
            return;
        }

        // Kept for the fallback branch, which runs only after the loop's iterator has moved past
        // this first key.
        String firstImageSet = currentImageSet.getChildren().iterator().next().getKey();
        Log.e("infox" , "firstImageSet = "+firstImageSet);

            Iterator<DataSnapshot> iterator = currentImageSet.getChildren().iterator();
            // Example: keys a, b, c with seenSets {a, b} picks c; with {a, b, c}, the last
            // iteration falls back to a.
            while (iterator.hasNext()) {

                String list1 = iterator.next().getKey();
                Log.e("infox" , "iteration = "+list1);
                Log.e("infox" , "list = "+seenSets);

                // contains uses equals, so a key counts as seen only if seenSets holds an equal
                // String.
                boolean isTrue = seenSets.contains(list1);
                if (isTrue) {

                    // every set was already seen: fall back to the first one
                    if (!iterator.hasNext()) {
                        activity.imageSetId = firstImageSet;
                        DatabaseReference dbPostToken = activity.tokenRef.child(firstImageSet).child("ImagePostsTok");
                        HomeActivity.fetchUserProfile(activity, dbPostToken);
                        HomeActivity.loadVotedImageSets(activity, dbPostToken);
                    }

                } else {
                    activity.imageSetId = list1;
                    DatabaseReference dbPostToken = activity.tokenRef.child(list1).child("ImagePostsTok");
                    HomeActivity.fetchUserProfile(activity, dbPostToken);
                    HomeActivity.loadVotedImageSets(activity, dbPostToken);

                    // Stopping at the first unseen key means only one set is loaded per snapshot.
                    break;
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError dbError) {
        }
    }
