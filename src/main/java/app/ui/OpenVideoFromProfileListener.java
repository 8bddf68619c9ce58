/*
 * Opens VideoActivity from the profile screen with a plain intent. With no intent flags, the
 * launch behavior is left to the activity's declared launch mode.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.VideoActivity;

public final class OpenVideoFromProfileListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenVideoFromProfileListener(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, VideoActivity.class));
    }
}
