/*
 * Shows a newly loaded native ad in the Eaea activity's template view.
 */
package app.ui;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selteno.pinkazina.Eaea;

/**
 * Shows the loaded native ad in the page's template view.
 */
public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Eaea activity;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        Eaea activity = this.activity;
        NativeTemplateStyle styles = new NativeTemplateStyle();
        TemplateView view = activity.templateView;
        // A default NativeTemplateStyle is applied before the ad is set, so the view keeps the
        // template's own styling.
        view.setStyles(styles);
        view.setNativeAd(nativeAd);
    }

    public NativeAdLoadedListener(Eaea activity) {
        this.activity = activity;
    }
}
