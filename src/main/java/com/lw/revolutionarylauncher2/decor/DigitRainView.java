/*
 * Paints fifteen vertical columns of random single digits in a translucent colour over a
 * background fill, sized from the width and height passed at construction. configure precomputes
 * integer fractions of that size, the paints and the Random. onDraw walks each column down from
 * the top in steps of the text size, drawing a new random digit at each step, so every redraw
 * shows a different arrangement. Each column's x position and length are fixed fractions of the
 * size.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

public class DigitRainView extends View {

    Paint digitPaint;
    Paint backgroundPaint;
    Random random;
    String colorCode;
    /**
     * All integers, so every fraction truncates: width 1080 gives unit 30, textStep 60, halfUnit
     * 15 and quarterUnit 7.
     */
    int width, height, halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth, halfHeight, thirdHeight, quarterHeight, fifthHeight, sixthHeight, seventhHeight, unit, textStep, tripleUnit, halfUnit, quarterUnit;

    public DigitRainView(Context context, int width, int height, String colorCode) {
        super(context);
        configure(width, height, colorCode);
    }

    /**
     * Sets nothing when both sizes are zero. Otherwise it must run before onDraw, which needs both
     * paints and the Random.
     */
    void configure(int w, int h, String colorCode) {
        if (w == 0 && h == 0)
            return;
        width = w;
        height = h;
        this.colorCode = colorCode;
        unit = width / 35;
        textStep = 2 * unit;
        tripleUnit = 3 * unit;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        seventhHeight = height / 7;
        // No colour is set, so this paint keeps Paint's default of opaque black.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setStyle(Paint.Style.FILL);
        // "#1A" is the alpha prefix of the #AARRGGBB form, so colorCode should be six hex digits.
        digitPaint.setColor(Color.parseColor("#1A" + colorCode));
        // Text size equals the vertical step, so the digits in a column stack without gaps.
        digitPaint.setTextSize(textStep);
        random = new Random();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the whole canvas, clearing the previous frame's digits before new ones are drawn.
        canvas.drawPaint(backgroundPaint);
        // Each loop draws one column of random digits from the top edge down
        for (int y = 0; y < halfHeight; y += textStep) {
            // nextInt(9) yields 0 to 8. The y is the text baseline, so the digit at y = 0 sits
            // mostly above the top edge.
            canvas.drawText("" + random.nextInt(9), 0, y, digitPaint);
        }
        // The loop bound sets the column's length, here two thirds of the height. For 1920 − 640 =
        // 1280 with a 60-pixel step, that draws 22 digits (y = 0 to 1260).
        for (int y = 0; y < height - thirdHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), fifteenthWidth, y, digitPaint);
        }
        for (int y = 0; y < height; y += textStep) {
            canvas.drawText("" + random.nextInt(9), seventhWidth - halfUnit, y, digitPaint);
        }
        for (int y = 0; y < halfHeight + textStep; y += textStep) {
            canvas.drawText("" + random.nextInt(9), fifthWidth - quarterUnit, y, digitPaint);
        }
        for (int y = 0; y < halfHeight + tripleUnit; y += textStep) {
            canvas.drawText("" + random.nextInt(9), quarterWidth + halfUnit, y, digitPaint);
        }
        for (int y = 0; y < height - quarterHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), thirdWidth, y, digitPaint);
        }
        for (int y = 0; y < thirdHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), thirdWidth + textStep + halfUnit, y, digitPaint);
        }
        for (int y = 0; y < height - thirdHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), halfWidth - unit, y, digitPaint);
        }
        for (int y = 0; y < height - seventhHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), halfWidth + textStep - halfUnit, y, digitPaint);
        }
        for (int y = 0; y < height - quarterHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), width - thirdWidth - textStep, y, digitPaint);
        }
        for (int y = 0; y < halfHeight - textStep; y += textStep) {
            canvas.drawText("" + random.nextInt(9), width - thirdWidth + halfUnit, y, digitPaint);
        }
        for (int y = 0; y < height - quarterHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), width - quarterWidth, y, digitPaint);
        }
        for (int y = 0; y < height - sixthHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), width - seventhWidth - unit - halfUnit, y, digitPaint);
        }
        for (int y = 0; y < height - thirdHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), width - seventhWidth + halfUnit, y, digitPaint);
        }
        for (int y = 0; y < height - fifthHeight; y += textStep) {
            canvas.drawText("" + random.nextInt(9), width - fifteenthWidth, y, digitPaint);
        }
    }
}
