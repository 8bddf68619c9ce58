/*
 * Drives the Sasa activity to check that registering an anonymous user with an email and password
 * links the Firebase account, rewrites the stored profile and opens the screen that the origin
 * extra selects. setUp signs in anonymously and seeds a profile whose field b, Rosy12345, is the
 * name the form should prefill. Each test opens the activity through open, fills the inputs
 * directly or with fill, and taps btnRegister through Host. It then idles before reading the
 * started intent, the current Firebase user and the stored profile.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register (Sasa): an anonymous user links an email and password, opened from the profile or the settings. */
@RunWith(RobolectricTestRunner.class)
public class SasaTest {
    /**
     * Anonymous user id from setUp; the profile path and the expected email are both built from
     * it, and the taken-email test replaces it after signing in a second time.
     */
    private String uid;
    private String email;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        uid = Data.signInAnonymously();
        email = uid.toLowerCase() + "@x.test";
        // Seeds placeholder values: a, c and d hold 'empty' so the first test can see them
        // rewritten, and b is the name the form is expected to show.
        Data.put("Users/" + uid + "/myProfile", "{a: 'empty', b: 'Rosy12345', f: ' ', c: 'empty', d: 'empty', e: 0}");
    }

    private static Sasa open(String origin) throws Exception {
        // The origin extra decides where a successful registration leads, as the tests show:
        // from_ProfileFragment ends on Mama and from_SettingsActivity on SettingAct.
        return (Sasa) Host.start(new Intent(RuntimeEnvironment.getApplication(), Sasa.class).putExtra("origin", origin));
    }

    /**
     * Sets all three inputs but leaves the terms box alone, so each caller decides separately
     * whether it is checked.
     */
    private static void fill(Sasa sasa, String email, String name, String password) {
        sasa.emailInput.setText(email);
        sasa.nameInput.setText(name);
        sasa.passwordInput.setText(password);
    }

    @Test
    public void registersLinksTheAccountWritesTheProfileAndReturns() throws Exception {
        Sasa sasa = open("from_ProfileFragment");
        // Name is prefilled from the seeded profile and email starts empty, so only email,
        // password and terms are set before the tap.
        assertEquals("Rosy12345", sasa.nameInput.getText().toString());
        assertEquals("", sasa.emailInput.getText().toString());
        sasa.emailInput.setText(email);
        sasa.passwordInput.setText("secret1");
        sasa.termsCheckBox.setChecked(true);
        Host.tap(sasa, "btnRegister");
        // Idles so the linking result is handled before the started intent and the profile are
        // read.
        Host.idle(0);

        Intent next = Host.nextStarted();
        assertEquals(Mama.class.getName(), next.getComponent().getClassName());
        assertEquals("from_RegisterActivity", next.getStringExtra("origin"));
        // Linking keeps the same uid while the user stops being anonymous, which is why the
        // profile path from setUp still applies.
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        @SuppressWarnings("unchecked")
        Map<String, Object> profile = (Map<String, Object>) Data.value("Users/" + uid + "/myProfile");
        assertEquals(email, profile.get("a"));
        assertEquals("Rosy12345", profile.get("b"));
        assertEquals("emptyUrl", profile.get("c"));
        assertEquals("emptyUrl", profile.get("d"));
    }

    @Test
    public void registerChecksTheFieldsAndMarksTheFirstThatFails() throws Exception {
        Sasa sasa = open("from_ProfileFragment");
        // Each row is email, name, password and the expected error; the first row has both email
        // and password empty yet only the email must be marked, and the long name has 33
        // characters where the short one has 2.
        String[][] cases = {{"", "Ro", "", "Email is required"}, {"rosy@", "Rosy", "secret1", "Email is not valid"},
                {email, "", "", "Name is required"}, {email, "Ro", "", "Name is too short"},
                {email, "R12345678901234567890123456789012", "secret1", "Name is too long"},
                {email, "Rosy", "", "Password is required"}, {email, "Rosy", " secre1 ", "Password is weak"}};
        for (String[] c : cases) {
            fill(sasa, c[0], c[1], c[2]);
            EditText[] fields = {sasa.emailInput, sasa.nameInput, sasa.passwordInput};
            for (EditText field : fields) {
                // Clearing the errors before each tap keeps a mark left by the previous row from
                // passing or failing this row's checks.
                field.setError(null);
            }
            Host.tap(sasa, "btnRegister");
            // The field to be marked follows from the message's first word: Email picks index 0,
            // Name 1, and the password messages fall through to 2.
            EditText marked = fields[c[3].startsWith("Email") ? 0 : c[3].startsWith("Name") ? 1 : 2];
            for (EditText field : fields) {
                // Every other field must have no error, which shows validation stops at the first
                // failing field instead of marking several.
                assertEquals(c[3], field == marked ? c[3] : null, field.getError() == null ? null : field.getError().toString());
            }
            assertTrue(marked.hasFocus());
        }
        // No row gets as far as the terms dialog, and the user is still anonymous after all of
        // them.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
    }

    @Test
    public void withoutTheTermsTheDialogAsksForThem() throws Exception {
        Sasa sasa = open("from_ProfileFragment");
        // Every field is valid but the terms box stays unchecked, so the tap shows the dialog
        // instead of linking.
        fill(sasa, email, "Rosy12345", "secret1");
        Host.tap(sasa, "btnRegister");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User Generated Content", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(sasa.termsCheckBox.isChecked());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());

        Host.tap(sasa, "btnRegister");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting checks the box and leaves the button enabled, but does not register by itself:
        // no activity is started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(sasa.termsCheckBox.isChecked());
        assertTrue(sasa.findViewById(R.id.btnRegister).isEnabled());
        assertNull(Host.nextStarted());
    }

    @Test
    public void aTakenEmailToastsUserAlreadyRegisteredThenAnotherOneReturnsToSettings() throws Exception {
        // Links the email to a first anonymous account and signs out, so the address is already
        // taken when a second anonymous user registers with it.
        FirebaseAuth.getInstance().signInAnonymously();
        FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(email, "secret1"));
        FirebaseAuth.getInstance().signOut();
        uid = Data.signInAnonymously();
        Sasa sasa = open("from_SettingsActivity");
        fill(sasa, email, "Rosy12345", "secret1");
        sasa.termsCheckBox.setChecked(true);
        Host.tap(sasa, "btnRegister");
        Host.idle(0);
        // The button stays enabled after the failure so the user can retry with another address.
        assertEquals("User already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(sasa.findViewById(R.id.btnRegister).isEnabled());
        assertNull(Host.nextStarted());

        // Only the email changes; the terms box is still checked from before, so this tap
        // registers and, with the settings origin, leads to SettingAct.
        sasa.emailInput.setText("other." + email);
        Host.tap(sasa, "btnRegister");
        Host.idle(0);
        assertEquals(SettingAct.class.getName(), ProfileTest.next());
        // The profile written belongs to the second uid, not to the account that took the first
        // address.
        assertEquals("other." + email, ((Map<?, ?>) Data.value("Users/" + uid + "/myProfile")).get("a"));
    }
}
