/*
 * Draws part of a large circle: a thin full-color outline with a wide translucent band just inside
 * it. configure scales the given width by five and adds padding. It then moves the center left by
 * offsetX and up by offsetY, so the circle can extend well past the view.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

public class DoubleRingView extends RelativeLayout {
    float width, height, offsetX, offsetY, heightRatio, padding, centerX, centerY, radius;
    Paint paint;
    String color;

    public DoubleRingView(Context context, int width, int height, String color, float offsetX, float offsetY, float heightRatio, float padding) {
        super(context);
        configure(width, height, color, offsetX, offsetY, heightRatio, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStrokeWidth(width / 180);
        // Both circles are inset so their outer edges meet at radius. For example, width 72 with
        // no padding becomes 360, giving radius 180. The 2-wide outline then spans 178 to 180 and
        // the 60-wide band spans 120 to 180.
        canvas.drawCircle(centerX, centerY, radius - width / 360, paint);

        paint.setColor(Color.parseColor("#4D" + this.color));
        paint.setStrokeWidth(width / 6);
        canvas.drawCircle(centerX, centerY, radius - width / 12, paint);
    }

    void configure(int width, int height, String color, float offsetX, float offsetY, float heightRatio, float padding) {
        if (width == 0 || height == 0) return;
        this.width = (width * 5) + padding;
        this.height = height * heightRatio;
        this.color = color;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.heightRatio = heightRatio;
        this.padding = padding;
        this.radius = this.width / 2;
        this.centerX = this.radius - offsetX;
        this.centerY = this.height / 2 - offsetY;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
