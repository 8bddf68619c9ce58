// Stand-in for FirebaseOptions: the default app's options, of which the app reads the storage bucket.
package com.google.firebase;

public final class FirebaseOptions {
    private final String storageBucket;

    FirebaseOptions(String storageBucket) {
        this.storageBucket = storageBucket;
    }

    public String getStorageBucket() {
        return storageBucket;
    }
}
