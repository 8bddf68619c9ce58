package com.selteno.pinkazina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.FinishDialogListener;

/**
 * The main screen after sign-in. It leads on to the home feed, and back asks before closing it.
 */
public class Mama extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mama);

        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Mama.this, HomeActivity.class));
            }
        });
    }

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
