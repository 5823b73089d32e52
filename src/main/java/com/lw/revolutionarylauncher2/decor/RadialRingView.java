/*
 * Draws two fans of thick rays from the left corners to the right edge and, over them, a triangle
 * outline with an inner chevron and dots at its vertices. configure derives int coordinates and
 * builds both paints and the fixed outline path. onDraw reuses those and rebuilds only the ray
 * paths.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Decorative view drawing fans of rays from the left corners and a nested triangle outline
 */

public class RadialRingView extends View {

    Path radialPath, bottomRayPath, outlinePath;
    Paint thinPaint, thickPaint;
    /**
     * Unlike the fields in PathOrnamentView these are ints, so every division truncates. Width 350
     * gives unit 10, thirdWidth 116 and eighthWidth 43; height 700 gives seventhHeight 100.
     */
    int width, height, unit, doubleUnit, dotRadius, thirdWidth, eighthWidth,
            halfHeight, quarterHeight, seventhHeight, eighthHeight;

    public RadialRingView(Context context, int width, int height, String colorHex) {
        super(context);
        configure(width, height, colorHex);
    }

    void configure(int width, int height, String colorHex) {
        if(!(width==0 && height==0)) {
            this.width = width;
            this.height = height;
            this.unit = width / 35;
            doubleUnit = 2 * unit;
            // This truncates too: unit 3 gives dotRadius 1.
            dotRadius = unit / 2;
            thirdWidth = width / 3;
            eighthWidth = width / 8;
            halfHeight = height / 2;
            quarterHeight = height / 4;
            seventhHeight = height / 7;
            eighthHeight = height / 8;
            thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            thinPaint.setDither(true);
            // Prefixing "#26" puts alpha 0x26 before six RGB digits; parseColor throws
            // IllegalArgumentException for any other length or for non-hex input.
            thinPaint.setColor(Color.parseColor("#26" + colorHex));
            thinPaint.setStrokeWidth(2);
            thinPaint.setStyle(Paint.Style.STROKE);
            thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            thickPaint.set(thinPaint);
            thickPaint.setColor(Color.parseColor("#26" + colorHex));
            thickPaint.setStrokeWidth(10);
            // With stroke width 10 each open ray is drawn as a 10-pixel band. For the dots the
            // stroke adds half its width outside the fill, so dotRadius 5 shows as a disc of
            // radius 10.
            thickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            radialPath = new Path();
            bottomRayPath = new Path();
            outlinePath = new Path();
            // Outer triangle with its base on x = doubleUnit and its apex at (thirdWidth,
            // halfHeight), closed by returning to the start.
            outlinePath.moveTo(doubleUnit, quarterHeight);
            outlinePath.lineTo(doubleUnit, height - quarterHeight);
            outlinePath.lineTo(thirdWidth, halfHeight);
            outlinePath.lineTo(doubleUnit, quarterHeight);
            // The inner chevron is left open, and its ends lie on the outer base an eighth of the
            // height inside each end: y 262 and 438 for height 700.
            outlinePath.moveTo(doubleUnit, quarterHeight + eighthHeight);
            outlinePath.lineTo(thirdWidth - eighthWidth, halfHeight);
            outlinePath.lineTo(doubleUnit, height - quarterHeight - eighthHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Top-left fan: for height 700 the rays end at y = 0, 100, ..., 700, so the last ray
        // reaches the bottom-right corner only when the height is a multiple of seven.
        for(int i = 0; i < 8; i++) {
            // One path is reused for every ray, and reset keeps it to a single segment.
            radialPath.reset();
            radialPath.moveTo(0, 0);
            radialPath.lineTo(width, i * seventhHeight);
            canvas.drawPath(radialPath, thickPaint);
        }
        // Bottom-left fan ending at eight down to one sevenths of the height. For height 700 the
        // first target, y 800, lies below the view's bottom edge.
        for(int i = 8; i > 0; i--) {
            bottomRayPath.reset();
            bottomRayPath.moveTo(0, height);
            bottomRayPath.lineTo(width, i * seventhHeight);
            canvas.drawPath(bottomRayPath, thickPaint);
        }
        canvas.drawCircle(doubleUnit, quarterHeight, dotRadius, thickPaint);
        canvas.drawCircle(doubleUnit, height - quarterHeight, dotRadius, thickPaint);
        canvas.drawCircle(doubleUnit, quarterHeight + eighthHeight, dotRadius, thickPaint);
        canvas.drawCircle(doubleUnit, height - quarterHeight - eighthHeight, dotRadius, thickPaint);
        canvas.drawCircle(thirdWidth, halfHeight, dotRadius, thickPaint);
        canvas.drawCircle(thirdWidth - eighthWidth, halfHeight, dotRadius, thickPaint);
        // The outline is drawn last with the 2-pixel stroke, so it lies on top of the rays.
        canvas.drawPath(outlinePath, thinPaint);
    }
}
