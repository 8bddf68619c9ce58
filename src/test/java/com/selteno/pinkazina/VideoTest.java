/*
 * Exercises VideoActivity against a local YouTube Data server whose channel data comes from the
 * JSON file named by the youtube.data property. setUp seeds two channel ids in Data and serves
 * Alpha with one video published today and one a year ago, and Beta with one old video; a test can
 * call serve again before opening the screen to replace that data. Each test starts the activity
 * through start or open and then waits with await, which sleeps and idles the main looper while
 * the channel and video lists arrive from other threads. tearDown clears the property and any
 * forced player initialization failure so neither carries into later tests.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import d.c.b.e.a.g.r;
import youtubedata.YouTubeDataServer;

/** The video screen (issue 14), with the YouTube Data API stand-in serving each test's own data. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * File URI of an image in the repository's stubs folder, used as every channel's avatar so it
     * loads from a local file.
     */
    private static final String AVATAR = new File("stubs/data/youtube/avatarA.png").toURI().toString();
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Same month and day as today one year earlier, zero-padded, at 08:00 UTC, in the same form as
     * the today value built in setUp.
     */
    private static final String A_YEAR_AGO = String.format("%d-%02d-%02dT08:00:00Z",
            TODAY.getYear() - 1, TODAY.getMonthValue(), TODAY.getDayOfMonth());

    /**
     * Kept so the rotation test can push a configuration change into the same activity.
     */
    private ActivityController<VideoActivity> controller;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        YouTubeDataServer.start();
        // Two channel ids; the tests expect Alpha at position 0 and Beta at 1 in the channel row.
        Data.put("ChannelsId", "{UCalpha: true, UCbeta: true}");
        serve(new JSONObject()
                .put("UCalpha", channel("Alpha", video("alpha1", TODAY + "T08:00:00Z"), video("alpha2", A_YEAR_AGO)))
                .put("UCbeta", channel("Beta", video("beta1", A_YEAR_AGO))));
    }

    @After
    public void tearDown() {
        System.clearProperty("youtube.data");
        YouTubePlayerView.setInitializationFailure(null);
    }

    @Test
    public void channelsShowWithTheFirstSelectedAndItsUploadsInTheGridAndCued() throws Exception {
        VideoActivity activity = open();
        VideoActivity.ChannelViewHolder alpha = channel(activity, 0);
        VideoActivity.ChannelViewHolder beta = channel(activity, 1);
        assertEquals("Alpha", alpha.channelName.getText().toString());
        assertEquals("Beta", beta.channelName.getText().toString());
        // The selected channel's frame comes from circle_channel_blue and the others from
        // circle_channel; the resource id each drawable was created from tells them apart.
        assertEquals(R.drawable.circle_channel_blue, shadowOf(alpha.profileFrame.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_channel, shadowOf(beta.profileFrame.getBackground()).getCreatedFromResId());
        // The avatar loads asynchronously, so the test waits for the image instead of checking it
        // at once.
        await(() -> alpha.channelImage.getDrawable() != null);

        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // alpha1 is dated today and gets the new badge; alpha2, a year old, does not.
        assertEquals(View.VISIBLE, video(grid, 0).newBadgeView.getVisibility());
        assertEquals(View.INVISIBLE, video(grid, 1).newBadgeView.getVisibility());
        assertEquals("alpha1", player(activity).videoId);
        assertFalse(player(activity).playing);
    }

    @Test
    public void tappingAnotherChannelSelectsItResetsPlayPauseAndLoadsItsUploads() throws Exception {
        VideoActivity activity = open();
        grid(activity);
        // Playing first makes the reset visible: play and pause must swap back when the channel
        // changes.
        Host.tap(activity, "play_video");
        channel(activity, 1).channelImage.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pause_video).getVisibility());
        // Beta's uploads arrive asynchronously, hence the wait until its video is the one in the
        // player.
        await(() -> "beta1".equals(player(activity).videoId));
        assertEquals(Arrays.asList("beta1"), ((VideoActivity.VideoAdapter) grid(activity).getAdapter()).videoIDs);
        assertFalse(player(activity).playing);
        assertEquals(R.drawable.circle_channel,
                shadowOf(channel(activity, 0).profileFrame.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_channel_blue,
                shadowOf(channel(activity, 1).profileFrame.getBackground()).getCreatedFromResId());
    }

    @Test
    public void tappingAThumbnailLoadsAndPlaysThatVideo() throws Exception {
        VideoActivity activity = open();
        RecyclerView grid = grid(activity);
        video(grid, 1).thumbnailView.performClick();
        assertEquals("alpha2", player(activity).videoId);
        assertTrue(player(activity).playing);
        // the first cell bound again, as scrolling back does, leaves the playing video alone
        grid.getAdapter().notifyItemChanged(0);
        // Idling runs the rebind before the player is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("alpha2", player(activity).videoId);
        assertTrue(player(activity).playing);
    }

    @Test
    public void playAndPausePlayAndPauseThePlayerAndSwap() throws Exception {
        VideoActivity activity = open();
        grid(activity);
        Host.tap(activity, "play_video");
        assertTrue(player(activity).playing);
        assertEquals(View.GONE, activity.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pause_video).getVisibility());
        Host.tap(activity, "pause_video");
        assertFalse(player(activity).playing);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pause_video).getVisibility());
    }

    @Test
    public void draggingTheSeekBarSeeksToThatShareAndTheLabelShowsTheTimeLeft() throws Exception {
        VideoActivity activity = open();
        grid(activity);
        // Drags to a quarter of the track width measured inside the padding.
        drag(activity.videoSeekBar, 0.25f);
        assertEquals(45000, player(activity).W5());
        // The label is read only after 100 ms of idle time.
        Host.idle(100);
        assertEquals("02:15", activity.playTimeView.getText().toString());
    }

    @Test
    public void fullscreenButtonEntersBackLeavesRotationRelays() throws Exception {
        VideoActivity activity = open();
        grid(activity);
        // Held across the steps; its height and weight are read after each change.
        LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) activity.playerView.getLayoutParams();
        Host.tap(activity, "fullScreenBtn");
        assertTrue(activity.isFullScreen);
        assertEquals(View.GONE, activity.otherViews.getVisibility());
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, playerParams.height);
        assertEquals(YouTubePlayer.PlayerStyle.MINIMAL, player(activity).style);

        // Back in fullscreen leaves fullscreen and does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFullScreen);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.otherViews.getVisibility());
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, playerParams.height);

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swapping the width and height in dp makes the landscape configuration describe a wide
        // screen, not only a changed orientation flag.
        landscape.screenWidthDp = landscape.screenHeightDp;
        landscape.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
        // controller is the one from start, so the change reaches this same activity.
        controller.configurationChange(landscape);
        assertEquals(LinearLayout.HORIZONTAL, activity.rootLayout.getOrientation());
        assertEquals(1f, playerParams.weight, 0f);
        assertEquals("the player is kept", "alpha1", player(activity).videoId);
    }

    @Test
    public void playerFailureShowsTheServiceDialogOrAToast() throws Exception {
        // The failure is set before the activity is built, so the player view's setup meets it.
        YouTubePlayerView.setInitializationFailure(YouTubeInitializationResult.SERVICE_MISSING);
        VideoActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Get YouTube App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the dialog starts the YouTube app's store page for result.
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.google.android.youtube", store.getDataString());
        assertNull(activity.youTubePlayer);

        // NETWORK_ERROR produces a toast naming the result instead of the dialog.
        YouTubePlayerView.setInitializationFailure(YouTubeInitializationResult.NETWORK_ERROR);
        start();
        assertEquals("The video player could not start: NETWORK_ERROR", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ageInDaysIsCountedFromPublishedAtAndTheBadgeMarksUnderSevenDays() throws Exception {
        VideoActivity activity = open();
        // Ages are whole days from each publishedAt to now: 0 for alpha1 published today and 365
        // for alpha2 a year ago.
        assertEquals(Arrays.asList(0L, 365L), ((VideoActivity.VideoAdapter) grid(activity).getAdapter()).myDurationArrayList);

        // Giving the adapter ages of 6 and 7 directly shows the cut-off: 6 days still gets the
        // badge, 7 does not.
        activity.toInitAdapter(activity.youTubePlayer, Arrays.asList("v6", "v7"), Arrays.asList("t6", "t7"),
                Arrays.asList(6L, 7L));
        RecyclerView grid = grid(activity);
        assertEquals(View.VISIBLE, video(grid, 0).newBadgeView.getVisibility());
        assertEquals(View.INVISIBLE, video(grid, 1).newBadgeView.getVisibility());
    }

    @Test
    public void remainingTimeAndProgressFollowThePlayingVideoWithoutSeeking() throws Exception {
        VideoActivity activity = open();
        grid(activity);
        Host.tap(activity, "play_video");
        // The value before idling is the baseline for the comparison below.
        int start = player(activity).W5();
        Host.idle(30500);
        assertEquals("the label's progress updates never seek", start + 30500, player(activity).W5());
        assertEquals("02:29", activity.playTimeView.getText().toString());
        assertEquals(16, activity.videoSeekBar.getProgress());
    }

    @Test
    public void everyEleventhCellIsAFullWidthAd() throws Exception {
        JSONObject[] videos = new JSONObject[23];
        for (int i = 0; i < videos.length; i++) {
            // 23 videos with ids v10 to v32, each published a year ago at a different hour, so no
            // two share a publish time.
            videos[i] = video("v" + (10 + i), A_YEAR_AGO.replace("T08", "T" + (10 + i)));
        }
        serve(new JSONObject().put("UCalpha", channel("Alpha", videos)));
        VideoActivity activity = open();
        RecyclerView grid = grid(activity);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // 23 videos plus two ads make 25 items: after ten videos comes an ad, so ads sit at
        // positions 10 and 21 and videos fill 0 to 9, 11 to 20 and 22 to 24.
        assertEquals(25, grid.getAdapter().getItemCount());
        for (int position = 0; position < 25; position++) {
            boolean ad = position == 10 || position == 21;
            // Video cells must report view type 89 and ads AD_TYPE; an ad spans both columns of
            // the two-column grid.
            assertEquals(ad ? VideoActivity.VideoAdapter.AD_TYPE : 89, grid.getAdapter().getItemViewType(position));
            assertEquals(ad ? 2 : 1, spans.getSpanSize(position));
        }
        grid.scrollToPosition(10);
        // Position 10 is not bound at first, so the grid is scrolled and the test waits for its
        // holder.
        await(() -> grid.findViewHolderForAdapterPosition(10) != null);
        VideoActivity.VideoAdapter.AdViewHolder ad =
                (VideoActivity.VideoAdapter.AdViewHolder) grid.findViewHolderForAdapterPosition(10);
        // The ad's template holds a single child with non-empty text once the ad is loaded.
        assertEquals(1, ad.templateView.getChildCount());
        assertTrue(((TextView) ad.templateView.getChildAt(0)).getText().length() > 0);
        // the videos go on after the ad: none is hidden behind it
        grid.scrollToPosition(11);
        await(() -> grid.findViewHolderForAdapterPosition(11) != null);
        video(grid, 11).thumbnailView.performClick();
        // Adapter position 11 maps to videoIDs index 10, since the ad takes one slot before it.
        assertEquals(((VideoActivity.VideoAdapter) grid.getAdapter()).videoIDs.get(10), player(activity).videoId);
    }

    @Test
    public void aMalformedPlaylistIsDroppedWholeAndTheNextChannelStillLoads() throws Exception {
        JSONObject noThumbnail = video("alpha2", A_YEAR_AGO);
        // Without its thumbnail alpha2 makes Alpha's whole playlist malformed, while Beta stays
        // well formed.
        noThumbnail.remove("thumbnail");
        serve(new JSONObject()
                .put("UCalpha", channel("Alpha", video("alpha1", A_YEAR_AGO), noThumbnail))
                .put("UCbeta", channel("Beta", video("beta1", A_YEAR_AGO))));
        VideoActivity activity = open();
        // Nothing is meant to appear here, so there is no condition to await; the test sleeps half
        // a second and idles once before checking that no grid was made.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.videosRecyclerView);
        // The player still cues a video even though Alpha's list was dropped.
        assertEquals("165vnKXMt5Y", player(activity).videoId);

        // Selecting Beta afterwards still loads its single video.
        channel(activity, 1).channelImage.performClick();
        assertEquals(1, grid(activity).getAdapter().getItemCount());
    }

    private VideoActivity start() {
        // setup() takes the activity through create, start and resume, and the idle that follows
        // runs the work it posted; the controller is kept for configuration changes.
        controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the screen and waits for its channel row. */
    private VideoActivity open() throws Exception {
        VideoActivity activity = start();
        // The list view can still be null right after start, so it is checked before its first
        // holder.
        await(() -> activity.channelsRecyclerView != null
                && activity.channelsRecyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    /** Waits for the video grid's first cell. */
    private static RecyclerView grid(VideoActivity activity) throws Exception {
        await(() -> activity.videosRecyclerView != null
                && activity.videosRecyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity.videosRecyclerView;
    }

    private static VideoActivity.ChannelViewHolder channel(VideoActivity activity, int position) {
        // Returns null when the position is not bound, so callers first wait with open or grid.
        return (VideoActivity.ChannelViewHolder) activity.channelsRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static VideoActivity.VideoAdapter.VideoViewHolder video(RecyclerView grid, int position) {
        return (VideoActivity.VideoAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    private static r player(VideoActivity activity) {
        return (r) activity.youTubePlayer;
    }

    /** Touches the seek bar at the given share of its track, as a finger does. */
    private static void drag(SeekBar bar, float share) {
        // x is measured inside the padding: for share 0.25 on a 400 px bar with 20 px padding on
        // each side it is 20 + 360 * 0.25 = 110.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * share;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down, move and up at the same point halfway down the bar's height, so the seek bar
            // handles the touch as a drag by the user.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
    }

    /** Runs the main looper, as the app's network threads answer, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before the assertion below reports a
        // timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Makes the given channels the YouTube Data API stand-in's data. */
    private static void serve(JSONObject channels) throws Exception {
        File file = File.createTempFile("youtube", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new JSONObject().put("channels", channels).toString().getBytes(StandardCharsets.UTF_8));
        // Each call writes a new temporary file and points youtube.data at it, so the last serve
        // before the screen opens decides its data.
        System.setProperty("youtube.data", file.getPath());
    }

    private static JSONObject channel(String title, JSONObject... videos) throws Exception {
        // Every channel gets the same local avatar, and its videos keep the order given.
        return new JSONObject().put("title", title).put("thumbnail", AVATAR).put("videos", new JSONArray(Arrays.asList(videos)));
    }

    private static JSONObject video(String id, String publishedAt) throws Exception {
        // Each title is derived from the video id, and the thumbnail is a relative file name built
        // from it.
        return new JSONObject().put("id", id).put("title", "Video " + id).put("publishedAt", publishedAt)
                .put("thumbnail", id + ".png");
    }
}
