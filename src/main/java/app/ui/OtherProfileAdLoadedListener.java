/*
 * Native-ad callback for the OtherProfile post list. When an ad loads, it applies a default
 * NativeTemplateStyle to the stored holder's ad template view and then hands the ad to that view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selteno.pinkazina.OtherProfile;

public final class OtherProfileAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final RecyclerView.ViewHolder holder;


    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The cast requires the stored holder to be an AdViewHolder; any other holder type throws
        // ClassCastException here.
        TemplateView templateView = ((OtherProfile.ImagePostsAdapter.AdViewHolder) viewHolder).adTemplate;
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }

    public OtherProfileAdLoadedListener(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
