package app.ui;

import android.util.Log;

/**
 * A stateless shared instance. It logs success only; failures pass silently.
 */
public final class AnonymousProfileCreatedListener implements d.c.b.c.l.e_2 {
    public static final AnonymousProfileCreatedListener INSTANCE = new AnonymousProfileCreatedListener();

    @Override
    public final void a(d.c.b.c.l.j_2 task) {
        if (task.q()) {
            Log.d("TAG", "Anonymous Uuioiytft Profile Created :success");
        }
    }
}
