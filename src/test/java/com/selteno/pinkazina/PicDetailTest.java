/*
 * Exercises PicDetail on one post, post1 of set1, stored with identical counts under both the
 * ImageSetsTok and the ImageSets paths. Each test writes my voted copy of the post, whose voted
 * and mclickable values decide whether results show. It then opens the screen with the set and
 * post ids as extras. The voting tests tap a side and check the recount on screen and in each
 * record the vote writes: my ImagePosts list, the post's voter list under Comments, my copy, both
 * post paths and my votes counter. Change vote is checked to undo the list entry and reset my
 * copy. The helpers read view text, on-screen visibility, preferences and loaded pictures.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** PicDetail: one post with its results, its voters, voting, change vote and the profiles it opens. */
@RunWith(RobolectricTestRunner.class)
public class PicDetailTest {
    /**
     * One left and two right votes out of three give 34% and 66%. After one more vote they give
     * 50% on a left vote or 75% on a right vote.
     */
    private static final String POST = "{question: 'Sea or lake?', link: 'file:///post.jpg', totalVotes: 3,"
            + " votesLeft: 1, votesRight: 2, timestamp: 1}";
    private String uid;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        uid = Data.signInAnonymously();
        // Both paths start with the same counts, so a vote's increment can be checked on each of
        // them.
        Data.put("ImageSetsTok/set1/ImagePostsTok/post1", POST);
        Data.put("ImageSets/set1/ImagePosts/post1", POST);
    }

    /**
     * voted is " " before voting, or a side, "left" or "right". clickable goes with it: true
     * before voting and false after. The screen turns it into the isClickable preference, Yes or
     * No.
     */
    private void myCopy(String voted, boolean clickable) throws Exception {
        Data.put("Users/" + uid + "/votedImageSets/set1/post1", "{question: 'Sea or lake?', link: 'file:///post.jpg',"
                + " voted: '" + voted + "', totalVotes: 3, votesLeft: 1, votesRight: 2, mclickable: " + clickable + "}");
    }

    private PicDetail open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicDetail.class)
                .putExtra("setId1", "set1").putExtra("postId1", "post1");
        PicDetail detail = (PicDetail) Host.start(intent);
        // 100 ms of idling lets the screen's database reads deliver before anything is asserted.
        Host.idle(100);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the view is on the screen: it and all its parents are visible. */
    private static boolean shown(View root, int id) {
        // isShown is false when any ancestor is hidden. A child of a hidden results layout
        // therefore counts as not shown even if its own visibility is VISIBLE.
        return root.findViewById(id).isShown();
    }

    private static int number(Object value) {
        // Firebase returns whole numbers as Long, so values are compared through Number as ints.
        return ((Number) value).intValue();
    }

    private static String pref(String key) {
        // Null when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    /** A small picture file, as an uploaded avatar is, and its file: URL. */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Absolute file: URL of the picture, the same form that Uri.fromFile gives.
        return "file://" + file.getAbsolutePath();
    }

    /** Waits up to three seconds, as Picasso's threads run, for the view to show a loaded picture. */
    private static boolean awaitPicture(ImageView view) throws InterruptedException {
        // Tries 30 rounds of 100 ms sleep plus 100 ms of idled time. It returns false rather than
        // throwing, so the caller's assertion reports the failure.
        for (int i = 0; i < 30 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            Host.idle(100);
        }
        return view.getDrawable() instanceof BitmapDrawable;
    }

    /** The voter row at the position, scrolled into view as a user does, with its profile read. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds only the rows near the viewport. Scrolling first makes
        // findViewHolderForAdapterPosition non-null, and idling lets the layout pass and the row's
        // profile read complete.
        list.scrollToPosition(position);
        Host.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void beforeVotingThePostShowsWithoutResults() throws Exception {
        myCopy(" ", true);
        View root = open().getWindow().getDecorView();
        assertEquals("Sea or lake?", text(root, R.id.textQuestion));
        // The count text comes from the post's totalVotes of 3.
        assertEquals("3 votes", text(root, R.id.textVoteCount));
        assertFalse(shown(root, R.id.my_percent1) || shown(root, R.id.choicebarLeftAD) || shown(root, R.id.thumbL));
        assertFalse(shown(root, R.id.vLisa));
        assertFalse(root.findViewById(R.id.thumb_change_vote).isEnabled());
        assertEquals("Yes", pref("isClickable"));
    }

    @Test
    public void withoutAPostNamedTheScreenOpensEmpty() throws Exception {
        // Without the set and post extras the screen still opens, with an empty question.
        View root = Host.start(new Intent(RuntimeEnvironment.getApplication(), PicDetail.class)).getWindow().getDecorView();
        Host.idle(100);
        assertEquals("", text(root, R.id.textQuestion));
    }

    @Test
    public void onceVotedTheResultsAndMyMarkerShow() throws Exception {
        // "left" with clickable false is the state after a finished vote.
        myCopy("left", false);
        View root = open().getWindow().getDecorView();
        assertTrue(shown(root, R.id.layoutLeft1) && shown(root, R.id.choicebarRightAD)
                && shown(root, R.id.my_percent1) && shown(root, R.id.my_percent2));
        // 1 of 3 and 2 of 3 truncate to 33 and 66; left takes the missing point
        assertEquals("34%", text(root, R.id.my_percent1));
        assertEquals("66%", text(root, R.id.my_percent2));
        assertTrue(shown(root, R.id.vLisa) && shown(root, R.id.leftBlueThumbL) && shown(root, R.id.thumbL));
        assertFalse(shown(root, R.id.vLena) || shown(root, R.id.thumbR));
        assertTrue(root.findViewById(R.id.thumb_change_vote).isEnabled());
        assertEquals("No", pref("isClickable"));
        // opened by Home's change vote: the button pulses after a second
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("fromVoteAgain", "giggleVote").commit();
        PicDetail again = open();
        // No animation exists right after opening. The pulse appears only once a second has been
        // idled.
        assertTrue(shadowOf(again.thumbChangeVote).getAnimations().isEmpty());
        Host.idle(1000);
        assertFalse(shadowOf(again.thumbChangeVote).getAnimations().isEmpty());
    }

    @Test
    public void theVotersShowWithNamesAvatarsAndSides() throws Exception {
        myCopy(" ", true);
        String avatar = picture("anna.png");
        // This voter has a real avatar file. The next one has placeholder values and a
        // single-space name, so its row falls back to the default "username" text.
        Data.put("Users/anna/myProfile", "{a: 'a@x.test', b: 'Anna', f: ' ', c: '" + avatar + "', d: 'empty', e: 0}");
        Data.put("Users/blank/myProfile", "{a: 'empty', b: ' ', f: ' ', c: 'empty', d: 'empty', e: 0}");
        // ghost has no profile at all. The keys sort k1, k2, k3, so this voter is row 1 and blank
        // is row 2.
        Data.put("Comments/set1/post1", "{k1: {uidId: 'ghost', votedId: 'left'}, k2: {uidId: 'anna', votedId: 'left'},"
                + " k3: {uidId: 'blank', votedId: 'right'}}");
        PicDetail detail = open();
        RecyclerView list = detail.findViewById(R.id.recyclerComments);
        assertEquals(3, list.getAdapter().getItemCount());
        View anna = row(list, 1);
        assertEquals("Anna", text(anna, R.id.username));
        assertEquals("Lisa", text(anna, R.id.yourVote));
        assertTrue(shown(anna, R.id.leftBlueThumb));
        assertFalse(shown(anna, R.id.rightBlueThumb));
        assertTrue(awaitPicture(anna.findViewById(R.id.imageProfile1)));
        View blank = row(list, 2);
        assertEquals("username", text(blank, R.id.username));
        assertEquals("Lena", text(blank, R.id.yourVote));
        assertTrue(shown(blank, R.id.rightBlueThumb));
        // A voter without a profile is reported under usersWithoutProfile with the notVerified
        // marker.
        assertEquals("notVerified", Data.value("usersWithoutProfile/ghost/reportedEmpty"));
    }

    @Test
    public void onlyTheLast50VotersAreListed() throws Exception {
        myCopy(" ", true);
        // 51 voters, k10 to k60. All the keys have two digits, so they sort in number order, k10
        // is first, and it is the one left out by the limit of 50.
        for (int i = 10; i < 61; i++) {
            Data.put("Comments/set1/post1/k" + i, "{uidId: 'u" + i + "', votedId: 'left'}");
        }
        PicDetail detail = open();
        RecyclerView list = detail.findViewById(R.id.recyclerComments);
        assertEquals(50, list.getAdapter().getItemCount());
        // userUids is the adapter's list of voter uids.
        assertFalse(((PicDetail.CommentAdapter) list.getAdapter()).userUids.contains("u10"));
    }

    @Test
    public void myNameAndAvatarShowFromMyProfile() throws Exception {
        myCopy(" ", true);
        Data.put("Users/" + uid + "/myProfile", "{a: 'empty', b: 'Me', f: ' ', c: '" + picture("me.png") + "', d: 'empty', e: 0}");
        PicDetail detail = open();
        assertEquals("Me", detail.usernameView.getText().toString());
        assertTrue(awaitPicture(detail.profileImage));
    }

    @Test
    public void voteLeftShowsTheResultAndWritesTheHomeRecords() throws Exception {
        myCopy(" ", true);
        PicDetail detail = open();
        View root = detail.getWindow().getDecorView();
        // The side is tapped by its view id name. 500 ms lets the vote's writes and the redraw
        // finish.
        Host.tap(detail, "layoutLeftParent");
        Host.idle(500);
        // Three votes become four, and left is 2 of 4, which is 50%.
        assertEquals("4 votes", text(root, R.id.textVoteCount));
        assertEquals("50%", text(root, R.id.my_percent1));
        assertTrue(shown(root, R.id.vLisa) && shown(root, R.id.thumbL));
        // The new ImagePosts entry has a generated key, so it is read through values() rather than
        // by key.
        Map<?, ?> posts = (Map<?, ?>) Data.value("Users/" + uid + "/ImagePosts");
        assertEquals(1, posts.size());
        Map<?, ?> record = (Map<?, ?>) posts.values().iterator().next();
        assertEquals("set1", record.get("mimageSet"));
        assertEquals("post1", record.get("mimagePost"));
        assertEquals("left", record.get("voted"));
        Map<?, ?> voters = (Map<?, ?>) Data.value("Comments/set1/post1");
        Map<?, ?> me = (Map<?, ?>) voters.values().iterator().next();
        assertEquals(uid, me.get("uidId"));
        assertEquals("left", me.get("votedId"));
        Map<?, ?> copy = (Map<?, ?>) Data.value("Users/" + uid + "/votedImageSets/set1/post1");
        assertEquals("left", copy.get("voted"));
        // After the vote, my copy is no longer clickable and carries the new counts.
        assertEquals(false, copy.get("mclickable"));
        assertEquals(4, number(copy.get("totalVotes")));
        assertEquals(2, number(copy.get("votesLeft")));
        for (String post : new String[] {"ImageSetsTok/set1/ImagePostsTok/post1", "ImageSets/set1/ImagePosts/post1"}) {
            assertEquals(4, number(Data.value(post + "/totalVotes")));
            assertEquals(2, number(Data.value(post + "/votesLeft")));
        }
        // My votes counter goes from absent to 1.
        assertEquals(1, number(Data.value("Users/" + uid + "/votes")));
        // voted: a second tap records nothing more
        Host.tap(detail, "layoutLeftParent");
        Host.idle(500);
        // The repeated tap adds no voter entry and leaves the total at 4.
        assertEquals(1, ((Map<?, ?>) Data.value("Comments/set1/post1")).size());
        assertEquals(4, number(Data.value("ImageSets/set1/ImagePosts/post1/totalVotes")));
    }

    @Test
    public void voteRightShowsTheResultAndWritesTheHomeRecords() throws Exception {
        myCopy(" ", true);
        PicDetail detail = open();
        View root = detail.getWindow().getDecorView();
        Host.tap(detail, "layoutRightParent");
        Host.idle(500);
        assertEquals("4 votes", text(root, R.id.textVoteCount));
        // Right becomes 3 of 4, which is 75%.
        assertEquals("75%", text(root, R.id.my_percent2));
        assertTrue(shown(root, R.id.vLena) && shown(root, R.id.thumbR));
        Map<?, ?> record = (Map<?, ?>) ((Map<?, ?>) Data.value("Users/" + uid + "/ImagePosts")).values().iterator().next();
        assertEquals("post1", record.get("mimagePost"));
        assertEquals("right", record.get("voted"));
        Map<?, ?> me = (Map<?, ?>) ((Map<?, ?>) Data.value("Comments/set1/post1")).values().iterator().next();
        assertEquals(uid, me.get("uidId"));
        assertEquals("right", me.get("votedId"));
        Map<?, ?> copy = (Map<?, ?>) Data.value("Users/" + uid + "/votedImageSets/set1/post1");
        assertEquals("right", copy.get("voted"));
        assertEquals(3, number(copy.get("votesRight")));
        assertEquals(1, number(Data.value("Users/" + uid + "/votes")));
        for (String post : new String[] {"ImageSetsTok/set1/ImagePostsTok/post1", "ImageSets/set1/ImagePosts/post1"}) {
            assertEquals(4, number(Data.value(post + "/totalVotes")));
            assertEquals(3, number(Data.value(post + "/votesRight")));
        }
    }

    @Test
    public void changeVoteYesAfterVotingHereWithdrawsMyVoteAndTheSidesAreVotableAgain() throws Exception {
        myCopy(" ", true);
        // A record with a numeric key for another post, post2, must survive the withdrawal
        // untouched.
        Data.put("Users/" + uid + "/ImagePosts", "{'900000002': {mimageSet: 'set1', mimagePost: 'post2', voted: 'left'}}");
        PicDetail detail = open();
        View root = detail.getWindow().getDecorView();
        Host.tap(detail, "layoutRightParent");
        Host.idle(500);
        // After the vote there are two records: the existing one and the new one for post1.
        assertEquals(2, ((Map<?, ?>) Data.value("Users/" + uid + "/ImagePosts")).size());
        Host.tap(detail, "thumb_change_vote");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        Map<?, ?> posts = (Map<?, ?>) Data.value("Users/" + uid + "/ImagePosts");
        // Only the post1 record is removed.
        assertEquals(1, posts.size());
        assertTrue(posts.containsKey("900000002"));
        // My copy goes back to " " and clickable true, the same as before voting.
        assertEquals(" ", Data.value("Users/" + uid + "/votedImageSets/set1/post1/voted"));
        assertEquals(true, Data.value("Users/" + uid + "/votedImageSets/set1/post1/mclickable"));
        assertFalse(shown(root, R.id.layoutRight) || shown(root, R.id.vLena));
        assertFalse(root.findViewById(R.id.thumb_change_vote).isEnabled());
        assertEquals("You can vote again", ShadowToast.getTextOfLatestToast());
        // After the withdrawal a new vote is accepted, here on the other side.
        Host.tap(detail, "layoutLeftParent");
        Host.idle(500);
        assertTrue(shown(root, R.id.layoutLeft) && shown(root, R.id.vLisa));
        assertEquals("left", Data.value("Users/" + uid + "/votedImageSets/set1/post1/voted"));
    }

    @Test
    public void changeVoteDoesNothingBeforeVotingAndNoKeepsTheVote() throws Exception {
        myCopy(" ", true);
        PicDetail detail = open();
        Host.tap(detail, "thumb_change_vote");
        assertNull(ShadowDialog.getLatestDialog());
        myCopy("left", false);
        detail = open();
        View button = detail.findViewById(R.id.thumb_change_vote);
        Host.tap(detail, "thumb_change_vote");
        // The button is disabled by hand to check that the negative answer enables it again.
        button.setEnabled(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive label carries a leading space, as the screen sets it.
        assertEquals(" Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(500);
        assertFalse(dialog.isShowing());
        assertTrue(button.isEnabled());
        // Answering no keeps my left vote in my copy.
        assertEquals("left", Data.value("Users/" + uid + "/votedImageSets/set1/post1/voted"));
    }

    @Test
    public void shareAnimatesAndTheAvatarsOpenTheProfiles() throws Exception {
        myCopy(" ", true);
        Data.put("Comments/set1/post1", "{k1: {uidId: 'anna', votedId: 'left'}}");
        PicDetail detail = open();
        Host.tap(detail, "share");
        // Tapping share starts an animation on the share button.
        assertFalse(shadowOf(detail.shareButton).getAnimations().isEmpty());
        // My own avatar opens ProfileActivity. A voter's avatar opens OtherProfile and stores that
        // voter's uid under otherUid for it to read.
        Host.tap(detail, "imageProfile");
        Host.idle(200);
        Intent profile = Host.nextStarted();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        row(detail.findViewById(R.id.recyclerComments), 0).findViewById(R.id.imageProfile1).performClick();
        assertEquals(OtherProfile.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("anna", pref("otherUid"));
    }
}
