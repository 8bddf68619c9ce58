/*
 * Shows a loaded native ad in the settings screen's templateView.
 */
package app.ui;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selteno.pinkazina.SettingAct;

public final class SettingNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {


        NativeTemplateStyle colorDrawable = new NativeTemplateStyle();
        // A fresh default style is applied on every load, before the ad, so any earlier style is
        // replaced.
        this.activity.templateView.setStyles(colorDrawable);
        this.activity.templateView.setNativeAd(nativeAd);

    }

    public final SettingAct activity;

    public SettingNativeAdListener(SettingAct activity){
        this.activity= activity;
    }

}
