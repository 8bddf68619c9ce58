package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.VideoActivity;

/**
 * The holder must be a VideoAdapter.AdViewHolder, or the casts throw. Styles are set before the ad
 * is attached.
 */
public final class NativeAdViewHolderListener implements d.c.b.c.a.w.k_2.a {


    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void j(d.c.b.c.a.w.k_2 nativeAd) {

        d.c.b.a.a.a colorDrawable = new d.c.b.a.a.a();


        ((VideoActivity.VideoAdapter.AdViewHolder)viewHolder).templateView.setStyles(colorDrawable);
        ((VideoActivity.VideoAdapter.AdViewHolder)viewHolder).templateView.setNativeAd(nativeAd);

    }

    public NativeAdViewHolderListener(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder= viewHolder;
    }
}
