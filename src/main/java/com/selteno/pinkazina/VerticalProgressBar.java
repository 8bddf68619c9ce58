/*
 * Draws a standard horizontal progress bar turned a quarter-turn counterclockwise, so it fills
 * upward; measuring, sizing and drawing all swap width and height consistently.
 */
package com.selteno.pinkazina;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VerticalProgressBar extends ProgressBar {
    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void onDraw(Canvas c) {
        // Rotating about the origin moves the bar above the view; shifting by the height brings it
        // back into view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured as the horizontal bar it draws, then turned upright.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }
}
