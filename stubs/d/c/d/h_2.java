// Stand-in for FirebaseApp (obfuscated name d.c.d.h_2): the default app, made with the application
// context by FirebaseInitProvider (declared in the manifest) when the app starts. Its options name
// the storage bucket, which is the app's package name.
package d.c.d;

import android.content.Context;

public class h_2 {
    private static h_2 instance;

    private final Context context;
    /** getOptions() */
    public final Options f;

    private h_2(Context context) {
        this.context = context;
        f = new Options(context.getPackageName());
    }

    /** Makes the default app; FirebaseInitProvider calls it when the app starts. */
    public static synchronized h_2 initializeApp(Context context) {
        instance = new h_2(context.getApplicationContext());
        return instance;
    }

    /** getInstance() */
    public static synchronized h_2 c() {
        if (instance == null) {
            throw new IllegalStateException("The default FirebaseApp is not made: declare"
                    + " com.google.firebase.provider.FirebaseInitProvider in the manifest");
        }
        return instance;
    }

    /** checkNotDeleted(): the default app is never deleted. */
    public void a() {
    }

    public Context getApplicationContext() {
        return context;
    }

    /** FirebaseOptions */
    public static final class Options {
        /** The storage bucket. */
        public final String f;

        Options(String storageBucket) {
            f = storageBucket;
        }
    }
}
