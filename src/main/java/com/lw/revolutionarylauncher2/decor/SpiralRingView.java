/*
 * Draws concentric translucent rings around a point two thirds of the way across and down the
 * view. Each ring carries a fainter, thicker arc whose start angle turns 20 degrees per ring, so
 * the accents form a spiral. setup derives the center, a unit of one fortieth of the width and the
 * paints; onDraw loops outward from the center.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;

public class SpiralRingView extends View {
	
	int width, height, unit, offsetX, offsetY;
	RectF arcRect, ringRect;
	Paint strokePaint, accentPaint;
	
	public SpiralRingView(Context context, int _width, int _height, String _hex) {
		super(context);
		setup(_width, _height, _hex);
	}
	void setup(int _width, int _height, String _hex) {
		if (_width == 0 && _height == 0) return;
		
		this.width = _width;
		this.height = _height;
		
		unit = width / 40;
		offsetX = width - width / 3;
		offsetY = height - height / 3;
		
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setColor(Color.parseColor("#26" + _hex));
		strokePaint.setStrokeWidth(unit / 5);
		strokePaint.setStyle(Style.STROKE);
		
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		accentPaint.setColor(Color.parseColor("#1A" + _hex));
		accentPaint.setStrokeWidth(unit / 3);
		accentPaint.setStyle(Style.STROKE);
		
		arcRect = new RectF();
		// A circle one unit across, around the center.
		arcRect.set(offsetX - unit / 2, offsetY - unit / 2, offsetX + unit / 2, offsetY + unit / 2);
		
		ringRect = new RectF();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// small center ring
		canvas.drawArc(arcRect, 0, 360, false, strokePaint);
		
		// rings
		int accentAngle = 0;
		// i runs from 2 to 98 in steps of 2, giving 49 rings of radius unit*i. For width 1080 the
		// largest ring has a radius of 2646 pixels, far past the view.
		for (int i = 2; i < 100; i += 2) {
			ringRect.set(offsetX - unit * i, offsetY - unit * i, offsetX + unit * i, offsetY + unit * i);	
			canvas.drawArc(ringRect, 0, 360, false, strokePaint);
			// The negative sweep draws 210 degrees counterclockwise from a start that drops by 20
			// each ring: 100, 80, 60 and so on.
			canvas.drawArc(ringRect, 100 - accentAngle, -210, false, accentPaint);
			accentAngle += 20;
		}
	}

}
