/*
 * Second step of the profile picture flow, run with the Uri produced after ProfileImageUploader's
 * upload. If a banner image was picked, it scales the banner, compresses it and uploads it under a
 * time-based name. Upload success goes to ProfileUrlFetchTask along with the picture URL, failure
 * goes to ErrorToastListener, and progress goes to ProfileUploadProgressListener. Without a
 * banner, it reads the user's myProfile/d node and passes the result, with the picture URL, to a
 * ProfileSnapshotListener.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.selteno.pinkazina.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ProfileUploadListener implements OnSuccessListener {
    public final ProfileImageUploader uploader;

    private void saveToDb(String photoUrl) {
        // The current time in milliseconds names the file, as in <millis>.jpg, so each save gets a
        // new name unless two saves fall in the same millisecond.
        StorageReference ref = uploader.activity.storageRef.child(System.currentTimeMillis() + ".jpg");
        try {

            // getBitmap throws IOException when the picked content can't be read, and the catch
            // below handles that.
            Bitmap srcBmp = MediaStore.Images.Media.getBitmap(uploader.activity.getContentResolver(), uploader.activity.bannerImageUri);
            // 720 by 405 is 16:9 (720 / 16 × 9 = 405). The source is stretched to that size
            // whatever its own aspect ratio, with filtering on.
            Bitmap bmp16x9 = Bitmap.createScaledBitmap(srcBmp, 720, 405, true);

            ByteArrayOutputStream eventbaos = new ByteArrayOutputStream();
            // JPEG quality 50 out of 100 gives up detail in exchange for a smaller upload.
            bmp16x9.compress(Bitmap.CompressFormat.JPEG, 50, eventbaos);
            byte[] bytes = eventbaos.toByteArray();
            StorageTask uploadTask = ref.putBytes(bytes);
            // ProfileUrlFetchTask receives the banner's storage ref and the picture URL from the
            // first upload.
            uploadTask.addOnSuccessListener(new ProfileUrlFetchTask(ProfileUploadListener.this, ref, photoUrl));
            uploadTask.addOnFailureListener(new ErrorToastListener(ProfileUploadListener.this));
            ProfileUploadProgressListener progressListener = new ProfileUploadProgressListener(ProfileUploadListener.this);
            uploadTask.h.a(null, null, progressListener);
        } catch (IOException e) {
            Log.i("exception", "IOException e" + e);
            e.printStackTrace();
            // Nothing is saved: the form is given back, as a failed profile write does.
            uploader.activity.registerProgress.setVisibility(View.GONE);
            uploader.activity.findViewById(R.id.btnSaveOk).setEnabled(true);
            Toast.makeText(uploader.activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(Object vResult) {
        Uri url = (Uri) vResult;
        String photoUrl = url.toString();
        Log.d("CHOOSE", "mUploadTask uriProfile****************** " + uploader.activity.profileImageUri);
        Log.d("CHOOSE", "mUploadTask uriProfileB****************** " + uploader.activity.bannerImageUri);
        // A null bannerImageUri means no banner was picked; the picture URL then continues through
        // the database read in the else branch.
        if (uploader.activity.bannerImageUri != null) {
            saveToDb(photoUrl);
        } else {
            // No banner picture set: skip the banner upload
            Task<DataSnapshot> profileTask = uploader.activity.usersRef.child(uploader.uid).child("myProfile").child("d").get();
            // The picture URL is carried into the snapshot listener so it is still available when
            // the read completes.
            ProfileSnapshotListener snapshotListener = new ProfileSnapshotListener(this, photoUrl);
            profileTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, snapshotListener);
            Toast.makeText(uploader.activity, "No file selected", Toast.LENGTH_SHORT).show();
        }
    }

    public ProfileUploadListener(ProfileImageUploader uploader1) {
        uploader = uploader1;
    }

}
