/*
 * Dialog click listener whose onClick ignores both the dialog and the pressed button index and
 * takes no action.
 */
package app.ui;

import android.content.DialogInterface;

import com.selteno.pinkazina.SettingAct;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(final SettingAct activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
