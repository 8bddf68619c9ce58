// Stand-in for Firebase Storage's UploadTask (obfuscated name d.c.d.h0.e0): writes the bytes to
// the reference's file in chunks, tells the progress listeners after each chunk, and then
// succeeds with a TaskSnapshot (b_2), or fails with the write's IOException.
package d.c.d.h0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class e0 extends a0 {
    private static final int CHUNK = 256 * 1024;

    /** The total byte count. */
    public final long m;
    private final z reference;
    private final byte[] bytes;

    e0(z reference, byte[] bytes) {
        this.reference = reference;
        this.bytes = bytes;
        m = bytes.length;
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
                h.progress(new b_2(this, done));
            } while (done < bytes.length);
        } catch (IOException e) {
            fail(e);
            return;
        }
        succeed(new b_2(this, m));
    }

    /** UploadTask.TaskSnapshot */
    public static class b_2 {
        /** The bytes transferred. */
        public final long b;
        /** The upload. */
        public final e0 this$0;

        b_2(e0 upload, long bytesTransferred) {
            this$0 = upload;
            b = bytesTransferred;
        }
    }
}
