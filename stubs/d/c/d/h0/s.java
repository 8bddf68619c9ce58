// Stand-in for Firebase Storage's FirebaseStorage (obfuscated name d.c.d.h0.s): a bucket is a
// folder under the app's files dir, files/storage/<bucket>.
package d.c.d.h0;

import android.net.Uri;

import java.io.File;

public class s {
    private final d.c.d.h_2 app;
    /** The bucket name. */
    public final String d_4;

    private s(d.c.d.h_2 app, String bucket) {
        this.app = app;
        d_4 = bucket;
    }

    /** getInstance(app, gs://bucket); a null address gives a storage without a bucket. */
    public static s a(d.c.d.h_2 app, Uri bucketAddress) {
        return new s(app, bucketAddress == null ? null : bucketAddress.getAuthority());
    }

    /** The folder that holds the bucket's objects (read by StorageReference). */
    public File folder() {
        return new File(new File(app.getApplicationContext().getFilesDir(), "storage"), d_4);
    }
}
