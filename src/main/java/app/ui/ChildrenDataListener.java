/*
 * Rebuilds two parallel lists from a database snapshot and rebinds the profile grid. Each child
 * with exactly three fields is mapped to ImgPp, and its post and set values are appended at the
 * same index in imagePosts and imageSets. If no child qualifies, a "No" marker is written under
 * the current user in usersWithoutProfileRef. The adapter is then set on the activity's
 * RecyclerView and notified.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.ProfileActivity.VotePostAdapter;

import java.util.ArrayList;

public class ChildrenDataListener implements ValueEventListener {
    public final ProfileActivity activity;
    public final ArrayList imagePosts;
    public final ArrayList imageSets;
    public final VotePostAdapter adapter;

    public ChildrenDataListener(ProfileActivity activity, ArrayList imagePosts, ArrayList imageSets, VotePostAdapter adapter) {
        this.activity = activity;
        this.imagePosts = imagePosts;
        this.imageSets = imageSets;
        this.adapter = adapter;
    }

    @Override
    public void onCancelled(DatabaseError error) { }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Both lists are cleared first, so each snapshot replaces the previous contents instead of
        // adding to them.
        imagePosts.clear();
        imageSets.clear();
        Log.e("infox", "onDataChange ");

        String myProfilePresent = "No";
        for (Object item : dataSnapshot.getChildren()) {
            DataSnapshot child = (DataSnapshot) item;
            String set = child.getKey();
            String setId = (String) child.child("imageSet").getValue();
            ImgPp imagePost = CustomClassMapper.convertToCustomClass(child.getValue(), ImgPp.class);
            // Only children with exactly three fields are kept. A child with two fields is skipped
            // and leaves myProfilePresent unchanged.
            if(child.getChildrenCount() == 3){
                imagePosts.add(imagePost.getMimagePost());
                imageSets.add(imagePost.getMimageSet());
                Log.e("infox", "onDataChange childrencount = " + child.getChildrenCount());
                myProfilePresent = "Yes";
            }
        }
        if (myProfilePresent.equals("No")) {
            // The key written is "No" because myProfilePresent still holds "No" here. A signed-out
            // user makes getCurrentUser() null, and this line throws.
            activity.usersWithoutProfileRef.child(activity.auth.getCurrentUser().getUid()).child(myProfilePresent).setValue("No");
        }
        Log.e("infox", "imgPostId.size = " + imagePosts.size());
        activity.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
