/*
 * Handles a tap that picks Lena in a two-choice poll on Firstact. It switches the screen from the
 * question to the result view, animates both vertical bars to fixed shares of 63 and 37 percent,
 * and highlights the right side. It then disables both tap targets and shows the next button after
 * one second through ButtonFadeInTimer. The constructor takes all the views this one click
 * changes.
 */
package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VerticalProgressBar;

public final class PickLenaListener implements View.OnClickListener {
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
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView hintView;
    private final TextView pickedText;
    private final RelativeLayout resultLayout;
    private final View leftTapTarget;
    private final View rightTapTarget;
    private final Button nextButton;

    /**
     * The left and right parameters must match the layout's sides, because this pick shows the
     * right image and spotlight and hides the left ones.
     */
    public PickLenaListener(final Firstact activity, final VerticalProgressBar leftProgressBar, final VerticalProgressBar rightProgressBar, final View leftBackground, final View rightBackground, final TextView leftPercent, final TextView rightPercent, final ImageView leftImage, final ImageView rightImage, final View leftSpotlight, final View rightSpotlight, final TextView titleView, final TextView subtitleView, final TextView hintView, final TextView pickedText, final RelativeLayout resultLayout, final View leftTapTarget, final View rightTapTarget, final Button nextButton) {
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
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.pickedText = pickedText;
        this.resultLayout = resultLayout;
        this.leftTapTarget = leftTapTarget;
        this.rightTapTarget = rightTapTarget;
        this.nextButton = nextButton;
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
        // Hiding the left image and spotlight and showing the right ones marks the right side as
        // chosen. PickLisaListener does the mirror image.
        leftImage.setVisibility(View.INVISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        leftSpotlight.setVisibility(View.INVISIBLE);
        rightSpotlight.setVisibility(View.VISIBLE);
        // GONE takes the title, subtitle and hint out of the layout, so they take no space while
        // the result layout is shown.
        titleView.setVisibility(View.GONE);
        subtitleView.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        pickedText.setText("You picked Lena!");
        resultLayout.setVisibility(View.VISIBLE);

        // Each bar is animated from 0 to its share over 500 ms. The left bar reaches 63 and the
        // right bar 37, which add up to 100 and match the labels set below.
        ProgressBarAnimation leftAnimation = new ProgressBarAnimation(leftProgressBar, 0.0F, 63.0F);
        leftAnimation.setDuration(500L);
        ProgressBarAnimation rightAnimation = new ProgressBarAnimation(rightProgressBar, 0.0F, 37.0F);
        rightAnimation.setDuration(500L);
        leftProgressBar.startAnimation(leftAnimation);
        rightProgressBar.startAnimation(rightAnimation);
        // Only the right-side spotlight and percent label get the entrance animations, which
        // follows the picked side.
        rightSpotlight.startAnimation(AnimationUtils.loadAnimation(act, R.anim.xzwezx));
        rightPercent.startAnimation(AnimationUtils.loadAnimation(act, R.anim.pojiy));
        // The labels are fixed strings that match the animation targets; they are not computed
        // from vote data.
        leftPercent.setText("63%");
        rightPercent.setText("37%");

        // Both targets lose clickability and their listeners, so a second tap cannot replay the
        // result or start another timer.
        leftTapTarget.setClickable(false);
        leftTapTarget.setOnClickListener(null);
        rightTapTarget.setClickable(false);
        rightTapTarget.setOnClickListener(null);

        // The timer runs 1000 ms in total with a 100 ms interval. Its ticks do nothing, so the
        // next button appears once, about one second after the tap.
        new ButtonFadeInTimer(act, 1000L, 100L, nextButton).start();
    }
}
