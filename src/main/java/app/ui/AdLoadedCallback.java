/*
 * Puts a loaded native ad into an ad row of the profile list: the listener is built with that
 * row's view holder, and when the ad arrives it applies a default NativeTemplateStyle to the
 * holder's TemplateView before handing it the ad.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.pinkazina.ProfileActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final RecyclerView.ViewHolder holder;
    public AdLoadedCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The holder must be a ProfileActivity.VotePostAdapter.AdViewHolder; any other holder type
        // makes this cast throw ClassCastException when the ad loads.
        TemplateView templateView = ((ProfileActivity.VotePostAdapter.AdViewHolder) holder).adView;
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }
}
