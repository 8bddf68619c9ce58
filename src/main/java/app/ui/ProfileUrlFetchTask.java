package app.ui;

import d.c.b.c.l.j0;

/**
 * Retrieve the Uri of the image once it is fully uploaded.
 */
public class ProfileUrlFetchTask implements d.c.b.c.l.g_2 {

    public final ProfileUploadListener owner;
    public final d.c.d.h0.z storage;
    public final String path;

    public ProfileUrlFetchTask(ProfileUploadListener owner, d.c.d.h0.z storage, String path) {
        this.owner = owner;
        this.storage = storage;
        this.path = path;
    }

    /**
     * Runs after the upload succeeds. The Uri from source's task goes to UriUploadSuccessListener,
     * which saves the profile.
     */
    @Override
    public void b(Object taskSnapshot) {
        d.c.d.h0.z storageRef = storage;
        d.c.b.c.l.k_2 source = new d.c.b.c.l.k_2<>();
        d.c.d.h0.c0.c.execute(new d.c.d.h0.u(storageRef, source));
        j0 urlTask = source.a_4;
        // Only success is handled here; a failed fetch saves nothing.
        urlTask.h(d.c.b.c.l.l.a, new UriUploadSuccessListener(this));
    }
}
