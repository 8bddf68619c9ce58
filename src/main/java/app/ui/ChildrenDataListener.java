package app.ui;

import android.util.Log;

import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.ProfileActivity.VotePostAdapter;

import java.util.ArrayList;

public class ChildrenDataListener implements d.c.d.t.p {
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
    public void a(d.c.d.t.c_2 error) { }

    @Override
    public void b(d.c.d.t.b_2 dataSnapshot) {
        // Both lists are cleared on every change, so they mirror the latest snapshot and don't
        // accumulate.
        imagePosts.clear();
        imageSets.clear();
        Log.e("infox", "onDataChange ");

        String myProfilePresent = "No";
        for (Object item : dataSnapshot.c()) {
            d.c.d.t.b_2 child = (d.c.d.t.b_2) item;
            String set = child.e();
            String setId = (String) child.a("imageSet").f();
            ImgPp imagePost = d.c.d.t.t.d1.p.a.b(child.f(), ImgPp.class);
            // Only children with exactly 3 entries are kept. Post and set are added together, so
            // both lists stay index-aligned.
            if(child.d() == 3){
                imagePosts.add(imagePost.getMimagePost());
                imageSets.add(imagePost.getMimageSet());
                Log.e("infox", "onDataChange childrencount = " + child.d());
                myProfilePresent = "Yes";
            }
        }
        // When no child qualified, the "No" marker is written under the current user's id.
        if (myProfilePresent.equals("No")) {
            activity.usersWithoutProfileRef.g(activity.auth.getCurrentUser().getUid()).g(myProfilePresent).j("No");
        }
        Log.e("infox", "imgPostId.size = " + imagePosts.size());
        // The adapter is set and notified even when both lists are empty.
        activity.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
