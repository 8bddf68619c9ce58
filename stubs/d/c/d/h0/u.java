// Stand-in for Firebase Storage's download-URL request (obfuscated name d.c.d.h0.u): answers the
// stored object's file: URI, which Picasso can load, or fails when nothing is stored there.
package d.c.d.h0;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileNotFoundException;

public class u implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> result;

    public u(StorageReference reference, TaskCompletionSource<Uri> result) {
        this.reference = reference;
        this.result = result;
    }

    @Override
    public void run() {
        File file = reference.file();
        if (file.isFile()) {
            result.setResult(Uri.fromFile(file));
        } else {
            result.setException(new FileNotFoundException("No object at " + reference));
        }
    }
}
