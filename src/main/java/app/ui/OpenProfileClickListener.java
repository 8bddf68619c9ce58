/*
 * Click listener that opens ProfileActivity from the HomeActivity given at construction; the
 * clicked view plays no part.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ProfileActivity;

import java.util.Objects;

public final class OpenProfileClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    @Override
    public final void onClick(View it) {
        HomeActivity homeActivity = this.activity;
        // Fails fast with NullPointerException at click time if the listener was built with a null
        // activity.
        Objects.requireNonNull(homeActivity);
        Intent intent = new Intent(homeActivity, ProfileActivity.class);
        homeActivity.startActivity(intent);
    }

    public OpenProfileClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
