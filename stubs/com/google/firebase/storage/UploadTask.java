// Stand-in for Firebase Storage's UploadTask: writes the bytes to the reference's file in chunks,
// tells the progress listeners after each chunk, and then succeeds with a TaskSnapshot, or fails
// with the write's IOException.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;

    private final long totalByteCount;
    private final StorageReference reference;
    private final byte[] bytes;

    UploadTask(StorageReference reference, byte[] bytes) {
        this.reference = reference;
        this.bytes = bytes;
        totalByteCount = bytes.length;
    }

    void upload() {
        File file = reference.file();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            int done = 0;
            do {
                int count = Math.min(CHUNK, bytes.length - done);
                out.write(bytes, done, count);
                done += count;
                h.progress(new TaskSnapshot(done));
            } while (done < bytes.length);
        } catch (IOException e) {
            fail(e);
            return;
        }
        succeed(new TaskSnapshot(totalByteCount));
    }

    public class TaskSnapshot {
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
