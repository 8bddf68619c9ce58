package net.dralafen;

import android.content.Context;

import d.a.b.w.d_2;

import java.io.File;

/**
 * Gives the request queue's disk cache its folder, "volley" in the app's cache folder, when the
 * cache first asks for it.
 */
public class j_2 implements d_2.FileSupplier {
    public final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
