// Stand-in for Firebase Storage's StorageReference: the object at gs://<bucket>/<path>, kept as
// the file <path> in the bucket's folder (FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {
    private final Uri address;
    private final FirebaseStorage storage;

    public StorageReference(Uri address, FirebaseStorage storage) {
        this.address = address;
        this.storage = storage;
    }

    public StorageReference child(String path) {
        return new StorageReference(address.buildUpon().appendEncodedPath(path).build(), storage);
    }

    /** The upload starts on the main looper after this returns. */
    public UploadTask putBytes(byte[] bytes) {
        UploadTask upload = new UploadTask(this, bytes);
        d.c.d.h0.c0.c.execute(upload::upload);
        return upload;
    }

    /** The gs:// address. */
    @Override
    public String toString() {
        return address.toString();
    }

    /** The file that holds the object (this stand-in's own; the download-URL request reads it). */
    public File file() {
        return new File(storage.folder(), address.getPath());
    }
}
