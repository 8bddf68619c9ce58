/*
 * Moves a ProgressBar's value from one float to another in step with the animation's interpolated
 * time, which runs from 0 to 1.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {
    public ProgressBar bar;
    public float from;
    public float to;

    public ProgressBarAnimation(ProgressBar pb, float from, float to) {
        super();
        this.bar = pb;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        // Going from 0 to 45.45, time 0.5 gives 22.7, which is set as 22 because the cast
        // truncates on every frame.
        float value = from + (to - from) * interpolatedTime;
        bar.setProgress((int) value);
    }
}
