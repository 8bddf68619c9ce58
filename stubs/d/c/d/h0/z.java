// Stand-in for Firebase Storage's StorageReference (obfuscated name d.c.d.h0.z): the object at
// gs://<bucket>/<path>, kept as the file <path> in the bucket's folder (s).
package d.c.d.h0;

import android.net.Uri;

import java.io.File;

public class z {
    final Uri address;
    private final s storage;

    public z(Uri address, s storage) {
        this.address = address;
        this.storage = storage;
    }

    /** child(path) */
    public z d(String path) {
        return new z(address.buildUpon().appendEncodedPath(path).build(), storage);
    }

    /** putBytes(bytes): the upload starts on the main looper after this returns. */
    public e0 k(byte[] bytes) {
        e0 upload = new e0(this, bytes);
        c0.c.execute(upload::upload);
        return upload;
    }

    File file() {
        return new File(storage.folder(), address.getPath());
    }
}
