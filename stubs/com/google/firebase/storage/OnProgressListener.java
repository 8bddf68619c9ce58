// Stand-in for Firebase Storage's OnProgressListener.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    /** With an UploadTask.TaskSnapshot snapshot. */
    void onProgress(ProgressT snapshot);
}
