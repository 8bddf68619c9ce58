/*
 * A single shared instance; clicks routed to it take no action.
 */
package app.ui;

import android.view.View;

/**
 * Empty click handler.
 */
public final class ProfileNoOpClick implements View.OnClickListener {
    public static final ProfileNoOpClick INSTANCE = new ProfileNoOpClick();
    @Override public final void onClick(View v) { }
}
