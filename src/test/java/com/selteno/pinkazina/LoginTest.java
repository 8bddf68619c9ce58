/*
 * Robolectric tests drive the Lala login screen against the local Data store and FirebaseAuth.
 * Each test starts with providers created, the store cleared and a fresh Lala shown. account()
 * links an email credential to an anonymous user and then clears the store, so tests begin signed
 * out with a usable account. Google sign-in passes Lala's started-for-result intent through
 * AccountPickerActivity and returns the picker's result to Lala. The password-reset tests follow
 * the form switch, the delayed dialog and the log lines written under the "Zesty" tag.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import d.c.b.c.b.a.e.c.AccountPickerActivity;

/** Lala: email and password login with its field checks, Google sign-in, password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A counter shared by all tests in the class, so each account() call gets a new address.
     */
    private static int accounts;
    private Lala lala;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        lala = (Lala) Host.start(new Intent(RuntimeEnvironment.getApplication(), Lala.class));
    }

    /** An account with a linked email and the password "secret7", signed out; returns the email. */
    private static String account() {
        // The address is made unique by incrementing the shared counter before use, so the first
        // call gives lala1.
        String email = "lala" + (++accounts) + "@example.com";
        Data.signInAnonymously();
        // The link is checked right away, without waiting on the task.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(email, "secret7")).isSuccessful());
        // Clearing drops the session while the linked account stays usable for sign-in, as the
        // tests that log in with it rely on.
        Data.clear();
        return email;
    }

    private void type(int id, String text) {
        ((EditText) lala.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        return ((EditText) lala.findViewById(id)).getError();
    }

    private void logIn(String email, String password) {
        // Typing both fields and then idling lets the sign-in result reach Lala before the test
        // checks it.
        type(R.id.inputEmail, email);
        type(R.id.inputPassword, password);
        Host.tap(lala, "btnLogin");
        Host.idle(0);
    }

    /** Lala finished and Mama opened in a cleared task. */
    private void assertMamaOpened() {
        Intent next = Host.nextStarted();
        assertEquals(Mama.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that new-task and clear-task are each set, whatever other
        // flags the intent has.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clear, next.getFlags() & clear);
        assertTrue(lala.isFinishing());
    }

    @Test
    public void aLinkedEmailWithItsPasswordSignsInAndOpensMama() {
        String email = account();
        logIn(email, "secret7");
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertMamaOpened();
    }

    @Test
    public void fieldChecksMarkTheFirstBadFieldAndDoNotSignIn() {
        // The checks run in order: blank or whitespace-only email, email without @, then empty
        // password. None of them signs in or shows a toast.
        logIn("  ", "secret7");
        assertEquals("Email is required", error(R.id.inputEmail));
        logIn("user.example.com", "secret7");
        assertEquals("Email is not valid", error(R.id.inputEmail));
        logIn("user@example.com", "");
        assertEquals("Password is required", error(R.id.inputPassword));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordToastsTheErrorAndTheButtonIsTappableAgain() {
        // After a failed sign-in the button is clickable again, no user is signed in and Lala
        // stays open.
        logIn(account(), "wrong77");
        assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
        assertTrue(lala.findViewById(R.id.btnLogin).isClickable());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(lala.isFinishing());
    }

    /** Taps Google sign-in and runs the account picker it asks for, handing its result back. */
    private void googleSignIn() {
        Host.tap(lala, "btnGoogleSignIn");
        ShadowActivity.IntentForResult asked = shadowOf(lala).getNextStartedActivityForResult();
        // Lala asks for the Google account with request code 1.
        assertEquals(1, asked.requestCode);
        // The picker is only created, not resumed. Its result code and intent are then handed to
        // Lala as the activity result.
        Activity picker = Robolectric.buildActivity(AccountPickerActivity.class, asked.intent).create().get();
        shadowOf(lala).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle(0);
    }

    @Test
    public void googleSignInWithThePickedAccountOpensMama() {
        // A com.google account gives the picker something to pick. Without one, as in the next
        // test, sign-in fails with a toast.
        shadowOf(AccountManager.get(lala)).addAccount(new Account("ann@gmail.com", "com.google"));
        googleSignIn();
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertMamaOpened();
    }

    @Test
    public void aCancelledGoogleSignInToastsAuthenticationFailed() {
        googleSignIn();
        assertEquals("Authentication Failed.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(lala.isFinishing());
    }

    private void reset(String email) {
        // Opens the reset form through forgotPassword, fills its email field and sends, with 100
        // ms of looper time afterwards.
        Host.tap(lala, "forgotPassword");
        type(R.id.inputEmailResetPsw, email);
        Host.tap(lala, "btnResetPsw");
        Host.idle(100);
    }

    @Test
    public void aResetSendsTheMailAndItsDialogReturnsToTheLoginForm() {
        String email = account();
        reset(email);
        // Right after the send, the login form is hidden, the reset form shows, its button is
        // locked, and no dialog is up yet.
        assertEquals(View.GONE, lala.findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.VISIBLE, lala.findViewById(R.id.layoutResetPsw).getVisibility());
        assertFalse(lala.findViewById(R.id.btnResetPsw).isClickable());
        assertNull(ShadowDialog.getLatestDialog());
        // Another 60 ms brings up the confirmation dialog, so it appears between 100 and 160 ms
        // after the tap.
        Host.idle(60);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your Email and follow the instructions.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(logged("sendPasswordResetEmail:success"));

        // The dialog's OK button switches back to the login form and unlocks the reset button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertEquals(View.VISIBLE, lala.findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.GONE, lala.findViewById(R.id.layoutResetPsw).getVisibility());
        assertTrue(lala.findViewById(R.id.btnResetPsw).isClickable());
    }

    @Test
    public void anUnknownEmailFailsTheSendButTheDialogStillShows() {
        // An address with no account logs a failure, but the same confirmation dialog still shows.
        reset("nobody@example.com");
        Host.idle(60);
        assertTrue(logged("sendPasswordResetEmail:failure"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyOrMalformedResetEmailIsMarkedAndNothingIsSent() {
        // A whitespace-only address counts as empty, and one without @ is invalid. Even 500 ms
        // later no dialog appears and the button stays clickable.
        reset(" ");
        EditText field = lala.findViewById(R.id.inputEmailResetPsw);
        assertEquals("Email is required", field.getError());
        reset("nobody.example.com");
        assertEquals("Email is not valid", field.getError());
        Host.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog);
        assertTrue(lala.findViewById(R.id.btnResetPsw).isClickable());
    }

    /**
     * Looks for an exact message among the log lines written under the "Zesty" tag.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Zesty")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
