/*
 * Lets a signed-in user edit their profile. onCreate loads a native ad, shows the photo and banner
 * URIs last saved in the "mypref" preferences, reads Users/<uid>/myProfile once, and hands the two
 * images and two buttons to listeners that hold this activity. When onRequestPermissionsResult
 * sees storage permission granted, chooseImage opens a picker. onActivityResult then sends the
 * picked URI to the cropper and stores the cropped URI under photo_profile or banner_profile. The
 * public field imageRequestCode is the shared switch for the whole flow (1 for the profile photo,
 * 2 for the banner), and the result handlers read it rather than the incoming request code.
 */
package com.selteno.pinkazina;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.StorageReference;
import com.theartofdev.edmodo.cropper.CropImage;

import app.ui.AnimateButtonClick;
import app.ui.ButtonAnimationClickListener;
import app.ui.EaeaNameListener;
import app.ui.ImageBannerChooseClick;
import app.ui.ImageChooseClick;
import app.ui.NativeAdLoadedListener;
import app.ui.ProfileUpdateListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class Eaea extends AppCompatActivity {

    public FirebaseAuth auth;
    /**
     * Points at the Users node and is set in onCreate. saveProfile reads it from the activity it
     * is given, so it is null until onCreate has run.
     */
    public DatabaseReference usersRef;

    public ImageView profileImage;
    public ImageView bannerImage;

    public EditText nameInput;
    public EditText emailInput;

    public ProgressBar registerProgress;
    public Button saveButton;
    public Button cancelButton;

    public ProgressBar progressBar;

    public TemplateView templateView;

    public StorageReference storageRef;
    public String profileUrl;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Selects which image the pick and crop flow is for: 1 (the default) is the profile photo and
     * 2 is the banner. onActivityResult also requires the picker's request code to equal this
     * value.
     */
    public int imageRequestCode = 1;
    /**
     * These hold the last cropped URIs. Each stays null until a crop of that kind returns
     * RESULT_OK and its bitmap reads without an IOException.
     */
    public Uri profileImageUri = null;
    public Uri bannerImageUri = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeae);

        templateView = (TemplateView) findViewById(R.id.my_template);
        // MobileAds is initialised before the AdLoader is built. The loaded native ad goes to
        // NativeAdLoadedListener, which is given this activity and so can reach templateView.
        MobileAds.initialize(getApplicationContext());
        if (getApplicationContext() != null) {
            Context context = getApplicationContext();
            AdLoader.Builder builder = new AdLoader.Builder(context,
                    getString(R.string.native_ads_id));
            AdLoader adLoader = builder
                    .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }

        saveButton = (Button) findViewById(R.id.btnSaveOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        ImageView settingsIcon = (ImageView) findViewById(R.id.settings);
        saveButton.setEnabled(true);

        auth = FirebaseAuth.getInstance();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        // getCurrentUser() is dereferenced directly, so this screen needs a signed-in user; with
        // none, onCreate throws here.
        String uid = auth.getCurrentUser().getUid();

        profileImage = (ImageView) findViewById(R.id.imageProfile);
        ImageView imageAdd = (ImageView) findViewById(R.id.imageBannerAdd);
        bannerImage  = (ImageView) findViewById(R.id.banner_profile);
        nameInput = (EditText) findViewById(R.id.inputName);
        emailInput = (EditText) findViewById(R.id.inputEmail);
        TextView userAgreement = (TextView) findViewById(R.id.useragreement);
        RadioButton rbGenderMale = (RadioButton) findViewById(R.id.rbMale);
        RadioButton rbGenderFemale = (RadioButton) findViewById(R.id.rbFemale);

        registerProgress =(ProgressBar) findViewById(R.id.barRegister);
        progressBar = (ProgressBar) findViewById(R.id.mprogressBar);

        Log.i("nameA", "nameeee");
        // When nothing has been saved yet, both keys fall back to the string "emptyUrl", and that
        // string is passed to Picasso as is.
        String myPhotoPictureStr = loadPreference("photo_profile");
        String myBannerPictureStr = loadPreference("banner_profile");

        // The profile photo shows dummy_user while it loads. The banner load below has no
        // placeholder, and neither load passes a callback.
        RequestCreator creator = Picasso.get().load(myPhotoPictureStr);
        creator.placeholder(R.drawable.dummy_user);
        creator.into(profileImage, null);
        Picasso.get().load(myBannerPictureStr)
                .into(bannerImage, null);

        // This is a single-value read, not a live listener. EaeaNameListener gets the myProfile
        // snapshot once, so later database changes do not refresh this screen.
        usersRef.child(uid).child("myProfile").addListenerForSingleValueEvent(new EaeaNameListener(this));

        // The banner-add icon and the profile picture each get a listener holding this activity.
        // From there the flow runs through the public fields and methods below.
        findViewById(R.id.imageBannerAdd).setOnClickListener(new ImageBannerChooseClick(this));
        findViewById(R.id.imageProfile).setOnClickListener(new ImageChooseClick(this));
        saveButton.setOnClickListener(new ButtonAnimationClickListener(this));
        cancelButton.setOnClickListener(new AnimateButtonClick(this));
    }

    // Writes the edited profile under Users/<uid>/myProfile
    public static void saveProfile(Eaea activity, String uid, String name, String email, String gender,
                                   String photoProfile, String bannerProfile, int value) {
        // setValue below replaces the whole myProfile node with this object, so anything not among
        // UserProfile's arguments is dropped rather than merged. The value argument is passed
        // through unchanged.
        UserProfile profile = new UserProfile(name, email, gender, photoProfile, bannerProfile, value);
        // The completed task, whether it succeeded or failed, goes to ProfileUpdateListener. The
        // write needs usersRef, so onCreate must already have run on the activity passed in.
        activity.usersRef.child(uid).child("myProfile").setValue(profile).addOnCompleteListener(new ProfileUpdateListener(activity));
    }

    /**
     * The requestCode argument is only logged. The permission is always requested with code 9191,
     * which onRequestPermissionsResult matches before picking with imageRequestCode. When the
     * system says a rationale should be shown, no request is made at all; only the toast appears.
     */
    public final void requestStoragePermission(int requestCode) {
        Log.d("CHOOSE", "in requestPermission  CHOOSE_IMAGE******************" + requestCode);
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            Toast.makeText(this, " Please allow this permission in application settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9191);
        }
    }

    /**
     * Routes on the intent's origin extra. from_SettingsActivity opens SettingAct and
     * from_ProfileFragment opens Mama; any other value returns without touching the extras, and
     * with no extras nothing happens. Before the next screen starts, the extras are swapped for an
     * empty Bundle so the origin is consumed. This activity is not finished here.
     */
    public void openNextScreen() {
        if (getIntent().getExtras() != null) {
            String origin = getIntent().getExtras().getString("origin");
            Log.i("zesty", "before getIntent().getExtras().clear() = " + origin);
            Intent intent;
            if (origin.equals("from_SettingsActivity")) {
                getIntent().replaceExtras(new Bundle());
                Log.i("zesty", "getIntent().getExtras().clear() = " + getIntent().getExtras().getString("origin"));
                intent = new Intent(this, SettingAct.class);
            } else {
                if (!origin.equals("from_ProfileFragment")) {
                    return;
                }
                getIntent().replaceExtras(new Bundle());
                intent = new Intent(this, Mama.class);
            }
            startActivity(intent);
        }
    }

    /**
     * Opens a system chooser over apps that answer GET_CONTENT for any image type. The requestCode
     * given here comes back to onActivityResult, where it must equal imageRequestCode for the pick
     * to be handled.
     */
    public final void chooseImage(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select profile image"), requestCode);
    }

    /**
     * Reads a string from the private "mypref" file, which onActivityResult also writes. A missing
     * key yields "emptyUrl", never null. The value is read twice: once for the log and once to
     * return.
     */
    public final String loadPreference(String sharedPref){
        SharedPreferences restorePrefs  = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Log.i("info", "In EditProfile restoreSharedPrefs(String uriPicId) = " + sharedPref + " = " + restorePrefs.getString(sharedPref, "emptyUrl"));
        return restorePrefs.getString(sharedPref, "emptyUrl");
    }

    /**
     * Handles the picked image (sent on to the cropper) and the cropped result (saved and shown).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // The first stage needs the request code to equal imageRequestCode and the data to carry a
        // non-null URI. A cancelled pick, or one for another code, skips straight to the check
        // below.
        if(requestCode == imageRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null){
            Log.i("CHOOSE_IMAGE", "onActivityResult CHOOSE_IMAGE = " + imageRequestCode);
            Uri uriPhotoOrBannerProfile = data.getData();
            Log.i("CHOOSE_IMAGE", "onActivityResult data.getData() = " + imageRequestCode + "uriPhotoOrBannerProfile = " + uriPhotoOrBannerProfile);

            // banner images are cropped 16:9, profile images square
            int aspectRatioX;
            int aspectRatioY;
            // Any code other than 2, not only 1, gets the square crop.
            if (imageRequestCode == 2) {
                aspectRatioX = 16;
                aspectRatioY = 9;
            } else {
                aspectRatioX = 1;
                aspectRatioY = 1;
            }
            // The cropper is started with this activity, so its result comes back to this same
            // method and is handled by the branch below.
            CropImage.activity(uriPhotoOrBannerProfile)
                    .setAspectRatio(aspectRatioX, aspectRatioY)
                    .start(this);
        }

        // This branch parses data with CropImage.getActivityResult. On RESULT_OK the cropped URI
        // is stored and shown; with resultCode 204 the cropper's error message is toasted; any
        // other result code is ignored.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null) {
                Uri resultUri = result.getUri();

                Log.i("CHOOSE_IMAGE", "onActivityResult result.getUri() = Choose " + imageRequestCode + " uriPhotoOrBannerProfile1 = " + resultUri);
                try {
                    // If reading the bitmap throws, the catch below skips everything that follows:
                    // the URI is neither stored nor shown, and the error is toasted.
                    MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                    // Only codes 1 and 2 store anything. With another imageRequestCode, the bitmap
                    // is read and nothing more happens.
                    if(imageRequestCode == 1){
                        profileImageUri = resultUri;
                        String uriPhotoPic = resultUri.toString();
                        SharedPreferences.Editor editor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                        editor.putString("photo_profile", uriPhotoPic);
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so loadPreference on the next line already returns
                        // the new URI string.
                        editor.apply();
                        String myPhotoPictureStr = loadPreference("photo_profile");
                        RequestCreator photoCreator = Picasso.get().load(myPhotoPictureStr);
                        photoCreator.placeholder(R.drawable.dummy_user);
                        photoCreator.into(profileImage, null);
                    } else if (imageRequestCode == 2) {

                        bannerImageUri = resultUri;
                        String uriBannerProfile = resultUri.toString();
                        SharedPreferences.Editor editor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                        editor.putString("banner_profile", uriBannerProfile);
                        editor.apply();
                        String myBannerPictureStr = loadPreference("banner_profile");
                        RequestCreator bannerCreator = Picasso.get().load(myBannerPictureStr);
                        // Unlike the banner load in onCreate, the banner here gets the dummy_user
                        // placeholder.
                        bannerCreator.placeholder(R.drawable.dummy_user);
                        bannerCreator.into(bannerImage, null);
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Toast.makeText(this, e1.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == 204 && result != null) {
                Toast.makeText(this, result.getError().getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 9191 matches the code requestStoragePermission uses. 0 equals
        // PackageManager.PERMISSION_GRANTED, and only the first result is checked because only one
        // permission is requested. On grant, the picker opens straight away for the current
        // imageRequestCode.
        if (requestCode == 9191) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show();
                Log.i("CHOOSE_IMAGE", "onRequestPermissionsResult CHOOSE_IMAGE = " + imageRequestCode);
                chooseImage(imageRequestCode);
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
