/*
 * Reports a failed Google Play services task to the user on the Eaea screen it was built with.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.selteno.pinkazina.Eaea;

public class EaeaErrorToastListener implements OnFailureListener {
    /**
     * Serves as the Context for the toast, so it must be non-null when a failure arrives.
     */
    public final Eaea activity;

    public EaeaErrorToastListener(Eaea activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Shows the exception's own message unchanged as a short toast.
        Toast.makeText(activity, e.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
