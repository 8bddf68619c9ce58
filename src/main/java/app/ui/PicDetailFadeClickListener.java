/*
 * Plays the pokuhg animation on the detail screen's share button when clicked. The click does
 * nothing else, so no sharing starts here.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;

public final class PicDetailFadeClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view) {


        Animation animation = AnimationUtils.loadAnimation(this.picDetail, R.anim.pokuhg);
        this.picDetail.shareButton.startAnimation(animation);

    }


    public final PicDetail picDetail;

    public PicDetailFadeClickListener(PicDetail picDetail) {
        this.picDetail = picDetail;
    }


}
