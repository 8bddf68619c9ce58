/*
 * Reloads two caller-owned parallel lists from a comments node, reading each child as a
 * CommentSet. It then attaches the adapter to the comment list and signals that the data changed.
 * Entry i in uids and entry i in votedIds always come from the same child.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selteno.pinkazina.CommentSet;
import com.selteno.pinkazina.PicDetail;

import java.util.ArrayList;

public class CommentLoadListener implements ValueEventListener {

    public final PicDetail picDetail;
    public final PicDetail.CommentAdapter adapter;
    public final ArrayList uids;
    public final ArrayList votedIds;

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {


        // Both lists are cleared before filling so their indices stay paired.
        uids.clear();

        votedIds.clear();
        CommentSet postImage;




            // Null when nobody is signed in; the value is only logged.
            String uid = picDetail.auth.getCurrentUser() == null ? null : picDetail.auth.getCurrentUser().getUid();

        Log.i("infox", "String uid = " + uid);

        for (DataSnapshot postSnapshot : snapshot.getChildren()) {


            String VoteDetailPostUrl1 = postSnapshot.getKey();

            postImage = postSnapshot.getValue(CommentSet.class);

            String uidId = postImage.getUidId();

            uids.add(uidId);


            String votedId = postImage.getVotedId();
            votedIds.add(votedId);

        }

        // The adapter is attached again on every callback, even when the node had no children and
        // both lists are empty.
        picDetail.commentsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }




    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }

    public CommentLoadListener(PicDetail picDetail, ArrayList uids, ArrayList votedIds, PicDetail.CommentAdapter adapter)
    {
        this.picDetail =picDetail;
        this.adapter = adapter;
        this.uids = uids;
        this.votedIds = votedIds;

    }

}
