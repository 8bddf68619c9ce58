/*
 * Opens VideoActivity from the profile screen. REORDER_TO_FRONT brings an instance already in the
 * task forward instead of stacking another one.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.VideoActivity;

public final class OpenVideoClickListener2 implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenVideoClickListener2(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, VideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        );
    }
}
