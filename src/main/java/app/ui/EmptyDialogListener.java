/*
 * A dialog click handler that does nothing; the constructor's activity argument is not stored.
 */
package app.ui;

import android.content.DialogInterface;

import com.selteno.pinkazina.Lala;

/**
 * Empty click handler.
 */
public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(Lala activity) {
    }

    @Override public void onClick(DialogInterface dialog, int which) { }
}
