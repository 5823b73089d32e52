/*
 * Draws a fixed circuit-board pattern of translucent traces and dots, scaled to the width and
 * height passed at construction rather than to the size the layout later gives the View. configure
 * turns that size into a grid of column and row offsets, a few guide coordinates and two fill
 * paints. It must have run before onDraw reads any of them. onDraw rebuilds one Path of polyline
 * traces on every pass and strokes it once. It then stamps 22 dots in the tinted colour and a
 * smaller white core on each. The traces and the dots share the one colour string.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class CircuitView extends View {
    /**
     * Should be six hex digits of an RGB colour, because a two-digit alpha is put in front of it
     * to form #AARRGGBB for Color.parseColor.
     */
    String colorCode;
    ////////PAINT
    Paint linePaint, glowPaint, strokePaint;

    ////////Width
    float viewWidth;
    float viewHeight;
    /**
     * Column width is one twenty-fifth of the width, divided as integers before widening to float.
     * For example, width 1080 gives 43, not 43.2.
     */
    float cellWidth;  // width of a cell
    /**
     * One sixteenth of the height, also truncated, so 1920 gives 120. Most left-side rows are
     * placed as cellHeight plus a rowOffset, so this acts as their top margin.
     */
    float cellHeight;
    /**
     * One thirty-sixth of the height, truncated, so 1920 gives 53 and every rowOffset steps by 53
     * pixels.
     */
    float rowUnit;
    /**
     * Multiples of cellWidth. The right-hand traces subtract them from viewWidth, so the same
     * value also serves as a distance from the right edge.
     */
    float columnOffset2, columnOffset3, columnOffset4, columnOffset5, columnOffset6, columnOffset7, columnOffset8, columnOffset9, columnOffset10, columnOffset11, columnOffset12, columnOffset15;

    ////////Height
    float rowOffset2, rowOffset3, rowOffset4, rowOffset5, rowOffset6, rowOffset7, rowOffset8, rowOffset9, rowOffset10, rowOffset11, rowOffset12, rowOffset13, rowOffset14, rowOffset15, rowOffset16, rowOffset17, rowOffset18, rowOffset19, rowOffset20, rowOffset21, rowOffset22, rowOffset23, rowOffset24, rowOffset25, rowOffset26, rowOffset27, rowOffset28, rowOffset29, rowOffset30, rowOffset31;

    ////////Scale
    float dotRadius;
    /**
     * A nudge of dotRadius / 15 that shifts a few bend points just off a column line; it is set
     * only in onDraw.
     */
    float dotOffset;
    float strokeWidth;

    ////////Guides for dots
    float bottomY;
    /**
     * Used as a y coordinate: the height at which traces 4 to 6 leave their columns and bend
     * diagonally, 238 for a 1080 by 1920 size.
     */
    float midGuideX;
    /**
     * Used as a y coordinate where traces 8 to 11 bend, four row units below midGuideX (450 in the
     * same example).
     */
    float lowerGuideX;
    /**
     * The x coordinate that the long traces 32 to 38 slant to after coming down from the top
     * right, 583 in the same example.
     */
    float rightX;
    /**
     * The x coordinate of three dots, three columns in from the right edge (951 in the same
     * example).
     */
    float rightEdgeX;

    ////////Path
    Path path;

    /**
     * Drawing size is fixed to these arguments, and no drawing code here reads the View's measured
     * size.
     */
    public CircuitView(Context context, int width, int height, String colorCode) {
        super(context);
        // Runs before the first onDraw so that the paints, colorCode and grid values exist when
        // drawing starts.
        configure(width, height, colorCode);
    }

    /**
     * Derives every layout value and both fill paints from the given size and colour. When both
     * dimensions are zero it returns at once and leaves every field at its default. A zero in only
     * one dimension still proceeds and yields zero offsets along that axis.
     */
    void configure(int width, int height, String colorCode) {
        if (width == 0 && height == 0)
            return;
        viewWidth = width;
        viewHeight = height;
        this.colorCode = colorCode;
        // Integer division drops the remainder before the float store, so the 25 columns can stop
        // short of the right edge: 25 × 43 = 1075 for width 1080.
        cellWidth = width / 25;
        cellHeight = height / 16;
        // Also truncated: 1920 / 36 = 53, so rowOffset31 comes to 1643 rather than 1653.3.
        rowUnit = height / 36;
        columnOffset2 = 2 * cellWidth;
        columnOffset3 = 3 * cellWidth;
        columnOffset4 = 4 * cellWidth;
        columnOffset5 = 5 * cellWidth;
        columnOffset6 = 6 * cellWidth;
        columnOffset7 = 7 * cellWidth;
        columnOffset8 = 8 * cellWidth;
        columnOffset9 = 9 * cellWidth;
        columnOffset10 = 10 * cellWidth;
        columnOffset11 = 11 * cellWidth;
        columnOffset12 = 12 * cellWidth;
        columnOffset15 = 15 * cellWidth;
        rowOffset2 = 2 * rowUnit;
        rowOffset3 = 3 * rowUnit;
        rowOffset4 = 4 * rowUnit;
        rowOffset5 = 5 * rowUnit;
        rowOffset6 = 6 * rowUnit;
        rowOffset7 = 7 * rowUnit;
        rowOffset8 = 8 * rowUnit;
        rowOffset9 = 9 * rowUnit;
        rowOffset10 = 10 * rowUnit;
        rowOffset11 = 11 * rowUnit;
        rowOffset12 = 12 * rowUnit;
        rowOffset13 = 13 * rowUnit;
        rowOffset14 = 14 * rowUnit;
        rowOffset15 = 15 * rowUnit;
        rowOffset16 = 16 * rowUnit;
        rowOffset17 = 17 * rowUnit;
        rowOffset18 = 18 * rowUnit;
        rowOffset19 = 19 * rowUnit;
        rowOffset20 = 20 * rowUnit;
        rowOffset21 = 21 * rowUnit;
        rowOffset22 = 22 * rowUnit;
        rowOffset23 = 23 * rowUnit;
        rowOffset24 = 24 * rowUnit;
        rowOffset25 = 25 * rowUnit;
        rowOffset26 = 26 * rowUnit;
        rowOffset27 = 27 * rowUnit;
        rowOffset28 = 28 * rowUnit;
        rowOffset29 = 29 * rowUnit;
        rowOffset30 = 30 * rowUnit;
        rowOffset31 = 31 * rowUnit;

        // Float division, unlike the grid units, so 1080 / 45 gives exactly 24. onDraw recomputes
        // the same value.
        dotRadius = viewWidth / 45;
        // The y of the bottom horizontal trace and its dot, half a radius above two row units from
        // the bottom: 1920 − 106 − 12 = 1802.
        bottomY = this.viewHeight - rowOffset2 - dotRadius / 2;
        // cellHeight plus two row units plus half a radius: 120 + 106 + 12 = 238.
        midGuideX = cellHeight + rowOffset2 + dotRadius / 2;
        lowerGuideX = cellHeight + rowOffset6 + dotRadius / 2;
        // viewWidth minus eleven columns minus one radius: 1080 − 473 − 24 = 583.
        rightX = this.viewWidth - columnOffset11 - dotRadius;
        rightEdgeX = this.viewWidth - columnOffset3;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The "26" prefix is the alpha of the #AARRGGBB form, so the dots keep the hue at low
        // opacity. onDraw gives the trace stroke this same colour.
        linePaint.setColor(Color.parseColor("#" + "26" + colorCode));
        linePaint.setStyle(Paint.Style.FILL);
        // This paint fills the smaller core drawn over each dot. With the mask filter cleared, the
        // core is a plain anti-aliased circle with no blur.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setMaskFilter(null);
        // White at alpha 4D is more opaque than the 26 used for the dots, so each core reads
        // brighter than the dot under it.
        glowPaint.setColor(Color.parseColor("#" + "4D" + "FFFFFF"));
    }

    /**
     * Redraws the whole pattern on each pass in absolute coordinates taken from configure's
     * fields. Because of that, nothing rescales when the View is resized unless configure runs
     * again.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        dotRadius = viewWidth / 45;
        // 24 / 15 = 1.6 pixels in the 1080-wide example.
        dotOffset = dotRadius / 15;

        // 27 for width 1080; the stroke paint below then uses 27 / 3 = 9 pixels.
        strokeWidth = viewWidth / 40;
        // Only a negative viewWidth reaches this fallback. A zero width leaves strokeWidth at 0,
        // which Paint draws as a one-pixel hairline.
        if (strokeWidth < 0) {
            strokeWidth = 2;
        }
        // A fresh Paint and Path every pass means segments from earlier frames never pile up in
        // the path.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        strokePaint.setColor(Color.parseColor("#" + "26" + colorCode));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth / 3);

        // Traces 1 to 11 start on the top edge at successive columns, drop down and run left to
        // the left edge. Each lands one row unit lower than the one before, so they nest in the
        // top-left corner.
        path.moveTo(viewWidth / 25, 0);
        path.lineTo(viewWidth / 25, cellHeight);
        path.lineTo(0, cellHeight);//1
        path.moveTo(columnOffset2, 0);
        path.lineTo(columnOffset2, cellHeight + rowUnit);
        path.lineTo(0, cellHeight + rowUnit);//2
        path.moveTo(columnOffset3, 0);
        path.lineTo(columnOffset3, cellHeight + rowOffset2);
        path.lineTo(0, cellHeight + rowOffset2);//3
        path.moveTo(columnOffset4, 0);
        // From trace 4 on, the vertical stops at midGuideX. A diagonal then carries the trace to
        // dotOffset right of column 3 before the horizontal run, and traces 5 and 6 bend at the
        // same height.
        path.lineTo(columnOffset4, midGuideX);
        path.lineTo(columnOffset3 + dotOffset, cellHeight + rowOffset3);
        path.lineTo(0, cellHeight + rowOffset3);//4
        path.moveTo(columnOffset5, 0);
        path.lineTo(columnOffset5, midGuideX);
        path.lineTo(columnOffset3 + dotOffset, cellHeight + rowOffset4);
        path.lineTo(0, cellHeight + rowOffset4);//5
        path.moveTo(columnOffset6, 0);
        path.lineTo(columnOffset6, midGuideX);
        path.lineTo(columnOffset3 + dotOffset, cellHeight + rowOffset5);
        path.lineTo(0, cellHeight + rowOffset5);
        path.moveTo(columnOffset7, 0);//6
        path.lineTo(columnOffset7, cellHeight + rowOffset6);
        path.lineTo(0, cellHeight + rowOffset6);//7
        path.moveTo(columnOffset8, 0);
        // Traces 8 to 11 repeat that bend one group further right, meeting column 7 at
        // lowerGuideX.
        path.lineTo(columnOffset8, lowerGuideX);
        path.lineTo(columnOffset7 + dotOffset, cellHeight + rowOffset7);
        path.lineTo(0, cellHeight + rowOffset7);//8
        path.moveTo(columnOffset9, 0);
        path.lineTo(columnOffset9, lowerGuideX);
        path.lineTo(columnOffset7 + dotOffset, cellHeight + rowOffset8);
        path.lineTo(0, cellHeight + rowOffset8);//9
        path.moveTo(columnOffset10, 0);
        path.lineTo(columnOffset10, lowerGuideX);
        path.lineTo(columnOffset7 + dotOffset, cellHeight + rowOffset9);
        path.lineTo(0, cellHeight + rowOffset9);//10
        path.moveTo(columnOffset11, 0);
        path.lineTo(columnOffset11, lowerGuideX);
        path.lineTo(columnOffset7 + dotOffset, cellHeight + rowOffset10);
        path.lineTo(0, cellHeight + rowUnit * 10);//11
        // Trace 12 is a lone vertical, capped by the dot drawn at columnOffset12, cellHeight +
        // rowOffset4.
        path.moveTo(cellWidth * 12, 0);
        path.lineTo(cellWidth * 12, cellHeight + rowOffset4);//12
        // Traces 13 to 15 are nested U shapes that leave and re-enter the left edge. They reach
        // out three, two and one columns, and the outermost spans rows 11 to 23.
        path.moveTo(0, cellHeight + rowOffset11);
        path.lineTo(columnOffset3, cellHeight + rowOffset11);
        path.lineTo(columnOffset3, cellHeight + rowOffset23);
        path.lineTo(0, cellHeight + rowOffset23);//13

        path.moveTo(0, cellHeight + rowOffset12);
        path.lineTo(columnOffset2, cellHeight + rowOffset12);
        path.lineTo(columnOffset2, cellHeight + rowUnit * 22);
        path.lineTo(0, cellHeight + rowUnit * 22);//14
        path.moveTo(0, cellHeight + rowOffset13);
        path.lineTo(cellWidth, cellHeight + rowOffset13);
        path.lineTo(cellWidth, cellHeight + rowOffset21);
        path.lineTo(0, cellHeight + rowOffset21);//15

        // Traces 16 to 21 leave the left edge low in the view and run right. Each then slants down
        // toward the bottom near the right-hand side and drops to viewHeight.
        path.moveTo(0, cellHeight + rowOffset24);
        path.lineTo(columnOffset5 + dotRadius, cellHeight + rowOffset24);
        path.lineTo(viewWidth - columnOffset5, bottomY);
        path.lineTo(viewWidth - columnOffset5, viewHeight);//16
        path.moveTo(0, cellHeight + rowOffset27);
        path.lineTo(columnOffset9, cellHeight + rowOffset27);
        path.lineTo(viewWidth - columnOffset8 + dotRadius * 2, viewHeight - rowOffset2);
        path.lineTo(viewWidth - columnOffset8 + dotRadius * 2, viewHeight);//17
        path.moveTo(0, cellHeight + rowOffset28);
        path.lineTo(columnOffset9, cellHeight + rowOffset28);
        path.lineTo(viewWidth - columnOffset9 + dotRadius, viewHeight - rowOffset2);
        path.lineTo(viewWidth - columnOffset9 + dotRadius, viewHeight);//18
        path.moveTo(0, cellHeight + rowOffset29);
        path.lineTo(columnOffset9, cellHeight + rowOffset29);
        path.lineTo(viewWidth - columnOffset10, viewHeight - rowOffset2);
        path.lineTo(viewWidth - columnOffset10, viewHeight);//19
        path.moveTo(0, cellHeight + rowOffset30);
        path.lineTo(columnOffset9, cellHeight + rowOffset30);
        path.lineTo(viewWidth - columnOffset11 - dotRadius, viewHeight - rowOffset2);
        path.lineTo(viewWidth - columnOffset11 - dotRadius, viewHeight);//20
        path.moveTo(0, cellHeight + rowOffset31);
        path.lineTo(columnOffset9, cellHeight + rowOffset31);
        path.lineTo(viewWidth - cellWidth * 12 - dotRadius * 2, viewHeight - rowOffset2 + dotRadius / 2);
        path.lineTo(viewWidth - cellWidth * 12 - dotRadius * 2, viewHeight);//21
        // Trace 22 is a small L in the bottom-left corner. Trace 23 is a horizontal that ends
        // under the dot at columnOffset9, bottomY.
        path.moveTo(0, viewHeight - rowUnit);
        path.lineTo(columnOffset5, viewHeight - rowUnit);
        path.lineTo(columnOffset5, viewHeight);//22
        path.moveTo(0, bottomY);
        path.lineTo(columnOffset9, bottomY);//23
        // Traces 24 to 31 mirror the top-left group from the right edge. Each enters one row unit
        // lower and turns up to the top edge one column further left.
        path.moveTo(viewWidth, rowUnit);
        path.lineTo(viewWidth - columnOffset4, rowUnit);
        path.lineTo(viewWidth - columnOffset4, 0);//24
        path.moveTo(viewWidth, rowOffset2);
        path.lineTo(viewWidth - columnOffset5, rowOffset2);
        path.lineTo(viewWidth - columnOffset5, 0);//25
        path.moveTo(viewWidth, rowOffset3);
        path.lineTo(viewWidth - columnOffset6, rowOffset3);
        path.lineTo(viewWidth - columnOffset6, 0);//26
        path.moveTo(viewWidth, rowOffset4);
        path.lineTo(viewWidth - columnOffset7, rowOffset4);
        path.lineTo(viewWidth - columnOffset7, 0);//27
        path.moveTo(viewWidth, rowOffset5);
        path.lineTo(viewWidth - 8 * cellWidth, rowOffset5);
        path.lineTo(viewWidth - 8 * cellWidth, 0);//28
        path.moveTo(viewWidth, rowOffset6);
        path.lineTo(viewWidth - columnOffset8 - dotRadius / 2, rowOffset6);
        // The diagonals of traces 29 and 30 both end at rowOffset5 + dotRadius / 2, so their final
        // verticals start at the same height.
        path.lineTo(viewWidth - columnOffset9 - dotRadius / 20, rowOffset5 + dotRadius / 2);
        path.lineTo(viewWidth - columnOffset9, 0);//29
        path.moveTo(viewWidth, rowOffset7);
        path.lineTo(viewWidth - columnOffset8 - dotRadius / 2, rowOffset7);
        path.lineTo(viewWidth - columnOffset10 - dotRadius / 20, rowOffset5 + dotRadius / 2);
        path.lineTo(viewWidth - columnOffset10, 0);//30
        path.moveTo(viewWidth, rowOffset8);
        path.lineTo(viewWidth - columnOffset11, rowOffset8);
        path.lineTo(viewWidth - columnOffset11, 0);
        // A stub hangs down from the top edge twelve columns in from the right, and a dot is drawn
        // at its lower end.
        path.moveTo(viewWidth - columnOffset12, 0);//31
        path.lineTo(viewWidth - columnOffset12, rowOffset6 + dotRadius / 2);
        // Traces 32 to 37 are the long routes. Each comes in from the right edge, drops to
        // cellHeight + rowOffset12, slants to rightX, runs left to a column between 4 and 9, goes
        // down, then crosses back to exit on the right edge near the bottom. Each starts one row
        // unit lower and turns at a column one further right, so the routes stay nested.
        path.moveTo(viewWidth, rowOffset9);
        path.lineTo(viewWidth - columnOffset11 + dotRadius, rowOffset9);
        path.lineTo(viewWidth - columnOffset11 + dotRadius, cellHeight + rowOffset12);
        path.lineTo(rightX, cellHeight + rowOffset13);
        path.lineTo(rightX, cellHeight + rowOffset13);
        path.lineTo(columnOffset4, cellHeight + rowOffset13);
        path.lineTo(columnOffset4, cellHeight + rowUnit * 22);
        path.lineTo(viewWidth - columnOffset4, viewHeight - rowOffset3);
        path.lineTo(viewWidth, viewHeight - rowOffset3);//32
        path.moveTo(viewWidth, rowOffset10);
        path.lineTo(viewWidth - columnOffset10 + dotRadius, rowOffset10);
        path.lineTo(viewWidth - columnOffset10 + dotRadius, cellHeight + rowOffset12);
        path.lineTo(rightX, cellHeight + rowOffset14);
        path.lineTo(columnOffset5, cellHeight + rowOffset14);
        path.lineTo(columnOffset5, cellHeight + rowUnit * 22 - dotRadius);
        path.lineTo(viewWidth - columnOffset4, viewHeight - rowOffset4);
        path.lineTo(viewWidth, viewHeight - rowOffset4);//33
        path.moveTo(viewWidth, rowOffset11);
        path.lineTo(viewWidth - columnOffset9 + dotRadius, rowOffset11);
        path.lineTo(viewWidth - columnOffset9 + dotRadius, cellHeight + rowOffset12);
        path.lineTo(rightX, cellHeight + rowOffset15);
        path.lineTo(columnOffset6, cellHeight + rowOffset15);
        path.lineTo(columnOffset6, cellHeight + rowOffset21);
        path.lineTo(viewWidth - columnOffset4, viewHeight - rowOffset5);
        path.lineTo(viewWidth, viewHeight - rowOffset5);//34
        path.moveTo(viewWidth, rowOffset12);
        path.lineTo(viewWidth - columnOffset8 + dotRadius, rowOffset12);
        path.lineTo(viewWidth - columnOffset8 + dotRadius, cellHeight + rowOffset12);
        path.lineTo(rightX, cellHeight + rowOffset16);
        path.lineTo(columnOffset7, cellHeight + rowOffset16);
        path.lineTo(columnOffset7, cellHeight + rowOffset21 - dotRadius);
        // Traces 35 to 37 detour on the way back. They cross to fifteen columns from the right,
        // run along a row counted up from the bottom, then take a short diagonal before the final
        // drop and exit.
        path.lineTo(viewWidth - columnOffset15, viewHeight - rowOffset12);
        path.lineTo(viewWidth - columnOffset3 - dotRadius * 2, viewHeight - rowOffset12);
        path.lineTo(viewWidth - columnOffset3, viewHeight - rowOffset11);
        path.lineTo(viewWidth - columnOffset3, viewHeight - rowOffset6);
        path.lineTo(viewWidth, viewHeight - rowOffset6);//35
        path.moveTo(viewWidth, rowOffset13);
        path.lineTo(viewWidth - cellWidth * 7 + dotRadius, rowOffset13);
        path.lineTo(viewWidth - cellWidth * 7 + dotRadius, cellHeight + rowOffset12);
        path.lineTo(rightX, cellHeight + rowOffset17);
        path.lineTo(columnOffset8, cellHeight + rowOffset17);
        path.lineTo(columnOffset8, cellHeight + rowOffset20);
        path.lineTo(viewWidth - columnOffset15, viewHeight - rowOffset13);
        path.lineTo(viewWidth - columnOffset2 - dotRadius * 2, viewHeight - rowOffset13);
        path.lineTo(viewWidth - columnOffset2, viewHeight - rowOffset12);
        path.lineTo(viewWidth - columnOffset2, viewHeight - rowOffset7);
        path.lineTo(viewWidth, viewHeight - rowOffset7);//36
        path.moveTo(viewWidth, rowOffset14);
        path.lineTo(viewWidth - columnOffset6 + dotRadius, rowOffset14);
        path.lineTo(viewWidth - columnOffset6 + dotRadius, cellHeight + rowOffset12);
        path.lineTo(rightX, cellHeight + rowOffset18);
        path.lineTo(columnOffset9, cellHeight + rowOffset18);
        path.lineTo(columnOffset9, cellHeight + rowOffset19 + dotRadius);
        path.lineTo(viewWidth - columnOffset15, viewHeight - rowOffset14);
        path.lineTo(viewWidth - columnOffset2 - dotRadius * 2, viewHeight - rowOffset14);
        path.lineTo(viewWidth - cellWidth, viewHeight - rowOffset12);
        path.lineTo(viewWidth - cellWidth, viewHeight - rowOffset8);
        path.lineTo(viewWidth, viewHeight - rowOffset8);//37
        path.moveTo(viewWidth, rowOffset15);
        path.lineTo(viewWidth - columnOffset5, rowOffset15);
        path.lineTo(rightX, cellHeight + rowOffset19 + dotRadius);
        path.lineTo(viewWidth - cellWidth * 3, cellHeight + rowOffset19 + dotRadius);
        path.lineTo(viewWidth - cellWidth, cellHeight + rowOffset21 + dotRadius);
        path.lineTo(viewWidth, cellHeight + rowOffset21 + dotRadius);//38
        path.moveTo(viewWidth, rowOffset16);
        path.lineTo(viewWidth - columnOffset4 - dotRadius, rowOffset16);
        path.lineTo(viewWidth - columnOffset10 + dotRadius, cellHeight + rowOffset19 - dotRadius / 2);
        path.lineTo(viewWidth - columnOffset3, cellHeight + rowOffset19 - dotRadius / 2);
        path.lineTo(viewWidth - cellWidth, cellHeight + rowOffset20 + dotRadius);
        path.lineTo(viewWidth, cellHeight + rowOffset20 + dotRadius);//39
        path.moveTo(viewWidth, rowOffset17);
        path.lineTo(viewWidth - columnOffset3 - dotRadius * 2, rowOffset17);
        path.lineTo(viewWidth - columnOffset5, cellHeight + rowOffset16 - dotRadius / 2);
        path.lineTo(viewWidth - columnOffset5, cellHeight + rowOffset17);
        path.lineTo(viewWidth - columnOffset4, cellHeight + rowOffset18);
        path.lineTo(viewWidth, cellHeight + rowOffset18);
        // The last two traces are stubs ending at viewWidth − 3 × cellWidth, which equals
        // rightEdgeX, where dots are drawn at rowOffset18 and rowOffset19.
        path.moveTo(viewWidth, rowOffset18);
        path.lineTo(viewWidth - cellWidth * 3, rowOffset18);
        path.moveTo(viewWidth, rowOffset19);
        path.lineTo(viewWidth - cellWidth * 3, rowOffset19);

        // All traces are stroked in one call before any dot, so the dots are drawn over the line
        // ends and bends they sit on.
        canvas.drawPath(path, strokePaint);

        // 22 dots in the tinted fill. Several mark a trace's bend or end, such as this one on
        // trace 4's vertical and the one at columnOffset12 at the foot of trace 12.
        canvas.drawCircle(columnOffset4, cellHeight + rowUnit + dotRadius / 2, dotRadius, linePaint);
        canvas.drawCircle(columnOffset5, cellHeight, dotRadius, linePaint);
        canvas.drawCircle(cellWidth + dotOffset, cellHeight + rowOffset5, dotRadius, linePaint);
        canvas.drawCircle(columnOffset3, cellHeight + rowOffset5, dotRadius, linePaint);
        canvas.drawCircle(columnOffset5 + dotRadius, cellHeight + rowOffset24, dotRadius, linePaint);
        canvas.drawCircle(columnOffset3, cellHeight + rowOffset31, dotRadius, linePaint);
        canvas.drawCircle(columnOffset5, cellHeight + rowOffset31, dotRadius, linePaint);
        canvas.drawCircle(columnOffset12, cellHeight + rowOffset4, dotRadius, linePaint);
        canvas.drawCircle(columnOffset9, bottomY, dotRadius, linePaint);
        // These four dots run down the column-4 leg of trace 32, from where it turns down to where
        // it slants away at cellHeight + rowUnit * 22.
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset13, dotRadius, linePaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset16, dotRadius, linePaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset19, dotRadius, linePaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset22, dotRadius, linePaint);
        canvas.drawCircle(viewWidth - columnOffset12, rowOffset6 + dotRadius / 2, dotRadius, linePaint);
        canvas.drawCircle(rightEdgeX, rowOffset19, dotRadius, linePaint);
        canvas.drawCircle(rightEdgeX, rowOffset18, dotRadius, linePaint);
        canvas.drawCircle(rightEdgeX, rowOffset3, dotRadius, linePaint);
        canvas.drawCircle(viewWidth - columnOffset11, rowOffset8, dotRadius, linePaint);
        canvas.drawCircle(viewWidth - columnOffset8, rowOffset8, dotRadius, linePaint);
        canvas.drawCircle(viewWidth - columnOffset5, rowOffset8, dotRadius, linePaint);
        canvas.drawCircle(viewWidth - columnOffset7, rowOffset5, dotRadius, linePaint);
        canvas.drawCircle(viewWidth - columnOffset4, viewHeight - rowOffset3, dotRadius, linePaint);
        // The glow pass repeats the dot centres at half the radius, one of them nudged by
        // dotOffset. It runs after all the fills so each white core lands on top of its dot.
        canvas.drawCircle(columnOffset4, cellHeight + rowUnit + dotRadius / 2, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset5, cellHeight, dotRadius / 2, glowPaint);
        canvas.drawCircle(cellWidth + dotOffset, cellHeight + rowOffset5, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset3 + dotOffset, cellHeight + rowOffset5, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset5 + dotRadius, cellHeight + rowOffset24, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset3, cellHeight + rowOffset31, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset5, cellHeight + rowOffset31, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset12, cellHeight + rowOffset4, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset9, bottomY, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset13, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset16, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset19, dotRadius / 2, glowPaint);
        canvas.drawCircle(columnOffset4, cellHeight + rowOffset22, dotRadius / 2, glowPaint);
        canvas.drawCircle(viewWidth - columnOffset12, rowOffset6 + dotRadius / 2, dotRadius / 2, glowPaint);
        canvas.drawCircle(rightEdgeX, rowOffset19, dotRadius / 2, glowPaint);
        canvas.drawCircle(rightEdgeX, rowOffset18, dotRadius / 2, glowPaint);
        canvas.drawCircle(rightEdgeX, rowOffset3, dotRadius / 2, glowPaint);
        canvas.drawCircle(viewWidth - columnOffset11, rowOffset8, dotRadius / 2, glowPaint);
        canvas.drawCircle(viewWidth - columnOffset8, rowOffset8, dotRadius / 2, glowPaint);
        canvas.drawCircle(viewWidth - columnOffset5, rowOffset8, dotRadius / 2, glowPaint);
        canvas.drawCircle(viewWidth - columnOffset7, rowOffset5, dotRadius / 2, glowPaint);
        canvas.drawCircle(viewWidth - columnOffset4, viewHeight - rowOffset3, dotRadius / 2, glowPaint);
    }
}
