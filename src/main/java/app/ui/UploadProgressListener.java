package app.ui;

import com.selteno.pinkazina.Eaea;

public class UploadProgressListener implements d.c.d.h0.w {
    public final Eaea activity;

    public UploadProgressListener(Eaea activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {

        d.c.d.h0.e0.b_2 snapshot = (d.c.d.h0.e0.b_2) result;
        // b = 512 and m = 2048 give 25.0, shown as 25. When m is 0, the double result is Infinity
        // or NaN before the cast.
        double progress = (100.0 * snapshot.b) / snapshot.this$0.m;
        activity.progressBar.setProgress((int) progress);

    }
}
