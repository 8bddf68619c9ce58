/*
 * Click handler that opens the Lala screen from a Firstact, with no extras in the Intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.Lala;

public final class LalaClickListener implements View.OnClickListener {
    private final Firstact activity;

    public LalaClickListener(final Firstact activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.startActivity(new Intent(activity, Lala.class));
    }
}
