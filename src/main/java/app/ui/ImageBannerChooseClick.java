package app.ui;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selteno.pinkazina.Eaea;

/**
 * Opens the image chooser for the profile banner image, or asks for the storage permission first.
 */
public final class ImageBannerChooseClick implements View.OnClickListener {
    public final Eaea activity;

    @Override
    public final void onClick(View v) {
        Eaea activity = this.activity;
        // 0 is PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            // This logs the previous imageRequestCode value, before it is overwritten below.
            Log.d("CHOOSE", "in checkPermission() for imageBannerAdd********CHOOSE = " + activity.imageRequestCode);
            // imageRequestCode is set to 2 in both branches, so it reads 2 whether the chooser opens
            // now or after the permission request.
            activity.imageRequestCode = 2;
            activity.chooseImage(2);
            Log.d("CHOOSE", "in After imageChooser choosed (CHOOSE_IMAGE = 2) uriProfileB******** = " + activity.bannerImageUri);
        } else {
            activity.imageRequestCode = 2;
            activity.requestStoragePermission(2);
        }
    }

    public ImageBannerChooseClick(Eaea activity) {
        this.activity = activity;
    }
}
