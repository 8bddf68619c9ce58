package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.pinkazina.ProfileActivity;

import d.c.b.c.a.w.k_2;

/**
 * Fills the ad row's template once an ad loads; holder must be an AdViewHolder or the cast throws.
 */
public final class AdLoadedCallback implements k_2.a {
    public final RecyclerView.ViewHolder holder;
    public AdLoadedCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void j(k_2 ad) {
        d.c.b.a.a.a styles = new d.c.b.a.a.a();
        TemplateView templateView = ((ProfileActivity.VotePostAdapter.AdViewHolder) holder).adView;
        // Styles are set before the ad is attached.
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }
}
