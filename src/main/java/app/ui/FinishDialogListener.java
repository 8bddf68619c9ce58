/*
 * Finishes the Mama activity when any dialog button is pressed, since which is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.selteno.pinkazina.Mama;

/**
 * Closes the activity.
 */
public class FinishDialogListener implements DialogInterface.OnClickListener {

    public final Mama activity;

    public FinishDialogListener(Mama activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
