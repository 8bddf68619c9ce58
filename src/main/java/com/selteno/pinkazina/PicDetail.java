/*
 * Shows one image post with the user's vote on it and its comment list, and loads an interstitial
 * ad. onCreate sets up a full-screen layout and starts the ad load. When the launching intent
 * carries "setId1" and "postId1", it issues single-value Firebase reads for the user's vote on
 * that post, the post's latest comments and the user's own profile, and hands each result to a
 * listener class that receives this activity. The comment read and CommentAdapter share two
 * parallel lists, userUids and sides, which the comment listener fills; each adapter row then
 * reads its commenter's profile on its own.
 */
package com.selteno.pinkazina;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

import d.c.b.c.h.a.wn2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.core.view.QueryParams;
import app.ui.CommentLoadListener;
import app.ui.OpenVoterProfileClickListener;
import app.ui.PicDetailAdCallback;
import app.ui.PicDetailAnimClickListener;
import app.ui.PicDetailFadeClickListener;
import app.ui.UserProfileListener;
import app.ui.VoteViewBinder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PicDetail extends AppCompatActivity {

    public ImageView topImage, bottomImage, shareButton, profileImage;
    public FirebaseAuth auth;
    /**
     * These references are assigned only inside onCreate's extras branch, so they stay null when
     * the activity is opened without extras; the adapter reads usersRef, but it is only created
     * inside that same branch.
     */
    public DatabaseReference userRef, imageSetsTokRef, imageSetsRef,
            commentsRef, usersRef, usersWithoutProfileRef;
    public LinearLayout topBar, bottomBar;
    public RelativeLayout thumbChangeVote;
    public TextView usernameView;
    public String logTag = "Zesty";
    public  RecyclerView commentsList;
    /**
     * Stays null until a load succeeds and is reset to null on a failed load, so any code that
     * shows it must check for null first.
     */
    public InterstitialAd interstitialAd;


    /**
     * Works in whole seconds and reduces to 2500000000 minus the current epoch second, so later
     * calls give smaller values. For example, at 1700000000 nowStamp is 1700000000 - 1600000000 +
     * 99999999 = 199999999, and the result is 999999999 - 199999999 = "800000000". While the value
     * keeps nine digits, comparing the strings gives the same order as comparing the numbers,
     * newest first.
     */
    public static String reversedTimestamp(PicDetail picDetail) {
        long timeStamp = System.currentTimeMillis()/1000;


        long demo_stamp = 1600000000;
        long nowStamp = timeStamp - demo_stamp + 99999999;
        long reversedTimestap = 999999999 - nowStamp;
        String reverseId = String.valueOf(reversedTimestap);
        return reverseId;
    }


    public final void loadInterstitialAd() {
        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        };
        wn2.f().c(this, null, initializationListener);
        // [START load_interstitial_ad]
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The ad unit id comes from a string resource; the result arrives later through one of the
        // two callbacks below, not when load returns.
        InterstitialAd.load(this, getString(R.string.interstitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, "loadInterstitial load error " + loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(Object obj) {
                        // PicDetailAdCallback is given the activity so that full-screen ad events
                        // can act on it.
                        interstitialAd = (InterstitialAd) obj;
                        interstitialAd.setFullScreenContentCallback(new PicDetailAdCallback(PicDetail.this));
                        Log.i(logTag, "loadInterstitial onAdLoaded");
                    }

                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_post_detail);
        TemplateView template =  findViewById(R.id.my_template);
        Button cta = (Button) findViewById(R.id.cta);
        shareButton = findViewById(R.id.share);
        thumbChangeVote = (RelativeLayout) findViewById(R.id.thumb_change_vote);
        usernameView = findViewById(R.id.username1);
        profileImage = findViewById(R.id.imageProfile);
        commentsList = findViewById(R.id.recyclerComments);
        // The SDK is initialized before loadInterstitialAd runs, so the ad request is made after
        // initialization has started.
        MobileAds.initialize(this);

        loadInterstitialAd();
        // Every database reference and the listeners in this block are created only when the
        // intent carries extras.
        if(getIntent().getExtras()!=null) {
            String imageSetId = getIntent().getExtras().getString("setId1");
            String imagePostId = getIntent().getExtras().getString("postId1");

            Log.i("zesty", "imageSetId1 = " + imageSetId);
            Log.i("zesty", "imagePostId1 = " + imagePostId);

            auth = FirebaseAuth.getInstance();
            // Requires a signed-in user: getCurrentUser() returns null otherwise, and calling
            // getUid() on it would throw.
            String uid = auth.getCurrentUser().getUid();

            Log.i("infox", "uid************** = " + uid);

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference databaseRef = database.getReference();
            // userRef points at this user's own node, while usersRef is the parent that the
            // adapter uses to read other users' profiles.
            userRef = databaseRef.child("Users").child(uid);
            imageSetsTokRef = databaseRef.child("ImageSetsTok");
            imageSetsRef = databaseRef.child("ImageSets");
            commentsRef = databaseRef.child("Comments");
            usersRef = databaseRef.child("Users");
            usersWithoutProfileRef = databaseRef.child("usersWithoutProfile");
            // Reads Users/uid/votedImageSets/setId/postId once, and VoteViewBinder sets up the
            // vote views from the result.
            userRef.child("votedImageSets").child(imageSetId).child(imagePostId).addListenerForSingleValueEvent(new VoteViewBinder(PicDetail.this, imagePostId, imageSetId, uid));

            Log.i("infox", "IN retrieveComments************** = ");
            // Parallel lists: index i in userUids and index i in sides describe the same comment.
            // CommentLoadListener fills them, and the adapter reads them by position.
            ArrayList<String> userUids=new ArrayList<>();
            ArrayList<String> sides = new ArrayList<>();

            // LINEAR LAYOUT MANAGER
            Context context = getApplicationContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            commentsList.setLayoutManager(linearLayoutManager);

            // These are the same extras as imageSetId and imagePostId, read a second time.
            String viSetId = getIntent().getExtras().getString("setId1");
            String viPostId = getIntent().getExtras().getString("postId1");

            // The adapter gets the same list objects that the listener fills, so rows appear only
            // after that listener adds entries and notifies the adapter.
            CommentAdapter adapter = new CommentAdapter(PicDetail.this, userUids, sides);

            // only the last 50 comments of the post are loaded
            Query commentsQuery = commentsRef.child(viSetId).child(viPostId);
            // Stops a second limit from being stacked on a query that already has one.
            if (commentsQuery.c.hasLimit()) {
                throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
            }
            QueryParams limitedParams = commentsQuery.c.a();
            limitedParams.b = 50;
            limitedParams.c_4 = 2;
            // The listener is attached to the newly built Query, made from the base query's parts
            // and the adjusted params, not to commentsQuery itself.
            new Query(commentsQuery.a_4, commentsQuery.b, limitedParams, commentsQuery.d_4).addListenerForSingleValueEvent(new CommentLoadListener(PicDetail.this, userUids, sides, adapter));

            // Reads the signed-in user's own profile once; UserProfileListener fills the
            // activity's header views.
            userRef.child("myProfile").addListenerForSingleValueEvent(new UserProfileListener(this));
        }
        // Both click listeners are set outside the extras branch, so they are attached even when
        // no post was passed in.
        shareButton.setOnClickListener(new PicDetailFadeClickListener(this));

        profileImage.setOnClickListener(new PicDetailAnimClickListener(this));
        
    }

    /**
     * Shows one row per entry in userUids. Its content comes from the parallel sides list and from
     * a profile read that each bind starts.
     */
    public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<String> userUids, sides;
        public PicDetail picDetail = PicDetail.this;
        public CommentAdapter(Context ctx, ArrayList<String> userUids,
                             ArrayList<String> sides){
            this.userUids=userUids;
            this.sides = sides;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            Log.i("infox", "IN onCreateViewHolder**************ts = ");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.layout_comments,parent,false);
            CommentViewHolder viewHolder = new CommentViewHolder(view);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            Log.i("infox", "IN onBindViewHolder**************ts = ");
            // Side and uid are captured before the asynchronous read so that the callback uses
            // this position's values. If sides is shorter than userUids, this get throws.
            final String side = sides.get(position);
            final String userUid= userUids.get(position);
            Log.i("infox", "userUidIdId = " + userUid);


            // Each bind starts its own read of the poster's profile. The row's views are filled
            // only inside the callback, not when this method returns, and only if the row still
            // shows this position.
            usersRef.child(userUid).child("myProfile").addListenerForSingleValueEvent(new CommentHolder() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A row rebound to another position meanwhile is left to that
                        // position's read.
                        if (holder.getAdapterPosition() != position) return;
                        if(dataSnapshot.exists()){
                            UserProfile model = null;
                            // map the profile snapshot onto the model
                            model = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), UserProfile.class);
                            boolean isEmpty = false;
                            // A profile node with fewer than six children is treated as
                            // incomplete. For example, a snapshot with 5 children takes this
                            // branch and loads the fixed string, leaving the dummy_user
                            // placeholder, instead of the model's value.
                            if(dataSnapshot.getChildrenCount() < 6){
                                isEmpty = true;
                                Log.i("infox", "model.getC().isEmpty.userUidIdId = " + userUid);
                                Picasso.get().load("empty").placeholder(R.drawable.dummy_user).into((((CommentViewHolder) holder).profileImage1), null);
                            }else {
                                Picasso.get().load(model.getC()).placeholder(R.drawable.dummy_user).into((((CommentViewHolder) holder).profileImage1), null);
                            }
                            // A blank or whitespace-only value shows the fixed text "username" in
                            // place of a name.
                            if(model.getB().trim().isEmpty()){
                                ((CommentViewHolder) holder).usernameText.setText("username");
                            }else {
                                ((CommentViewHolder) holder).usernameText.setText(model.getB());
                                if (isEmpty == true){
                                    ((CommentViewHolder) holder).usernameText.setText(model.getB());
                                }
                            }
                        }else{
                            // When the user has no profile node, the uid is recorded under
                            // usersWithoutProfile, and the row's image and name are not changed,
                            // so a recycled row keeps what it showed before.
                            usersWithoutProfileRef.child(userUid).child("reportedEmpty").setValue("notVerified");

                        }

                        ((CommentViewHolder) holder).profileImage1.setOnClickListener(new OpenVoterProfileClickListener(this, userUid));

                        // Only "left" and "right" change the row; any other side value leaves the
                        // vote text and thumbs as the recycled row last had them.
                        if(side.equals("left")){
                            ((CommentViewHolder) holder).voteText.setText("Lisa");
                            ((CommentViewHolder) holder).leftThumb.setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).rightThumb.setVisibility(View.INVISIBLE);

                        } else if(side.equals("right")){
                            ((CommentViewHolder) holder).voteText.setText("Lena");
                            ((CommentViewHolder) holder).leftThumb.setVisibility(View.INVISIBLE);
                            ((CommentViewHolder) holder).rightThumb.setVisibility(View.VISIBLE);

                        }

                    }

                    // A failed or denied read leaves the row unchanged, with no placeholder and no
                    // click listener.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


        }

        @Override
        public int getItemCount() {

            // The count follows userUids only, so sides must have at least as many entries for
            // onBindViewHolder to work.
            return userUids.size();
        }
        /**
         * The listener of one row's profile read; OpenVoterProfileClickListener gets it as `this`.
         */
        public abstract class CommentHolder implements ValueEventListener {
            /**
             * Gives the listener a reference back to the adapter that created it.
             */
            public CommentAdapter adapter = CommentAdapter.this;
        }

        /**
         * Holds the views of one layout_comments row, looked up once here so that binds can reuse
         * them without searching again.
         */
        public class CommentViewHolder extends RecyclerView.ViewHolder {
            public ImageView leftThumb, rightThumb;
            public ImageView profileImage1;
            public TextView usernameText, voteText;

            public CommentViewHolder(View parent) {
                super(parent);
                TemplateView template = parent.findViewById(R.id.my_template);
                profileImage1 = parent.findViewById(R.id.imageProfile1);
                usernameText = parent.findViewById(R.id.username);
                voteText = parent.findViewById(R.id.yourVote);
                leftThumb = parent.findViewById(R.id.leftBlueThumb);
                rightThumb = parent.findViewById(R.id.rightBlueThumb);

            }
        }
    }
}
