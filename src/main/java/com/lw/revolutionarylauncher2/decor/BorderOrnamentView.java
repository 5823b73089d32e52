/*
 * Paints a fixed decorative backdrop: nested translucent rectangular frames inset from every edge,
 * an opaque black panel in the middle, a dashed ring drawn with a very wide stroke, and small
 * outlined squares scattered around the center. The constructor passes size and color to setup,
 * which derives a grid of fortieths and creates the paints once. onDraw then restyles and reuses
 * those paints on every pass, so the order of style changes inside it matters. Each color is
 * formed by putting an alpha byte in front of the caller's hex suffix.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;

public class BorderOrnamentView extends View {
	/**
	 * Appended to an alpha byte and parsed as #AARRGGBB, so it must be six hex digits or
	 * Color.parseColor throws IllegalArgumentException.
	 */
	String colorSuffix;
	/**
	 * All values are pixels. unitX and unitY are one fortieth of the size by integer division, so
	 * 1080x1920 gives unitX 27 and unitY 48.
	 */
	int width, height, unitX, unitY, centerX, centerY;
	Paint framePaint;
	RectF frameRect;
	RectF tempRect;
	Paint accentPaint;
	DashPathEffect dashEffect;
	
	public BorderOrnamentView(Context context, int _width, int _height, String _hex) {
		super(context);
		setup(_width, _height, _hex);
	}
	void setup(int _width, int _height, String _hex) {
		// Setup is skipped only when both dimensions are zero. A single zero dimension still runs
		// and gives zero units on that axis.
		if (_width == 0 && _height == 0) return;
		
		this.width = _width;
		this.height = _height;
		this.colorSuffix = _hex;
		
		unitX = width / 40;
		unitY = height / 40;
		centerX = width / 2;
		centerY = height / 2;
		
		framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		frameRect = new RectF();
		tempRect = new RectF();
		// Three pixels on and 65 off. On the wide ring stroke, each short dash becomes a thin
		// radial spoke.
		dashEffect = new DashPathEffect(new float[] {3, 65 }, 1);
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Frames A
		framePaint.setColor(Color.parseColor("#26" + colorSuffix));
		framePaint.setStyle(Style.STROKE);
		framePaint.setStrokeWidth(unitX / 4);
		// Each frame is inset by the same unit count on every side. With unitX 27 and unitY 48,
		// this first frame runs from (54, 96) to (1026, 1824).
		frameRect.set(unitX*2, unitY*2, width - unitX*2, height - unitY*2);
		canvas.drawRect(frameRect, framePaint);
		frameRect.set(unitX*6, unitY*6, width - unitX*6, height - unitY*6);
		canvas.drawRect(frameRect, framePaint);
		frameRect.set(unitX*9, unitY*9, width - unitX*9, height - unitY*9);
		canvas.drawRect(frameRect, framePaint);
		frameRect.set(unitX*11, unitY*11, width - unitX*11, height - unitY*11);
		canvas.drawRect(frameRect, framePaint);
		
		// Frames B
		frameRect.set(unitX*51/4, unitY*51/4, width - unitX*51/4, height - unitY*51/4);
		canvas.drawRect(frameRect, framePaint);
		frameRect.set(unitX*57/4, unitY*57/4, width - unitX*57/4, height - unitY*57/4);
		canvas.drawRect(frameRect, framePaint);
		
		// Frames C
		frameRect.set(unitX*31/2, unitY*31/2, width - unitX*31/2, height - unitY*31/2);
		canvas.drawRect(frameRect, framePaint);
		frameRect.set(unitX*33/2, unitY*33/2, width - unitX*33/2, height - unitY*33/2);
		canvas.drawRect(frameRect, framePaint);
		
		// Black
		framePaint.setColor(Color.parseColor("#"+"000000"));
		// The paint switches to FILL_AND_STROKE here, so this rectangle, inset by 16 units,
		// becomes a solid opaque block.
		framePaint.setStyle(Style.FILL_AND_STROKE);
		framePaint.setStrokeWidth(unitX / 5);
		frameRect.set(unitX*16, unitY*16, width - unitX*16, height - unitY*16);
		canvas.drawRect(frameRect, framePaint);
		
		framePaint.setColor(Color.parseColor("#33" + colorSuffix));
		framePaint.setPathEffect(dashEffect);
		framePaint.setStyle(Style.STROKE);
		// The stroke is centered on radius height/3. For height 1920 that is 1234 pixels wide,
		// spread 617 either side of radius 640, so it reaches from near the center to beyond the
		// edges.
		framePaint.setStrokeWidth((height / 2) + (height / 7));
		// The bounds are built from height on both axes, so the arc stays a circle whatever the
		// width.
		frameRect.set(centerX - height/3, centerY - height/3, centerX + height/3, centerY + height/3);
		canvas.drawArc(frameRect, 0, 360, false, framePaint);
		// framePaint is reused. Without clearing the effect here, the frames on the next onDraw
		// would also come out dashed.
		framePaint.setPathEffect(null);
		
		
		// Accent Ornaments
		accentPaint.setStyle(Style.STROKE);
		accentPaint.setStrokeWidth(unitX / 5);
		accentPaint.setColor(Color.parseColor("#1A" + colorSuffix));
		// Every accent offset uses unitX on both axes, so the shapes keep square proportions on a
		// non-square view.
		frameRect.set(centerX, centerY, centerX+unitX/2, centerY+unitX/2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX, centerY, centerX+unitX/2, centerY+unitX/2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX*2, centerY-unitX*2, centerX-unitX, centerY-unitX);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX+unitX, centerY-unitX*2, centerX+unitX*3/2, centerY-unitX*3/2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX+unitX, centerY+unitX*2, centerX+unitX*2, centerY+unitX*3);
		canvas.drawRect(frameRect, accentPaint);
		// From here the rectangles come in pairs. The second of each pair repeats the first
		// shifted right by unitX/3 and upward, by a full unitX for this pair and by unitX/2 for
		// the rest, giving each shape a doubled, offset outline.
		frameRect.set(centerX-unitX*8, centerY+unitX*8, centerX-unitX*2, centerY+unitX*2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX*8+unitX/3, centerY+unitX*7, centerX-unitX*2+unitX/3, centerY+unitX);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX, centerY+unitX*11, centerX+unitX*3, centerY+unitX*15);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX+unitX/3, centerY+unitX*11-unitX/2, centerX+unitX*3+unitX/3, centerY+unitX*15-unitX/2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX+unitX*3, centerY-unitX, centerX+unitX*8, centerY+unitX*4);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX+unitX*3+unitX/3, centerY-unitX-unitX/2, centerX+unitX*8+unitX/3, centerY+unitX*4-unitX/2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX*2, centerY-unitX*15, centerX+unitX*8, centerY-unitX*5);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX*2+unitX/3, centerY-unitX*15-unitX/2, centerX+unitX*8+unitX/3, centerY-unitX*5-unitX/2);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX*15, centerY-unitX*11, centerX-unitX*9, centerY-unitX*5);
		canvas.drawRect(frameRect, accentPaint);
		frameRect.set(centerX-unitX*15+unitX/3, centerY-unitX*11-unitX/2, centerX-unitX*9+unitX/3, centerY-unitX*5-unitX/2);
		canvas.drawRect(frameRect, accentPaint);
		
		
	}
	
}
