/*
 * Robolectric tests drive the home feed (Mama, and HomeActivity for the navigation bar) against
 * the local Data store. Each test seeds store paths with relaxed JSON strings and starts the
 * activity through Host. It runs the main looper by set amounts of simulated time, then checks
 * rows through the RecyclerView and written values through Data.value. setUp and tearDown bracket
 * every test, so each one starts with an empty store, a new anonymous uid, the EEA flag off and no
 * storage override.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import firebasestorage.StorageDownloadServer;

/** Issue 10: the home feed (Mama, HomeActivity) and its jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The anonymous user signed in by setUp; every Users/ path the tests seed or check is built
     * from it.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        // Providers are registered before the store is cleared and a user is signed in. After
        // this, each test sees only the data it puts in itself.
        Host.createProviders();
        Data.clear();
        uid = Data.signInAnonymously();
    }

    @After
    public void tearDown() {
        // Two tests change process-wide settings: the EEA location flag and the firebase.storage
        // property. They are reset here so they cannot leak into later tests.
        ConsentInformation.setRequestLocationInEea(false);
        System.clearProperty("firebase.storage");
    }

    /**
     * Builds one post record in the unquoted-key, single-quote form that Data.put takes. Link and
     * thumbnail share one file URL, and the timestamp is fixed at 1. The three counts are passed
     * through unchecked, so callers keep total = left + right themselves.
     */
    private static String post(String question, int total, int left, int right) {
        return "{question: '" + question + "', link: 'file:///p.jpg', linkThumb: 'file:///p.jpg', totalVotes: "
                + total + ", votesLeft: " + left + ", votesRight: " + right + ", timestamp: 1}";
    }

    /**
     * Host.start idles only with no time passing. The further 100 ms lets delayed work, such as
     * the feed load, finish before the test asserts.
     */
    private static HomeActivity start(Class<? extends HomeActivity> type) throws Exception {
        HomeActivity home = (HomeActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), type));
        Host.idle(100);
        return home;
    }

    /**
     * Scrolling and idling first is needed because the RecyclerView binds holders only for
     * laid-out positions. Without it, findViewHolderForAdapterPosition returns null and itemView
     * throws.
     */
    private static View row(HomeActivity home, int position) {
        home.recyclerView.scrollToPosition(position);
        Host.idle(0);
        return home.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Casting to Number rather than a concrete type keeps the comparison working whatever numeric
     * type the store hands back.
     */
    private static int number(String path) {
        return ((Number) Data.value(path)).intValue();
    }

    @Test
    public void theFeedShowsTheFirstUnfinishedSetCopiedIntoTheUsersVotedSets() throws Exception {
        // set1 is already marked voted for this user, so the feed skips it and uses set2.
        Data.put("ImageSetsEntry", "{set1: true, set2: true}");
        Data.put("Users/" + uid + "/ImageSets", "{set1: {voted: 'true'}}");
        Data.put("ImageSetsTok/set2/ImagePostsTok", "{p1: " + post("Sea or lake?", 3, 1, 2)
                + ", p2: " + post("Tea or coffee?", 5, 4, 1) + "}");
        HomeActivity home = start(Mama.class);

        // Opening a set copies its posts under the user's votedImageSets. It adds a visit marker,
        // a blank " " vote and mclickable true for each post.
        String copy = "Users/" + uid + "/votedImageSets/set2";
        assertEquals("visited", Data.value(copy + "/visit"));
        assertEquals("Tea or coffee?", Data.value(copy + "/p2/question"));
        assertEquals(" ", Data.value(copy + "/p2/voted"));
        assertEquals(true, Data.value(copy + "/p2/mclickable"));

        RecyclerView.Adapter<?> adapter = home.recyclerView.getAdapter();
        // Three items: the two posts of set2 plus one ad row after them.
        assertEquals(3, adapter.getItemCount());
        View first = row(home, 0);
        assertEquals("Sea or lake?", text(first, R.id.textQuestion));
        // The count label comes from totalVotes (3). The percentage stays hidden because the post
        // is not yet voted.
        assertEquals("3 votes", text(first, R.id.textVoteCount));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.my_percent1).getVisibility());
        assertEquals("Tea or coffee?", text(row(home, 1), R.id.textQuestion));
        // The ad row needs one more looper pass before the test ad's headline is filled in.
        View ad = row(home, 2);
        Host.idle(0);
        assertEquals("Test ad", ((TextView) ((ViewGroup) ad.findViewById(R.id.my_template_medium))
                .getChildAt(0)).getText().toString());
    }

    @Test
    public void aPostImageIsLoadedFromStorageAndAMissingOneKeepsThePlaceholder() throws Exception {
        // A local download server serves files from a temp folder named by the firebase.storage
        // property. Only sea.png is written there, so p1's image exists and p2's tea.png does not.
        StorageDownloadServer.start();
        File storage = Files.createTempDirectory("storage").toFile();
        File image = new File(storage, "uploads/ImageSets/set1/ImagePosts/sea.png");
        image.getParentFile().mkdirs();
        // a 3 x 2 picture
        Files.write(image.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mM4oaEBQQxwFgBFdAaRGTBSqwAAAABJRU5ErkJggg=="));
        System.setProperty("firebase.storage", storage.getPath());
        Data.put("ImageSetsEntry", "{set1: true}");
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{p1: " + post("Sea or lake?", 3, 1, 2).replace("file:///p.jpg", "sea.png")
                + ", p2: " + post("Tea or coffee?", 5, 4, 1).replace("file:///p.jpg", "tea.png") + "}");
        HomeActivity home = start(Mama.class);
        ImageView found = row(home, 0).findViewById(R.id.imagePost);
        // The download finishes on other threads. This polls up to 30 times, with 100 ms of real
        // sleep and 100 ms of looper time each, about three seconds in all. If the bitmap never
        // arrives, the cast below throws.
        for (int i = 0; i < 30 && !(found.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            Host.idle(100);
        }
        Bitmap bitmap = ((BitmapDrawable) found.getDrawable()).getBitmap();
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        // The second row's image is missing from storage. After a second of waiting, its ImageView
        // is still left with no drawable.
        ImageView missing = row(home, 1).findViewById(R.id.imagePost);
        Thread.sleep(1000);
        Host.idle(100);
        assertNull(missing.getDrawable());
    }

    @Test
    public void whenEverySetIsFinishedTheFirstIsShownAgain() throws Exception {
        // Both sets are marked voted, so the feed wraps around to set1, the first set in
        // ImageSetsEntry.
        Data.put("ImageSetsEntry", "{set1: true, set2: true}");
        Data.put("Users/" + uid + "/ImageSets", "{set1: {voted: 'true'}, set2: {voted: 'true'}}");
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{p1: " + post("First?", 0, 0, 0) + "}");
        Data.put("ImageSetsTok/set2/ImagePostsTok", "{q1: " + post("Second?", 0, 0, 0) + "}");
        assertEquals("First?", text(row(start(Mama.class), 0), R.id.textQuestion));
    }

    /**
     * Builds the user's own copy of a voted post: the chosen side, its counts and mclickable
     * false, which locks it.
     */
    private static String voted(String side, int total, int left, int right) {
        return "{question: 'Q', link: 'file:///p.jpg', voted: '" + side + "', totalVotes: " + total
                + ", votesLeft: " + left + ", votesRight: " + right + ", mclickable: false}";
    }

    /**
     * Gets, through the Robolectric shadow, the resource id that the view's background drawable
     * was inflated from.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aVotedPostShowsItsResultsWithTheRoundingPointOnTheLeft() throws Exception {
        // p1 was voted left with 1 of 3 votes. 33.3% is shown as 34% and the right side gets the
        // remaining 66%, so the rounding point falls to the left. p2 is an even 2 of 4 and shows
        // 50% on both sides.
        Data.put("ImageSetsEntry", "{set1: true}");
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{p1: " + post("A", 3, 1, 2) + ", p2: " + post("B", 4, 2, 2) + "}");
        Data.put("Users/" + uid + "/votedImageSets/set1", "{visit: 'visited', p1: " + voted("left", 3, 1, 2)
                + ", p2: " + voted("right", 4, 2, 2) + "}");
        HomeActivity home = start(Mama.class);

        View first = row(home, 0);
        assertEquals("34%", text(first, R.id.my_percent1));
        assertEquals("66%", text(first, R.id.my_percent2));
        // For a voted post, the left result bar shows, the thumb appears only on the chosen side,
        // and the thumb-up icon uses its vote-again background.
        assertEquals(View.VISIBLE, first.findViewById(R.id.choicebarLeftAD).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.thumbL).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.thumbR).getVisibility());
        assertEquals(R.drawable.vote_again_true, background(first.findViewById(R.id.imgThumbUp)));
        // Showing a voted post leaves the stored side unchanged.
        assertEquals("left", Data.value("Users/" + uid + "/votedImageSets/set1/p1/voted"));

        View second = row(home, 1);
        assertEquals("50%", text(second, R.id.my_percent1));
        assertEquals("50%", text(second, R.id.my_percent2));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.thumbL).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.thumbR).getVisibility());
    }

    /**
     * Checks that one vote lands in six places. These are a user record and a voter entry (each
     * under a generated key, so each map must hold exactly one entry), the locked user copy, the
     * user's vote counter, and the seeded and unseeded post counters. total is the count before
     * the vote; left and right are the counts after it.
     */
    private static void assertVoteWritten(String uid, String side, int total, int left, int right) {
        Map<?, ?> records = (Map<?, ?>) Data.value("Users/" + uid + "/ImagePosts");
        assertEquals(1, records.size());
        // The record's key is generated, so its only value is taken rather than looked up by name.
        Map<?, ?> record = (Map<?, ?>) records.values().iterator().next();
        assertEquals("set1", record.get("mimageSet"));
        assertEquals("p1", record.get("mimagePost"));
        assertEquals(side, record.get("voted"));
        Map<?, ?> voters = (Map<?, ?>) Data.value("Comments/set1/p1");
        assertEquals(1, voters.size());
        Map<?, ?> voter = (Map<?, ?>) voters.values().iterator().next();
        assertEquals(uid, voter.get("uidId"));
        assertEquals(side, voter.get("votedId"));
        String copy = "Users/" + uid + "/votedImageSets/set1/p1/";
        assertEquals(side, Data.value(copy + "voted"));
        assertEquals(false, Data.value(copy + "mclickable"));
        assertEquals(total + 1, number(copy + "totalVotes"));
        assertEquals(left, number(copy + "votesLeft"));
        assertEquals(right, number(copy + "votesRight"));
        assertEquals(1, number("Users/" + uid + "/votes"));
        // Picks votesLeft or votesRight to match the side voted, for the two counter paths below.
        String votes = "votes" + (side.equals("left") ? "Left" : "Right");
        assertEquals(total + 1, number("ImageSetsTok/set1/ImagePostsTok/p1/totalVotes"));
        assertEquals((side.equals("left") ? left : right), number("ImageSetsTok/set1/ImagePostsTok/p1/" + votes));
        // ImageSets/set1 was never seeded, so the vote creates these counters and they start at 1.
        assertEquals(1, number("ImageSets/set1/ImagePosts/p1/totalVotes"));
        assertEquals(1, number("ImageSets/set1/ImagePosts/p1/" + votes));
    }

    private HomeActivity feedOfTwoPosts() throws Exception {
        Data.put("ImageSetsEntry", "{set1: true}");
        // p1 starts at 2 votes, 1 on each side. p2 is there so the list has a next row to move on
        // to after the vote.
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{p1: " + post("A", 2, 1, 1) + ", p2: " + post("B", 0, 0, 0) + "}");
        return start(Mama.class);
    }

    private static void assertLockedAndMovedOn(HomeActivity home, View first) {
        // After a vote both sides lose their click listeners, so a second vote on the same row
        // cannot register.
        assertFalse(first.findViewById(R.id.layoutLeft).hasOnClickListeners());
        assertFalse(first.findViewById(R.id.layoutRight).hasOnClickListeners());
        assertEquals("3 votes", text(first, R.id.textVoteCount));
        // 1500 ms after the vote, the list has moved on so that p2 (position 1) is the first
        // visible row.
        Host.idle(1500);
        assertEquals(1, ((LinearLayoutManager) home.recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition());
    }

    @Test
    public void voteLeftShowsTheResultsCountingItAndWritesTheVote() throws Exception {
        HomeActivity home = feedOfTwoPosts();
        View first = row(home, 0);
        first.findViewById(R.id.layoutLeft).performClick();
        Host.idle(0);

        // Left goes from 1 of 2 to 2 of 3. 66.7% is shown as 67% and the right gets 33%: the left
        // share is rounded up and the right takes the remainder.
        assertEquals("67%", text(first, R.id.my_percent1));
        assertEquals("33%", text(first, R.id.my_percent2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.thumbL).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.thumbR).getVisibility());
        assertVoteWritten(uid, "left", 2, 2, 1);
        assertLockedAndMovedOn(home, first);
    }

    @Test
    public void voteRightShowsTheResultsCountingItAndWritesTheVote() throws Exception {
        HomeActivity home = feedOfTwoPosts();
        View first = row(home, 0);
        first.findViewById(R.id.layoutRight).performClick();
        Host.idle(0);

        // Right goes to 2 of 3, leaving left at 1 of 3. 33.3% rounds up to 34% on the left and the
        // right shows 66%.
        assertEquals("34%", text(first, R.id.my_percent1));
        assertEquals("66%", text(first, R.id.my_percent2));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.thumbL).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.thumbR).getVisibility());
        assertVoteWritten(uid, "right", 2, 1, 2);
        assertLockedAndMovedOn(home, first);
    }

    private HomeActivity feedWithVotedPost() throws Exception {
        Data.put("ImageSetsEntry", "{set1: true}");
        // p1 is already voted left. p2's copy has a blank vote and, through the replace,
        // mclickable true, so it is still open for voting.
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{p1: " + post("A", 3, 1, 2) + ", p2: " + post("B", 0, 0, 0) + "}");
        Data.put("Users/" + uid + "/votedImageSets/set1", "{visit: 'visited', p1: " + voted("left", 3, 1, 2)
                + ", p2: " + voted(" ", 0, 0, 0).replace("false", "true") + "}");
        return start(Mama.class);
    }

    private static void assertOpensPicDetailOfFirstPost(HomeActivity home, int id, String fromVoteAgain) {
        View first = row(home, 0);
        // No activity has started 100 ms after the tap, but one has by 300 ms. The detail screen
        // therefore opens after a delay within that window.
        first.findViewById(id).performClick();
        Host.idle(100);
        assertNull(Host.nextStarted());
        Host.idle(200);
        Intent detail = Host.nextStarted();
        assertEquals(PicDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("set1", detail.getStringExtra("setId1"));
        assertEquals("p1", detail.getStringExtra("postId1"));
        // The fromVoteAgain preference records which icon opened the detail screen: "nothing" for
        // comments and "giggleVote" for the thumb.
        assertEquals(fromVoteAgain, PreferenceManager.getDefaultSharedPreferences(home)
                .getString("fromVoteAgain", null));
    }

    @Test
    public void theCommentsIconOpensThePostDetail() throws Exception {
        assertOpensPicDetailOfFirstPost(feedWithVotedPost(), R.id.comments, "nothing");
    }

    /** PicDetail pulses its change-vote button on "giggleVote" (PicDetailTest). */
    @Test
    public void theThumbUpOpensThePostDetailForTheChangeVotePulse() throws Exception {
        assertOpensPicDetailOfFirstPost(feedWithVotedPost(), R.id.imgThumbUp, "giggleVote");
    }

    @Test
    public void shareRunsItsAnimation() throws Exception {
        View first = row(feedWithVotedPost(), 0);
        first.findViewById(R.id.share).performClick();
        // Robolectric's shadow records animations started on a view; a non-empty list shows the
        // tap ran one.
        assertFalse(shadowOf((View) first.findViewById(R.id.share)).getAnimations().isEmpty());
    }

    @Test
    public void moreAtTheEndShowsTheAdThenMarksTheSetVotedAndLoadsTheNextSet() throws Exception {
        Data.put("ImageSetsEntry", "{set1: true, set2: true}");
        // set1 holds a single post, so one vote reaches the end of the set.
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{p1: " + post("A", 0, 0, 0) + "}");
        Data.put("ImageSetsTok/set2/ImagePostsTok", "{q1: " + post("Next?", 0, 0, 0) + "}");
        HomeActivity home = start(Mama.class);
        // The more button stays hidden until the last post of the set has been voted.
        assertEquals(View.GONE, home.moreButton.getVisibility());
        row(home, 0).findViewById(R.id.layoutLeft).performClick();
        Host.idle(1500);
        assertEquals(View.VISIBLE, home.moreButton.getVisibility());

        // The first tap on more uses up the loaded rewarded ad and does not yet mark set1 as
        // voted.
        assertTrue(home.rewardedAd.isLoaded());
        home.moreButton.performClick();
        Host.idle(300);
        assertFalse(home.rewardedAd.isLoaded());
        assertNull(Data.value("Users/" + uid + "/ImageSets"));

        // The second tap marks set1 voted, replaces the interstitial with a new instance and loads
        // set2 into the feed.
        Object interstitial = home.interstitialAd;
        assertNotNull(interstitial);
        home.moreButton.performClick();
        Host.idle(300);
        assertEquals("true", Data.value("Users/" + uid + "/ImageSets/set1/voted"));
        assertTrue(interstitial != home.interstitialAd);
        assertEquals("set2", home.imageSetId);
        assertEquals("Next?", text(row(home, 0), R.id.textQuestion));
    }

    /**
     * Taps the view by its id name, runs pending work, and returns the activity the tap started,
     * or null if none.
     */
    private static Intent tap(HomeActivity home, String idName) {
        Host.tap(home, idName);
        Host.idle(0);
        return Host.nextStarted();
    }

    @Test
    public void theNavigationOpensProfileVideoAndSettingsWhileHomeAndBackStay() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        Intent profile = tap(home, "imgNavProfile");
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // REORDER_TO_FRONT makes Android bring an existing profile screen forward rather than
        // stack a new one.
        assertTrue((profile.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertEquals(ProfileActivity.class.getName(), tap(home, "btnProfile").getComponent().getClassName());
        assertEquals(VideoActivity.class.getName(), tap(home, "imgNavVideo").getComponent().getClassName());
        // SettingsTest: settings opened from here hide the logout row
        assertEquals(SettingAct.class.getName(), tap(home, "imgNavsettings").getComponent().getClassName());

        // Tapping home from the home screen starts nothing, and back does not finish the activity.
        assertNull(tap(home, "imgNavHome"));
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void aSignedOutUserIsSentToFirstact() throws Exception {
        // Checks the sign-in guard at two points: at first start, and when an already set-up
        // activity is restarted after the user signs out.
        FirebaseAuth.getInstance().signOut();
        start(Mama.class);
        assertEquals(Firstact.class.getName(), Host.nextStarted().getComponent().getClassName());
        Data.signInAnonymously();
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        Host.idle(0);
        FirebaseAuth.getInstance().signOut();
        // Cycling through restart and start runs the guard again, so signing out while the screen
        // is in the background also leads to Firstact.
        controller.pause().stop().restart().start();
        assertEquals(Firstact.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void consentIsRecordedAsPersonalizedOutsideTheEeaAndANonPersonalizedChoiceIsKept() throws Exception {
        // Outside the EEA, which tearDown restores as the default, consent is stored as
        // PERSONALIZED without showing any dialog.
        start(Mama.class);
        assertEquals("PERSONALIZED", RuntimeEnvironment.getApplication()
                .getSharedPreferences("mobileads_consent", 0).getString("consent_status", null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A NON_PERSONALIZED choice already in the consent preferences survives a further start
        // unchanged.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobileads_consent", 0).edit()
                .putString("consent_status", "NON_PERSONALIZED").apply();
        start(Mama.class);
        assertEquals("NON_PERSONALIZED", RuntimeEnvironment.getApplication()
                .getSharedPreferences("mobileads_consent", 0).getString("consent_status", null));
    }

    @Test
    public void aSetWithoutPostsGetsOnlyTheVisitMarkerAndAnEmptyFeed() throws Exception {
        Data.put("ImageSetsEntry", "{set1: true}");
        HomeActivity home = start(Mama.class);
        // With no posts, only the visit marker is copied. The adapter is empty, without even the
        // ad row.
        assertEquals("{visit=visited}", String.valueOf(Data.value("Users/" + uid + "/votedImageSets/set1")));
        assertEquals(0, home.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void inTheEeaTheConsentFormLoadsAndShows() throws Exception {
        // With the EEA flag on, the consent form dialog shows, and no consent status is stored
        // until the user chooses.
        ConsentInformation.setRequestLocationInEea(true);
        start(Mama.class);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals("Ads consent", shadowOf(form).getTitle().toString());
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences("mobileads_consent", 0).getString("consent_status", null));
    }
}
