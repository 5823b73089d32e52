/*
 * Draws a translucent web of straight lines that spread out from a few hub points across a fixed
 * pixel area given at construction. prepareDrawable derives every point from fractions of the
 * width and height, builds one Path of many short segments, and makes two stroke paints of the
 * same color with different widths. onDraw strokes that one path three times, layering a thin line
 * over a wide one. Each moveTo starts a new segment, usually from a hub.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class OrnamentView extends View {
    Path path;
    Paint primaryPaint, secondaryPaint;

    public OrnamentView(Context context, int width, int height, String color) {
        super(context);
        prepareDrawable(width, height, color);
    }

    void prepareDrawable(int width, int height, String color) {
        if (width != 0 || height != 0) {
            // x01 is one thirty-fifth of the width and x05 is half of it, not five times it; for a
            // width of 1080, x01 is 30, x02 60, x04 120 and x05 15.
            int x01 = width / 35;
            int x02 = x01 * 2;
            int x04 = x01 * 4;
            int x05 = x01 / 2;

            int half = width/2;
            int third = width/3;
            int fourth = width/4;
            int fifth = width/5;
            int seventh = width / 7;
            int fifteenth = width / 15;

            // For a 1080 by 1920 area the hub (seventh, fourthH) is at (154, 480) and the hub
            // (half, halfH) is at (540, 960).
            int halfH = height / 2;
            int thirdH = height / 3;
            int fourthH = height/4;
            int fifthH = height/5;

            path = new Path();
            primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            primaryPaint.reset(); //clear the paint
            primaryPaint.setColor(Color.parseColor("#26" + color));
            primaryPaint.setStyle(Paint.Style.STROKE);
            // The thin stroke is x05 wide, 15 px for a width of 1080, while secondaryPaint below
            // uses x02, 60 px.
            primaryPaint.setStrokeWidth(x05);


            secondaryPaint = new Paint();
            secondaryPaint.setStyle(Paint.Style.STROKE);
            secondaryPaint.setColor(Color.parseColor("#26" + color));
            secondaryPaint.setStrokeWidth(x02);

            path.reset(); //Clear the previous path

            path.moveTo(0, halfH);
            path.lineTo(seventh, fourthH);
            path.lineTo(fifteenth, 0);


            path.moveTo(seventh, fourthH);
            path.lineTo(0, fifthH);


            // Lines from the upper-left hub to the center hub, and from the center up to the top
            // edge near one third of the width.
            path.moveTo(seventh, fourthH);
            path.lineTo(half, halfH);
            path.lineTo(third, 0);
            path.moveTo(half,halfH);
            path.lineTo(third + x02, 0);


            path.moveTo(half, halfH);
            path.lineTo(width - x02, 0);
            path.moveTo(half, halfH);
            path.lineTo(width-x02, thirdH);
            path.lineTo(width, thirdH - x02);
            path.moveTo(width - x02, thirdH);
            path.lineTo(width - x02, thirdH + x04);
            path.moveTo(width-x02, thirdH);
            path.lineTo(seventh, fourthH);

            path.moveTo(width - x02, thirdH + x04);
            path.lineTo(third, fourthH + x01);
            path.lineTo(half, halfH);
            path.moveTo(width -x02, thirdH + x04);
            // A second hub at (half - x02, halfH), 60 px left of center for a width of 1080, sends
            // lines to the left edge and the bottom.
            path.lineTo(half - x02, halfH);
            path.lineTo(0, height-thirdH);
            path.moveTo(half-x02, halfH);
            path.lineTo(0, height-fourthH);
            path.moveTo(half-x02, halfH);
            path.lineTo(fifth, height);
            path.lineTo(width-fourth, height-fourthH);
            path.lineTo(half-x02, halfH);
            path.lineTo(seventh, fourthH);
            path.lineTo(0, halfH);
            path.lineTo(width-fourth, height-fourthH);
            path.lineTo(width, halfH);
            path.moveTo(width-fourth, height-fourthH);
            path.lineTo(width, height);
            path.moveTo(width, halfH);
            path.lineTo(width-x02, halfH-x02);
            path.moveTo(0, halfH);
            path.lineTo(seventh, fourthH);
            path.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

            // The wide secondary stroke is drawn between two passes of the thin primary stroke;
            // both are translucent, so the doubled primary pass leaves a darker core along each
            // line inside the wider glow.
            canvas.drawPath(path, primaryPaint);
            canvas.drawPath(path, secondaryPaint);
            canvas.drawPath(path, primaryPaint);


    }

}
