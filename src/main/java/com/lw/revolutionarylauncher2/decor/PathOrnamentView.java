/*
 * Draws a fixed ornament of thin filled triangles and small dots, sized to the width and height
 * given at construction. The constructor hands the size to configure, which derives every
 * coordinate once. On each draw, onDraw restyles the paints, rebuilds two paths from those values
 * and fills them, then adds twelve dots. The colour string is parsed again on every draw, so it
 * must form a valid colour once an alpha byte is put in front of it.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Decorative view drawing mirrored triangular strokes with dots at their corners
 */

public class PathOrnamentView extends View {

    /**
     * Hex colour digits without the leading '#'. onDraw prefixes "#26", so six RGB digits give an
     * ARGB colour with alpha 0x26 (38 of 255).
     */
    String colorHex;
    /**
     * These are set in configure from the int arguments, and the divisions run in int arithmetic
     * before the result is stored. So width 100 gives unit 2 rather than 2.857, and width 101
     * gives halfWidth 50.
     */
    float width, height, margin, unit, halfWidth,
            halfHeight, thirdWidth, quarterHeight,
            seventhHeight, eighthHeight, twelfthHeight, sixUnits,
            tenthHeight, dotRadius, fourUnits;
    /**
     * leftPath holds six triangles; rightPath holds the mirror images, with x replaced by width -
     * x, of four of them.
     */
    Path leftPath, rightPath;
    Paint strokePaint, fillPaint;

    public PathOrnamentView(Context context, int width, int height, String colorHex) {
        super(context);
        configure(width, height, colorHex);
    }

    /**
     * When both dimensions are zero the call returns without storing anything, so no field is set
     * from that call.
     */
    void configure(int width, int height, String colorHex) {
        if(!(width==0 && height==0)) {
            this.width = width;
            this.height = height;
            this.colorHex = colorHex;
            // One unit is a thirty-fifth of the width, and margin, dot radius and the offsets that
            // give each triangle its thickness are multiples of it. For example, width 350 gives
            // unit 10, margin 20, fourUnits 40, sixUnits 60 and dotRadius 5.
            this.unit = width / 35;
            margin = 2 * unit;
            fourUnits = 4 * unit;
            sixUnits = 6 * unit;
            // unit is already a float here, so halving it is not truncated: unit 3 gives a radius
            // of 1.5.
            dotRadius = unit / 2;
            halfWidth = width / 2;
            thirdWidth = width / 3;
            halfHeight = height / 2;
            quarterHeight = height / 4;
            seventhHeight = height / 7;
            eighthHeight = height / 8;
            tenthHeight = height / 10;
            twelfthHeight = height / 12;
            // Paints and paths are only created here; onDraw gives them their style and geometry.
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            leftPath = new Path();
            rightPath = new Path();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // fillPaint copies all of strokePaint's settings and then switches to FILL, so every
        // triangle and dot drawn with it is solid.
        strokePaint.setDither(true);
        // parseColor throws IllegalArgumentException unless "#26" plus colorHex is a valid colour
        // string, which in practice means colorHex must be exactly six hex digits.
        strokePaint.setColor(Color.parseColor("#26" + colorHex));
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.set(strokePaint);
        fillPaint.setColor(Color.parseColor("#26" + colorHex));
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL);

        // Rebuild the paths on every draw so they do not keep growing
        leftPath.reset();
        rightPath.reset();

        // Each subpath is a moveTo, two lineTo calls and a lineTo back to the start, forming a
        // closed sliver triangle that narrows to a point at its start. In this first one the base
        // runs from halfWidth - margin to halfWidth - fourUnits, which is 20 pixels wide at width
        // 350.
        leftPath.moveTo(margin, margin);
        leftPath.lineTo(halfWidth - margin, halfHeight - eighthHeight);
        leftPath.lineTo(halfWidth - fourUnits, halfHeight - eighthHeight);
        leftPath.lineTo(margin, margin);
        leftPath.moveTo(thirdWidth, margin);
        leftPath.lineTo(width, halfHeight + margin);
        leftPath.lineTo(width, halfHeight + sixUnits);
        leftPath.lineTo(thirdWidth, margin);
        // These two triangles mirror each other across the vertical centre line, so rightPath does
        // not repeat them.
        leftPath.moveTo(margin, height - quarterHeight);
        leftPath.lineTo(thirdWidth, halfHeight + tenthHeight);
        leftPath.lineTo(thirdWidth - margin, halfHeight + tenthHeight - fourUnits);
        leftPath.lineTo(margin, height - quarterHeight);
        leftPath.moveTo(width - margin, height - quarterHeight);
        leftPath.lineTo(width - thirdWidth, halfHeight + tenthHeight);
        leftPath.lineTo(width - thirdWidth + margin, halfHeight + tenthHeight - fourUnits);
        leftPath.lineTo(width - margin, height - quarterHeight);
        leftPath.moveTo(thirdWidth, height - margin);
        leftPath.lineTo(width, seventhHeight);
        leftPath.lineTo(width, seventhHeight + fourUnits);
        leftPath.lineTo(thirdWidth, height - margin);
        leftPath.moveTo(margin, height - margin);
        leftPath.lineTo(width, halfHeight + twelfthHeight);
        leftPath.lineTo(width, halfHeight + twelfthHeight + fourUnits);
        leftPath.lineTo(margin, height - margin);
        // leftPath is filled before rightPath is built; both use the same fillPaint.
        canvas.drawPath(leftPath, fillPaint);

        // Each triangle here mirrors one in leftPath by replacing x with width - x. For example,
        // (thirdWidth, margin) to (width, ...) becomes (width - thirdWidth, margin) to (0, ...).
        rightPath.moveTo(width - thirdWidth, margin);
        rightPath.lineTo(0, halfHeight + margin);
        rightPath.lineTo(0, halfHeight + sixUnits);
        rightPath.lineTo(width - thirdWidth, margin);
        rightPath.moveTo(width - margin, margin);
        rightPath.lineTo(halfWidth + margin, halfHeight - eighthHeight);
        rightPath.lineTo(halfWidth + fourUnits, halfHeight - eighthHeight);
        rightPath.lineTo(width - margin, margin);
        rightPath.moveTo(width - thirdWidth, height - margin);
        rightPath.lineTo(0, seventhHeight);
        rightPath.lineTo(0, seventhHeight + fourUnits);
        rightPath.lineTo(width - thirdWidth, height - margin);
        rightPath.moveTo(width - margin, height - margin);
        rightPath.lineTo(0, halfHeight + twelfthHeight);
        rightPath.lineTo(0, halfHeight + twelfthHeight + fourUnits);
        rightPath.lineTo(width - margin, height - margin);
        canvas.drawPath(rightPath, fillPaint);

        // The dots sit on the triangle points along the margins, plus one at quarter height on
        // each side edge. All use dotRadius and the same translucent fill.
        canvas.drawCircle(margin, margin, dotRadius, fillPaint);
        canvas.drawCircle(thirdWidth, margin, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdWidth, margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, margin, dotRadius, fillPaint);
        canvas.drawCircle(margin, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(margin, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(thirdWidth, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdWidth, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(margin, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, height - margin, dotRadius, fillPaint);
    }
}
