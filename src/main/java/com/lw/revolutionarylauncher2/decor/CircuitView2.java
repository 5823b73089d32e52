/*
 * Draws a translucent circuit-board style decoration for a fixed pixel width and height given at
 * construction. The constructor passes width, height and a hex color to prepareDrawable.
 * prepareDrawable derives every coordinate from fractions of those sizes, builds the paints and
 * two paths, and keeps in fields what onDraw needs. onDraw only replays that state: it strokes and
 * fills the closed shapes of mainCircuit, strokes the open traces of secondCircuit, and puts a dot
 * at the free end of each trace. Nothing in this class rebuilds the geometry after construction,
 * so it follows the sizes passed in, not the size the view is laid out at.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class CircuitView2 extends View {
    /**
     * Built once in prepareDrawable and read by onDraw; they stay null when both sizes passed in
     * are zero.
     */
    Paint mainPaint, lightStrokePaint, fillPaint, circuitPaint, dotPaint;
    Path mainCircuit, secondCircuit;
    /**
     * Measurements that onDraw reuses to place the dots; the other values from prepareDrawable
     * stay local to it.
     */
    int x02, x05, x06,
        thirdW, fourthW, twothirdW, threeQuarterW,
        eighthH, quarterY;


    public CircuitView2(Context context, int width, int height, String color) {
        super(context);
        prepareDrawable(width, height, color);
    }

    void prepareDrawable(int w, int h, String color) {
        // Nothing is built only when width and height are both zero; one nonzero dimension is
        // enough to go on.
        if (w != 0 || h != 0) {
            // x01 is the base unit, one thirty-fifth of the width, and x02 to x09 are its
            // multiples; for a width of 1080, x01 is 30, x02 is 60, x05 is 150 and x09 is 270.
            // Integer division truncates, so the proportions shift slightly for widths not
            // divisible by 35.
            int x01 = w/35;
            x02 = x01 * 2;
            int x03 = x01 * 3;
            int x04 = x01 * 4;
            x05 = x01 * 5;
            x06 = x01 * 6;
            int x07 = x01 * 7;
            int x09 = x01 * 9;
            // For a width of 1080 these are 10 and 45, the narrow insets of the left-edge strip.
            int x01Third = x01 / 3;
            int x03Half = x03 / 2;

            int halfW = w/2;
            thirdW = w/3;
            fourthW = w/4;
            int fifthW = w/5;
            int tenthW = w/10;
            twothirdW = w * 2/3;
            threeQuarterW = w * 3/4;

            // For a height of 1920: eighthH 240, quarterY 480, fifthH 384, tenthH 192, twothirdH
            // 1280 and fourFifthH 1536.
            eighthH = h / 8;
            quarterY = h/4;
            int fifthH = h/5;
            int tenthH = h / 10;
            int twothirdH = h * 2/3;
            int fourFifthH = h * 4/5;

            mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mainPaint.setDither(true);
            // The color argument is a hex string without the leading #, so parseColor throws
            // IllegalArgumentException when the joined text is not a valid color.
            mainPaint.setColor(Color.parseColor("#"+color));
            mainPaint.setStrokeWidth(4);
            mainPaint.setStyle(Paint.Style.STROKE);

            lightStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // set copies every attribute from mainPaint, so this paint keeps anti-aliasing,
            // dithering and STROKE style and overrides only the color and width.
            lightStrokePaint.set(mainPaint);
            // Putting 26 in front of a six-digit RRGGBB color gives AARRGGBB with alpha 0x26, 38
            // of 255; the 1A prefix below gives alpha 26 of 255.
            lightStrokePaint.setColor(Color.parseColor("#26" + color));
            lightStrokePaint.setStrokeWidth(3);

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(Color.parseColor("#1A" + color));
            fillPaint.setStyle(Paint.Style.FILL);


            circuitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circuitPaint.setColor(Color.parseColor("#1A" + color));
            // No stroke width is set, so this paint draws hairlines, because Paint's default
            // stroke width is zero.
            circuitPaint.setStyle(Paint.Style.STROKE);

            dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotPaint.setColor(Color.parseColor("#1A" + color));
            dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            // mainCircuit holds four contours running along the top, right, bottom and left edges;
            // each one ends at its own starting point, so the stroke outlines it completely.
            mainCircuit = new Path();
            mainCircuit.moveTo(0,0);
            mainCircuit.lineTo(0,eighthH);
            mainCircuit.lineTo(tenthW, eighthH);
            mainCircuit.lineTo(tenthW, eighthH - x01);
            // With w 1080 and h 1920, the top contour drops to y 120 and then to y 330 at x 216,
            // then runs along y 60 to the center at x 540.
            mainCircuit.lineTo(fifthW, eighthH - eighthH / 2);
            mainCircuit.lineTo(fifthW,eighthH + eighthH / 2 - x01);
            mainCircuit.lineTo(fifthW + x01, x02);
            mainCircuit.lineTo(w - halfW, x02);
            mainCircuit.lineTo(w- halfW + x01, x01);
            mainCircuit.lineTo(w - fourthW, x01);
            mainCircuit.lineTo(w- fourthW + x02, x03);
            mainCircuit.lineTo(w - fourthW + x02, eighthH - x01);
            mainCircuit.lineTo(w - x01, eighthH - x01);
            mainCircuit.lineTo(w - x01, quarterY);
            mainCircuit.lineTo(w, quarterY);
            mainCircuit.lineTo(w, x02);
            mainCircuit.lineTo(w - x01, 0);
            mainCircuit.lineTo(0, 0);

            mainCircuit.moveTo(w, quarterY - x01);
            // eighthH - eighthH is zero, so this contour reaches the top edge at three quarters of
            // the width, here and again further down.
            mainCircuit.lineTo(w-fourthW, eighthH-eighthH);
            mainCircuit.lineTo(w-fourthW, eighthH);
            // This is twice eighthH; with h 1920 it equals quarterY, 480, but after truncation the
            // two can differ by one.
            mainCircuit.lineTo(w-x03, eighthH + eighthH);
            mainCircuit.lineTo(w-x03, h-tenthH);
            mainCircuit.lineTo(w, h-x01);
            mainCircuit.lineTo(w, eighthH+eighthH-x03);
            mainCircuit.lineTo(w-fourthW + x03, eighthH-x03);
            mainCircuit.lineTo(w-x01, eighthH-eighthH);
            mainCircuit.lineTo(w, eighthH-eighthH);
            mainCircuit.lineTo(w, quarterY - x01);



            // Bottom band: rises from the left edge in steps x03, x05 and x09 above the bottom, so
            // it is 270 px tall near the right edge for a width of 1080.
            mainCircuit.moveTo(0, h);
            mainCircuit.lineTo(0, h - x03);
            mainCircuit.lineTo(fourthW,h - x03);
            mainCircuit.lineTo(fourthW + x01, h - x05);
            mainCircuit.lineTo(halfW + x01, h - x05);
            mainCircuit.lineTo(halfW + x04, h - x09);
            mainCircuit.lineTo(w - x03, h - x09);
            mainCircuit.lineTo(w , h - x07);
            mainCircuit.lineTo(w , h);
            mainCircuit.lineTo(0, h);

            // Left-edge strip whose x never goes past x04; it zig-zags down to the bottom and
            // comes back up along x 0 to close.
            mainCircuit.moveTo(0, fifthH);
            mainCircuit.lineTo(x02, fifthH + x02);
            mainCircuit.lineTo(x02, quarterY + x03);
            mainCircuit.lineTo(x04, quarterY + x05);
            mainCircuit.lineTo(x04, eighthH - x01);
            mainCircuit.lineTo(x02, eighthH + x01);
            mainCircuit.lineTo(x02, twothirdH);
            mainCircuit.lineTo(x01Third, twothirdH + x01);
            mainCircuit.lineTo(x01Third, fourFifthH);
            mainCircuit.lineTo(x03Half, fourFifthH + x01);
            mainCircuit.lineTo(x03Half, h - x05);
            mainCircuit.lineTo(x01Third,  h - x04);
            mainCircuit.lineTo(x01Third, h);
            mainCircuit.lineTo(0, h);
            mainCircuit.lineTo(0, eighthH);
            mainCircuit.lineTo(x02, eighthH - x02);
            mainCircuit.lineTo(x02, quarterY + x06);
            mainCircuit.lineTo(0,quarterY + x04);
            mainCircuit.lineTo(0, fifthH);

            // Each moveTo starts one of four separate open polylines, two from the left edge and
            // two from the right, and each ends at an inner point where onDraw draws a dot.
            secondCircuit = new Path();
            secondCircuit.moveTo(0, quarterY); //open point
            secondCircuit.lineTo(fourthW, quarterY);
            secondCircuit.lineTo(fourthW + x02, quarterY - x02);
            secondCircuit.lineTo(threeQuarterW, quarterY - x02);
            secondCircuit.moveTo(w, eighthH + x03);
            secondCircuit.lineTo(threeQuarterW, eighthH + x03);
            secondCircuit.lineTo(threeQuarterW - x02, eighthH + x05);
            secondCircuit.lineTo(fourthW,eighthH + x05);
            // For w 1080 and h 1920 these two short traces sit at y 60 and reach x 300 from the
            // left and x 780 from the right.
            secondCircuit.moveTo(0, eighthH - x06); //open point
            secondCircuit.lineTo(thirdW - x02, eighthH - x06);
            secondCircuit.moveTo(w, eighthH - x06); //open point
            secondCircuit.lineTo(twothirdW+x02,eighthH-x06);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill is drawn after the stroke, so it covers the inner half of the outline; both
        // colors are translucent, so that overlap looks denser.
        canvas.drawPath(mainCircuit, lightStrokePaint);
        canvas.drawPath(mainCircuit, fillPaint);

        canvas.drawPath(secondCircuit, lightStrokePaint);
        canvas.drawPath(secondCircuit, circuitPaint);


        // The radius is a fixed 20 px that does not scale with the width; the four centers repeat
        // the end points of the secondCircuit traces, so moving a trace end means moving its dot
        // here too.
        canvas.drawCircle(threeQuarterW, quarterY-x02, 20, dotPaint);
        canvas.drawCircle(fourthW, eighthH+x05, 20, dotPaint);
        canvas.drawCircle(thirdW - x02, eighthH - x06, 20, dotPaint);
        canvas.drawCircle(twothirdW+x02, eighthH-x06, 20, dotPaint);

    }


}
