package app.ui;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selteno.pinkazina.Eaea;

/**
 * Opens the image chooser for the profile image, or asks for the storage permission first.
 */
public final class ImageChooseClick implements View.OnClickListener {
    /**
     * Set only by the constructor; every click acts on this same Eaea.
     */
    public final Eaea activity;

    @Override
    public final void onClick(View v) {
        Eaea activity = this.activity;
        // granted is 1 only when checkSelfPermission returns 0 (PERMISSION_GRANTED); any other
        // result leads to the permission request.
        int granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? 1 : 0;
        // Set before both branches, so imageRequestCode is 1 whether the chooser opens now or after the
        // permission request.
        activity.imageRequestCode = 1;
        if (granted != 0) {
            activity.chooseImage(1);
            Log.d("CHOOSE", "in After imageChooser(CHOOSE_IMAGE = 1) uriProfile******** = " + activity.profileImageUri);
        } else {
            activity.requestStoragePermission(1);
        }
    }

    public ImageChooseClick(Eaea activity) {
        this.activity = activity;
    }
}
