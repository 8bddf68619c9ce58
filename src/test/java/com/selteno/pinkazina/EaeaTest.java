/*
 * Robolectric tests of the edit-profile screen, Eaea, run with native graphics so that cropped
 * images decode to real bitmaps. Each test starts from a cleared database and an anonymous user
 * linked to an email credential, with a seeded profile. It opens Eaea with an origin extra and
 * drives it through Host taps and idles. It then checks the stored profile, the image URIs kept in
 * the "mypref" preferences, toasts and the next started activity. Picking an image asks for
 * storage permission with code 9191, then goes through the system chooser and the cropper.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/** Edit profile (Eaea), as the profile's and the settings' edit buttons open it for a registered user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EaeaTest {
    /**
     * Only read access is requested, and the same array is handed back to
     * onRequestPermissionsResult as the granted or denied set.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private String uid;
    private String email;

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
        // Linking the email credential turns the anonymous account into a registered one, the kind
        // of user these tests cover.
        uid = Data.signInAnonymously();
        // The address is built from the uid, so each run gets its own email.
        email = uid.toLowerCase() + "@x.test";
        FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(email, "secret1"));
        // The photo and banner start as old file URIs, which the save-without-a-new-photo test
        // expects to find unchanged afterwards.
        Data.put("Users/" + uid, "{votes: 4, myProfile: {a: '" + email + "', b: 'Rosy12345', f: '',"
                + " c: 'file:///old/photo.jpg', d: 'file:///old/banner.jpg', e: 0}}");
    }

    /**
     * The origin extra picks the screen Eaea returns to: from_ProfileFragment leads to Mama and
     * from_SettingsActivity to SettingAct.
     */
    private static Eaea open(String origin) throws Exception {
        return (Eaea) Host.start(new Intent(RuntimeEnvironment.getApplication(), Eaea.class).putExtra("origin", origin));
    }

    /** Answers the image chooser with a picked image, then lets the cropper crop it, as Android would. */
    private static void pickAndCrop(Eaea eaea, int width, int height) throws Exception {
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The picked image is generated at the requested size, so each test fixes the input the
        // cropper sees.
        shadowOf(eaea).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(OtherProfileTest.image("pick.png", width, height))));
        Intent crop = Host.nextStarted();
        // The cropper runs as a real activity built from Eaea's crop intent, and its result code
        // and intent go back to Eaea unchanged.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(eaea).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Lets Eaea finish handling the crop result before the caller inspects what it stored.
        Host.idle(0);
    }

    private static Bitmap decode(Object uri) throws Exception {
        try (InputStream in = new FileInputStream(Uri.parse((String) uri).getPath())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Reads the URI Eaea saved under the key and decodes the file it points to.
     */
    private static Bitmap stored(String key) throws Exception {
        return decode(RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).getString(key, null));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> profile() {
        return (Map<String, Object>) Data.value("Users/" + uid + "/myProfile");
    }

    @Test
    public void choosesPhotoAndBannerThenSavesThemAndReturns() throws Exception {
        Eaea eaea = open("from_ProfileFragment");
        assertEquals("Rosy12345", eaea.nameInput.getText().toString());
        assertEquals(email, eaea.emailInput.getText().toString());

        Host.tap(eaea, "imageProfile");
        assertEquals(9191, shadowOf(eaea).getLastRequestedPermission().requestCode);
        Host.nextStarted(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        eaea.onRequestPermissionsResult(9191, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        pickAndCrop(eaea, 300, 200);
        // A 300 by 200 pick comes back 200 by 200, so the photo crop is square and bounded by the
        // shorter side.
        assertEquals(200, stored("photo_profile").getWidth());
        assertEquals(200, stored("photo_profile").getHeight());
        assertTrue(OtherProfileTest.loaded(eaea.profileImage));

        // The permission was granted above, so the banner tap goes straight to the chooser.
        Host.tap(eaea, "imageBannerAdd");
        pickAndCrop(eaea, 320, 320);
        assertEquals(320, stored("banner_profile").getWidth());
        // A 320 by 320 pick comes back 320 by 180, a 16:9 crop (320 × 9 / 16 = 180).
        assertEquals(180, stored("banner_profile").getHeight());

        eaea.nameInput.setText("Rosalind");
        Host.tap(eaea, "btnSaveOk");
        // Waits for Mama to start, which comes after the save finishes; the origin here is
        // from_ProfileFragment.
        assertEquals(Mama.class.getName(), Host.awaitStarted().getComponent().getClassName());
        Map<String, Object> profile = profile();
        assertEquals(email, profile.get("a"));
        assertEquals("Rosalind", profile.get("b"));
        String storage = "/storage/" + RuntimeEnvironment.getApplication().getPackageName() + "/users/" + uid + "/profileImages/";
        // Both saved URLs point under the user's profileImages folder in storage.
        assertTrue(((String) profile.get("c")).contains(storage) && ((String) profile.get("d")).contains(storage));
        assertEquals(200, decode(profile.get("c")).getWidth());
        // The uploaded banner is 405 high, against 180 for the local crop, so the upload resizes
        // it, while the photo keeps its 200 width.
        assertEquals(405, decode(profile.get("d")).getHeight());
    }

    @Test
    public void saveChecksTheFieldsAndMarksTheFirstThatFails() throws Exception {
        Eaea eaea = open("from_ProfileFragment");
        // Each row is the email, the name and the expected error. The second row shows the email
        // check runs before the name check, because its two-letter name would fail too. The last
        // name is 41 characters long.
        String[][] cases = {{"", "Rosy", "Email is required"}, {"rosy@", "Ro", "Email is not valid"},
                {"rosy@x.test", "Ro", "Name is too short"}, {"rosy@x.test", "R1234567890123456789012345678901234567890", "Name is too long"}};
        for (String[] c : cases) {
            eaea.emailInput.setText(c[0]);
            eaea.nameInput.setText(c[1]);
            // The old marks are cleared so that each case sees only the error its own input
            // produces.
            eaea.emailInput.setError(null);
            eaea.nameInput.setError(null);
            Host.tap(eaea, "btnSaveOk");
            Host.idle(200);
            EditText marked = c[2].startsWith("Email") ? eaea.emailInput : eaea.nameInput;
            EditText other = marked == eaea.emailInput ? eaea.nameInput : eaea.emailInput;
            assertEquals(c[2], marked.getError().toString());
            assertNull(other.getError());
            assertTrue(marked.hasFocus());
        }
        // After every case fails, the stored name is unchanged and no screen has opened.
        assertEquals("Rosy12345", profile().get("b"));
        assertNull(Host.nextStarted());
    }

    @Test
    public void saveWithoutANewPhotoKeepsTheStoredImagesAndReturnsToSettings() throws Exception {
        Eaea eaea = open("from_SettingsActivity");
        eaea.nameInput.setText("Rosalind");
        Host.tap(eaea, "btnSaveOk");
        Host.idle(200);
        // With no new image, the save still writes the name, warns with this toast and leaves the
        // photo and banner URLs as they were.
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingAct.class.getName(), ProfileTest.next());
        Map<String, Object> profile = profile();
        assertEquals("Rosalind", profile.get("b"));
        assertEquals("file:///old/photo.jpg", profile.get("c"));
        assertEquals("file:///old/banner.jpg", profile.get("d"));
    }

    @Test
    public void cancelReturnsToWhereItCameFromAndSavesNothing() throws Exception {
        Eaea eaea = open("from_SettingsActivity");
        eaea.nameInput.setText("Rosalind");
        Host.tap(eaea, "btnCancel");
        Host.idle(200);
        assertEquals(SettingAct.class.getName(), ProfileTest.next());
        // The same cancel from the profile origin goes back to Mama instead.
        Host.tap(open("from_ProfileFragment"), "btnCancel");
        Host.idle(200);
        assertEquals(Mama.class.getName(), ProfileTest.next());
        assertEquals("Rosy12345", profile().get("b"));
    }

    @Test
    public void aDeniedPermissionOpensNoChooser() throws Exception {
        Eaea eaea = open("from_ProfileFragment");
        Host.tap(eaea, "imageBannerAdd");
        assertEquals(9191, shadowOf(eaea).getLastRequestedPermission().requestCode);
        Host.nextStarted(); // the system's permission dialog
        // A denial only toasts, and no image chooser is started.
        eaea.onRequestPermissionsResult(9191, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted());
    }
}
