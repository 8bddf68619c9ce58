package com.selteno.pinkazina;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.squareup.picasso.Picasso;

import app.ui.ComingSoonClickListener;
import app.ui.GridSpanSizeLookup;
import app.ui.OtherProfileAdLoadedListener;
import app.ui.OtherProfileListener;
import app.ui.OtherProfileNameListener;
import app.ui.VotedImagesLoader;

import java.util.ArrayList;

/**
 * Another user's profile, opened from a voter's avatar in PicDetail: name, avatar, banner, votes
 * and a three-column grid of the posts that user voted on, with an ad cell at every tenth position.
 */
public class OtherProfile extends AppCompatActivity
{
    public DatabaseReference imageSetsTokRef;
    public DatabaseReference usersWithoutProfileRef;
    public String otherUid;
    public ImageView profileImage;
    public ImageView bannerImage;
    public TextView nameText;
    public TextView votesCountText;
    public RecyclerView postsRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_other_profile);

        // OpenVoterProfileClickListener stores the tapped voter's uid here before it starts this screen.
        otherUid = PreferenceManager.getDefaultSharedPreferences(this).getString("otherUid", "");
        DatabaseReference otherUserRef = FirebaseDatabase.getInstance().getReference().child("Users").child(otherUid);
        imageSetsTokRef = FirebaseDatabase.getInstance().getReference().child("ImageSetsTok");
        usersWithoutProfileRef = FirebaseDatabase.getInstance().getReference().child("usersWithoutProfile");

        profileImage = findViewById(R.id.imageProfile);
        bannerImage = findViewById(R.id.banner_profile);
        nameText = findViewById(R.id.textName);
        votesCountText = findViewById(R.id.textUserVotes);
        postsRecycler = findViewById(R.id.recyclerProfile);

        otherUserRef.child("myProfile").addListenerForSingleValueEvent(new OtherProfileListener(this));
        otherUserRef.child("votes").addListenerForSingleValueEvent(new OtherProfileNameListener(this));

        // Parallel lists that VotedImagesLoader fills: index i of each describes the same grid cell.
        final ArrayList<String> postUrls = new ArrayList<>();
        final ArrayList<String> imageSets = new ArrayList<>();
        final ArrayList<String> votes = new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        postsRecycler.setLayoutManager(layoutManager);

        otherUserRef.child("ImagePosts")
                .addListenerForSingleValueEvent(new VotedImagesLoader(this, postUrls, imageSets, votes, new ImagePostsAdapter(postUrls, imageSets)));
    }


    /**
     * Adapter over the parallel postUrls (post ids) and imageSets lists. Each bind of a post cell
     * reads that post under "ImageSetsTok"; every tenth cell is an ad and shows no post.
     */
    public class ImagePostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public OtherProfile profile = OtherProfile.this;
        public ArrayList<String> postUrls;
        public ArrayList<String> imageSets;

        public ImagePostsAdapter(ArrayList<String> postUrls, ArrayList<String> imageSets)
        {
            this.postUrls = postUrls;
            this.imageSets = imageSets;
        }

        @Override
        public int getItemViewType(int position) {

            // Every tenth item is an ad, the cell GridSpanSizeLookup spans over the whole row
            return (position + 1) % 10 == 0 ? 71 : 89;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (viewType == 71) {
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_small_ad, parent, false));
            }
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
        {
            if (getItemViewType(position) == 71) {
                new AdLoader.Builder(OtherProfile.this, getString(R.string.native_ads_id))
                        .forUnifiedNativeAd(new OtherProfileAdLoadedListener(holder))
                        .build()
                        .loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                return;
            }
            // The index skips the ad positions before this one.
            int index = position - (position + 1) / 10;
            final String setId = imageSets.get(index);

            imageSetsTokRef.child(setId).child("ImagePostsTok").child(postUrls.get(index)).addListenerForSingleValueEvent(new PostViewHolder() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    ImagePost poll = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), ImagePost.class);
                    // A missing post shows nothing, and a cell rebound to another position
                    // meanwhile is left to that position's read.
                    if (poll == null || holder.getAdapterPosition() != position) return;

                    // Whole percents, with the point truncation loses going to the left side.
                    float leftPercent = poll.getVotesLeft() / poll.getTotalVotes() * 100.0F;
                    int rightPercentInt = (int) (poll.getVotesRight() / poll.getTotalVotes() * 100.0F);
                    if ((int) leftPercent + rightPercentInt < 100) {
                        leftPercent = leftPercent + 1;
                    }
                    View cell = holder.itemView;
                    ((TextView) cell.findViewById(R.id.donutProgressLeft)).setText((int) leftPercent + "%");
                    ((TextView) cell.findViewById(R.id.donutProgressRight)).setText(rightPercentInt + "%");
                    ((TextView) cell.findViewById(R.id.textQuestion)).setText(poll.getQuestion());
                    ((TextView) cell.findViewById(R.id.textVoteCount)).setText(String.valueOf((int) poll.getTotalVotes()));
                    // A thumbnail that is not a storage link is a file name in the set's thumbnails folder.
                    Picasso.get().load(poll.getLinkThumb().contains("firebasestorage") ? poll.getLinkThumb()
                            : "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/uploads%2FImageSetsThumbs%2F"
                            + setId + "%2FImagePostsThumbs%2F" + poll.getLinkThumb())
                            .into((ImageView) cell.findViewById(R.id.imagePost), null);
                    holder.itemView.setOnClickListener(new ComingSoonClickListener(this, holder));
                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {

                }
            });
        }

        @Override
        public int getItemCount() {

            // One ad position after every nine posts.
            return postUrls.size() + postUrls.size() / 9;
        }

        /**
         * The listener of one post cell's read; ComingSoonClickListener gets it as `this`.
         */
        public abstract class PostViewHolder implements ValueEventListener {
            public ImagePostsAdapter adapter = ImagePostsAdapter.this;
        }

        /**
         * This holder is created only for view type 71.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder
        {
            public TemplateView adTemplate;

            public AdViewHolder(View itemView) {
                super(itemView);
                adTemplate = itemView.findViewById(R.id.my_template);
            }
        }
    }
}
