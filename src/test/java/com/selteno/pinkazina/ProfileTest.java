/*
 * Drives ProfileActivity for the signed-in user. The header shows the name with a leading @ and a
 * vote count. The grid lists the posts named in my ImagePosts records, each with its question,
 * split percentages, total votes and a relative time. Post timestamps are set against
 * ShadowSystem's clock, the same clock the app reads, so the time-ago texts are exact. The other
 * tests check the cell tap, the edit-profile routing for anonymous and linked accounts, the
 * friends label toggle and the navigation icons. voted, cell and text are static so
 * OtherProfileTest can reuse them.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/**
 * My profile (ProfileActivity), as HomeActivity's profile icon opens it. The app's classes are
 * instrumented so that their System.currentTimeMillis() reads the host's clock (ShadowSystem),
 * against which the posts are dated: the wall clock drifts while a loaded machine runs the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.selteno.pinkazina")
public class ProfileTest {
    /**
     * One minute in milliseconds, the unit the time-ago cases are built from.
     */
    private static final long MINUTE = 60_000;
    private String uid;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        uid = Data.signInAnonymously();
        // The name is shown as @Rosy12345. The other profile values are placeholders.
        Data.put("Users/" + uid + "/myProfile", "{a: 'empty', b: 'Rosy12345', f: ' ', c: 'empty', d: 'empty', e: 7}");
    }

    /** Post p of set1 with its votes, posted the given ms ago, and my vote on it (listed in key order). */
    static void voted(String user, String post, int left, int right, long ago) throws Exception {
        // totalVotes is left plus right. The timestamp is ago ms before the host clock, so a
        // negative ago dates the post in the future.
        Data.put("ImageSetsTok/set1/ImagePostsTok/" + post, "{question: 'Q " + post + "', link: 'file:///x.jpg',"
                + " linkThumb: 'file:///x.jpg', totalVotes: " + (left + right) + ", votesLeft: " + left
                + ", votesRight: " + right + ", timestamp: " + (ShadowSystem.currentTimeMillis() - ago) + "}");
        // The record key is "k" plus the post name, so the records, and with them the cells,
        // follow the post names' order.
        Data.put("Users/" + user + "/ImagePosts/k" + post, "{mimageSet: 'set1', mimagePost: '" + post + "', voted: 'left'}");
    }

    private static ProfileActivity open() throws Exception {
        ProfileActivity profile = (ProfileActivity) Host.start(
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        Host.idle(100);
        return profile;
    }

    /** The cell at the position, scrolled into view. */
    static View cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        Host.idle(100);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The class of the next activity the app started. */
    static String next() {
        // Throws NullPointerException when nothing was started, so tests that expect no start call
        // Host.nextStarted directly.
        return Host.nextStarted().getComponent().getClassName();
    }

    @Test
    public void showsMyNameVotesAndTheGridOfPostsIVotedOn() throws Exception {
        // Posted 2 minutes 5 seconds ago, which reads as "2 minutes ago". 7 of 12 truncates to 58%
        // and 5 of 12 to 41%. These sum to 99, so the left side shows 59%.
        voted(uid, "p1", 7, 5, 2 * MINUTE + 5_000);
        ProfileActivity profile = open();
        assertEquals("@Rosy12345", profile.nameText.getText().toString());
        assertEquals("7", profile.votesText.getText().toString());
        View cell = cell(profile.recyclerView, 0);
        assertEquals("Q p1", text(cell, R.id.textQuestion));
        assertEquals("59%", text(cell, R.id.donutProgressLeft));
        assertEquals("41%", text(cell, R.id.donutProgressRight));
        assertEquals("12", text(cell, R.id.textVoteCount));
        assertEquals("2 minutes ago", text(cell, R.id.textTime));
    }

    @Test
    public void timeAgoTextsPercentagesAndEveryTenthCellAnAd() throws Exception {
        // 100 minutes reads "about an hour ago" and 150 reads "2 hours ago". A negative ago is in
        // the future and reads "within ...". The tenth entry sits after the ad, so no text is
        // expected for it.
        long[] ago = {0, 100 * MINUTE, 150 * MINUTE, 3 * 1440 * MINUTE, 90 * 1440 * MINUTE,
                2 * 525600 * MINUTE + 1440 * MINUTE, -200 * MINUTE, -3 * 1440 * MINUTE, -5 * MINUTE - 30_000, 0};
        String[] texts = {"just now", "about an hour ago", "2 hours ago", "3 days ago", "3 months ago",
                "2 years ago", "within 3 hours", "within 3 days", "within 5 minutes"};
        for (int i = 0; i < ago.length; i++) {
            // Post 1 gets 1 left and 2 right. Every other post gets equal sides, for example p2
            // with 3 and 3, which is 50%.
            voted(uid, "p" + i, i == 1 ? 1 : 1 + i, 1 + i, ago[i]);
        }
        // A record without all three fields is not listed.
        Data.put("Users/" + uid + "/ImagePosts/kz", "{mimageSet: 'set1', mimagePost: 'p0'}");
        // The kz record lacks voted and is skipped, so ten posts plus one ad make 11 items.
        RecyclerView grid = open().recyclerView;
        assertEquals(11, grid.getAdapter().getItemCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals("cell " + i, texts[i], text(cell(grid, i), R.id.textTime));
        }
        // 1 of 3 votes: 33% and 66% add up to 99, so the left side gets the missing point.
        assertEquals("34%", text(cell(grid, 1), R.id.donutProgressLeft));
        assertEquals("66%", text(cell(grid, 1), R.id.donutProgressRight));
        assertEquals("50%", text(cell(grid, 2), R.id.donutProgressLeft));
        ViewGroup ad = cell(grid, 9).findViewById(R.id.my_template);
        assertEquals("Test ad", ((TextView) ad.getChildAt(0)).getText().toString());
        // the tenth post follows the ad
        assertEquals("Q p9", text(cell(grid, 10), R.id.textQuestion));
    }

    @Test
    public void aVotedPostThatIsGoneLeavesItsCellEmpty() throws Exception {
        // A record naming a post that does not exist still gets a cell, with an empty question.
        Data.put("Users/" + uid + "/ImagePosts/kgone", "{mimageSet: 'set1', mimagePost: 'gone', voted: 'left'}");
        assertEquals("", text(cell(open().recyclerView, 0), R.id.textQuestion));
    }

    @Test
    public void tappingAPostOpensItsDetail() throws Exception {
        voted(uid, "p1", 1, 1, MINUTE);
        // The cell passes its set and post ids as setId1 and postId1, the extras PicDetail is
        // opened with.
        cell(open().recyclerView, 0).performClick();
        Host.idle(200);
        Intent detail = Host.nextStarted();
        assertEquals(PicDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("set1", detail.getStringExtra("setId1"));
        assertEquals("p1", detail.getStringExtra("postId1"));
    }

    @Test
    public void editProfileOpensRegisterWhenAnonymousAndEditOtherwise() throws Exception {
        Host.tap(open(), "edit_profile");
        Host.idle(200);
        Intent register = Host.nextStarted();
        assertEquals(Sasa.class.getName(), register.getComponent().getClassName());
        assertEquals("from_ProfileFragment", register.getStringExtra("origin"));

        // Linking an email credential makes the account non-anonymous, so the same button then
        // opens Eaea.
        FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(uid + "@x.test", "secret1"));
        Host.tap(open(), "edit_profile");
        Host.idle(200);
        Intent edit = Host.nextStarted();
        assertEquals(Eaea.class.getName(), edit.getComponent().getClassName());
        assertEquals("from_ProfileFragment", edit.getStringExtra("origin"));
    }

    @Test
    public void friendsButtonTogglesItsLabel() throws Exception {
        ProfileActivity profile = open();
        Host.tap(profile, "friends_feed");
        assertEquals("Coming Soon \ud83d\ude03", text(profile.getWindow().getDecorView(), R.id.friends_feed));
        Host.tap(profile, "friends_feed");
        assertEquals("Friends", text(profile.getWindow().getDecorView(), R.id.friends_feed));
        // Toggling the label starts no screen.
        assertNull(Host.nextStarted());
    }

    @Test
    public void settingsAndTheNavigationIconsOpenTheirScreens() throws Exception {
        ProfileActivity profile = open();
        Host.tap(profile, "settings");
        Host.idle(200);
        assertEquals(SettingAct.class.getName(), next());
        Host.tap(profile, "imgNavHome");
        assertEquals(HomeActivity.class.getName(), next());
        Host.tap(profile, "imgNavVideo");
        assertEquals(VideoActivity.class.getName(), next());
        Host.tap(profile, "imgNavsettings");
        assertEquals(SettingAct.class.getName(), next());
        Host.tap(profile, "imgNavProfile");
        // The profile icon starts nothing on the profile screen itself.
        assertNull(Host.nextStarted());
    }
}
