/*
 * Makes the terms checkbox and agreement text clickable again, without checking the box or
 * enabling registration as SasaDialogEnableListener does.
 */
package app.ui;

import android.content.DialogInterface;

import com.selteno.pinkazina.Sasa;

/**
 * Makes the terms controls clickable again.
 */
public class SasaDialogResetListener implements DialogInterface.OnClickListener{

    public final Sasa activity;

    public SasaDialogResetListener(Sasa activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.termsCheckBox.setClickable(true);
        activity.userAgreementText.setClickable(true);
    }
}
