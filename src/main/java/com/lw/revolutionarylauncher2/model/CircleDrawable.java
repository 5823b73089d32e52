/*
 * Draws a bitmap clipped to an oval. The constructor wraps the bitmap in a clamped BitmapShader on
 * an anti-aliased paint, onBoundsChange keeps a float copy of the drawable's bounds, and draw
 * fills that oval with the shader. The intrinsic size is the bitmap's, so a square bitmap shown at
 * its own size comes out as a circle.
 */
package com.lw.revolutionarylauncher2.model;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {

    private final Bitmap bitmap;
    private final int width, height;
    private final Paint paint;

    private final RectF bounds;

    public CircleDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        bounds = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // CLAMP on both axes repeats the edge pixels wherever the bounds reach past the bitmap.
        // The shader has no matrix, so the image maps at its own pixel size from the canvas origin
        // instead of being scaled to the bounds.
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        width = this.bitmap.getWidth();
        height = this.bitmap.getHeight();
    }

    public void draw(Canvas canvas) {
        canvas.drawOval(bounds, paint);
    }

    public int getIntrinsicHeight() {
        return height;
    }

    public int getIntrinsicWidth() {
        return width;
    }

    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    public void setAlpha(int alpha) {
        // The drawable is only invalidated when the alpha really changes, so repeated equal calls
        // cause no redraw.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    public void setDither(boolean dither) {
        paint.setDither(dither);
        invalidateSelf();
    }

    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    /**
     * TRANSLUCENT because the corners outside the oval stay transparent.
     */
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
