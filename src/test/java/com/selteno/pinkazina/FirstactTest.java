/*
 * Robolectric tests of Firstact, the first screen. It shows a two-sided sample poll, a lets_begin
 * button that signs in anonymously and writes a pseudonymous profile, and a link straight to Lala.
 * Each test clears auth and the database and starts a fresh Firstact. The pick helper taps one
 * side and checks the state that both picks share. Other tests feed a failed sign-in directly to
 * AnonSignInListener and check that an existing user is forwarded to Mama. They also cover how the
 * vertical bar measures itself and that back is swallowed.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ui.AnonSignInListener;

@RunWith(RobolectricTestRunner.class)
public class FirstactTest {

    private Firstact firstact;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        firstact = (Firstact) Host.start(new Intent(RuntimeEnvironment.getApplication(), Firstact.class));
    }

    private String text(int id) {
        return ((TextView) firstact.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return firstact.findViewById(id).getVisibility();
    }

    /** Picks a side and checks the result both picks share: bars, percentages, locks, the button after 1 s. */
    private void pick(String side, String picked) {
        Host.tap(firstact, side);
        // At 900 ms the result is on screen but lets_begin is still invisible; 200 ms later it is
        // visible, so the delay ends between those two times.
        Host.idle(900);
        assertEquals(picked, text(R.id.you_picked));
        assertEquals(View.VISIBLE, visibility(R.id.you_picked_layout));
        // Both picks give the same 63 and 37 split, so the shares shown are fixed and do not count
        // the pick.
        assertEquals(63, ((ProgressBar) firstact.findViewById(R.id.choicebarLeftAD)).getProgress());
        assertEquals(37, ((ProgressBar) firstact.findViewById(R.id.choicebarRightAD)).getProgress());
        assertEquals("63%", text(R.id.my_percent1));
        assertEquals("37%", text(R.id.my_percent2));
        assertEquals(View.GONE, visibility(R.id.which_one));
        assertEquals(View.GONE, visibility(R.id.left_or_right));
        assertEquals(View.GONE, visibility(R.id.click_choice));
        // The side listeners are removed, so a second pick cannot change the result.
        assertFalse(firstact.findViewById(R.id.layoutLeft).hasOnClickListeners());
        assertFalse(firstact.findViewById(R.id.layoutRight).hasOnClickListeners());
        assertEquals(View.INVISIBLE, visibility(R.id.lets_begin));
        Host.idle(200);
        assertEquals(View.VISIBLE, visibility(R.id.lets_begin));
    }

    @Test
    public void pickingLeftShowsLisaAndTheResult() {
        pick("layoutLeft", "You picked Lisa!");
        assertEquals(View.VISIBLE, visibility(R.id.thumbL));
        assertEquals(View.INVISIBLE, visibility(R.id.thumbR));
    }

    @Test
    public void pickingRightShowsLenaAndTheResult() {
        pick("layoutRight", "You picked Lena!");
        assertEquals(View.INVISIBLE, visibility(R.id.thumbL));
        assertEquals(View.VISIBLE, visibility(R.id.thumbR));
    }

    @Test
    public void letsBeginSignsInAnonymouslyWritesAPseudonymProfileAndOpensMama() throws Exception {
        pick("layoutLeft", "You picked Lisa!");
        Host.tap(firstact, "lets_begin");
        Host.idle(0);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        Map<?, ?> profile = (Map<?, ?>) Data.value("Users/" + uid + "/myProfile");
        // The name must be a capital letter, two to eight lowercase letters and a five-digit
        // number from 10000 to 99999, and the email key holds "empty" in place of an address.
        assertTrue(profile.get("b").toString(), profile.get("b").toString().matches("[A-Z][a-z]{2,8}[1-9][0-9]{4}"));
        assertEquals("empty", profile.get("a"));
        assertEquals(Mama.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedSignInToastsAndMakesLetsBeginTappableAgain() {
        View letsBegin = firstact.findViewById(R.id.lets_begin);
        // The button is made unclickable first, so the assertion below shows that the listener
        // restores it.
        letsBegin.setClickable(false);
        new AnonSignInListener(firstact).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertTrue(letsBegin.isClickable());
        assertNull(Host.nextStarted());
    }

    @Test
    public void withAUserFirstactAndLetsBeginOpenMamaWithoutANewAccount() throws Exception {
        // A user already signed in before Firstact starts makes it forward to Mama at once.
        String uid = Data.signInAnonymously();
        firstact = (Firstact) Host.start(new Intent(RuntimeEnvironment.getApplication(), Firstact.class));
        assertEquals(Mama.class.getName(), Host.nextStarted().getComponent().getClassName());
        // it leaves the back stack, so Mama's back does not return here to be sent on again
        assertTrue(firstact.isFinishing());
        Host.tap(firstact, "lets_begin");
        Host.idle(0);
        assertEquals(Mama.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The uid is unchanged and no Users record exists, so neither a new account nor a profile
        // was created.
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertNull(Data.value("Users/" + uid));
    }

    @Test
    public void theBarsMeasureUprightWhenTheirSizeIsOpen() {
        VerticalProgressBar bar = firstact.findViewById(R.id.choicebarLeftAD);
        // An AT_MOST 1000 spec on both sides lets the bar choose its own size, and a width smaller
        // than the height shows that it lays out upright.
        int open = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        bar.measure(open, open);
        assertTrue(bar.getMeasuredWidth() + " x " + bar.getMeasuredHeight(), bar.getMeasuredWidth() < bar.getMeasuredHeight());
    }

    @Test
    public void logInDirectlyOpensLala() {
        Host.tap(firstact, "loginDirectly");
        assertEquals(Lala.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backDoesNothing() {
        // The activity is not finishing after back, so the press was swallowed.
        firstact.onBackPressed();
        assertFalse(firstact.isFinishing());
    }
}
