/*
 * Opens the settings screen from the home activity after storing "logout" as "hide" in the default
 * shared preferences.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.SettingAct;

public final class SettingsOpenClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SettingsOpenClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SettingAct.class);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // apply updates the in-memory preferences at once and writes to disk later, so SettingAct
        // can already read the value when it starts.
        editor.putString("logout","hide");
        editor.apply();
        activity.startActivity(intent);
    }
}
