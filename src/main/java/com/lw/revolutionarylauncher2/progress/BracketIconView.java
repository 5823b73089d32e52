/*
 * Draws a framed panel with two L-shaped corner brackets in the given hex color. configure derives
 * a unit of width/40 and half of that unit. onDraw reuses one Path for three shapes, resetting it
 * before each.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class BracketIconView extends RelativeLayout {
    RectF rect;
    Paint paint;
    Path path;
    int width, height;
    float unit, half;
    String color;

    public BracketIconView(Context context, int width, int height, String color) {
        super(context);
        configure(width, height, color);
    }

    void configure(int width, int height, String color) {
        if (width == 0 || height == 0) return;
        this.width = width;
        this.height = height;
        this.color = color;
        // For example, width 400 gives unit 10 and half 5. The unit/3 stroke (about 3.3) stays
        // inside the view because the outline sits half a unit in from every edge.
        unit = width / 40f;
        half = unit / 2f;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit / 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + color));
        // The outline runs clockwise around the view, inset by half. The extra points on the right
        // edge lie on the same line and add no corners.
        path.reset();
        path.moveTo(half, half);
        path.lineTo(width - half, half);
        path.lineTo(width - half, unit);
        path.lineTo(width - half, height / 3f);
        path.lineTo(width - half, height - half);

        path.lineTo(width - unit * 3, height - half);
        path.lineTo(half, height - half);
        path.lineTo(half, half);
        path.lineTo(half, half);
        // The path is filled first with the translucent color, then stroked in full color on top
        // so the border stays crisp.
        canvas.drawPath(path,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path,paint);

        path.reset();
        // Top-right bracket: from three quarters across, right to one unit from the edge, then
        // down to three units.
        path.moveTo(width - width / 4f, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, unit * 3);
        canvas.drawPath(path,paint);

        path.reset();
        // The bottom-left bracket mirrors the top-right one through the view's center.
        path.moveTo(width / 4f, height - unit);
        path.lineTo(unit, height - unit);
        path.lineTo(unit, height - unit * 3);
        canvas.drawPath(path,paint);
    }
}
