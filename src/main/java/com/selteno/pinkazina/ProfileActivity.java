/*
 * Shows the signed-in user's profile screen: a header with profile photo, banner and name, a
 * bottom navigation bar, and a three-column grid of the user's image posts with a native ad after
 * every nine posts. onCreate wires the navigation and buttons and loads cached photo URLs from the
 * "mypref" preferences with Picasso. It then starts two single Firebase reads: the user's
 * myProfile node, handed to ProfileUserListener with this activity, and up to 50 ImagePosts
 * children, handed to ChildrenDataListener with the two id lists and the adapter. VotePostAdapter
 * holds those same lists. Each post cell binds by reading its post from ImageSetsTok and showing
 * vote percentages, thumbnail, vote count and a relative time, while each ad cell starts its own
 * ad request.
 */
package com.selteno.pinkazina;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;
import d.c.b.c.h.a.uk2;
import d.c.b.c.h.a.vl2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import app.ui.AdLoadedCallback;
import app.ui.BackToSecondStartListener;
import app.ui.ChildrenDataListener;
import app.ui.GridSpanLookup;
import app.ui.OpenSettingsClickListener;
import app.ui.OpenVideoClickListener2;
import app.ui.OpenVideoFromProfileListener;
import app.ui.ProfileAnimateClick;
import app.ui.ProfileDefaultClick;
import app.ui.ProfileNoOpClick;
import app.ui.ProfileStartClick;
import app.ui.ProfileToHomeClickListener;
import app.ui.ProfileUserListener;
import app.ui.ProfileVoteClickListener;
import app.ui.ToggleStatusClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.messages.MessageBundle;
import app.messages.TimePeriod;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class ProfileActivity extends AppCompatActivity
{
    public static final int DEFAULT_CODE = 0;

    /**
     * Points at Users/<uid> of the signed-in user. It is set in onCreate, so it is null before
     * that, and both single reads in onCreate start from it.
     */
    public DatabaseReference usersRef;
    /**
     * Root of the image-set tree; every cell bind reads its post from below this reference.
     */
    public DatabaseReference imageSetsRef;
    public DatabaseReference usersWithoutProfileRef;
    public FirebaseAuth auth;
    public ImageView profileImage;
    public ImageView bannerImage;
    public TextView nameText;
    public TextView votesText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public int pendingCount = 0;
    public ImageView navHomeButton;
    public ImageView navProfileButton;
    public ImageView navVideoButton;
    public ImageView navSettingsButton;


    /**
     * Opens PicDetail for one post. The extras are keyed "setId1" and "postId1", so the receiving
     * screen can get them only under those exact keys.
     */
    public final void openPicDetail(String setId, String postId) {

        Intent intent = new Intent(ProfileActivity.this, PicDetail.class);
        intent.putExtra("setId1",setId);
        intent.putExtra("postId1",postId);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        navHomeButton = findViewById(R.id.imgNavHome);
        ImageView navHomeButtonB = findViewById(R.id.imgNavHomeB);
        navProfileButton = findViewById(R.id.imgNavProfile);
        navVideoButton = findViewById(R.id.imgNavVideo);
        navSettingsButton = findViewById(R.id.imgNavsettings);
        // The previous screen comes from the default shared preferences under "fromActivity". A
        // missing value counts as "fromHome", and any unknown value takes the default branch.
        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        String fromas = prefss.getString("fromActivity", "fromHome");

        // Every branch sets the same four listener types, so the value read above does not change
        // which listeners end up here.
        switch (fromas) {

            case "fromHome":
                //noinspection ConstantConditions
                navHomeButton.setOnClickListener(new BackToSecondStartListener(this));
                navProfileButton.setOnClickListener(ProfileNoOpClick.INSTANCE);
                navVideoButton.setOnClickListener(new OpenVideoClickListener2(this));
                navSettingsButton.setOnClickListener(new OpenSettingsClickListener(this));

                break;

            case "fromProfile":
                //noinspection ConstantConditions
                navHomeButton.setOnClickListener(new BackToSecondStartListener(this));
                navProfileButton.setOnClickListener(ProfileNoOpClick.INSTANCE);
                navVideoButton.setOnClickListener(new OpenVideoClickListener2(this));
                navSettingsButton.setOnClickListener(new OpenSettingsClickListener(this));

                break;

            case "fromVideo":
                //noinspection ConstantConditions
                navHomeButton.setOnClickListener(new BackToSecondStartListener(this));
                navProfileButton.setOnClickListener(ProfileNoOpClick.INSTANCE);
                navVideoButton.setOnClickListener(new OpenVideoClickListener2(this));
                navSettingsButton.setOnClickListener(new OpenSettingsClickListener(this));

                break;

            case "fromSetting":
            default:
                //noinspection ConstantConditions
                navHomeButton.setOnClickListener(new BackToSecondStartListener(this));
                navProfileButton.setOnClickListener(ProfileNoOpClick.INSTANCE);
                navVideoButton.setOnClickListener(new OpenVideoClickListener2(this));
                navSettingsButton.setOnClickListener(new OpenSettingsClickListener(this));

                break;
        }


        // These calls return the same views as before. setOnClickListener replaces a view's
        // earlier listener, so the lines below take over the home, profile and video buttons from
        // the switch; only the settings button keeps the listener set there.
        navHomeButton = findViewById(R.id.imgNavHome);
        navProfileButton = findViewById(R.id.imgNavProfile);
        navVideoButton = findViewById(R.id.imgNavVideo);
        navSettingsButton = findViewById(R.id.imgNavsettings);
        //noinspection ConstantConditions
        navHomeButton.setOnClickListener(new ProfileToHomeClickListener(this));
        navProfileButton.setOnClickListener(ProfileDefaultClick.INSTANCE);
        navVideoButton.setOnClickListener(new OpenVideoFromProfileListener(this));



        Button editProfileButton = findViewById(R.id.edit_profile);
        Button toggle = findViewById(R.id.friends_feed);
        View settings = findViewById(R.id.settings);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // The edit button starts selected. ProfileStartClick gets the button and the user read
        // above, which is null when nobody is signed in.
        editProfileButton.setSelected(true);
        editProfileButton.setOnClickListener(new ProfileStartClick(this, editProfileButton, firebaseUser));



        toggle.setOnClickListener(new ToggleStatusClickListener(this, toggle));
        settings.setOnClickListener(new ProfileAnimateClick(this, settings));



        auth = FirebaseAuth.getInstance();
        // This requires a signed-in user, because auth.getCurrentUser() is dereferenced without a null check.
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users")
                .child(auth.getCurrentUser().getUid());
        imageSetsRef = FirebaseDatabase.getInstance().getReference().child("ImageSetsTok");
        usersWithoutProfileRef = FirebaseDatabase.getInstance().getReference().child("usersWithoutProfile");

        profileImage = findViewById(R.id.imageProfile);
        bannerImage = findViewById(R.id.banner_profile);
        nameText = findViewById(R.id.textName);
        votesText = findViewById(R.id.textUserVotes);
        recyclerView = findViewById(R.id.recyclerProfile);

        TextView email = (TextView) findViewById(R.id.text_email);
        TextView names = (TextView) findViewById(R.id.textName);

        // Photo URLs come from the "mypref" file, not from the database read below; "emptyUrl" is
        // the fallback when a key is missing.
        SharedPreferences pref = getSharedPreferences("mypref", MODE_PRIVATE);
        String profilurl = pref.getString("photo_profile", "emptyUrl");
        String banner = pref.getString("banner_profile", "emptyUrl");
        // The same profile URL is loaded twice: into the header image with dummy_user as
        // placeholder, and into the nav profile button with the profile drawable as placeholder.
        // The banner load has no placeholder.
        RequestCreator profileRequest = Picasso.get().load(profilurl);
        profileRequest.placeholder(R.drawable.dummy_user);
        profileRequest.into(profileImage, null);
        Picasso.get().load(banner).into(bannerImage, null);
        RequestCreator navProfileRequest = Picasso.get().load(profilurl);
        navProfileRequest.placeholder(R.drawable.profile);
        navProfileRequest.into(navProfileButton, null);

        Log.i("infox", "userRef.child.uuioiytft.getB()************ = " );

        // One-time read of the user's myProfile node; the listener is given this activity.
        usersRef.child("myProfile").addListenerForSingleValueEvent(new ProfileUserListener(this));


        // Both lists start empty. The adapter keeps these same objects, because its constructor
        // stores the references, and ChildrenDataListener is handed them too, so the grid shows
        // whatever ends up in them. setIds.get(i) and postIds.get(i) must describe the same post.
        final ArrayList<String> setIds = new ArrayList<>();
        final ArrayList<String> postIds = new ArrayList<>();

        // Three columns; GridSpanLookup decides how many of them each cell spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen cells bound. Scrolling back over them does not rebind them, so
        // their per-cell database read is not repeated.
        recyclerView.setItemViewCacheSize(30);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
        final VotePostAdapter adapter = new VotePostAdapter(this, setIds, postIds);


        // Single read of at most the first 50 children of the user's ImagePosts, in the query's
        // default key order.
        usersRef.child("ImagePosts")
                .limitToFirst(50)
                .addListenerForSingleValueEvent(new ChildrenDataListener(this,  setIds,  postIds,  adapter));

    }


    /**
     * Binding is asynchronous: each cell is filled only when its own database read returns.
     */
    public class VotePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public ArrayList<String> setIds;
        public ArrayList<String> postIds;
        public ProfileActivity activity = ProfileActivity.this;

        /**
         * The context argument is not stored; the enclosing activity is reached through
         * ProfileActivity.this.
         */
        public VotePostAdapter(Context context, ArrayList<String> setIds, ArrayList<String> postIds)
        {
            this.setIds = setIds;
            this.postIds = postIds;
        }

        /**
         * Zero-based positions 9, 19, 29, … return 71, which is the ad layout in o. All other
         * positions return 89, the post layout. An ad cell takes no index in setIds/postIds: the
         * posts after it move one position on.
         */
        @Override
        public int getItemViewType(int position) {

            // Every tenth item is an ad
            if ((position + 1) % 10 == 0) {
                return 71;
            } else {
                return 89;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {


            // 71 must match the value getItemViewType returns for ad positions.
            if (viewType == 71) {

                View adsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_small_ad, parent,
                        false);

                // Ad cells get AdViewHolder; the bind code casts to VotePostViewHolder only for
                // type 89.
                return new AdViewHolder(adsView);

            } else {

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_profile, parent, false);

                return new VotePostViewHolder(view);
            }
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
        {
            // This runs on every bind, ad cells included, so the spinner goes away with the first
            // cell shown. With no posts, getItemCount is 0, nothing binds, and the spinner stays
            // visible.
            progressBar.setVisibility(View.GONE);
            // The index skips the ad positions before this one (an ad cell reads the post before
            // it). getItemCount() follows setIds, so postIds must never be shorter.
            int postIndex = position - (position + 1) / 10;
            // For example, position 9 (an ad) gives 9 - 1 = 8, position 10 gives 10 - 1 = 9, and
            // position 19 (an ad) gives 19 - 2 = 17.
            final String postId = postIds.get(postIndex);
            final String setId = setIds.get(postIndex);

            /** Reference to the post of the image set shown at this position. */
            DatabaseReference thisPostRef = imageSetsRef.child(postId)
                    .child("ImagePostsTok").child(setId);

            // The path is ImageSetsTok/<postId>/ImagePostsTok/<setId>: postId is the key under
            // ImageSetsTok, and setId is the key under ImagePostsTok. A new single read starts on
            // every bind.
            thisPostRef.addListenerForSingleValueEvent(new VotePostHandler() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    // Maps the raw snapshot value to an ImagePost with Firebase's class mapper.
                    ImagePost poll = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), ImagePost.class);
                    // A missing post shows nothing, and a cell rebound to another position
                    // meanwhile is left to that position's read.
                    if (poll == null || holder.getAdapterPosition() != position) return;

                    // The left percentage stays a float until it is shown, while the right one is
                    // truncated here. When the truncated pair sums below 100, one point goes to
                    // the left, so for example 33 and 66 show as 34 and 66.
                    float leftPercent = poll.getVotesLeft() / poll.getTotalVotes() * 100.0F;
                    int rightPercentInt = (int) (poll.getVotesRight() / poll.getTotalVotes() * 100.0F);

                    if ((int) leftPercent + rightPercentInt < 100) {
                        leftPercent = leftPercent + 1;
                    }
                    // Ad positions reach this point too, since they also bind a post read; the
                    // view type decides which branch fills the cell.
                    int vie = VotePostAdapter.this.getItemViewType(position);
                    AdLoader adLoader = null;
                    if (vie == 89) {
                        ((VotePostViewHolder) holder).leftVotesText.setText((int) leftPercent + "%");
                        ((VotePostViewHolder) holder).rightVotesText.setText(rightPercentInt + "%");

                        ((VotePostViewHolder) holder).questionText.setText(poll.getQuestion());
                        // A thumbnail link containing "firebasestorage" is loaded as a full URL.
                        // Any other value is taken as a file name and appended to a fixed storage
                        // path built from postId.
                        if (poll.getLinkThumb().contains("firebasestorage")) {
                            Picasso.get().load(poll.getLinkThumb())
                                    .into(((VotePostViewHolder) holder).postImage, null);
                        } else {
                            Picasso.get().load("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/uploads%2FImageSetsThumbs%2F"
                                    + postId +
                                    "%2FImagePostsThumbs%2F" + poll.getLinkThumb())
                                    .into(((VotePostViewHolder) holder).postImage, null);
                        }

                        ((VotePostViewHolder) holder).voteCountText.setText(
                                String.valueOf((int) poll.getTotalVotes()));
                        TextView timeText = ((VotePostViewHolder) holder).timeText;
                        // The timestamp is treated as epoch milliseconds, since it is subtracted
                        // from System.currentTimeMillis().
                        long unixTime = poll.getTimestamp();

                        // Builds a relative "time ago" text for the post's timestamp
                        ResourceBundle bundle = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages");
                        // The time-ago lookups go through this MessageBundle, which wraps the
                        // loaded resource bundle; getBundle throws MissingResourceException if
                        // that bundle cannot be found.
                        MessageBundle messages = new MessageBundle();
                        messages.bundle = bundle;
                        // Both divisions are on longs, so they truncate: 119 seconds gives 1
                        // minute. A future timestamp gives negative minutes, which the cases using
                        // Math.abs turn into positive counts.
                        long seconds = (System.currentTimeMillis() - unixTime) / 1000;
                        long minutes = Math.round(seconds / 60);
                        StringBuilder timeAgo = new StringBuilder();
                        TimePeriod[] periods = TimePeriod.values();
                        int index = 0;
                        TimePeriod period;
                        // The loop walks the entries of TimePeriod.values() in order and stops
                        // at the first whose predicate.covers(minutes) is true. If none matches,
                        // period stays null and the time text is set empty.
                        while (true) {
                            if (index >= periods.length) {
                                period = null;
                                break;
                            }
                            period = periods[index];
                            if (period.predicate.covers(minutes)) {
                                break;
                            }
                            index++;
                        }
                        if (period != null) {
                            String key = period.propertyKey;
                            String text;
                            int amount;
                            // Cases go by the matched period's ordinal. Only the listed ordinals
                            // format a number; any other ordinal shows its key's text as is. For
                            // example, a post 3 hours old has minutes = 180, and with a match at
                            // ordinal 4, amount = 180 / 60 = 3 and the key is formatted with 3,
                            // while 60 to 119 minutes give amount 1 and the fixed about-an-hour
                            // text.
                            switch (period.ordinal()) {
                                case 2:
                                    text = messages.format(key, minutes);
                                    break;
                                case 4:
                                    amount = Math.round(minutes / 60);
                                    text = amount == 1 ? messages.getString("ml.timeago.aboutanhour.past")
                                            : messages.format(key, Integer.valueOf(amount));
                                    break;
                                case 6:
                                    // 1440 is the number of minutes in a day; the divisors below
                                    // are 43200 minutes for 30 days and 525600 for 365 days.
                                    amount = Math.round(minutes / 1440);
                                    text = amount == 1 ? messages.getString("ml.timeago.oneday.past")
                                            : messages.format(key, Integer.valueOf(amount));
                                    break;
                                case 8:
                                    amount = Math.round(minutes / 43200);
                                    text = amount == 1 ? messages.getString("ml.timeago.aboutamonth.past")
                                            : messages.format(key, Integer.valueOf(amount));
                                    break;
                                case 12:
                                    // This case has no single-year text, so one year is formatted
                                    // with 1 like any other count.
                                    text = messages.format(key, Math.round(minutes / 525600));
                                    break;
                                case 14:
                                    // This case passes the absolute minutes as a float.
                                    text = messages.format(key, Math.abs((float) minutes));
                                    break;
                                case 16:
                                    // Hours ahead are rounded from a float division, so 100
                                    // minutes ahead gives 2. Exactly 24 rounded hours switch to
                                    // the one-day text.
                                    amount = Math.abs(Math.round(minutes / 60.0F));
                                    if (amount == 24) {
                                        text = messages.getString("ml.timeago.oneday.future");
                                    } else {
                                        text = amount == 1 ? messages.getString("ml.timeago.aboutanhour.future")
                                                : messages.format(key, Integer.valueOf(amount));
                                    }
                                    break;
                                case 18:
                                    amount = Math.abs(Math.round(minutes / 1440.0F));
                                    text = amount == 1 ? messages.getString("ml.timeago.oneday.future")
                                            : messages.format(key, Integer.valueOf(amount));
                                    break;
                                case 20:
                                    amount = Math.abs(Math.round(minutes / 43200.0F));
                                    // Twelve rounded months ahead show the about-a-year text
                                    // instead of a month count.
                                    if (amount == 12) {
                                        text = messages.getString("ml.timeago.aboutayear.future");
                                    } else {
                                        text = amount == 1 ? messages.getString("ml.timeago.aboutamonth.future")
                                                : messages.format(key, Integer.valueOf(amount));
                                    }
                                    break;
                                case 24:
                                    text = messages.format(key,
                                            Integer.valueOf(Math.abs(Math.round(minutes / 525600.0F))));
                                    break;
                                default:
                                    text = messages.getString(key);
                                    break;
                            }
                            // timeAgo only ever gets this one piece, so it stays empty when no
                            // period matched.
                            timeAgo.append(text);
                        }
                        timeText.setText(timeAgo.toString());
                        // The click listener gets the handler itself, plus the holder, the
                        // position and both ids of this post.
                        holder.itemView.setOnClickListener(new ProfileVoteClickListener(
                                this, holder,  position,  postId,  setId));
                    }

                    // Ad cells start a fresh ad request on every bind, and AdLoadedCallback
                    // receives the holder of this cell.
                    if (VotePostAdapter.this.getItemViewType(position) == 71) {

                        // Here the activity itself serves as the ad context.
                        Activity context = ProfileActivity.this;
                        // This id corresponds to the adUnit Id making the Ad request, we declared it on values strings
                        String adId = context.getString(R.string.native_ads_id);

                        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
                        uk2 adClient = fl2.a.c;
                        eb adapterCreator = new eb();
                        vl2 adLoaderBuilder = (vl2) new al2(adClient, context, adId, adapterCreator).b(context, false);
                        AdLoadedCallback adLoadedCallback = new AdLoadedCallback(holder);
                        try {
                            // The callback is registered on the builder before the loader is built
                            // from it; any failure at this step is only logged.
                            adLoaderBuilder.m6(new r5(adLoadedCallback));
                        } catch (RemoteException e) {
                            d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
                        }
                        try {
                            // If building fails, the failure is logged and adLoader keeps its null
                            // value.
                            adLoader = new AdLoader(context, adLoaderBuilder.h5());
                        } catch (RemoteException e) {
                            d.c.b.c.c.a.p2("Failed to build AdLoader.", e);
                        }

                        sn2 requestBuilder = new sn2();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        tn2 adRequest = new tn2(requestBuilder);

                        try {
                            adLoader.b.t1(ik2.a(adLoader.a_4, adRequest));
                        } catch (RemoteException e) {
                            d.c.b.c.c.a.p2("Failed to load ad.", e);
                        }
                    }


                }

                // A cancelled read shows and logs nothing for the cell.
                @Override
                public void onCancelled(DatabaseError databaseError)
                {

                }
            });

        }

        /**
         * The count follows setIds, with one ad position after every nine posts.
         */
        @Override
        public int getItemCount() {

            // For example, 18 posts give 18 + 18 / 9 = 20 items, with ads at positions 9 and 19; 8
            // posts give 8 items and no ad.
            return setIds.size() + setIds.size() / 9;
        }

        /**
         * The listener of one cell's post read; ProfileVoteClickListener gets it as `this`.
         */
        public abstract class VotePostHandler implements ValueEventListener {
            public VotePostAdapter adapter = VotePostAdapter.this;
            public ProfileActivity activity = ProfileActivity.this;
        }

        /**
         * Holder for ad cells; adView is the TemplateView with id my_template inside
         * layout_small_ad.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder
        {
            public TemplateView adView;

            public AdViewHolder(View itemView) {
                super(itemView);
                adView = (TemplateView) itemView.findViewById(R.id.my_template);
            }
        }

        /**
         * This holder is created only for view type 89. Binding casts to it only when getItemViewType(position)
         * returns 89.
         */
        public class VotePostViewHolder extends RecyclerView.ViewHolder
        {
            public TextView leftVotesText;
            public TextView rightVotesText;
            public TextView questionText;
            public TextView voteCountText;
            public ImageView postImage;
            public TextView timeText;

            public VotePostViewHolder(View view)
            {
                super(view);
                leftVotesText = view.findViewById(R.id.donutProgressLeft);
                rightVotesText = view.findViewById(R.id.donutProgressRight);
                questionText = view.findViewById(R.id.textQuestion);
                voteCountText = view.findViewById(R.id.textVoteCount);
                timeText = view.findViewById(R.id.textTime);
                postImage = view.findViewById(R.id.imagePost);
            }
             }


    }

    /**
     * Back does only what AppUtils.handleBackPress does. super is not called, so the default back
     * handling that finishes the activity does not run here.
     */
    @Override
    public void onBackPressed() {

        AppUtils.handleBackPress();
    }
}
