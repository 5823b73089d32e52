/*
 * Draws four equal colored arcs spaced evenly around a circle. configure sets up the bounding
 * rectangle and the stroke paint once, so onDraw only issues the arcs.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class FourArcSpinnerView extends RelativeLayout {
    RectF rect;
    Paint paint;
    String color;

    public FourArcSpinnerView(Context context, int width, int height, String color) {
        super(context);
        configure(width, height, color);
    }

    void configure(int width, int height, String color) {
        if (width == 0 || height == 0) return;
        this.color = color;
        rect = new RectF();
        int stroke = width / 30;
        int centerX = width / 2;
        int centerY = height / 2;
        // Subtracting a whole stroke keeps the line inside the view, since it extends half a
        // stroke each way. For example, width 300 gives stroke 10 and radius 140.
        int radius = width / 2 - stroke;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each arc covers 60 degrees, starting at -90, 0, 90 and 180, which leaves a 30-degree gap
        // before the next one.
        canvas.drawArc(rect, -90, 60, false, paint);
        canvas.drawArc(rect, 0, 60, false, paint);
        canvas.drawArc(rect, 90, 60, false, paint);
        canvas.drawArc(rect, 180, 60, false, paint);
    }
}
