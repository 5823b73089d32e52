/*
 * Draws a ring centered in a text view with a wing on each side, on top of whatever text
 * super.onDraw paints. configure fits the ring to the shorter side and stores the center, radius
 * and stroke. onDraw strokes each wing in full color, then fills it with a translucent tint.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleMarkView extends AppCompatTextView {
    int width, height;
    RectF rect;
    Paint paint;
    String color;
    Path path;
    int stroke;
    int centerX, centerY, radius;

    public CircleMarkView(Context context, int width, int height, String color) {
        super(context);
        configure(width, height, color);
    }

    void configure(int width, int height, String color) {
        if (width == 0 || height == 0) return;
        this.color = color;
        this.width = width;
        this.height = height;
        // The radius is half the shorter side less half the stroke. For example, width 300 and
        // height 140 give stroke 10, center (150, 70) and radius 70 - 5 = 65.
        stroke = height / 14;
        centerX = width / 2;
        centerY = height / 2;
        if (height < width) {

            radius = centerY - stroke / 2;
        } else {
            radius = centerX - stroke / 2;
        }
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // circle
        paint.setColor(Color.parseColor("#" + color));
        // The line is only stroke/2 wide, so it reaches stroke/4 past the radius and stays inside
        // the shorter side.
        paint.setStrokeWidth(stroke / 2f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // left side shape
        path.reset();
        path.moveTo(centerX - radius, centerY);
        // With the example numbers, the wing starts at the ring's left point (85, 70) and rises to
        // (20, 22). It then curves through a control point at width/8 to (10, 70) and closes back
        // on the ring.
        path.lineTo(centerX - radius - radius, centerY - radius * 3 / 4);
        path.quadTo(width / 8f, centerY, stroke, centerY);
        path.lineTo(centerX - radius, centerY);
        canvas.drawPath(path, paint);
        // The translucent fill is drawn after the stroke, so it lies over the inner half of the
        // outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawPath(path, paint);

        // right side shape
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        path.reset();
        path.moveTo(centerX + radius, centerY);
        path.lineTo(centerX + radius + radius, centerY - radius * 3f / 4f);
        // Mirror of the left wing about centerX, ending one stroke in from the right edge.
        path.quadTo(width * 7f / 8f, centerY, width - stroke, centerY);
        path.lineTo(centerX + radius, centerY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawPath(path, paint);
    }
}
