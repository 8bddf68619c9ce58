package app.ui;

import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.pinkazina.Retuse;

/**
 * Shows each loaded native ad in the Retuse screen's template view, using default styles.
 */
public final class RetuseAdLoadedListener implements d.c.b.c.a.w.k_2.a {
    public final Retuse activity;


    @Override
    public final void j(d.c.b.c.a.w.k_2 ad) {
        Retuse activity = this.activity;
        d.c.b.a.a.a styles = new d.c.b.a.a.a();
        TemplateView templateView = activity.adTemplate;
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }

    public RetuseAdLoadedListener(Retuse createview) {
        this.activity = createview;
    }
}
