/*
 * Opens SettingAct from the profile screen. REORDER_TO_FRONT brings an existing SettingAct in the
 * task to the front instead of creating a second instance.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.SettingAct;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenSettingsClickListener(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        Intent openNewActivity = new Intent(
                activity, SettingAct.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        profileActivity.startActivity(openNewActivity);
    }
}
