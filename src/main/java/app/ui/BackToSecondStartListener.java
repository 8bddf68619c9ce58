/*
 * On click, stores "secondStart" under "firstOrSecond" in the default shared preferences, then
 * opens HomeActivity with FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing HomeActivity in the task
 * is brought forward instead of a new one being created.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ProfileActivity;

public final class BackToSecondStartListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public BackToSecondStartListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("firstOrSecond", "secondStart");
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // HomeActivity already sees the new value when it starts.
        editor.apply();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
