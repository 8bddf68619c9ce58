package app.ui;

import android.widget.Toast;

import com.selteno.pinkazina.Eaea;

public class ErrorToastListener2 implements d.c.b.c.l.f_2 {
    public final Eaea activity;

    public ErrorToastListener2(Eaea activity) {
        this.activity = activity;
    }

    @Override
    public void e(Exception e) {
        // Shows the exception's own message unchanged as a short toast.
        Toast.makeText(activity, e.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
