/*
 * Draws a small icon: a solid diamond in the top-left corner, a translucent panel that wraps
 * around it, and a fainter inner rectangle. The constructor stores the hex color, and configure
 * turns the width into a base unit and its multiples. onDraw uses all of these as coordinates.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class ShapeIconView extends RelativeLayout {
    RectF rect;
    Paint paint;
    Path path;
    int width, height;

    // base unit (width / 60); the other sizes are multiples of it
    float unit, margin, step, inset, left, edge, bottom;
    String color;

    public ShapeIconView(Context context, int width, int height, String color) {
        super(context);
        this.color = color;
        configure(width, height);
    }

    void configure(int width, int height) {
        if (width == 0 || height == 0) return;
        this.width = width;
        this.height = height;
        // For example, width 600 gives unit 10, margin 2.5, step 30, inset 50, left 80, edge 100
        // and bottom 130.
        unit = width / 60f;
        margin = this.unit / 4;
        step = unit * 3;
        inset = unit * 5;
        left = unit * 8;
        edge = unit * 10;
        bottom = unit * 13;
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(unit / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        // diamond
        path.reset();
        // The diamond's points are left (margin, inset), top (margin + inset, margin), right
        // (margin + edge, inset) and bottom (margin + inset, edge). In the example it spans 2.5 to
        // 102.5 across.
        path.moveTo(margin, inset);
        path.lineTo(margin + inset, margin);
        path.lineTo(margin + edge, inset);
        path.lineTo(margin + inset, edge);
        path.lineTo(margin, inset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + color));
        // Filling in full color over the stroke makes the diamond solid.
        canvas.drawPath(path, paint);
        // panel
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The panel path is left open, running from the diamond's right point around to its bottom
        // point. The fill closes it along the diamond's lower-right edge, so the tint does not
        // cover the diamond.
        path.moveTo(margin + edge, inset);
        path.lineTo(width - margin - inset, inset);
        path.lineTo(width - margin - inset, height - margin);
        path.lineTo(margin + inset, height - margin);
        path.lineTo(margin + inset, edge);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawPath(path, paint);
        // rectangle
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        path.reset();
        // The inner rectangle ends step short of the panel's right edge and step above the view's
        // bottom. Its fill uses alpha 33, fainter than the panel's 4D.
        path.moveTo(margin + left, bottom);
        path.lineTo(width - margin - inset - step, bottom);
        path.lineTo(width - margin - inset - step, height - step);
        path.lineTo(margin + left, height - step);
        path.lineTo(margin + left, bottom);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33" + color));
        canvas.drawPath(path, paint);
    }

}
