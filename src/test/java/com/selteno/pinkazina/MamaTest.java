/*
 * Checks Mama's back press. Each press shows an exit dialog. Its negative button dismisses the
 * dialog and leaves Mama running, and its positive button, labelled Exit, finishes the activity.
 */
package com.selteno.pinkazina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Mama leading to the home feed is SplashTest's; here is its back press. */
@RunWith(RobolectricTestRunner.class)
public class MamaTest {

    @Before
    public void setUp() throws Exception {
        Host.createProviders();
        Data.clear();
    }

    @Test
    public void backOffersTheExitDialogWhoseExitClosesMama() throws Exception {
        // Signing in before the start gives Mama a current user while it is created.
        Data.signInAnonymously();
        Mama mama = (Mama) Host.start(new Intent(RuntimeEnvironment.getApplication(), Mama.class));

        mama.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling with zero time lets the work posted by the click run before the dialog's state is
        // checked.
        Host.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(mama.isFinishing());

        // The dismissed dialog cannot be reused, so the second press must create a new one. The
        // latest dialog is therefore fetched again before its Exit button is read.
        mama.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(mama.isFinishing());
    }
}
