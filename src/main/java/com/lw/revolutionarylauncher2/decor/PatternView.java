/*
 * Draws a fixed decorative backdrop scaled to the size given at construction: nine vertical lines
 * hanging from the top edge, each drawn twice, then thirteen shapes built by PolygonPathBuilder
 * and stroked. setup derives every coordinate and radius from fractions of the width and height.
 * It also builds three paints from one six-digit hex colour with different alpha prefixes. onDraw
 * only reads these fields, so the pattern follows the constructor size, not the view's laid-out
 * size.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;

import com.lw.revolutionarylauncher2.progress.PolygonPathBuilder;

public class PatternView extends View {
    Paint linePaint;
    Paint highlightPaint;
    Paint arcPaint;
    int width;
    int height;
    int halfHeight;
    int thirdHeight;
    int fifthHeight;
    int seventhHeight;
    int tenthHeight;
    int quarterHeight;
    int centerX;
    int thirdX;
    int fifthX;
    int seventhX;
    int tenthX;
    int quarterX;
    int halfUnit;
    int unit;
    int doubleUnit;
    int tripleUnit;
    int radius1,radius2,radius3,radius4,radius5;
    String colorSuffix;

    public PatternView(Context context, int w, int h, String color) {
        super(context);
        setup(w, h, color);
    }


    /**
     * Does nothing when both w and h are zero, which leaves every size at zero and every paint
     * null.
     */
    void setup(int w, int h, String color) {
        if (w != 0 || h != 0) {
            width = w;
            height = h;
            colorSuffix=color;
            // For w = 1080 this gives unit 30, doubleUnit 60, tripleUnit 90, halfUnit 15 and
            // centerX 540.
            unit = width / 35;
            doubleUnit = unit * 2;
            tripleUnit = unit * 3;
            halfUnit=unit/2;

            centerX = w / 2;
            thirdX = w / 3;
            quarterX=w/4;
            fifthX=w/5;
            seventhX=w/7;
            tenthX=w/10;

            halfHeight=h/2;
            thirdHeight=h/3;
            quarterHeight=h/4;
            fifthHeight=h/5;
            seventhHeight=h/7;
            tenthHeight=h/10;

            // For w = 1080, R = 540 - 30 - 15 = 495, so integer division gives radii 123, 99, 70,
            // 61 and 49.
            int R=centerX-unit- unit/2;
            radius1 =R/4;
            radius2 =R/5;
            radius3 =R/7;
            radius4 =R/8;
            radius5 =R/10;

            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The colour must be exactly six hex digits. The 26 prefix turns it into an ARGB
            // string with alpha 38 of 255, and any other length makes parseColor throw.
            linePaint.setColor(Color.parseColor("#26" + color));
            linePaint.setStyle(Paint.Style.STROKE);
            // Draws 3 px dashes with 5 px gaps, starting 10 px into that pattern.
            linePaint.setPathEffect(new DashPathEffect(new float[]{3f, 5f}, 10f));
            linePaint.setStrokeWidth(halfUnit);

            highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // No style is set, but drawLine ignores the paint style and uses the stroke width, so
            // each highlight is a 30 px solid band.
            highlightPaint.setPathEffect(null);
            highlightPaint.setColor(Color.parseColor("#26" + color));
            highlightPaint.setStrokeWidth(30);

            arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcPaint.setStyle(Paint.Style.STROKE);
            // This is integer division, so widths under 350 give a width of 0, which Android draws
            // as a one-pixel hairline.
            arcPaint.setStrokeWidth(unit/10);
            arcPaint.setColor(Color.parseColor("#40" + color));
            PathEffect pathEffect = new CornerPathEffect(0);
            arcPaint.setPathEffect(pathEffect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    // Every line starts at y = 0. The same nine lines are drawn again with highlightPaint below,
    // so a line moved here must be moved there too.
    canvas.drawLine(tenthX, 0, tenthX, halfHeight, linePaint);
    canvas.drawLine(fifthX, 0, fifthX, height - seventhHeight, linePaint);

    canvas.drawLine(thirdX - unit, 0, thirdX - unit, seventhHeight, linePaint);
    canvas.drawLine(thirdX + tripleUnit, 0, thirdX + tripleUnit, quarterHeight, linePaint);
    canvas.drawLine(centerX + unit, 0, centerX + unit, thirdHeight, linePaint);

    canvas.drawLine(width - thirdX - unit, 0, width - thirdX - unit, halfHeight + tripleUnit, linePaint);
    canvas.drawLine(width - quarterX, 0, width - quarterX, height - quarterHeight, linePaint);
    canvas.drawLine(width - seventhX, 0, width - seventhX, halfHeight - tripleUnit, linePaint);

    canvas.drawLine(width - unit*3/2, 0, width - unit - halfUnit, fifthHeight, linePaint);

    // This second pass runs after the dashed lines, so the wide solid bands are painted over them.
    canvas.drawLine(tenthX, 0, tenthX, halfHeight, highlightPaint);
    canvas.drawLine(fifthX, 0, fifthX, height - seventhHeight, highlightPaint);

    canvas.drawLine(thirdX - unit, 0, thirdX - unit, seventhHeight, highlightPaint);
    canvas.drawLine(thirdX + tripleUnit, 0, thirdX + tripleUnit, quarterHeight, highlightPaint);
    canvas.drawLine(centerX + unit, 0, centerX + unit, thirdHeight, highlightPaint);

    canvas.drawLine(width - thirdX - unit, 0, width - thirdX - unit, halfHeight + tripleUnit, highlightPaint);
    canvas.drawLine(width - quarterX, 0, width - quarterX, height - quarterHeight, highlightPaint);
    canvas.drawLine(width - seventhX, 0, width - seventhX, halfHeight - tripleUnit, highlightPaint);

    canvas.drawLine(width - unit-halfUnit, 0, width - unit - halfUnit, fifthHeight, highlightPaint);

    drawShape(width - tripleUnit, halfHeight, radius4, canvas);

    drawShape(width - seventhX - unit, height - thirdHeight, radius4, canvas);
    drawShape(width - quarterX - unit, quarterHeight, radius4, canvas);

    drawShape(tripleUnit, halfHeight + doubleUnit, radius4, canvas);

    drawShape(fifthX, halfHeight - unit, radius4, canvas);
    drawShape(fifthX, halfHeight + tenthHeight - halfUnit, radius4, canvas);

    drawShape(thirdX, halfHeight + fifthHeight, radius1, canvas);
    drawShape(centerX + doubleUnit, halfHeight + seventhHeight, radius3, canvas);
    // For a 1080 by 1080 view this is the largest shape, centred at (540, 540) with radius 123.
    drawShape(centerX, halfHeight, radius1, canvas);
    drawShape(centerX, tenthHeight, radius5, canvas);

    drawShape(quarterX, fifthHeight, radius2, canvas);

    drawShape(width - fifthX, tenthHeight, radius2, canvas);

    drawShape(centerX - doubleUnit, thirdHeight, radius4, canvas);


    }
    /**
     * Builds a fresh PolygonPathBuilder on each call, passes the centre, radius and 6 to
     * buildPolygon, and strokes the returned path with arcPaint.
     */
    private void drawShape(float x, float y, int r,Canvas canvas) {
        PolygonPathBuilder pathBuilder=new PolygonPathBuilder();
        pathBuilder.buildPolygon(x, y, r, 6);
        canvas.drawPath(pathBuilder.getPath(), arcPaint);
    }
}
