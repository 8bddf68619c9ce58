/*
 * When the countdown ends, validates the email and name fields of the Eaea form and stops at the
 * first failing field by flagging and focusing it. Valid input builds a storage reference under
 * users/<uid>/profileImages. With a selected image, it uploads a 200x200 JPEG and hands success,
 * failure and progress to listeners. Without one, it reads the user's myProfile/c value and passes
 * the result to one of two fetch listeners, chosen by profileUrl. Finally, it shows the progress
 * view and disables the save button.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ProfileSaveTimer extends CountDownTimer {
    public final Eaea activity;

    public ProfileSaveTimer(Eaea activity, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        //first check if the Required fields are not empty
        String email = activity.emailInput.getText().toString().trim();
        String name = activity.nameInput.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address, then for a valid name.
        if (email.isEmpty()) {
            activity.emailInput.setError("Email is required");
            focusView = activity.emailInput;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailInput.setError("Email is not valid");
            focusView = activity.emailInput;
            cancel = true;
        } else if (name.isEmpty()) {
            activity.nameInput.setError("Name is required");
            focusView = activity.nameInput;
            cancel = true;
        } else if (name.length() < 3) {
            activity.nameInput.setError("Name is too short");
            focusView = activity.nameInput;
            cancel = true;
        } else if (name.length() > 40) {
            activity.nameInput.setError("Name is too long");
            focusView = activity.nameInput;
            cancel = true;
        }

        // Only one field is flagged per attempt, email first, so a bad email hides any name error
        // until the email is fixed.
        if (cancel) {
            // There was an error; don't save and focus the form field
            // with the error.
            focusView.requestFocus();
        } else {
            final String uid;
            // A signed-out user makes getCurrentUser() null, and this throws before any upload
            // starts.
            uid = activity.auth.getCurrentUser().getUid();

            Log.d("choose", "uid  :success>>>>>>>>>>" + uid);

            // Storage instance of the default app, resolved from its bucket
            FirebaseApp app = FirebaseApp.getInstance();
            Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
            Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
            app.a();
            String bucket = app.getOptions().getStorageBucket();
            FirebaseStorage storage;
            if (bucket == null) {
                storage = FirebaseStorage.a(app, null);
            } else {
                try {
                    // keeps the checked exception of the parser visible to the catch below
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    app.a();
                    storage = FirebaseStorage.a(app, d.c.d.h0.f0.g_2.c("gs://" + app.getOptions().getStorageBucket()));
                } catch (UnsupportedEncodingException e) {
                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            // An empty value here stops the save with IllegalStateException before any reference
            // or upload is made.
            if (TextUtils.isEmpty(storage.d_4)) {
                throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
            }

            // The root reference is a gs URI with the bucket as authority and "/" as path, so the
            // children below are added from the bucket root.
            Uri uri = new Uri.Builder()
                    .scheme("gs")
                    .authority(storage.d_4)
                    .path("/")
                    .build();
            Preconditions.checkNotNull(uri, "uri must not be null");
            String bucketName = storage.d_4;
            Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || uri.getAuthority()
                            .equalsIgnoreCase(bucketName),
                    "The supplied bucketname does not match the storage bucket of the " +
                            "current instance.");

            // Each save replaces activity.storageRef with the users/<uid>/profileImages folder.
            activity.storageRef = new StorageReference(uri, storage).child("users").child(uid)
                    .child("profileImages");

            Log.d("choose", "uriProfile  :=>>>>>>>>>>>" + activity.profileImageUri);
            Log.d("choose", "urlProfileB  :=>>>>>>>>>>>null");

            if (activity.profileImageUri != null) {

                // The file name is the current time in milliseconds plus ".jpg", so each upload
                // gets its own object instead of replacing the last one.
                final StorageReference HR = activity.storageRef.child(System.currentTimeMillis() + ".jpg");
                try {
                    Bitmap bitmapImage = MediaStore.Images.Media
                            .getBitmap(activity.getContentResolver(), activity.profileImageUri);

                    // Scaling to a fixed 200x200 ignores the aspect ratio, so a 400x200 photo is
                    // squeezed horizontally. JPEG quality 50 then keeps the payload small.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapImage, 200, 200, true);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                    byte[] data = baos.toByteArray();

                    // The whole image is held in memory and sent with putBytes. Success goes to
                    // ProfileImageUploader with an empty last argument, and failure goes to
                    // EaeaErrorToastListener.
                    StorageTask uploadTask = HR.putBytes(data);

                    uploadTask.addOnSuccessListener(new ProfileImageUploader(
                            activity, HR, uid, email, name, ""));
                    uploadTask.addOnFailureListener(new EaeaErrorToastListener(activity));

                    UploadProgressListener suL = new UploadProgressListener(activity);

                    // suL sets activity.progressBar to the whole percent transferred each time it
                    // receives a snapshot.
                    uploadTask.h.a(null, null, suL);
                } catch (IOException e) {
                    Log.i("exception", "IOException e" + e);
                    e.printStackTrace();
                    // Nothing is uploaded, so the form stays as it is for another try.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                    // Returning here also skips showing the progress view and disabling the save
                    // button at the end, so the button stays usable.
                    return;
                }

            } else {
                Toast.makeText(activity,
                        "No file selected", Toast.LENGTH_SHORT).show();

                // Without a selected image, the upload is skipped and myProfile/c is read once,
                // with the result delivered on the main thread. profileUrl only decides which
                // listener handles that result.
                if (activity.profileUrl != null) {
                    activity.usersRef.child(uid).child("myProfile").child("c").get()
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new SnapshotFetchListener(activity, uid, email, name, ""));
                } else {
                    activity.usersRef.child(uid).child("myProfile").child("c").get()
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProfileFetchListener(activity, uid, email, name, ""));
                }
            }
            // Both the upload branch and the no-image branch reach this point, and disabling
            // btnSaveOk blocks a second save while the upload or read is pending.
            activity.registerProgress.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.btnSaveOk).setEnabled(false);
        }
    }

}
