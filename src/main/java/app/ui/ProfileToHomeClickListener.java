/*
 * Click handler on the ProfileActivity screen. It builds an Intent for HomeActivity with one extra
 * flag and starts it from that activity, whichever view was clicked.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ProfileActivity;

public final class ProfileToHomeClickListener implements View.OnClickListener {
    public final ProfileActivity profileActivity;

    @Override
    public final void onClick(View view) {
        Activity activity = profileActivity;
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(131072);
        activity.startActivity(intent);
    }

    public ProfileToHomeClickListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }
}
