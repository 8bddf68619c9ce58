/*
 * Click listener that starts ProfileActivity from the HomeActivity given at construction, with
 * launch flag 131072 set on the intent; the clicked view plays no part.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ProfileActivity;

import java.util.Objects;

public final class OpenProfileFlagClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    @Override
    public final void onClick(View it) {
        HomeActivity homeActivity = this.activity;
        Objects.requireNonNull(homeActivity);
        Intent intent = new Intent(homeActivity, ProfileActivity.class);
        // addFlags combines the flag with any flags already on the intent instead of replacing
        // them.
        intent.addFlags(131072);
        homeActivity.startActivity(intent);
    }

    public OpenProfileFlagClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
