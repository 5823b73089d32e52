/*
 * Draws a square grid of translucent lines over a fixed pixel area given at construction, with
 * lines one thirty-fifth of the width apart. prepareDrawable stores the sizes and builds the
 * paints, and onDraw draws the columns and then the rows.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class GridView extends View {
    Paint mPaint, lightPaint;
    int X, Y;
    int SPACING;


    public GridView(Context context, int width, int height, String color) {
        super(context);
        prepareDrawable(width, height, color);
    }

    void prepareDrawable (int w, int h, String color) {
        if (w != 0 || h != 0) {
            X = w;
            Y = h;

            // For a width of 1080 this is 30, so vertical lines fall at x 0 to 1050, 36 in all;
            // the loops advance only when the width is at least 35, which makes the step at least
            // 1.
            SPACING = X / 35;

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.parseColor("#"+color));
            mPaint.setStrokeWidth(4);
            mPaint.setStyle(Paint.Style.STROKE);

            lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Takes mPaint's anti-alias flag, STROKE style and other settings, then sets a color
            // with alpha 0x26 and a width of 3.
            lightPaint.set(mPaint);
            lightPaint.setColor(Color.parseColor("#26" + color));
            lightPaint.setStrokeWidth(3);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int y = 0;
        // With both sizes zero the fields stay zero, so neither loop runs and nothing is drawn.
        for (int x = 0; x < X; x += SPACING) {
            canvas.drawLine(x, 0, x, Y, lightPaint);
        }
        for (y = 0 ; y< Y; y+= SPACING) {
            canvas.drawLine(0, y, X, y, lightPaint);
        }

    }


}
