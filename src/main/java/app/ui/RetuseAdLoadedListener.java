/*
 * Native-ad callback for the Retuse screen. Each loaded ad gets a default NativeTemplateStyle on
 * the activity's ad template view and is then handed to that view for display.
 */
package app.ui;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selteno.pinkazina.Retuse;

public final class RetuseAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Retuse activity;


    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        Retuse activity = this.activity;
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The template is read from the activity when the ad loads, so adTemplate must be set
        // before any ad arrives.
        TemplateView templateView = activity.adTemplate;
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }

    public RetuseAdLoadedListener(Retuse createview) {
        this.activity = createview;
    }
}
