/*
 * Draws a square grid of translucent lines over a fixed pixel area given at construction, with
 * columns and then rows one thirty-fifth of the width apart, using a single paint with round caps
 * and joins.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.view.View;

public class SoftGridView extends View {
    Paint gridPaint;
    int X, Y;
    int SPACING;


    public SoftGridView(Context context, int width, int height, String color) {
        super(context);
        prepareDrawable(width, height, color);
    }

    void prepareDrawable (int w, int h, String color) {
        if (w != 0 || h != 0) {
            X = w;
            Y = h;

            // For 1080 by 1920 this is 30, which gives 36 vertical and 64 horizontal lines; the
            // loops advance only when the width is at least 35, so that the step is at least 1.
            SPACING = X / 35;


            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint.setColor(Color.parseColor("#26" + color));
            gridPaint.setStrokeWidth(3);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setStrokeJoin(Paint.Join.ROUND);
            // Round caps stretch each line half of its 3 px width, 1.5 px, past both end points.
            gridPaint.setStrokeCap(Paint.Cap.ROUND);
            gridPaint.setPathEffect(new CornerPathEffect(3));
            gridPaint.setAntiAlias(true);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int y = 0;
        // With both sizes zero, prepareDrawable sets nothing, X and Y stay zero, and both loops
        // are skipped.
        for (int x = 0; x < X; x += SPACING) {
            canvas.drawLine(x, 0, x, Y, gridPaint);
        }
        for (y = 0 ; y< Y; y+= SPACING) {
            canvas.drawLine(0, y, X, y, gridPaint);
        }

    }
}
