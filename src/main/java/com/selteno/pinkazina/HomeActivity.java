/*
 * Builds the home screen: an ad-consent request, bottom navigation, interstitial, rewarded and
 * native ads, and a vertically paged list of image-set posts read from Firebase Realtime Database.
 * onCreate wires the views and database references, then calls loadUserVotedList, which reads the
 * signed-in user's ImageSets keys and passes them to ImageSetPickListener along with the
 * ImageSetsEntry node. PostAdapter turns set ids and ImagePost objects into rows: each post row
 * runs its own single read to fill vote results and click listeners, and the last row is a native
 * ad. The adapter reads and writes the activity's progressBar, moreButton, auth and imageSetId.
 * Wherever no user is signed in, the code starts Firstact instead of loading data.
 */
package com.selteno.pinkazina;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.ads.consent.ConsentInformation;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.ki;
import d.c.b.c.h.a.ni;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;
import d.c.b.c.h.a.uk2;
import d.c.b.c.h.a.vl2;
import d.c.b.c.h.a.wn2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import app.ui.HomeNoOpClick;
import app.ui.OpenProfileClickListener;
import app.ui.ConsentInfoListener;
import app.ui.OpenProfileFlagClickListener;
import app.ui.ConsentHolder;
import app.ui.HomeMoreClickListener;
import app.ui.VotedSetSyncListener;
import app.ui.SettingsOpenClickListener;
import app.ui.ImageSetListener;
import app.ui.OpenVideoClickListener;
import app.ui.HomeAdCallback;
import app.ui.VoteAgainClickListener;
import app.ui.ImageSetPickListener;
import app.ui.ThumbUpClickListener;
import app.ui.HomeRightVoteClickListener;
import app.ui.AnimateClickListener;
import app.ui.HomeLeftVoteClickListener;
import app.ui.ProgressBarAnimation;
import app.ui.AdLoadedListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class HomeActivity extends AppCompatActivity
{

    /**
     * Bottom navigation icons; onCreate finds each one and gives it its click listener.
     */
    public ImageView navProfileIcon, navSettingsIcon, navVideoIcon;
    public ImageView navHomeIcon;

    public FirebaseAuth auth;

    public  RecyclerView recyclerView;

    public ProgressBar progressBar;
    /**
     * Set by the scroll listener to the first visible item after each scroll-state change.
     */
    public int currentPosition;
    public int lastPosition;
    public Button moreButton;
    /**
     * Top-level database nodes, all assigned in onCreate before loadUserVotedList runs, which
     * relies on usersRef and entryRef being set.
     */
    public DatabaseReference imageSetsRef, usersRef, commentsRef, tokenRef, entryRef;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Id of the set being shown. Code here only reads it, to build post image URLs and the
     * votedImageSets path.
     */
    public String imageSetId;

    /**
     * rewardedAd is replaced by each loadRewardedAd call. interstitialAd is set when a load
     * succeeds and set back to null when a load fails, so readers must allow for null.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;


    public HomeActivity() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass must run before setContentView and the findViewById calls that depend on
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_home);

        // Holder handed to ConsentInfoListener, which receives the result of the consent update
        // below.
        ConsentHolder cHolder = new ConsentHolder();

        ConsentInformation consentInformation = ConsentInformation.d(this);
        String[] publisherIds = {getResources().getString(R.string.id_publisher)};
        ConsentInfoListener cl = new ConsentInfoListener(cHolder, this);
        {
            // This branch only logs whether the device is a test device; the outcome does not
            // change the flow.
            if (consentInformation.f())
            {
                Log.i("ConsentInformation", "This request is sent from a test device.");
            }
            else
            {
                String deviceId = consentInformation.c();
                Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" +deviceId+"\") to get test ads on this device.");
            }

            // The update task carries the publisher id from resources and reports its result to cl
            // once execute runs.
            ConsentInformation.ConsentInfoUpdateTask t = new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), cl);
            t.execute();
        }


        //botton navigation setup
        navHomeIcon= (ImageView)findViewById(R.id.imgNavHome);
        ImageView navHomeIconB= (ImageView)findViewById(R.id.imgNavHomeB);

        navProfileIcon= (ImageView)findViewById(R.id.imgNavProfile);
        navVideoIcon= (ImageView)findViewById(R.id.imgNavVideo);
        navSettingsIcon= (ImageView)findViewById(R.id.imgNavsettings);

        SharedPreferences f_Or_S_pref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);
        String firstSecondTime = f_Or_S_pref.getString("firstOrSecond", "firstStart");
        // The private "mypref" file supplies the cached profile photo URL. When none is stored,
        // the "emptyUrl" default is passed to Picasso and the placeholder drawable is shown while
        // it loads.
        SharedPreferences sharedPreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);


        String picProfile = sharedPreferences.getString("photo_profile", "emptyUrl");
        Log.i("infox","picProfile = "+picProfile);
        RequestCreator profileRequest = Picasso.get().load(picProfile);
        profileRequest.placeholder(R.drawable.profile);
        profileRequest.into(navProfileIcon, null);

        if(firstSecondTime.equals("secondStart"))
        {
        }

        // The home icon gets a shared no-op listener because this screen is already home.
        navHomeIcon.setOnClickListener(HomeNoOpClick.instance);
        navProfileIcon.setOnClickListener(new OpenProfileFlagClickListener(this));
        navVideoIcon.setOnClickListener(new OpenVideoClickListener(this));
        navSettingsIcon.setOnClickListener(new SettingsOpenClickListener(this));

        // The SDK is initialised before both interstitial and rewarded loads are started.
        MobileAds.initialize(this);

        loadInterstitialAd();

        View button = findViewById(R.id.btnProfile);
        button.setOnClickListener(new OpenProfileClickListener(this));

        recyclerView =findViewById(R.id.recyclerHome);
        moreButton = findViewById(R.id.btnMore);

        // Vertical and not reversed, so position 0 is at the top.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Kept hidden until the scroll listener finds the last item in view.
        moreButton.setVisibility(View.GONE);


        // The two checks below are complementary, so exactly one runs after each scroll-state
        // change. The more button is visible and clickable only at or past getItemCount()-1.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Example: with 5 items, getItemCount()-1 is 4, so the button appears only when
                // position 4 is first visible. With 0 items the position is -1 (NO_POSITION), and
                // -1 >= -1 also shows it.
                currentPosition = linearLayoutManager.findFirstVisibleItemPosition();

                Log.i("lifecycle","linearlayoutmanager.position = "+currentPosition);
                if(currentPosition < linearLayoutManager.getItemCount()-1)
                {
                    moreButton.setVisibility(View.GONE);
                    moreButton.setClickable(false);
                }
                if(currentPosition >= linearLayoutManager.getItemCount()-1)
                {
                    moreButton.setVisibility(View.VISIBLE);
                    moreButton.setClickable(true);

                }
            }

        });


        // The spinner stays visible until the first row is bound, because onBindViewHolder hides
        // it.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        auth = FirebaseAuth.getInstance();


        // Each reference is a direct child of the database root; these are the paths the listeners
        // read from.
        imageSetsRef = FirebaseDatabase.getInstance().getReference().child("ImageSets");
        tokenRef = FirebaseDatabase.getInstance().getReference().child("ImageSetsTok");
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        commentsRef = FirebaseDatabase.getInstance().getReference().child("Comments");
        entryRef = FirebaseDatabase.getInstance().getReference().child("ImageSetsEntry");

        // Keeps up to 10 off-screen rows bound, which cuts down on repeat per-row database reads
        // when scrolling back.
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setHasFixedSize(true);
        SnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException if a fling listener is already set, so
        // the snap helper is attached only when none exists. PagerSnapHelper then settles one row
        // per fling.
        if (recyclerView.getOnFlingListener() == null)
            snapHelper.attachToRecyclerView(recyclerView);

            moreButton.setOnClickListener(new HomeMoreClickListener(this));

            // Both ad loads run alongside the data load and do not block it.
            loadRewardedAd();


            loadUserVotedList();



    }

    /**
     * Runs a single read of dr through VotedSetSyncListener keyed by the user's uid. When no one
     * is signed in it starts Firstact and returns without reading.
     */
    public static void fetchUserProfile(final HomeActivity activity, final DatabaseReference dr) {

        if (activity.auth.getCurrentUser() == null) {
            activity.startActivity(new Intent(activity, Firstact.class));
            return;
        }

        String uid = activity.auth.getCurrentUser().getUid();
        ValueEventListener usersListener = new VotedSetSyncListener(activity, uid);
        dr.addListenerForSingleValueEvent(usersListener);

    }

    /**
     * The two empty lists are handed to both the adapter and ImageSetListener, so whatever the
     * listener adds to them is what the adapter shows. The read targets
     * Users/uid/votedImageSets/imageSetId.
     */
    public static void loadVotedImageSets(final HomeActivity activity, final DatabaseReference dr)
    {
        if (activity.auth.getCurrentUser() == null) {
            activity.startActivity(new Intent(activity, Firstact.class));
            return;
        }
        String uid = activity.auth.getCurrentUser().getUid();
        ArrayList<String> setIds = new ArrayList<>();
        ArrayList<ImagePost> posts = new ArrayList<>();
        PostAdapter adapter=activity.new PostAdapter(activity, setIds, posts, dr);
        ValueEventListener usersListener = new ImageSetListener(activity, setIds, posts ,adapter);
        activity.usersRef.child(uid).child("votedImageSets").child(activity.imageSetId).addListenerForSingleValueEvent(usersListener);

    }

    /**
     * Entry point of the home feed data, called at the end of onCreate. The sign-in check comes
     * first because the read path needs the uid.
     */
    public final void loadUserVotedList()
    {
            Log.i("datasnap", "in getUserVotedList()**********");
            // Evaluates to null instead of throwing when no user is signed in, so the check below
            // can redirect.
            final String uid = auth.getCurrentUser() == null ? null : auth.getCurrentUser().getUid();
            Log.e("snap firebase", "uid**********************" + uid);

            if (uid == null)
            {
                startActivity(new Intent(HomeActivity.this, Firstact.class));
                return;
            }
            // The listener collects the child keys of Users/uid/ImageSets and hands them to
            // ImageSetPickListener in a single call.
            ValueEventListener usersListener = new ValueEventListener()
            {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    // When the node is missing, the else branch still attaches
                    // ImageSetPickListener, with an empty list, so the entry read happens either
                    // way.
                    if (dataSnapshot.exists())
                    {
                        Iterable<DataSnapshot> dataChildren = dataSnapshot.getChildren();
                        Iterator<DataSnapshot> ite = dataChildren.iterator();
                        ArrayList<String>   setIds = new ArrayList<>();

                        while (ite.hasNext())
                        {
                            // Only the child keys (set ids) are collected; the child values are
                            // not read here.
                            DataSnapshot i = ite.next();
                            String temp = i.getKey();

                           setIds.add(temp);

                           // the entry list is loaded once every key has been collected
                           if (!ite.hasNext()) {
                               entryRef.addListenerForSingleValueEvent(new ImageSetPickListener(HomeActivity.this, setIds));
                           }
                        }

                    }
                    else
                    {

                        // A user with no ImageSets node gets an empty id list rather than no entry
                        // read at all.
                        ArrayList<String> setId = new ArrayList<>();
                        entryRef.addListenerForSingleValueEvent(new ImageSetPickListener(HomeActivity.this, setId));


                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {

                }
            };

            // A single read: later changes under Users/uid/ImageSets do not reload the list.
            usersRef.child(uid).child("ImageSets").addListenerForSingleValueEvent(usersListener);



    }


    /**
     * Creates a new rewarded ad and starts a request that includes a fixed test-device id. The
     * load call is made only when the ad's loader field is non-null. A RemoteException is logged
     * with a message and not rethrown. The load callback is empty, so load results are not acted
     * on here.
     */
    public final void loadRewardedAd()
    {
        // The field and the local ad both refer to the same new object, so the field points at the
        // ad being loaded.
        RewardedAd ad = rewardedAd = new RewardedAd(this, getString(R.string.rewarded_ads_id));
       RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback()
       {

       };

        sn2 requestBuilder = new sn2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        tn2 adRequest = new tn2(requestBuilder);
        ki adLoader = ad.a_4;
      if (adLoader != null)
        {
            try
            {
                if (false) {
                    throw (RemoteException) null;
                }
             adLoader.b.F3(ik2.a(adLoader.c, adRequest), new ni(adLoadCallback, adLoader));
            }
            catch (RemoteException e)
            {
                d.c.b.c.c.a.B2("#007 Could not call remote method.", e);
            }
       }

    }


    /**
     * Starts an interstitial load with a default request. On success the ad is stored in
     * interstitialAd with HomeAdCallback attached; on failure the field is cleared.
     */
    public final void loadInterstitialAd()
    {

        OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        };
        // The completion listener does nothing, and the load below is issued right away without
        // waiting for it.
        wn2.f().c(this, null ,initializationCompleteCallback);


        AdRequest.Builder builder = new AdRequest.Builder();
     AdRequest adRequest = new AdRequest(builder);
     InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {

         @Override
         public void onAdFailedToLoad(LoadAdError loadError) {
             Log.i("Zesty", "loadInterstitial load error " + loadError.getMessage());
             interstitialAd = null;

         }
         @Override
         public void onAdLoaded(Object loadedAd) {
             // The callback supplies an Object, which is cast to InterstitialAd before it is
             // stored.
             InterstitialAd ad = (InterstitialAd) loadedAd;
             interstitialAd = ad;
             // The callback gets this activity so it can act on the screen when the full-screen ad
             // changes state.
             ad.setFullScreenContentCallback(new HomeAdCallback(HomeActivity.this));
             Log.i("Zesty", "loadInterstitial onAdLoaded");
         }

     };

        InterstitialAd.load(this, getString(R.string.interstitial_ads_id), adRequest, adLoadCallback);

    }


    /**
     * Re-checks sign-in each time the screen becomes visible, since the user may have signed out
     * while it was in the background.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences f_Or_S_pref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);
        String firstSecondTime = f_Or_S_pref.getString("firstOrSecond", "firstStart");
        if(firstSecondTime.equals("secondStart")) {


        }

        if (auth.getCurrentUser() == null) {
            startActivity(new Intent(HomeActivity.this, Firstact.class));
        }

    }

    /**
     * Opens PicDetail with the set id under "setId1" and the post id under "postId1"; PicDetail
     * must read these exact keys.
     */
    public final void openPicDetail(final String s, final String s1)
    {
        Intent intent = new Intent(HomeActivity.this, PicDetail.class);
        intent.putExtra("setId1", s);
        intent.putExtra("postId1", s1);
        startActivity(intent);
    }


    /**
     * The override does not call super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Inner class, so it reads the activity's progressBar, moreButton, auth and imageSetId
     * directly. setIds and posts are indexed in parallel by position.
     */
    public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public ArrayList<String> setIds;
        public ArrayList<ImagePost> posts;
        public DatabaseReference dataRef;
        /**
         * Same activity as the outer instance; listeners that get the adapter reach the screen
         * through this field.
         */
        public HomeActivity activity = HomeActivity.this;


        // descending key derived from the current time in seconds
        public static String invertedTimeKey(PostAdapter adapter)
        {
            // Example: at 1600000100 seconds, 100 + 99999999 = 100000099, and 999999999 -
            // 100000099 = 899999900. A later time gives a smaller value, so keys sorted ascending
            // put the newest first.
            return String.valueOf(999999999L - (System.currentTimeMillis() / 1000L - 1600000000L + 99999999L));
        }

        /**
         * The lists are kept by reference, not copied, so entries the caller adds later show up
         * once the adapter is notified.
         */
        public PostAdapter(Context context, ArrayList<String> setIds, ArrayList<ImagePost> posts, DatabaseReference usersRef)
        {
            this.setIds=setIds;
            this.posts = posts;
            this.dataRef = usersRef;

        }

        @Override
        public int getItemCount()
        {
            // The count comes from setIds alone, so posts must have at least as many entries; bind
            // calls posts.get(position).
            return setIds.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Example: with 5 ids, positions 0 to 3 are posts (89) and position 4 is the ad (71).
            // With a single id, the only row is the ad.
            if (position == setIds.size() - 1) {
                return 71;
            } else {
                return 89;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {


            // Any type other than 89 is given the ad layout, so a new view type added to getItemViewType() must
            // also be handled here.
            if (viewType == 89) {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View listItem = layoutInflater.inflate(R.layout.layout_post_with, parent, false);
                return new PostViewHolder(listItem);
            } else {

                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View listItem = layoutInflater.inflate(R.layout.layout_medium_ad, parent, false);
                return new AdViewHolder(listItem);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position)
        {

            // Every bind hides the spinner and the more button. The scroll listener or the ad-row
            // timer makes the button visible again.
            progressBar.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);

            if (auth.getCurrentUser() == null) {
                Intent nextScreen = new Intent(HomeActivity.this, Firstact.class);
                startActivity(nextScreen);
                return;
            }

            String uid = auth.getCurrentUser().getUid();
            if (getItemViewType(position) == 89) {

                // This handler is the `this` passed to the vote, comments, share and thumb
                // listeners below.
                ValueEventListener usersListener =new PostHandler()
                {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A row rebound to another position meanwhile is left to that
                        // position's read.
                        if (holder.getAdapterPosition() != position) return;
                        String k = setIds.get(position);
                        Log.i("position","in on datachage position= "+position+" id : "+k);

                        // The whole dataRef node is read, and the child named after the set id
                        // becomes mPollCos, the fresh database copy. currentPost is the in-memory
                        // item; both go to the vote listeners.
                        ImagePost mPollCos = CustomClassMapper.convertToCustomClass(dataSnapshot.child(k).getValue(), ImagePost.class);

                        final ImagePost currentPost = posts.get(position);

                        // A post that is not clickable has already been voted on, so its result
                        // bars, percentages and vote-again icon are shown.
                        if (!currentPost.isMclickable()) {

                            ((PostViewHolder) holder).leftBar.setVisibility(View.VISIBLE);
                            ((PostViewHolder) holder).rightBar.setVisibility(View.VISIBLE);
                            ((PostViewHolder) holder).layoutLeft1.setVisibility(View.VISIBLE);
                            ((PostViewHolder) holder).layoutRight1.setVisibility(View.VISIBLE);
                            ((PostViewHolder) holder).leftPercentText.setVisibility(View.VISIBLE);
                            ((PostViewHolder) holder).rightPercentText.setVisibility(View.VISIBLE);
                            ((PostViewHolder) holder).thumbUpButton.setBackgroundResource(R.drawable.vote_again_true);

                            // "left" or "right" shows the matching thumb. Any other value keeps
                            // the bars but switches to the vote_again_false background.
                            if (currentPost.getVoted().equals("left")) {
                                ((PostViewHolder) holder).thumbLeft.setVisibility(View.VISIBLE);
                                ((PostViewHolder) holder).thumbRight.setVisibility(View.INVISIBLE);
                                ((PostViewHolder) holder).thumbLeftLayout.setVisibility(View.VISIBLE);
                                ((PostViewHolder) holder).thumbRightLayout.setVisibility(View.INVISIBLE);

                            }
                            else if (currentPost.getVoted().equals("right"))
                            {
                                ((PostViewHolder) holder).thumbLeft.setVisibility(View.INVISIBLE);
                                ((PostViewHolder) holder).thumbRight.setVisibility(View.VISIBLE);
                                ((PostViewHolder) holder).thumbLeftLayout.setVisibility(View.INVISIBLE);
                                ((PostViewHolder) holder).thumbRightLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                ((PostViewHolder) holder).thumbUpButton.setBackgroundResource(R.drawable.vote_again_false);
                            }


                            float votesLeft = currentPost.getVotesLeft();
                            float votesRight = currentPost.getVotesRight();
                            float total = currentPost.getTotalVotes();

                            // Example: 3 left and 4 right out of 7 give 42.857 and 57.142. The
                            // truncated ints sum to 99, so left becomes 43.857 and the texts read
                            // 43% and 57%.
                            float leftPercentageFloat = (votesLeft / total) * 100;


                            final float rightPercentageFloat = (votesRight / total) * 100;


                            int rightPercentageInt = (int) rightPercentageFloat;
                            int leftPercentageInt = (int) leftPercentageFloat;

                            if (leftPercentageInt + rightPercentageInt < 100) {
                                leftPercentageFloat = leftPercentageFloat + 1;
                            }

                            //set progress bar for each
                            final ProgressBarAnimation anim1 = new ProgressBarAnimation(((PostViewHolder) holder).leftBar, 0, leftPercentageFloat);
                            // A zero duration makes each bar jump straight to its value with no
                            // visible animation.
                            anim1.setDuration(0);

                            final ProgressBarAnimation anim2 = new ProgressBarAnimation(((PostViewHolder) holder).rightBar, 0, rightPercentageFloat);
                            anim2.setDuration(0);

                            ((PostViewHolder) holder).leftBar.startAnimation(anim1);

                            ((PostViewHolder) holder).rightBar.startAnimation(anim2);

                            //set percentage textview
                            String leftPercentage = String.valueOf((int) leftPercentageFloat) + "%";
                            // The right text uses the int truncated before the bump, while the
                            // left text is recomputed from the bumped float.
                            String rightPercentage = String.valueOf(rightPercentageInt) + "%";

                            //set percentage to respective text view
                            ((PostViewHolder) holder).leftPercentText.setText(leftPercentage);
                            ((PostViewHolder) holder).rightPercentText.setText(rightPercentage);




                        }

                        ((PostViewHolder) holder).layoutLeft.setOnClickListener(new HomeLeftVoteClickListener(this, currentPost, holder, mPollCos, k, uid, position));


                        ((PostViewHolder) holder).layoutRight.setOnClickListener(new HomeRightVoteClickListener(this, currentPost, holder, mPollCos, k, uid, position));

                        ((PostViewHolder) holder).questionText.setText(currentPost.getQuestion());

                        // A link without "firebasestorage" is treated as a bare file name. It is
                        // expanded into a storage download URL under the set's ImagePosts folder,
                        // using imageSetId with %2F separators. Full storage links are used as
                        // they are.
                        String imgAsset = mPollCos.getLink();
                        String finalImage;
                        if(!imgAsset.contains("firebasestorage"))
                        {
                             finalImage = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/uploads%2FImageSets%2F"+imageSetId+"%2FImagePosts%2F"+imgAsset;
                        } else { finalImage=imgAsset;}

                        // Loads asynchronously into the row's image with no callback; a recycled
                        // row shows its old image until the new one arrives.
                        Picasso.get().load(finalImage).into(((PostViewHolder) holder).postImage, null);

                        (((PostViewHolder) holder).commentsButton).setOnClickListener(new VoteAgainClickListener(this, holder, position, k));

                        ((PostViewHolder) holder).shareButton.setOnClickListener(new AnimateClickListener(this,holder));

                        ((PostViewHolder) holder).thumbUpButton.setOnClickListener(new ThumbUpClickListener(this,holder,position, k));

                        ((PostViewHolder) holder).voteCountText.setText(String.valueOf((int) mPollCos.getTotalVotes()) + " votes");

                        if (position >= setIds.size()-1)
                        {


                            ((PostViewHolder) holder).templateView.setVisibility(View.GONE);
                            ((PostViewHolder) holder).cardView.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };
                // A new single-read listener is attached to dataRef on every bind of a post row.
                dataRef.addListenerForSingleValueEvent(usersListener);
    }

        // The ad row builds its own native ad loader each time it is bound, so rebinding starts a
        // new ad request.
        if (getItemViewType(position) == 71) {

            Activity context = HomeActivity.this;
            String unitId = getString(R.string.native_ads_id);

            // Throws NullPointerException with this message if the context is null.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
            uk2 adClient = fl2.a.c;
            eb adapterCreator = new eb();
            vl2 adLoaderBuilder = (vl2) new al2(adClient, context, unitId, adapterCreator).b(context, false);
            // The listener receives the holder so it can place the loaded native ad into that
            // row's template.
            AdLoadedListener adListener = new AdLoadedListener(holder);

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.m6(new r5(adListener));
            } catch (RemoteException e) {
                d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
            }

           AdLoader adLoader = null;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building fails, the exception is logged and adLoader stays null.
                AdLoader builtLoader = new AdLoader(context, adLoaderBuilder.h5());
                adLoader = builtLoader;
            } catch (RemoteException e2) {
                d.c.b.c.c.a.p2("Failed to build AdLoader.", e2);
            }


            // Uses the same request with the fixed test-device id as the rewarded ad.
            sn2 requestBuilder = new sn2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            tn2 adRequest = new tn2(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.b.t1(ik2.a(adLoader.a_4, adRequest));
            } catch (RemoteException e3) {
               d.c.b.c.c.a.p2("Failed to load ad.", e3);
            }


            // A 2000 ms timer with 100 ms ticks that do nothing. When it finishes it shows the
            // more button about two seconds after the ad row is bound, whether or not the ad
            // loaded.
            CountDownTimer cw = new CountDownTimer(2000,100)
            {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish()
                {
                    moreButton.setVisibility(View.VISIBLE);
                }
            };
            cw.start();
            }


        }

        /**
         * The listener of one post row's read. The vote, vote-again, comments and share listeners
         * get it as `this` and reach the adapter and the activity through it.
         */
        public abstract class PostHandler implements ValueEventListener {
            /**
             * These fields let listeners that receive the handler reach the adapter's lists and
             * the activity's views.
             */
            public PostAdapter adapter = PostAdapter.this;
            public HomeActivity activity = HomeActivity.this;
        }

        /**
         * Looks up each row view once per holder so that binding only updates them. templateView
         * and cardView are the parts hidden for the last position.
         */
        public class PostViewHolder extends RecyclerView.ViewHolder {
            public com.google.android.ads.nativetemplates.TemplateView templateView;

            public RelativeLayout layoutLeft, layoutRight, thumbLeftLayout, thumbRightLayout, layoutLeft1, layoutRight1;
            /**
             * The vote-result bars; onBindViewHolder fills them through ProgressBarAnimation with
             * values from 0 to about 100.
             */
            public VerticalProgressBar leftBar, rightBar;
            public ImageView postImage, commentsButton, shareButton, thumbUpButton, thumbLeft,thumbRight;
            public TextView questionText, voteCountText, leftPercentText,rightPercentText;
            public CardView cardView;

            public PostViewHolder(View itemView) {
                super(itemView);

                templateView = itemView.findViewById(R.id.my_template);

                Button cta = itemView.findViewById(R.id.cta);
                cardView = itemView.findViewById(R.id.cardView);
                layoutLeft = itemView.findViewById(R.id.layoutLeft);
                layoutRight = itemView.findViewById(R.id.layoutRight);
                layoutLeft1 = itemView.findViewById(R.id.layoutLeft1);
                layoutRight1 = itemView.findViewById(R.id.layoutRight1);

                DonutProgress donutProgressA = itemView.findViewById(R.id.donutProgressLeft);
                DonutProgress donutProgressB = itemView.findViewById(R.id.donutProgressRight);

                //vertical progress bar for voting
                leftBar = itemView.findViewById(R.id.choicebarLeftAD);
                rightBar = itemView.findViewById(R.id.choicebarRightAD);

                //textviews and imageview
                questionText = itemView.findViewById(R.id.textQuestion);
                voteCountText = itemView.findViewById(R.id.textVoteCount);
                TextView timeText = itemView.findViewById(R.id.textTime);
                leftPercentText = itemView.findViewById(R.id.my_percent1);
                rightPercentText = itemView.findViewById(R.id.my_percent2);
                postImage = itemView.findViewById(R.id.imagePost);
                thumbLeft = itemView.findViewById(R.id.thumbL);
                thumbRight = itemView.findViewById(R.id.thumbR);

                thumbLeftLayout = itemView.findViewById(R.id.rThumbL);
                thumbRightLayout = itemView.findViewById(R.id.rThumbR);

                //image buttons
                commentsButton = itemView.findViewById(R.id.comments);
                shareButton = itemView.findViewById(R.id.share);
                thumbUpButton = itemView.findViewById(R.id.imgThumbUp);
            }


        }

        /**
         * Holder for the last row. Its template view is the target that AdLoadedListener receives
         * through the holder.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {

            public TemplateView templateView;

            public AdViewHolder(View itemView) {
                super(itemView);
                templateView = itemView.findViewById(R.id.my_template_medium);
            }


        }
    }
}
