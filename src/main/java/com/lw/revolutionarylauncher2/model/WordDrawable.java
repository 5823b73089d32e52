package com.lw.revolutionarylauncher2.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Missing art: the word that a button, whose stand-in image is a plain shape, carries on its overlay,
 * white with a black edge, as wide as the button lets it be and upright however the button is turned.
 */
public class WordDrawable extends Drawable {

    private final View button;
    private final String word;
    private final Paint paint;

    private WordDrawable(View button, String word) {
        this.button = button;
        this.word = word;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    // Lays the word over the button, a layout that draws nothing of its own too
    public static void show(View button, String word) {
        button.setWillNotDraw(false);
        button.getOverlay().add(new WordDrawable(button, word));
    }

    public void draw(Canvas canvas) {
        float width = button.getWidth();
        float height = button.getHeight();
        // Set first to a third of the height so measureText below gives the word's width at that
        // size.
        paint.setTextSize(height / 3);
        // Shrinks the text to fit 90% of the width, never larger than a third of the height; e.g.
        // height 90, width 100, word 150 wide at 30 gives 30 × 90 / 150 = 18.
        paint.setTextSize(Math.min(height / 3, height / 3 * width * 0.9F / paint.measureText(word)));
        // Centres the text vertically; ascent is negative, so the baseline lands below the middle.
        float baseline = (height - paint.ascent() - paint.descent()) / 2;
        canvas.save();
        // Turning against the button's own rotation about its centre keeps the word upright.
        canvas.rotate(-button.getRotation(), width / 2, height / 2);
        // The outline is drawn first, a fifth of the text size wide, and the white fill over it;
        // in the other order the stroke would cover the fill.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paint.getTextSize() / 5);
        paint.setColor(Color.BLACK);
        canvas.drawText(word, width / 2, baseline, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(word, width / 2, baseline, paint);
        canvas.restore();
    }

    /**
     * Alpha and colour filters are ignored; the word always draws white on black.
     */
    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter cf) {
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
