/*
 * Handles a tap that picks Lisa in the two-choice poll on Firstact. It mirrors PickLenaListener:
 * the left image and spotlight are shown, the question texts are removed, and the result layout
 * appears. The bars animate to 63 and 37 percent, the left spotlight and percent label play
 * entrance animations, and both tap targets are disabled. A ButtonRevealTimer then shows the next
 * button after one second.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VerticalProgressBar;

public final class PickLisaListener implements View.OnClickListener {
    private final Firstact activity;
    private final VerticalProgressBar leftProgressBar;
    private final VerticalProgressBar rightProgressBar;
    private final View leftBackground;
    private final View rightBackground;
    private final TextView leftPercent;
    private final TextView rightPercent;
    private final ImageView leftImage;
    private final ImageView rightImage;
    private final View leftSpotlight;
    private final View rightSpotlight;
    private final TextView title;
    private final TextView subtitle;
    private final TextView hint;
    private final TextView pickedText;
    private final RelativeLayout result;
    private final View leftTapTarget;
    private final View rightTapTarget;
    private final Button next;

    /**
     * All views come from the activity. The left and right pairs must match the screen's sides,
     * because this pick lights the left side only.
     */
    public PickLisaListener(final Firstact activity, final VerticalProgressBar leftProgressBar, final VerticalProgressBar rightProgressBar, final View leftBackground, final View rightBackground, final TextView leftPercent, final TextView rightPercent, final ImageView leftImage, final ImageView rightImage, final View leftSpotlight, final View rightSpotlight, final TextView title, final TextView subtitle, final TextView hint, final TextView pickedText, final RelativeLayout result, final View leftTapTarget, final View rightTapTarget, final Button next) {
        this.activity = activity;
        this.leftProgressBar = leftProgressBar;
        this.rightProgressBar = rightProgressBar;
        this.leftBackground = leftBackground;
        this.rightBackground = rightBackground;
        this.leftPercent = leftPercent;
        this.rightPercent = rightPercent;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftSpotlight = leftSpotlight;
        this.rightSpotlight = rightSpotlight;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.pickedText = pickedText;
        this.result = result;
        this.leftTapTarget = leftTapTarget;
        this.rightTapTarget = rightTapTarget;
        this.next = next;
    }

    @Override
    public final void onClick(final View view) {
        Firstact act = activity;
        leftProgressBar.setVisibility(View.VISIBLE);
        rightProgressBar.setVisibility(View.VISIBLE);
        leftBackground.setVisibility(View.VISIBLE);
        rightBackground.setVisibility(View.VISIBLE);
        leftPercent.setVisibility(View.VISIBLE);
        rightPercent.setVisibility(View.VISIBLE);
        // The picked left side keeps its image and spotlight visible. The right ones become
        // INVISIBLE, so they still hold their space and the layout does not shift.
        leftImage.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.INVISIBLE);
        leftSpotlight.setVisibility(View.VISIBLE);
        rightSpotlight.setVisibility(View.INVISIBLE);
        // GONE removes the question texts from the layout, leaving room for the result layout
        // shown just below.
        title.setVisibility(View.GONE);
        subtitle.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        pickedText.setText("You picked Lisa!");
        result.setVisibility(View.VISIBLE);

        // animación hinchado progressBar
        VerticalProgressBar progressBar1 = leftProgressBar;
        // The left bar fills from 0 to 63 over 500 ms.
        float animateFromVal = 0;
        float animateToVal = 63;
        long animationDuration = 500;
        ProgressBarAnimation anim1 = new ProgressBarAnimation(progressBar1, animateFromVal, animateToVal);
        anim1.setDuration(animationDuration);
        VerticalProgressBar progressBar2 = rightProgressBar;
        float mAnimateFromVal;
        float mAnimateToVal;
        long mAnimationDuration;
        mAnimateFromVal = 0;
        // The right bar fills from 0 to 37 over the same 500 ms. The two targets add up to 100,
        // and both bars start together below.
        mAnimateToVal = 37;
        mAnimationDuration = 500;
        ProgressBarAnimation anim2 = new ProgressBarAnimation(progressBar2, mAnimateFromVal, mAnimateToVal);
        anim2.setDuration(mAnimationDuration);
        // Both animations start in the same frame, so the bars grow side by side and finish at the
        // same moment.
        leftProgressBar.startAnimation(anim1);
        rightProgressBar.startAnimation(anim2);

        //mostrar luz
        Animation pxwinvduzp;
        // Only the left spotlight plays the xzwezx animation, which marks the chosen side.
        pxwinvduzp = AnimationUtils.loadAnimation(act, R.anim.xzwezx);
        leftSpotlight.startAnimation(pxwinvduzp);

        //porcentaje visible
        Animation pmqikytc;
        pmqikytc = AnimationUtils.loadAnimation(act, R.anim.pojiy);

        // Only the left percent label plays the pojiy animation. Both labels get fixed text equal
        // to their bar targets.
        leftPercent.startAnimation(pmqikytc);
        leftPercent.setText("63%");
        rightPercent.setText("37%");
        // bloquear botones
        leftTapTarget.setClickable(false);
        // Clearing both listeners as well as clickability stops later taps from rerunning either
        // pick and starting a second timer.
        leftTapTarget.setOnClickListener(null);
        rightTapTarget.setClickable(false);
        rightTapTarget.setOnClickListener(null);

        //next button timer
        ButtonRevealTimer nextButtonShowCountDown;
        // The timer has a 1000 ms total and a 100 ms interval. Ticks are ignored, so the next
        // button is revealed once, one second after the tap.
        nextButtonShowCountDown = new ButtonRevealTimer(act, 1000, 100, next);
        nextButtonShowCountDown.start();
    }
}
