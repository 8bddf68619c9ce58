package app.ui;

import com.selteno.pinkazina.SettingAct;

public final class SettingNativeAdListener implements d.c.b.c.a.w.k_2.a
{

    /**
     * Styles are set on templateView before the native ad is attached to it.
     */
    @Override
    public final void j(d.c.b.c.a.w.k_2 nativeAd) {


        d.c.b.a.a.a colorDrawable = new d.c.b.a.a.a();
        this.activity.templateView.setStyles(colorDrawable);
        this.activity.templateView.setNativeAd(nativeAd);

    }

    public final SettingAct activity;

    public SettingNativeAdListener(SettingAct activity){
        this.activity= activity;
    }

}
