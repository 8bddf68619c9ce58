package app.ui;

import android.content.DialogInterface;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Sasa;

/**
 * Checks the terms box and enables the register button once the terms and conditions have been
 * accepted.
 */
public class SasaDialogEnableListener implements DialogInterface.OnClickListener{

    public final Sasa activity;

    public SasaDialogEnableListener(Sasa activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepting the terms ticks the box, enables btnRegister and makes the terms controls
        // clickable again.
        activity.termsCheckBox.setChecked(true);
        // SasaDialogResetListener restores only the controls and leaves this button as it is.
        activity.findViewById(R.id.btnRegister).setEnabled(true);
        activity.termsCheckBox.setClickable(true);
        activity.userAgreementText.setClickable(true);
    }
}
