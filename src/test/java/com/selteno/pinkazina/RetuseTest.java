/*
 * Tests Retuse's start actions. Create new account signs in anonymously, writes a profile with a
 * generated pseudonym and opens Mama. Login opens Lala once its animation ends. A user who is
 * already signed in is sent to Mama at start, and Retuse finishes. Back does nothing.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ui.AnonymousSignInListener;

@RunWith(RobolectricTestRunner.class)
public class RetuseTest {

    /**
     * Started in setUp after the data is cleared, with no user signed in.
     */
    private Retuse retuse;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        retuse = (Retuse) Host.start(new Intent(RuntimeEnvironment.getApplication(), Retuse.class));
    }

    private static String next() {
        Intent intent = Host.nextStarted();
        // Null when nothing was started, so tests can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void createNewAccountMakesAnAnonymousAccountWithAPseudonymAndOpensMama() {
        Host.tap(retuse, "btnCreateNewAccount");
        Host.idle(0);
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        Map<?, ?> profile = (Map<?, ?>) Data.value("Users/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/myProfile");
        // The pseudonym is a capital letter, 2 to 8 lowercase letters and a five-digit number
        // without a leading zero, as Rosy12345 is. The value is used as the message, so a failure
        // shows it.
        assertTrue(profile.get("b").toString(), profile.get("b").toString().matches("[A-Z][a-z]{2,8}[1-9][0-9]{4}"));
        assertEquals(Mama.class.getName(), next());
    }

    @Test
    public void aFailedSignInToastsAndMakesTheButtonTappableAgain() {
        Button button = retuse.findViewById(R.id.btnCreateNewAccount);
        // The button is made unclickable, as it is during a sign-in, so the test can see the
        // failure restore it.
        button.setClickable(false);
        // The completion listener is called directly with a failed task, so the test covers a
        // failed sign-in without any auth call.
        new AnonymousSignInListener(retuse, FirebaseDatabase.getInstance().getReference().child("Users"), button)
                .onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isClickable());
        assertNull(next());
    }

    @Test
    public void logInOpensLalaAfterItsAnimation() {
        Host.tap(retuse, "btnLogin");
        Host.idle(100);
        // After 100 ms the animation is still running and nothing has started. The next 100 ms
        // lets it end.
        assertNull(next());
        Host.idle(100);
        assertEquals(Lala.class.getName(), next());
    }

    @Test
    public void aSignedInUserIsSentOnToMamaAndContinuesWithoutANewAccount() throws Exception {
        String uid = Data.signInAnonymously();
        retuse = (Retuse) Host.start(new Intent(RuntimeEnvironment.getApplication(), Retuse.class));
        assertEquals(Mama.class.getName(), next());
        // it leaves the back stack, so Mama's back does not return here to be sent on again
        assertTrue(retuse.isFinishing());
        Host.tap(retuse, "btnCreateNewAccount");
        Host.idle(0);
        assertEquals(Mama.class.getName(), next());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        // No Users record is written for the existing uid, so no new account is created.
        assertNull(Data.value("Users/" + uid));
    }

    @Test
    public void backDoesNothing() {
        retuse.onBackPressed();
        // Back neither finishes the screen nor opens another.
        assertFalse(retuse.isFinishing());
    }
}
