// Stand-in for Firebase Storage's OnProgressListener (obfuscated name d.c.d.h0.w).
package d.c.d.h0;

public interface w {
    /** onProgress(snapshot), with an UploadTask.TaskSnapshot snapshot */
    void a(Object snapshot);
}
