/*
 * Drives OtherProfile, which shows another user's name, vote count, photo, banner and a grid of
 * the posts they voted on. The main test reaches it the way a user does: it taps a voter's avatar
 * in PicDetail's list, then starts the intent that the tap recorded. The other tests open it
 * directly after writing the target uid to the "otherUid" preference. Pictures are real PNG files
 * in the app's files directory, so the image loads can be awaited and checked as bitmaps.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Another user's profile, opened from a voter's avatar in a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {
    /**
     * Uid of the anonymous user signed in for each test. In the main test, my voted copy of the
     * post is stored under it so PicDetail can show that post.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        me = Data.signInAnonymously();
    }

    /** A PNG of the given size in the app's files, as a file: URI. */
    static String image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality hint. The pixels do not matter, only that
            // the file decodes at the given size.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** Waits, as Picasso's threads load it (its batches wait 200 ms on the clock), until the view shows a loaded image. */
    static boolean loaded(ImageView view) throws InterruptedException {
        // Runs up to 50 rounds, each of 100 ms real sleep and 100 ms of idled time, so it gives up
        // after about five seconds of each. The sleep lets the loader threads work, and the idling
        // lets the clock reach Picasso's batch delay.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            Host.idle(100);
        }
        return view.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void aVotersAvatarOpensTheirProfileWithTheirVotedPosts() throws Exception {
        // The user record's votes of 5 is the count the profile shows. The photo and the banner
        // use different sizes, square and wide, so each image is a distinct file.
        Data.put("Users/other1", "{votes: 5, myProfile: {a: 'o@x.test', b: 'Olga', f: '', c: '"
                + image("a.png", 40, 40) + "', d: '" + image("b.png", 160, 90) + "', e: 0}}");
        // Post p1 of set1 with 1 left and 2 right votes, dated a minute ago, recorded in other1's
        // list as a left vote.
        ProfileTest.voted("other1", "p1", 1, 2, 60_000);
        Data.put("Users/" + me + "/votedImageSets/set1/p1", "{question: 'Q p1', link: 'file:///x.jpg',"
                + " linkThumb: 'file:///x.jpg', totalVotes: 3, votesLeft: 1, votesRight: 2, mclickable: true}");
        // A single voter entry for other1 makes row 0 of the voter list the avatar that the test
        // taps.
        Data.put("Comments/set1/p1", "{c1: {uidId: 'other1', votedId: 'left'}}");

        PicDetail detail = (PicDetail) Host.start(new Intent(RuntimeEnvironment.getApplication(), PicDetail.class)
                .putExtra("setId1", "set1").putExtra("postId1", "p1"));
        Host.idle(100);
        RecyclerView voters = detail.findViewById(R.id.recyclerComments);
        voters.getChildAt(0).findViewById(R.id.imageProfile1).performClick();
        // The click only records the started intent, so the test starts that intent itself to
        // build the profile screen.
        Intent next = Host.nextStarted();
        assertEquals(OtherProfile.class.getName(), next.getComponent().getClassName());

        OtherProfile profile = (OtherProfile) Host.start(next);
        Host.idle(100);
        assertEquals("@Olga", profile.nameText.getText().toString());
        assertEquals("5", profile.votesCountText.getText().toString());
        assertTrue(loaded(profile.profileImage));
        assertTrue(loaded(profile.bannerImage));
        RecyclerView grid = profile.postsRecycler;
        assertEquals("Q p1", ProfileTest.text(grid.getChildAt(0), R.id.textQuestion));
        // 1 of 3 votes truncates to 33% and 2 of 3 to 66%. These sum to 99, so the left side takes
        // the missing point and shows 34%.
        assertEquals("34%", ProfileTest.text(grid.getChildAt(0), R.id.donutProgressLeft));

        grid.getChildAt(0).performClick();
        // Tapping a post on another user's profile only toasts; the expected text is written as
        // its escape sequence.
        assertEquals("Coming soon \ud83d\ude03", ShadowToast.getTextOfLatestToast());
    }

    private static OtherProfile open(String uid) throws Exception {
        // apply() updates the in-memory preferences at once, so OtherProfile can read the uid as
        // it starts even before the disk write ends.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("otherUid", uid).apply();
        OtherProfile profile = (OtherProfile) Host.start(new Intent(RuntimeEnvironment.getApplication(), OtherProfile.class));
        Host.idle(100);
        return profile;
    }

    @Test
    public void aBlankPhotoKeepsThePlaceholderBesideTheBanner() throws Exception {
        // The photo value is a single space. The banner still loads, but the avatar must keep its
        // placeholder, which is not a BitmapDrawable.
        Data.put("Users/other2/myProfile", "{a: 'o@x.test', b: 'Olga', f: '', c: ' ', d: '" + image("b.png", 160, 90) + "', e: 0}");
        OtherProfile profile = open("other2");
        assertEquals("@Olga", profile.nameText.getText().toString());
        assertTrue(loaded(profile.bannerImage));
        assertFalse(profile.profileImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theTenthVotedPostFollowsTheAdCell() throws Exception {
        // Ten posts, p0 to p9, are voted by other4. An ad cell takes position 9, so the grid holds
        // 11 items and p9 moves to position 10.
        for (int i = 0; i < 10; i++) {
            ProfileTest.voted("other4", "p" + i, 1, 1, 60_000);
        }
        RecyclerView grid = open("other4").postsRecycler;
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("Q p9", ProfileTest.text(ProfileTest.cell(grid, 10), R.id.textQuestion));
    }
}
