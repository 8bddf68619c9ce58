package app.ui;

import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.pinkazina.Eaea;

/**
 * Shows the loaded native ad in the page's template view.
 */
public final class NativeAdLoadedListener implements d.c.b.c.a.w.k_2.a {
    /**
     * Set only by the constructor; the ad always goes into this Eaea's templateView.
     */
    public final Eaea activity;

    @Override
    public final void j(d.c.b.c.a.w.k_2 nativeAd) {
        Eaea activity = this.activity;
        d.c.b.a.a.a styles = new d.c.b.a.a.a();
        TemplateView view = activity.templateView;
        // Styles are applied before the ad on every load. The same template view is reused, so
        // each new ad replaces the last.
        view.setStyles(styles);
        view.setNativeAd(nativeAd);
    }

    public NativeAdLoadedListener(Eaea activity) {
        this.activity = activity;
    }
}
