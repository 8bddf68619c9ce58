/*
 * Checks the settings screen as the profile's settings icon opens it: where the edit-profile row
 * leads for an anonymous and for a linked user, the rate-us fallback from the store app to the
 * browser, the about page, the ad template and the logout dialog. setUp signs in anonymously, and
 * register links that user to a fresh email when a test needs a registered one. tapRow waits out
 * the row press delay so the started intent can be read right after. tearDown switches
 * Robolectric's activity check back off because one test turns it on to make intents without a
 * handler fail.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings (SettingAct), its logout dialog, and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        // Every test starts anonymous; those needing a registered user call register.
        Data.signInAnonymously();
    }

    @After
    public void tearDown() {
        // Undoes the strict activity resolution that the rate-us test switches on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    /** Settings as my profile's settings icon opens it. */
    private static SettingAct openFromProfile() throws Exception {
        // Going through ProfileActivity means settings is started by the very intent the settings
        // icon produces, with whatever extras it adds.
        ProfileActivity profile = (ProfileActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        Host.tap(profile, "imgNavsettings");
        return (SettingAct) Host.start(Host.nextStarted());
    }

    /** Taps a row and lets its 160 ms press timer run out. */
    private static void tapRow(Activity activity, String idName) {
        Host.tap(activity, idName);
        // 200 ms is longer than the 160 ms press timer, so the row's click has run when this
        // returns.
        Host.idle(200);
    }

    private static void register() {
        // The nanoTime-based address differs on each call, so a second register in the same run
        // cannot hit an address already linked.
        FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(
                EmailAuthProvider.getCredential(System.nanoTime() + "@example.com", "secret12"));
        // Idles so the linking has finished before the caller checks the user.
        Host.idle(0);
    }

    private static AlertDialog logoutDialog(SettingAct settings) {
        tapRow(settings, "logoutLayout");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the title makes sure the latest dialog is the logout one and not some other.
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the framework id the alert dialog uses for its message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void editProfileOpensRegisterForAnAnonymousUserAndEditProfileForARegisteredOne() throws Exception {
        // The user is still anonymous here, so the row leads to registration (Sasa) with the
        // settings origin.
        tapRow(openFromProfile(), "edit_profile_tv_layout");
        Intent next = Host.nextStarted();
        assertEquals(Sasa.class.getName(), next.getComponent().getClassName());
        assertEquals("from_SettingsActivity", next.getStringExtra("origin"));

        // After linking, settings is opened again from the profile and the same row now leads to
        // Eaea.
        register();
        tapRow(openFromProfile(), "edit_profile_tv_layout");
        next = Host.nextStarted();
        assertEquals(Eaea.class.getName(), next.getComponent().getClassName());
        assertEquals("from_SettingsActivity", next.getStringExtra("origin"));
    }

    @Test
    public void rateUsOpensTheStorePageInTheStoreAppElseInTheBrowser() throws Exception {
        SettingAct settings = openFromProfile();
        tapRow(settings, "rate_us_layout");
        Intent next = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // With activity checks off, the market intent is recorded even though nothing is
        // registered to handle it.
        assertEquals(Uri.parse("market://details?id=com.selteno.pinkazina"), next.getData());

        // Without a store app only the browser takes the page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selteno.pinkazina"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only the https page has a resolver, and with activity checks on the market intent fails
        // to start, so the row falls back to the browser address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(settings, "rate_us_layout");
        assertEquals(web.getData(), Host.nextStarted().getData());
    }

    @Test
    public void aboutOpensTheAboutPage() throws Exception {
        tapRow(openFromProfile(), "about_layout");
        Intent next = Host.nextStarted();
        assertEquals(AboutAct.class.getName(), next.getComponent().getClassName());
        Activity about = Host.start(next);
        // The about page's layout root is the first child of the content frame, and its second
        // child must show R.string.about_text.
        ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), ((TextView) page.getChildAt(1)).getText().toString());
    }

    @Test
    public void theAdIsLoadedIntoTheTemplateWhichShowsOnlyWhenOpenedWithExtras() throws Exception {
        SettingAct settings = openFromProfile();
        // The ad is put into the template's first child even while the template is hidden.
        assertEquals("Test ad", ((TextView) settings.templateView.getChildAt(0)).getText().toString());
        assertFalse(settings.templateView.isShown());
        assertFalse(settings.ctaButton.isShown());

        // Any extra on the intent is enough to show the template and its call-to-action button;
        // this key and value carry no meaning.
        settings = (SettingAct) Host.start(new Intent(settings, SettingAct.class).putExtra("any", 1));
        assertTrue(settings.templateView.isShown());
        assertTrue(settings.ctaButton.isShown());
    }

    @Test
    public void theLogoutRowIsHiddenOnceSettingsWasOpenedFromHome() throws Exception {
        assertEquals(View.VISIBLE, openFromProfile().logoutLayout.getVisibility());

        // Settings opened from Mama's icon hides the logout row that the profile route shows.
        Activity home = Host.start(new Intent(RuntimeEnvironment.getApplication(), Mama.class));
        Host.tap(home, "imgNavsettings");
        SettingAct settings = (SettingAct) Host.start(Host.nextStarted());
        assertEquals(View.GONE, settings.logoutLayout.getVisibility());
    }

    @Test
    public void yesLogoutSignsOutAndOpensRetuse() throws Exception {
        AlertDialog dialog = logoutDialog(openFromProfile());
        // This message belongs to a user with no linked email; the registered user in the next
        // test gets a different one.
        assertEquals("Your profile is not linked to an email. If you logout now you will lose this profile forever.", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = Host.nextStarted();
        assertEquals(Retuse.class.getName(), next.getComponent().getClassName());
        Host.start(next);
        // Once started, Retuse does not pass on to another screen right away.
        assertNull(Host.nextStarted());
    }

    @Test
    public void cancelKeepsMeSignedInOnSettingsAndARegisteredUserGetsTheEmailWarning() throws Exception {
        register();
        // Kept so assertSame can show that cancelling neither signs out nor replaces the current
        // user.
        Object user = FirebaseAuth.getInstance().getCurrentUser();
        AlertDialog dialog = logoutDialog(openFromProfile());
        assertEquals("Your linked email must be real to be able to recover your password in case you forget it.", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        assertFalse(dialog.isShowing());
        assertSame(user, FirebaseAuth.getInstance().getCurrentUser());
        // Cancelling starts no screen, so the user stays on settings.
        assertNull(Host.nextStarted());
    }
}
