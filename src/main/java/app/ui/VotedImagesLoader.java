/*
 * Rebuilds the three parallel lists behind OtherProfile's posts adapter each time the watched
 * snapshot changes. Each child with exactly three fields adds its post URL, image set and vote at
 * the same index in all three lists. Every other child is left out, and a marker is written for it
 * under usersWithoutProfileRef for the viewed uid. The adapter is then attached and refreshed.
 * Cancellation does nothing.
 */
package app.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.OtherProfile;

import java.util.ArrayList;

public class VotedImagesLoader implements ValueEventListener {
    private final OtherProfile profile;
    private final ArrayList<String> postUrls;
    private final ArrayList<String> imageSets;
    private final ArrayList<String> votes;
    private final OtherProfile.ImagePostsAdapter adapter;

    public VotedImagesLoader(final OtherProfile profile, final ArrayList<String> postUrls, final ArrayList<String> imageSets, final ArrayList<String> votes, final OtherProfile.ImagePostsAdapter adapter) {
        this.profile = profile;
        this.postUrls = postUrls;
        this.imageSets = imageSets;
        this.votes = votes;
        this.adapter = adapter;
    }

    @Override
    public void onDataChange(final DataSnapshot snapshot) {
        // Clearing first stops the lists from collecting duplicates when the listener fires again,
        // and keeps all three the same length.
        postUrls.clear();
        imageSets.clear();
        votes.clear();

        for (DataSnapshot imgPost : snapshot.getChildren()) {
            String isLiked = "No";
            // The marker key is "key" plus the child key, so child "p7" gives "keyp7".
            final String myLike = "key" + imgPost.getKey();
            ImgPp r = imgPost.getValue(ImgPp.class);
            String mVoteSet = (String) imgPost.child("imageSet").getValue();
            long countIs3 = imgPost.getChildrenCount();
            // Only direct children are counted, so a post with 2 or 4 fields is not listed and
            // gets a marker instead.
            if (countIs3 == 3) {
                postUrls.add(r.getMimagePost());
                imageSets.add(r.getMimageSet());
                votes.add(r.getVoted());
                isLiked = "Yes";
            }
            // The marker is written for each unlisted post.
            if (isLiked.equals("No")) {
                profile.usersWithoutProfileRef.child(profile.otherUid).child(myLike).setValue("countIs3  No");
            }
        }
        // The adapter is set again on every change, then notified, so the recycler always shows
        // the lists rebuilt above.
        profile.postsRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(final DatabaseError error) {
    }
}
