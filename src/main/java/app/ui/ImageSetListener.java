/*
 * Rebuilds the home feed's two parallel lists, post ids and ImagePost values, from an image-set
 * node, skipping the child keyed "visit". It then attaches and refreshes the adapter. If the node
 * doesn't exist at all, the activity's voted list is loaded instead.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ImagePost;

import java.util.ArrayList;
import java.util.Iterator;

public class ImageSetListener implements ValueEventListener {

    public final HomeActivity activity;
    public final HomeActivity.PostAdapter adapter;
    public final ArrayList imageList;
    public final ArrayList idList;



    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        Iterator<DataSnapshot> dataSnapshots = snapshot.getChildren().iterator();

        String String1;
        ImagePost VoteDetailPostUrl1;
        // Cleared before the existence check, so a missing node leaves both lists empty rather
        // than stale.
        idList.clear();
        imageList.clear();



        if (snapshot.exists()) {

            while (dataSnapshots.hasNext()) {

                String1 = dataSnapshots.next().getKey();
                if (!String1.equals("visit")) {

                    VoteDetailPostUrl1 = snapshot.child(String1).getValue(ImagePost.class);


                    idList.add(String1);
                    imageList.add(VoteDetailPostUrl1);

                }
            }

            int imgPostIdDataSize = imageList.size();
            Log.i("position", "imgPostIdDataSize= " + imgPostIdDataSize);


            // Repeat the last entry at the end of both lists
            if (imageList.size() != 0 && idList.size() != 0) {

                // For example, ids [p1, p2, p3] become [p1, p2, p3, p3] and the size goes from 3
                // to 4. An empty result gets nothing appended.
                imgPostIdDataSize--;
                VoteDetailPostUrl1 = (ImagePost) imageList.get(imgPostIdDataSize);
                imageList.add(VoteDetailPostUrl1);
                String String2 = (String) idList.get(imgPostIdDataSize);
                idList.add(String2);
            }
        }
        activity.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Only a missing node calls loadUserVotedList. A node holding just "visit" leaves the
        // lists empty and does not call it.
        if (!snapshot.exists()) {

            Log.i("infox", "IN dataSnapshot.NOT.exists()************** ");


                activity.loadUserVotedList();


        }

    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }

    public ImageSetListener(HomeActivity activity, ArrayList idList, ArrayList imageList, HomeActivity.PostAdapter adapter) {
        this.activity = activity;
        this.idList = idList;
        this.imageList = imageList;
        this.adapter = adapter;
    }

}
