package com.selteno.pinkazina;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.FinishDialogListener;

/**
 * The main screen after sign-in: the home feed, where back asks before closing the app.
 */
public class Mama extends HomeActivity {

    /**
     * super is not called: the screen closes only through the dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        ContextThemeWrapper cw = new ContextThemeWrapper(this,
                R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
        builder.setTitle("Exit?");
        builder.setMessage("Do you want to close the app?");
        builder.setPositiveButton("Exit", new FinishDialogListener(this));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
