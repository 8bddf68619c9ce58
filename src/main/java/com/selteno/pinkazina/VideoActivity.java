/*
 * Shows a video in an embedded YouTube player with its own play, pause, fullscreen and seek
 * controls, plus a horizontal row of channels and a two-column grid of video thumbnails
 * interleaved with native ad cells. onCreate wires the controls, hands the player view the key and
 * this activity, and starts a loop every 100 ms that refreshes the remaining-time text and the
 * seek bar. onInitializationSuccess stores the player, registers its listeners and reads the
 * "ChannelsId" database node once. initADapterFirebase fills the channel row, whose first bind
 * requests the first channel's playlist through volley, and toInitAdapter fills the grid from id,
 * thumbnail and duration lists. isFullScreen is shared by the player's fullscreen callback, the
 * back button and the layout code.
 */
package com.selteno.pinkazina;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.BaseYouTubeActivity;
import app.ui.ChannelListListener;
import app.ui.NativeAdViewHolderListener;
import app.ui.PlaylistItemClickListener;
import app.ui.VideoCallbackLoader;
import app.ui.VideoEventSink;
import app.ui.VideoRemoteClickListener;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import net.dralafen.CachingStringRequest;
import net.dralafen.VolleyCacheDirSupplier;
import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;
import d.c.b.c.h.a.uk2;
import d.c.b.c.h.a.vl2;
import d.c.b.e.a.g.m;
import d.c.b.e.a.g.p;
import d.c.b.e.a.g.q;
import d.c.b.e.a.g.r;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoActivity extends BaseYouTubeActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {

      @Override
    public void onBackPressed() {
        // Back first leaves fullscreen: false is passed to B2 and the flag is cleared right here,
        // and the activity stays open; only when not in fullscreen does back act normally.
        if (isFullScreen) {
            r controller = (r) youTubePlayer;
            // Every remote call on the player wraps RemoteException in m and throws it; because
            // these methods declare no checked exceptions, m is unchecked and the failure reaches
            // the caller.
            try {
                controller.b.B2(false);
            } catch (RemoteException e) {
                throw new m(e);
            }
            isFullScreen = false;
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fullScreenBtn:
                if (youTubePlayer != null) {
                    // The button asks for the opposite of the current flag but does not change
                    // isFullScreen itself; that happens only when onFullscreen is called. With no
                    // player yet, nothing is sent.
                    boolean requestFullscreen = !isFullScreen;
                    r controller = (r) youTubePlayer;
                    try {
                        controller.b.B2(requestFullscreen);
                    } catch (RemoteException e) {
                        throw new m(e);
                    }
                }
                break;
            case R.id.play_video:
                if (youTubePlayer != null) {
                    r controller = (r) youTubePlayer;
                    boolean playing;
                    try {
                        // o is only called when P4 returns false, and in the pause case l0 only
                        // when it returns true, so a repeated press sends no second call.
                        playing = controller.b.P4();
                    } catch (RemoteException e) {
                        throw new m(e);
                    }
                    if (playing == false) {
                        try {
                            controller.b.o();
                        } catch (RemoteException e) {
                            throw new m(e);
                        }
                    }
                }
                // The buttons swap even while youTubePlayer is still null, so after each press
                // exactly one of play and pause is visible.
                findViewById(R.id.play_video).setVisibility(View.GONE);
                findViewById(R.id.pause_video).setVisibility(View.VISIBLE);
                break;
            case R.id.pause_video:
                if (youTubePlayer != null) {
                    r controller = (r) youTubePlayer;
                    boolean playing;
                    try {
                        playing = controller.b.P4();
                    } catch (RemoteException e) {
                        throw new m(e);
                    }
                    if (playing == true) {
                        try {
                            controller.b.l0();
                        } catch (RemoteException e) {
                            throw new m(e);
                        }
                    }
                }
                findViewById(R.id.play_video).setVisibility(View.VISIBLE);
                findViewById(R.id.pause_video).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public LinearLayout rootLayout;
    public LinearLayout marginLayout;
    public ImageButton fullScreenButton;
    public View otherViews;
    public View videoControl;
    public YouTubePlayerView playerView;
    /**
     * Null until onInitializationSuccess. The click handlers, seek bar and time updater check for
     * null; the fullscreen paths instead rely on isFullScreen becoming true only through the
     * player's callback.
     */
    public YouTubePlayer youTubePlayer;
    public boolean isFullScreen;
    public TextView playTimeView;
    public SeekBar videoSeekBar;
    /**
     * The overlay HideVideoTimer removes. This screen's layout has none, so it stays null.
     */
    public View overlay;
    /**
     * Sent as the maxResults parameter of the playlist request built in ChannelAdapter.
     */
    public int maxResults = 46;

    public String apiKey2 = "YOUR_API_KEY";
    public DatabaseReference databaseRef;

    /**
     * Created in onCreate on the thread running it, and used only to repeat playTimeUpdater.
     */
    public Handler handler = null;
    public static final int DEFAULT_STATE = 0;
    /**
     * Moves from DEFAULT_STATE to 1 on the first channel bind and is never reset, so the playlist
     * request goes out once per activity instance even if the channel adapter is rebuilt.
     */
    public int playlistLoadState = DEFAULT_STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_demo);
        rootLayout = (LinearLayout) findViewById(R.id.layout);
        playerView = (YouTubePlayerView) findViewById(R.id.player);
        fullScreenButton = (ImageButton) findViewById(R.id.fullScreenBtn);
        otherViews = findViewById(R.id.other_views);

        LinearLayout playAndControlLayout = (LinearLayout) findViewById(R.id.layoutPlayAndControls);
        marginLayout = (LinearLayout) findViewById(R.id.layoutInMargin);
        videoControl = findViewById(R.id.video_control);

        findViewById(R.id.play_video).setOnClickListener(this);
        findViewById(R.id.pause_video).setOnClickListener(this);
        playTimeView = (TextView) findViewById(R.id.play_time);
        videoSeekBar = (SeekBar) findViewById(R.id.video_seekbar);
        videoSeekBar.setOnSeekBarChangeListener(seekBarListener);
        handler = new Handler();
        // The refresh loop starts at once; updatePlayTime does nothing until a player exists, so
        // the early ticks change no views.
        handler.post(playTimeUpdater);

        fullScreenButton.setOnClickListener(this);

        d.c.b.d.a.d(apiKey2, "Developer key cannot be null or empty");
        // The key and this activity, as the OnInitializedListener, are handed to the player view;
        // youTubePlayer is only set later, in onInitializationSuccess.
        playerView.s.b(playerView, apiKey2, this);
        // Runs while isFullScreen is still false, so the branch that casts youTubePlayer cannot be
        // reached before the player exists.
        applyFullscreenLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lays the views out again for the new orientation.
        applyFullscreenLayout();
    }

    /**
     * The player's fullscreen callback, registered in b: keeps the flag and lays the screen out
     * for it.
     */
    @Override
    public void onFullscreen(boolean fullscreen) {
        isFullScreen = fullscreen;
        applyFullscreenLayout();
    }

    public final void applyFullscreenLayout() {
        LinearLayout.LayoutParams playerParams =
                (LinearLayout.LayoutParams) playerView.getLayoutParams();
        // Fullscreen makes the player fill its parent and hides both the other views and the
        // margin layout.
        if (isFullScreen) {
            ((r) youTubePlayer).b(YouTubePlayer.PlayerStyle.MINIMAL);

            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            otherViews.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
        } else {
            otherViews.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams otherViewsParams = otherViews.getLayoutParams();
            // In landscape the root turns horizontal and the player gets width 0 with weight 1, so
            // it takes the width the other views leave. In portrait the root turns vertical, the
            // player spans the full width at its own height, and weight 0 keeps it from stretching
            // while the other views get height 0.
            if (getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                otherViewsParams.width = 0;

                playerParams.width = 0;
                playerParams.height =
                        LinearLayout.LayoutParams.WRAP_CONTENT;
                otherViewsParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                playerParams.weight = 1;

                rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                otherViewsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                playerParams.height =
                        LinearLayout.LayoutParams.WRAP_CONTENT;
                playerParams.weight = 0;
                otherViewsParams.height = 0;

                rootLayout.setOrientation(LinearLayout.VERTICAL);
                marginLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer playerIn,
                                        boolean wasRestored) {
        // Stored first, because the seek bar, time updater and click handlers start acting on the
        // player as soon as this field is non-null.
        youTubePlayer = playerIn;

        r controller = (r) playerIn;
          try{
             controller.b.X4(8);

          }catch (RemoteException e) {
             throw new m(e);
        }

          try{
            controller.b.T6(new d.c.b.e.a.g.o(controller, VideoActivity.this));

          }catch (RemoteException e) {
            throw new m(e);
        }
        int controlFlags;
        try {
            controlFlags = controller.b.h2();
        } catch (RemoteException e) {
            throw new m(e);
        }

        try {
            controller.b.J1(new p(controller, playerStateListener));
        } catch (RemoteException e) {
            throw new m(e);
        }
        try {
            controller.b.Z6(new q(controller, playbackListener));
        } catch (RemoteException e) {
            throw new m(e);
        }
         // SENSOR_PORTRAIT lets the device use upright or upside-down portrait but not landscape.
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        try {
            // The value read from h2 is written back with bit 4 added and its other bits kept; for
            // example 1 becomes 5, and 4 stays 4.
            controller.b.q3(controlFlags | 4);
        } catch (RemoteException e) {
            throw new m(e);
        }

        // A restored player keeps what it had; only a fresh one gets this fixed video id with 0
        // passed to F4.
        if (!wasRestored) {
            try {
                controller.b.F4("165vnKXMt5Y", 0);
            } catch (RemoteException e) {
                throw new m(e);
            }
        }

        FirebaseAuth.getInstance();

        FirebaseDatabase.getInstance().getReference().child("Channels");

        ChannelListListener listener0;
        // The single-value listener fires once with the node's current contents and is then
        // removed; it receives an empty list to fill and the player.
        databaseRef = FirebaseDatabase.getInstance().getReference().child("ChannelsId");
        ArrayList isChannelYellow = new ArrayList<>();
        listener0 = new ChannelListListener(this, isChannelYellow, playerIn
        );
        databaseRef.addListenerForSingleValueEvent(listener0);
    }

    /**
     * The four lists are read in parallel by position. The item count comes from channelTitle, so
     * the other three must be at least as long, and the first list's entries are also used as
     * playlist ids in ChannelAdapter.
     */
    public final void initADapterFirebase (ArrayList<String> isChannelYellow, YouTubePlayer playerIn, ArrayList<Integer> hasNew, ArrayList<String> channelTitle, ArrayList<String> imageUrl  ) {
        Log.d("infox*", "IN initializeChannels ***");

        RecyclerView.Adapter adapter = new ChannelAdapter (this, isChannelYellow, playerIn, hasNew, channelTitle, imageUrl);
        channelsRecyclerView = (RecyclerView) findViewById(R.id.recyclerChannels);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        channelsRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) channelsRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        channelsRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    // Adapter for the horizontal channel list
    public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<String> isChannelYellowAdapter;
        public VideoActivity activity = VideoActivity.this;
        public YouTubePlayer youTubePlayer;
        public ArrayList<Integer> hasNewAdapter;
        public ArrayList<String> isChannelTitle;
        public ArrayList<String> image;

        /**
         * Keeps the given lists themselves, not copies, so later changes to them show on the next
         * bind; context is not stored.
         */
        public ChannelAdapter(Context context, ArrayList<String> isChannelYellow, YouTubePlayer playerIn, ArrayList<Integer> hasNew, ArrayList<String> channelTitle, ArrayList<String> imageUrl ) {
            isChannelYellowAdapter = isChannelYellow;
            youTubePlayer = playerIn;
            hasNewAdapter = hasNew;
            isChannelTitle = channelTitle;
            image = imageUrl;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_channel, parent, false);
            return new ChannelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {

            String theChannelTitle = isChannelTitle.get(position);
            String theImage = image.get(position);
            String isChannelYellow = isChannelYellowAdapter.get(position);

            // The first bound channel triggers loading of the first channel's playlist
            if (playlistLoadState == DEFAULT_STATE) {
                playlistLoadState = 1;
                // For a first id X, the URL asks the YouTube Data API for up to 46 items of
                // playlist X with the snippet part, signed with apiKey2. The id always comes from
                // position 0, whichever position was bound first.
                String volleyUrl = "https://www.googleapis.com/youtube/v3/playlistItems?playlistId=" + isChannelYellowAdapter.get(0) + "&part=snippet&maxResults="+ maxResults +"&key="+ apiKey2;
                 // The tag and the player are handed on to the response listener.
                 volley(VideoActivity.this, volleyUrl, youTubePlayer, "fromgetPlayLisItemsList");
            }

            String ye = theImage;

            RequestCreator p = Picasso.get().load(ye);
            p.into(((ChannelViewHolder) holder).channelImage, null);
            // Zero in hasNew gives the plain circle behind the avatar and any other value the blue
            // one; both branches set it because holders are reused for other channels.
            if (hasNewAdapter.get(position) == 0) {
                ((ChannelViewHolder) holder).profileFrame.setBackgroundResource(R.drawable.circle_channel);
            } else {
                ((ChannelViewHolder) holder).profileFrame.setBackgroundResource(R.drawable.circle_channel_blue);
            }
            ((ChannelViewHolder) holder).channelName.setText(theChannelTitle);
            ((ChannelViewHolder) holder).channelImage.setOnClickListener(new PlaylistItemClickListener(this, isChannelYellow, position, holder) );
        }

        @Override
        public int getItemCount() {
            // The count follows the title list only; see initADapterFirebase for the length rule.
            return isChannelTitle.size();

        }
    }

    // View holder for a channel avatar and title
    public class ChannelViewHolder extends RecyclerView.ViewHolder  {
        public ImageView channelImage;
        public TextView channelName;
        public FrameLayout profileFrame;

        public ChannelViewHolder(View view) {
            super(view);
            channelImage = (ImageView) view.findViewById(R.id.imageChannelProfile);
            channelName = (TextView) view.findViewById(R.id.youtuber);
            profileFrame = (FrameLayout) view.findViewById(R.id.imageProfile_frame);
        }
    }

    // Fetches playlist items from the given URL on a newly started request queue
    public static void volley(VideoActivity activity, String volleyUrl,  YouTubePlayer YTPlayer, String tag) {
        // Each call builds a separate queue backed by an HttpURLConnection stack and a disk cache
        // in the directory given by VolleyCacheDirSupplier.
        Objects.requireNonNull(activity);
                 Log.i("infox", "volleyTest youTubePlayer = " + YTPlayer);
        String url =volleyUrl;

         BasicNetwork network = new BasicNetwork(new HurlStack());
           Context appContext = activity.getApplicationContext();
           VolleyCacheDirSupplier cache = new VolleyCacheDirSupplier(appContext);

        RequestQueue mQueue = new RequestQueue(new DiskBasedCache(cache), network);

        // Start the queue
        CacheDispatcher cacheDispatcher = mQueue.i;
        // Starting is done by hand. Any dispatcher already held in i or in h has its flag set and
        // is interrupted; then a new cache dispatcher given c and d, and one network dispatcher
        // per slot of h given d and f, are created and started. On a queue just built, i and every
        // slot are null, so the stopping part does nothing.
        if (cacheDispatcher != null) {
            cacheDispatcher.u_2 = true;
            cacheDispatcher.interrupt();
        }
        for (NetworkDispatcher dispatcher : mQueue.h) {
            if (dispatcher != null) {
                dispatcher.t = true;
                dispatcher.interrupt();
            }
        }
        (mQueue.i = new CacheDispatcher(mQueue.c, mQueue.d, mQueue.getCache(), mQueue.g)).start();
        for (int i = 0; i < mQueue.h.length; i++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(mQueue.d, mQueue.f, mQueue.getCache(), mQueue.g);
            mQueue.h[i] = dispatcher;
            dispatcher.start();
        }

        // Formulate the request and handle the response.
        Request stringRequest = new CachingStringRequest(0, url,
                new VideoCallbackLoader(activity, tag, YTPlayer),
                new VideoEventSink(activity));

        // Add the request to the RequestQueue.
        stringRequest.setRequestQueue(mQueue);
        // Adding is done by hand too: the request is linked to the queue, put into b under b's own
        // lock, given the next sequence number and a marker, and reported to the queue before
        // being routed below.
        synchronized (mQueue.b) {
            mQueue.b.add(stringRequest);
        }
        stringRequest.setSequence(mQueue.getSequenceNumber());
        stringRequest.addMarker("add-to-queue");
        mQueue.sendRequestEvent(stringRequest, 0);
        // When shouldCache() is false, the request goes straight onto d, the queue the network dispatchers
        // read; otherwise it goes onto c, the queue the cache dispatcher reads.
        if (!stringRequest.shouldCache()) {
            mQueue.d.add(stringRequest);
        } else {
            mQueue.c.add(stringRequest);
        }
    }

    // Grid adapter for video thumbnails with a native ad in every eleventh cell
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> videoIDs;
        public List<String> thumbIDs;
        public YouTubePlayer youTubePlayer;
        public List<Long> myDurationArrayList;
        /** Whether the first video was cued, which the first bind of position 0 does once. */
        public boolean firstVideoCued;

        public static final int AD_TYPE = 71;

        /**
         * Keeps the lists as given; context is not stored. The lists are read in parallel by video
         * index.
         */
        public VideoAdapter(Context context, List<String> videoIds,  List<String> thumbIds, YouTubePlayer youTubePlayer, List<Long> myDurationArrayList  ) {
            this.videoIDs =  videoIds;
            this.thumbIDs =  thumbIds;
            this.youTubePlayer = youTubePlayer;
            this.myDurationArrayList =  myDurationArrayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Here we inflate the corresponding
            // layout of the viewType.
            if (viewType == AD_TYPE) {
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.layout_medium_ad_only,
                                parent, false);
                return new AdViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_thumbnail, parent, false);
                return new VideoAdapter.VideoViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {

            // The index into videoIDs skips the ad positions before this one.
            int index = position - (position + 1) / 11;
            String theVideoID = videoIDs.get(index);
            // The first bind of position 0 cues its video; later binds leave the player as it is.
            if (position == 0 && !firstVideoCued) {
                firstVideoCued = true;
                r controller = (r) youTubePlayer;
                try {
                    controller.b.F4(videoIDs.get(position), 0);
                } catch (RemoteException e) {
                    throw new m(e);
                }
            }

            // 89 is the video type returned by getItemViewType; 71 below equals AD_TYPE.
            if (getItemViewType(position) == 89) {
                String ye = thumbIDs.get(index);
                RequestCreator p = Picasso.get().load(ye);
                p.into(((VideoViewHolder) holder).thumbnailView, null);
                // Values below 7 show the badge and values of 7 or more hide it; both branches set
                // visibility so a recycled holder does not keep the previous cell's badge, and
                // INVISIBLE keeps its space.
                if (myDurationArrayList.get(index) < 7) {
                    ((VideoViewHolder) holder).newBadgeView.setVisibility(View.VISIBLE);
                } else {
                    ((VideoViewHolder) holder).newBadgeView.setVisibility(View.INVISIBLE);

                }

                ((VideoViewHolder) holder).thumbnailView.setOnClickListener(new VideoRemoteClickListener(this, index) );

            } else if (getItemViewType(position) == 71) {
              // Every bind of an ad cell builds a fresh loader and sends one request; the listener
              // is given this holder. The steps match the ad request in SettingAct.
              Activity aca=VideoActivity.this;
                String adUnitId = getString(R.string.native_ads_id);
                com.google.android.gms.common.internal.Preconditions.checkNotNull(aca, "context cannot be null");
                uk2 adManager = fl2.a.c;
                eb adapterCreator = new eb();
                Objects.requireNonNull(adManager);
                vl2 builder = (vl2) new al2(adManager, aca, adUnitId, adapterCreator).b(aca, false);
                NativeAdViewHolderListener adListener = new NativeAdViewHolderListener(holder);
                try {
                    builder.m6(new r5(adListener));
                } catch (RemoteException e) {
                    d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
                }
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(aca, builder.h5());
                } catch (RemoteException e) {
                    d.c.b.c.c.a.p2("Failed to build AdLoader.", e);
                    // Without a loader the cell stays empty.
                    return;
                }
                sn2 requestBuilder = new sn2();
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                tn2 adRequest = new tn2(requestBuilder);
                try {
                    adLoader.b.t1(ik2.a(adLoader.a_4, adRequest));
                } catch (RemoteException e) {
                    d.c.b.c.c.a.p2("Failed to load ad.", e);
                }
               }


        }

        @Override
        public int getItemCount() {
            // The item count adds one ad cell after every ten videos.
            return videoIDs.size() + videoIDs.size() / 10;
        }



        // this method will determine the type
        // of the view based on the position of the item
        @Override
        public int getItemViewType(int position) {

            // Ad cells fall at positions 10, 21, 32 and so on. This test must agree with the span
            // lookup in toInitAdapter and the index formula in onBindViewHolder, or cells and
            // videos drift apart.
            if ((position + 1) % 11 == 0) {

                return AD_TYPE;
            }

            else return 89;
        }


        public class VideoViewHolder extends RecyclerView.ViewHolder{
            public ImageView thumbnailView;
            public ImageView newBadgeView ;

            /**
             * Finds the thumbnail image and the badge image shown for recent entries.
             */
            public VideoViewHolder(View view) {
                super(view);
                thumbnailView = (ImageView) view.findViewById(R.id.imageThumb);
                newBadgeView = (ImageView) view.findViewById(R.id.image_NewVid);
            }

        }


        public class AdViewHolder extends RecyclerView.ViewHolder {
            public TemplateView templateView;

            public AdViewHolder(View view) {
                super(view);
                // Finds the template that holds a medium native ad.
                templateView = (TemplateView) view.findViewById( R.id.my_template_medium );
            }

        }
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The listener is set in onCreate, before any player exists, so drags made
                    // then are ignored.
                    if (youTubePlayer == null) {
                        return;
                    }
                    // Progress is a percentage of a(): at progress 25 and a() of 200000 the
                    // position is 50000, multiplied as a long. Only user drags reach b7, so
                    // setProgress calls from updatePlayTime do not feed back into the player.
                    long position = (long) ((r) youTubePlayer).a() * progress / 100L;
                    if (fromUser) {
                        r controller = (r) youTubePlayer;
                        try{
                            controller.b.b7 ((int) position);

                        }catch (RemoteException e) {
                            throw new m(e);
                        }
                    }
                }
            };

    // Refreshes the remaining time every 100 ms
    public Runnable playTimeUpdater = new Runnable() {
        @Override
        public void run() {
            VideoActivity.updatePlayTime(VideoActivity.this);
            // Reposts itself after every run, so once started in onCreate it keeps running on the
            // handler's thread every 100 ms.
            handler.postDelayed(this, 100L);
        }
    };

    public YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {};

    public YouTubePlayer.PlayerStateChangeListener playerStateListener = new YouTubePlayer.PlayerStateChangeListener() {};

    public static void updatePlayTime(VideoActivity vid) {
        // Does nothing until a player exists.
        if (vid.youTubePlayer != null) {
            int duration = ((r) vid.youTubePlayer).a();

            r controller = (r) vid.youTubePlayer;
            int currentTime;
            try {
                currentTime = controller.b.W5();
            } catch (RemoteException e) {
                throw new m(e);
            }
            // duration and currentTime are treated as milliseconds: with 754000 and 4000, 750
            // seconds are left, which is 12 minutes and 30 seconds, shown as "12:30". Only minutes
            // modulo 60 and seconds appear.
            int secondsLeft = (duration - currentTime) / 1000;
            int minutesLeft = secondsLeft / 60;
            int hours = minutesLeft / 60;

            String timeLeft = String.format("%02d:%02d", minutesLeft%60,
                    secondsLeft%60);
            vid.playTimeView.setText(
                    timeLeft
            );
            // Checked for a() > 0 so the percentage below never divides by zero; at current 30000
            // of 120000 the bar shows 25.
            if (((r) vid.youTubePlayer).a() > 0) {
                int current;
                try {
                    current = ((r) vid.youTubePlayer).b.W5();
                } catch (RemoteException e) {
                    throw new m(e);
                }
                int progress =
                        (current * 100) /
                                ((r) vid.youTubePlayer).a();
                vid.videoSeekBar.setProgress(progress);
            }
        }
    }

    public final void toInitAdapter( YouTubePlayer ytPlayer, List<String> videoIDs, List<String> thumbIDs, List<Long> myDurationArrayList
    ) {

        Log.d("infox", "IN toInitAdapter**********");

        videosRecyclerView = findViewById(R.id.recyclerVideos);
        // Builds the video grid from parallel id, thumbnail and duration lists, passing on the
        // player given here.
        videosRecyclerView.setHasFixedSize(false);

        GridLayoutManager gridLayoutManager11
                = new GridLayoutManager(this, 2);

        videosRecyclerView.setLayoutManager(gridLayoutManager11);
        // Ad cells span both columns
        gridLayoutManager11.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Same (position + 1) % 11 test as getItemViewType, so each ad takes a full row
                // after five rows of two thumbnails.
                return ((position + 1) % 11 == 0) ? 2 : 1;
            }
        });

        RecyclerView.Adapter gridAdapter = new VideoAdapter(this,
                videoIDs,thumbIDs, ytPlayer, myDurationArrayList

        );

        videosRecyclerView.setAdapter(gridAdapter);

        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Both are assigned only when their adapters are set, so they stay null until
     * initADapterFirebase and toInitAdapter have run.
     */
    public RecyclerView videosRecyclerView;
    public RecyclerView channelsRecyclerView;

    /**
     * What HideVideoTimer reports to when it ends. Nothing starts that timer on this screen.
     */
    public class OverlayCallback {
        public VideoActivity videoActivity = VideoActivity.this;
    }

}
