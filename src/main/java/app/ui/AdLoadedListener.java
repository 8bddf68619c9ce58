package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.pinkazina.HomeActivity.PostAdapter.AdViewHolder;

public final class AdLoadedListener implements d.c.b.c.a.w.k_2.a {
    public final RecyclerView.ViewHolder holder;

    public AdLoadedListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Runs when the native ad is loaded. The holder must be an AdViewHolder, and styles are
     * applied before the ad is set.
     */
    @Override
    public final void j(d.c.b.c.a.w.k_2 nativeAd) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        d.c.b.a.a.a styles = new d.c.b.a.a.a();
        TemplateView templateView = ((AdViewHolder) viewHolder).templateView;
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
