/*
 * A single shared instance; clicks on views that use it do nothing.
 */
package app.ui;

import android.view.View;

/**
 * Empty click handler.
 */
public final class HomeNoOpClick implements View.OnClickListener {
    public static final HomeNoOpClick instance = new HomeNoOpClick();
    @Override public final void onClick(View v) { }
}
