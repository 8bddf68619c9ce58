/*
 * Receives the fetched location of the uploaded image and turns it into a string. It then saves
 * the profile through Eaea.saveProfile with the uploader's fields, the owner's path and that
 * string.
 */
package app.ui;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.selteno.pinkazina.Eaea;

/**
 * Saves the profile with the download Uri once it has been fetched.
 */
public class UriUploadSuccessListener implements OnSuccessListener {

    public final ProfileUrlFetchTask owner;

    public UriUploadSuccessListener(ProfileUrlFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object taskSnapshot) {
        // The cast expects the task result to be a Uri; any other type throws ClassCastException
        // here.
        Uri downloadURL = (Uri) taskSnapshot;
        String urlProfil = downloadURL.toString();
        Log.d("CHOOSE", "onSuccess urlProfile****************** " + owner.path);
        Log.d("CHOOSE", "onSuccess urlProfileB****************** " + urlProfil);
        // These logs only read the activity's current image Uris and do not change what is saved.
        Log.d("CHOOSE", "onSuccess uriProfile****************** " + owner.owner.uploader.activity.profileImageUri);
        Log.d("CHOOSE", "onSuccess uriProfileB****************** " + owner.owner.uploader.activity.bannerImageUri);
        Eaea.saveProfile(owner.owner.uploader.activity,
                owner.owner.uploader.uid,
                owner.owner.uploader.username,
                owner.owner.uploader.bio,
                owner.owner.uploader.photoUrl,
                owner.path ,urlProfil ,0);


    }
}
