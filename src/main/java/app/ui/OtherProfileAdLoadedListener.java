package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.pinkazina.OtherProfile;

public final class OtherProfileAdLoadedListener implements d.c.b.c.a.w.k_2.a {
    public final RecyclerView.ViewHolder holder;


    @Override
    public final void j(d.c.b.c.a.w.k_2 ad) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        d.c.b.a.a.a styles = new d.c.b.a.a.a();
        // The cast requires an AdViewHolder; any other holder type throws ClassCastException.
        TemplateView templateView = ((OtherProfile.ImagePostsAdapter.AdViewHolder) viewHolder).adTemplate;
        // A fresh default styles object is applied before each ad is set.
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }

    public OtherProfileAdLoadedListener(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
