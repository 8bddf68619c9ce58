package net.dralafen;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Gives the request queue's disk cache its folder, "volley" in the app's cache folder, when the
 * cache first asks for it.
 */
public class VolleyCacheDirSupplier implements DiskBasedCache.FileSupplier {
    public final Context context;

    public VolleyCacheDirSupplier(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
