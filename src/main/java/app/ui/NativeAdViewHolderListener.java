/*
 * Fills a video list ad row's template view once its native ad has loaded, applying a default
 * NativeTemplateStyle before setting the ad.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selteno.pinkazina.VideoActivity;

public final class NativeAdViewHolderListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {


    /**
     * Must be a VideoActivity.VideoAdapter.AdViewHolder; any other holder makes the casts throw
     * ClassCastException.
     */
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        NativeTemplateStyle colorDrawable = new NativeTemplateStyle();


        ((VideoActivity.VideoAdapter.AdViewHolder)viewHolder).templateView.setStyles(colorDrawable);
        ((VideoActivity.VideoAdapter.AdViewHolder)viewHolder).templateView.setNativeAd(nativeAd);

    }

    public NativeAdViewHolderListener(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder= viewHolder;
    }
}
