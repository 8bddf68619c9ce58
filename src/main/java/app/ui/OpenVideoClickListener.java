/*
 * Opens VideoActivity from the home activity when the bound view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.VideoActivity;

public final class OpenVideoClickListener implements View.OnClickListener
{

    public final HomeActivity activity;

    public OpenVideoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The Intent carries no extras, so nothing from this click reaches VideoActivity.
        Intent intent = new Intent(this.activity, VideoActivity.class);
        this.activity.startActivity(intent);

    }
}
