/*
 * Draws a filled black disc inside a colored ring and animates a full-color progress arc around
 * it, starting at 12 o'clock. The constructor first sizes the geometry and paint in configure,
 * then starts a ValueAnimator. Its ProgressUpdateListener writes each frame's value into
 * progressSweep and invalidates, so onDraw repaints the arc a little longer each time.
 */
package com.lw.revolutionarylauncher2.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

/* A big ring whose progress arc animates from 0 up to the given sweep. */
public class AnimatedSweepView extends RelativeLayout {
    RectF rect;
    Paint paint;
    Path path;

    String color;
    /**
     * maxSweep is the final arc length in degrees; progressSweep is the current length, written by
     * the animator's listener.
     */
    float maxSweep, progressSweep;
    int strokeWidth, ringGap;

    /**
     * Read only when startAnimation runs inside the constructor, so changing it afterwards does
     * not alter this view's animation.
     */
    public int duration = 1200; // milliseconds

    public AnimatedSweepView(Context context, int width, int height, String color, float sweep) {
        super(context);
        configure(width, height, color, sweep);
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);

        // middle black circle
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(this.rect, 0, 360, true, paint);

        // This ring is wider than the black ring drawn below it, so a full-color rim stays visible
        // on each side. For example, width 280 gives strokeWidth 20 and ringGap 7, so 25 here
        // against 21 below, about 2 px of rim per side.
        paint.setStrokeWidth(strokeWidth + ringGap * 3 / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + this.color));
        canvas.drawArc(this.rect, 0, 360, false, paint);
        paint.setStrokeWidth(strokeWidth + ringGap / 6);
        paint.setColor(Color.BLACK);
        canvas.drawArc(this.rect, 0, 360, false, paint);

        // The 4D prefix turns the six-digit hex color into ARGB with low alpha, tinting the black
        // band as the empty track.
        paint.setColor(Color.parseColor("#4D" + this.color));
        canvas.drawArc(this.rect, 0, 360, false, paint);

        // progress
        paint.setColor(Color.parseColor("#" + this.color));
        // -90 degrees is the top of the ring, and a positive sweep runs clockwise.
        canvas.drawArc(this.rect, -90, progressSweep, false, paint);
    }


    void configure(int width, int height, String color, float sweep) {
        if (width == 0 || height == 0) return;

        this.maxSweep = sweep;
        this.color = color;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        strokeWidth = width / 14;
        ringGap = width / 40;

        int centerX = width / 2;
        int centerY = height / 2;
        int radius = width / 2 - width / 16;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    private void startAnimation() {
        final ValueAnimator sweepAnim = ValueAnimator.ofFloat(0, maxSweep);
        sweepAnim.setDuration(duration);
        // The arc starts slowly and speeds up, so it fills fastest near the end.
        sweepAnim.setInterpolator(new AccelerateInterpolator());
        sweepAnim.addUpdateListener(new ProgressUpdateListener(this));
        sweepAnim.start();
    }
}
