// Stand-in for FirebaseApp: the default app, made with the application context by
// FirebaseInitProvider (declared in the manifest) when the app starts. Its options name the storage
// bucket, which is the app's package name.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;
    private final FirebaseOptions options;

    private FirebaseApp(Context context) {
        this.context = context;
        options = new FirebaseOptions(context.getPackageName());
    }

    /** Makes the default app; FirebaseInitProvider calls it when the app starts. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The default FirebaseApp is not made: declare"
                    + " com.google.firebase.provider.FirebaseInitProvider in the manifest");
        }
        return instance;
    }

    /** The library's internal not-deleted check: the default app is never deleted. */
    public void a() {
    }

    public Context getApplicationContext() {
        return context;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
