/*
 * On a click, plays the pokuhg animation on the detail screen's profile image and starts a
 * ProfileRedirectTimer at the same moment.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;

public final class PicDetailAnimClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view) {


        Animation animation = AnimationUtils.loadAnimation(this.picDetail, R.anim.pokuhg);
        this.picDetail.profileImage.startAnimation(animation);
        // With 100 ms total and a 100 ms interval, the timer finishes about 0.1 s after the click,
        // without waiting for the animation to end.
        new ProfileRedirectTimer(picDetail, 100L, 100L).start();
    }

    public final PicDetail picDetail;

    public PicDetailAnimClickListener(PicDetail picDetail){
        this.picDetail= picDetail;
    }

}
