// Stand-in for Firebase Storage's FirebaseStorage: a bucket is a folder under the app's files dir,
// files/storage/<bucket>.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private final FirebaseApp app;
    /** The bucket name. */
    public final String d_4;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        d_4 = bucket;
    }

    /** The library's internal getInstance(app, gs://bucket); a null address gives a storage without a bucket. */
    public static FirebaseStorage a(FirebaseApp app, Uri bucketAddress) {
        return new FirebaseStorage(app, bucketAddress == null ? null : bucketAddress.getAuthority());
    }

    /** The folder that holds the bucket's objects (read by StorageReference). */
    public File folder() {
        return new File(new File(app.getApplicationContext().getFilesDir(), "storage"), d_4);
    }
}
