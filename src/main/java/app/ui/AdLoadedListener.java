/*
 * Shows a loaded unified native ad in the template view of the list row this listener was created
 * for. It applies a new default NativeTemplateStyle before setting the ad.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selteno.pinkazina.HomeActivity.PostAdapter.AdViewHolder;

public final class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final RecyclerView.ViewHolder holder;

    public AdLoadedListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The stored holder must be an AdViewHolder, or this cast throws ClassCastException when
        // the ad arrives.
        TemplateView templateView = ((AdViewHolder) viewHolder).templateView;
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
