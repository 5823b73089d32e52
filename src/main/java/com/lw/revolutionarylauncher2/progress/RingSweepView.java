/*
 * Draws a short 60-degree arc of a large ring, with a colored fill that tracks screen brightness.
 * Attaching to a window creates a Handler and a RefreshTask and runs the task at once. The task
 * updates level and sweepAngle, invalidates, and reposts itself about every 700 ms. This continues
 * until onDetachedFromWindow sets detached and removes pending posts.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.RelativeLayout;

public class RingSweepView extends RelativeLayout {
    RectF rect;
    Paint paint, shadowPaint, sweepPaint;
    String color;
    float offset;
    float sweepAngle, level;
    Context context;

    Handler handler;
    Runnable refreshTask;
    boolean detached = false;

    public RingSweepView(Context context, int width, int height, String ringColor, float offset) {
        super(context);
        this.context = context;
        configure(width, height, ringColor, offset);
    }

    @Override
    protected void onAttachedToWindow() {
        this.detached = false;
        super.onAttachedToWindow();

        // Handler() binds to the looper of the thread attaching the view, so refresh runs and
        // invalidate calls happen on that thread.
        handler = new Handler();
        refreshTask = new RefreshTask(this);
        // Running once now draws the current brightness without waiting and starts the repost
        // chain.
        refreshTask.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.detached = true;
        // Removing the pending post stops the chain, and the detached flag makes any run that
        // still fires return early.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black track from -30 to 30 degrees, centered on 3 o'clock, with the half-transparent
        // tint drawn over it.
        canvas.drawArc(rect, -30, 60, false, paint);
        canvas.drawArc(rect, -30, 60, false, shadowPaint);
        // The negative sweep runs counterclockwise from the track's lower end, so the fill climbs
        // upward as sweepAngle grows toward 60.
        canvas.drawArc(rect, 30, -sweepAngle, false, sweepPaint);
    }



    void configure(int width, int height, String ringColor, float offset) {
        if (width == 0 || height == 0) return;
        this.offset = offset;
        this.color = ringColor;
        // The ring is sized far beyond the view. For example, width 60 gives size 300 + 10 = 310,
        // radius 155 - 15 = 140 and a stroke of about 13.5, with the center pulled left by offset.
        int size = (width * 5) + width / 15 * 5 / 2;
        float centerX = size / 2f - offset;
        int centerY = height / 2;
        int radius = size / 2 - size / 20;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(size / 23f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStrokeWidth(size / 23f);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(Color.parseColor("#80" + ringColor));

        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setStrokeWidth(size / 23f);
        sweepPaint.setStyle(Paint.Style.STROKE);
        sweepPaint.setColor(Color.parseColor("#" + ringColor));

        this.rect = new RectF();
        this.rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }
}
