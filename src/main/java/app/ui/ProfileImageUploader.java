package app.ui;

import com.selteno.pinkazina.Eaea;

import d.c.b.c.l.j0;

/**
 * Runs once the storage upload succeeds. It requests storageRef's download URL and hands the
 * result to ProfileUploadListener.
 */
public class ProfileImageUploader implements d.c.b.c.l.g_2 {
    @Override
    public void b(Object o) {
        d.c.d.h0.e0.b_2 task = (d.c.d.h0.e0.b_2) o;
        //get Uri only after the photo upload task to storage is complete, only then listener will be triggered
        d.c.b.c.l.k_2 urlSource = new d.c.b.c.l.k_2<>();
        d.c.d.h0.u urlRequest = new d.c.d.h0.u(storageRef, urlSource);
        // The request runs on an executor, and its result arrives only through urlSource's task.
        d.c.d.h0.c0.c.execute(urlRequest);
        j0 urlTask = urlSource.a_4;
        ProfileUploadListener uploadListener = new ProfileUploadListener(this);
        urlTask.h(d.c.b.c.l.l.a, uploadListener);
    }

    public final String username;
    public final String uid;
    public final String bio;
    public final String photoUrl;
    public final Eaea activity;
    public final d.c.d.h0.z storageRef;

    public ProfileImageUploader(Eaea act, d.c.d.h0.z storage, String uidd, String name, String bioo, String photooo) {


        activity = act;
        storageRef = storage;
        uid = uidd;
        username = name;
        bio = bioo;
        photoUrl = photooo;

    }
}
