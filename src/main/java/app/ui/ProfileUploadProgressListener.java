package app.ui;

public class ProfileUploadProgressListener implements d.c.d.h0.w
{
    public final ProfileUploadListener fragment;

    public ProfileUploadProgressListener(ProfileUploadListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object result) {

        d.c.d.h0.e0.b_2 snapshot = (d.c.d.h0.e0.b_2) result;
        // b = 512 and m = 2048 give 25.0, shown as 25. When m is 0, the double result is Infinity
        // or NaN before the cast.
        double progress = (100.0 * snapshot.b) / snapshot.this$0.m;
        fragment.uploader.activity.progressBar.setProgress((int) progress);

    }
}
