package app.ui;

import d.c.d.t.b_2;
import d.c.d.t.c_2;
import d.c.d.t.p;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.OtherProfile;

import java.util.ArrayList;

/**
 * Rebuilds three parallel lists from the voted posts snapshot, then refreshes the posts list.
 */
public class VotedImagesLoader implements p {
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
    public void b(final b_2 snapshot) {
        // Clearing first makes each data change replace earlier results instead of appending.
        // Index i refers to the same post in all three lists.
        postUrls.clear();
        imageSets.clear();
        votes.clear();

        for (b_2 imgPost : snapshot.c()) {
            String isLiked = "No";
            final String myLike = "key" + imgPost.e();
            ImgPp r = imgPost.getValue(ImgPp.class);
            String mVoteSet = (String) imgPost.a("imageSet").f();
            long countIs3 = imgPost.d();
            // Only posts with exactly three child fields are listed.
            if (countIs3 == 3) {
                postUrls.add(r.getMimagePost());
                imageSets.add(r.getMimageSet());
                votes.add(r.getVoted());
                isLiked = "Yes";
            }
            // The marker is written for each unlisted post.
            if (isLiked.equals("No")) {
                profile.usersWithoutProfileRef.g(profile.otherUid).g(myLike).j("countIs3  No");
            }
        }
        profile.postsRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(final c_2 error) {
    }
}
