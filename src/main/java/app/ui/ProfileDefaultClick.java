/*
 * A single shared instance whose click handler does nothing, so any view can reuse it.
 */
package app.ui;

import android.view.View;

/**
 * Empty click handler.
 */
public final class ProfileDefaultClick implements View.OnClickListener {
    public static final ProfileDefaultClick INSTANCE = new ProfileDefaultClick();
    @Override public final void onClick(View v) { }
}
