/*
 * Starts the app's launcher activity and checks which screen it hands over to: Firstact when
 * nobody is signed in, and Mama with a filled feed when a user is signed in and an image set holds
 * a post. setUp resets the providers and data so each test sets its own sign-in state.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Intent launcher() {
        // Takes the launcher activity from the manifest instead of naming a class, so the test
        // starts whatever the manifest declares.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
    }

    @Test
    public void withoutUserTheSplashLeadsToFirstact() throws Exception {
        Host.start(launcher());
        assertEquals(Firstact.class.getName(), Host.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void withUserTheSplashLeadsToMamaAndTheFeed() throws Exception {
        Data.signInAnonymously();
        // ImageSetsEntry lists set1, and the single post stored under that set is the one the
        // feed's first row must show.
        Data.put("ImageSetsEntry", "{set1: true}");
        Data.put("ImageSetsTok/set1/ImagePostsTok", "{post1: {question: 'Sea or lake?', link: 'file:///x.jpg',"
                + " linkThumb: 'file:///x.jpg', totalVotes: 3, votesLeft: 1, votesRight: 2, timestamp: 1}}");
        Host.start(launcher());
        Intent next = Host.awaitStarted();
        assertEquals(Mama.class.getName(), next.getComponent().getClassName());

        Mama mama = (Mama) Host.start(next);
        // A second of idle time lets the feed load before its first row is read.
        Host.idle(1000);
        RecyclerView feed = mama.findViewById(R.id.recyclerHome);
        TextView question = feed.getChildAt(0).findViewById(R.id.textQuestion);
        assertEquals("Sea or lake?", question.getText().toString());
        // The count is only bounded below, so more items than the one seeded post still pass.
        assertTrue(feed.getAdapter().getItemCount() >= 1);
    }
}
