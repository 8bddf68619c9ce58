package app.ui;

import android.widget.Toast;

/**
 * Shows the failure message in a {@code Toast}.
 */
public class ErrorToastListener implements d.c.b.c.l.f_2 {

    public final ProfileUploadListener owner;

    public ErrorToastListener(ProfileUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void e(Exception e) {
        // Shown through the uploader's activity; the exception's own message is the only text
        // displayed.
        Toast.makeText(owner.uploader.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
