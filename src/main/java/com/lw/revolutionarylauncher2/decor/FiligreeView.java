/*
 * Draws a circuit-like filigree: right-angled polylines start at the view's edges, step inward on
 * a grid, and end in filled dots. setup computes every coordinate from fractions of the width and
 * height plus a unit of one thirty-fifth of the width, and builds all segments into one shared
 * Path with three paints. onDraw only replays that Path twice, wide and then thin, and stamps the
 * dots. The geometry follows the size given to the constructor, not the size the view is later
 * laid out at.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.View;

public class FiligreeView extends View {
	
	/**
	 * Pixel coordinates fixed in setup. For width 1080, unit is 30, sixthX is 180 and fiveSixthsX
	 * is 900. Only the values onDraw needs are fields; the rest are locals in setup.
	 */
	int width, unit, twoUnits, fourUnits, threeUnits, midX, thirdX, fifthX, eighthX, fourFifthsX, sevenEighthsX, midY, thirdY, fifthY, eighthY, twoThirdsY, sevenEighthsY, fiveSixthsX, sixthX;
	Path path;
	Paint strokePaint, outlinePaint, circlePaint;
	
	public FiligreeView(Context context, int _width, int _height, String _hex) {
		super(context);
		setup(_width, _height, _hex);
	}
	/**
	 * height is used only here to lay out the Path and is not kept.
	 */
	void setup(int _width, int height, String _hex) {
		if (_width == 0 && height == 0) return;
		
		this.width = _width;
		
		unit = width / 35;
		
		twoUnits = unit * 2;
		
		threeUnits = unit * 3;
		
		fourUnits = unit * 4;
		
		int fiveUnits = unit * 5;
		
		int sixUnits = unit * 6;
		
		int sevenUnits = unit * 7;
		
		int tenUnits = unit * 10;
		
		
		// width
		
		midX = width / 2;
		thirdX = width / 3;
		fifthX = width / 5;
		sixthX = width / 6;
		eighthX = width / 8;
		fourFifthsX = width * 4 / 5;
		fiveSixthsX = width * 5 / 6;
		sevenEighthsX = width * 7 / 8;
		
		// height
		
		midY = height / 2;
		twoThirdsY = height * 2 / 3;
		thirdY = height / 3;
		int quarterY = height / 4;
		fifthY = height / 5;
		int sixthY = height / 6;
		eighthY = height / 8;
		int elevenY = height / 11;
		int thirteenY = height / 13;
		int threeQuartersY = height * 3 / 4;
		// heightTimes4 feeds two fractions, four fifths here and four sixths below. Multiplying
		// before dividing keeps integer precision.
		int heightTimes4 = height * 4;
		int heightTimes4Fifth = heightTimes4 / 5;
		sevenEighthsY = height * 7 / 8;
		int tenElevenths = height * 10 / 11;
		
		// thin stroke paint
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.parseColor("#26" + _hex));
		strokePaint.setStrokeWidth(4);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeJoin(Join.ROUND);
		strokePaint.setStrokeCap(Cap.ROUND);
		// Each right-angle turn is rounded with a 30-pixel radius. These widths and radii are
		// fixed pixels and do not scale with unit.
		strokePaint.setPathEffect(new CornerPathEffect(30));
		strokePaint.setAntiAlias(true);
		
		// outline paint
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// set copies every attribute of strokePaint, including join, cap and corner effect. Only
		// the width is then widened, to 10.
		outlinePaint.set(strokePaint);
		outlinePaint.setColor(Color.parseColor("#26" + _hex));
		outlinePaint.setStrokeWidth(10);
		
		path = new Path();
		
		// sixth line
		path.moveTo(sixthX, 0);
		path.lineTo(sixthX, thirteenY);
		path.lineTo(sixthX + threeUnits, thirteenY);
		path.lineTo(sixthX + threeUnits, sixthY);
		path.lineTo(sixthX + fiveUnits, sixthY);
		path.lineTo(sixthX + fiveUnits, quarterY + twoUnits);
		path.lineTo(sixthX + twoUnits, quarterY + twoUnits);
		path.lineTo(sixthX + twoUnits, quarterY + sevenUnits);
		path.lineTo(sixthX - unit, quarterY + sevenUnits);
		path.lineTo(sixthX - unit, midY - fourUnits);
		path.lineTo(sixthX + unit, midY - fourUnits);
		path.lineTo(sixthX + unit, twoThirdsY - fourUnits);
		
		// mid line
		path.moveTo(midX, 0);
		path.lineTo(midX, elevenY);
		path.lineTo(midX + fiveUnits, elevenY);
		path.lineTo(midX + fiveUnits, quarterY);
		path.lineTo(midX + twoUnits, quarterY);
		path.lineTo(midX + twoUnits, quarterY + sevenUnits);
		path.lineTo(midX, quarterY + sevenUnits);
		path.lineTo(midX, midY - fourUnits);
		path.lineTo(midX, midY + unit);
		
		// right line
		path.moveTo(width - threeUnits, 0);
		path.lineTo(width - threeUnits, elevenY);
		path.lineTo(width - unit, elevenY);
		path.lineTo(width - unit, quarterY - fourUnits);
		path.lineTo(width - fourUnits, quarterY - fourUnits);
		path.lineTo(width - fourUnits, quarterY);
		path.lineTo(width - sevenUnits, quarterY);
		path.lineTo(width - sevenUnits, quarterY + sixUnits);
		path.lineTo(width - fiveUnits, quarterY + sixUnits);
		path.lineTo(width - fiveUnits, quarterY + tenUnits);
		path.lineTo(width - threeUnits, quarterY + tenUnits);
		path.lineTo(width - threeUnits, twoThirdsY);
		
		// five-sixths line, rising from the bottom edge
		path.moveTo(fiveSixthsX, height);
		path.lineTo(fiveSixthsX, height - threeUnits);
		path.lineTo(fiveSixthsX - fourUnits, height - threeUnits);
		path.lineTo(fiveSixthsX - fourUnits, heightTimes4Fifth);
		path.lineTo(fiveSixthsX - twoUnits, heightTimes4Fifth);
		// height*4/6 equals twoThirdsY in integer math (1920 gives 1280 for both), so the next
		// segment runs horizontally.
		path.lineTo(fiveSixthsX - twoUnits, heightTimes4 / 6);
		path.lineTo(fiveSixthsX, twoThirdsY);
		path.lineTo(fiveSixthsX, midY);
		
		// low line
		path.moveTo(midX - threeUnits, height);
		path.lineTo(midX - threeUnits, tenElevenths);
		path.lineTo(midX - unit, tenElevenths);
		path.lineTo(midX - unit, threeQuartersY + fourUnits);
		path.lineTo(midX - fourUnits, threeQuartersY + fourUnits);
		path.lineTo(midX - fourUnits, threeQuartersY);
		path.lineTo(midX - sevenUnits, threeQuartersY);
		path.lineTo(midX - sevenUnits, threeQuartersY - sixUnits);
		path.lineTo(midX - fiveUnits, threeQuartersY - sixUnits);
		path.lineTo(midX - fiveUnits, threeQuartersY - tenUnits);
		path.lineTo(midX - threeUnits, threeQuartersY - tenUnits);
		path.lineTo(midX - threeUnits, thirdY);
		
		// The following pairs are single straight spurs running in from an edge, each also ending
		// at a dot.
		path.moveTo(0, fifthY);
		path.lineTo(fifthX, fifthY);
		
		path.moveTo(width, sevenEighthsY);
		path.lineTo(fourFifthsX, sevenEighthsY);
		
		path.moveTo(eighthX, height);
		path.lineTo(eighthX, midY + unit);
		
		path.moveTo(width, thirdY - twoUnits);
		path.lineTo(sevenEighthsX, thirdY - twoUnits);
		
		path.moveTo(0, sevenEighthsY);
		path.lineTo(thirdX, sevenEighthsY);
		
		path.moveTo(fourFifthsX, 0);
		path.lineTo(fourFifthsX, eighthY);
		
		
		// circles
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setDither(true);
		circlePaint.setColor(Color.parseColor("#26" + _hex));
		circlePaint.setStrokeWidth(4);
		circlePaint.setStyle(Style.STROKE);
		circlePaint.setStrokeJoin(Join.ROUND);
		circlePaint.setStrokeCap(Cap.ROUND);
		circlePaint.setPathEffect(new CornerPathEffect(30));
		circlePaint.setAntiAlias(true);
		// This later style call overrides the STROKE set above, so the circles are drawn as filled
		// dots.
		circlePaint.setStyle(Style.FILL_AND_STROKE);
		
		
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The wide pass goes first and the thin pass on top, in the same translucent color. Where
		// they overlap the alpha builds up, so each trace has a denser core inside a fainter halo.
		canvas.drawPath(path, outlinePaint);
		canvas.drawPath(path, strokePaint);
		
		// The radius is a fixed 20 pixels. Each center equals an end point of a subpath built in
		// setup; this one ends the sixth line.
		canvas.drawCircle(sixthX + unit, twoThirdsY - fourUnits, 20, circlePaint);
		canvas.drawCircle(midX, midY + unit, 20, circlePaint);
		canvas.drawCircle(width - threeUnits, twoThirdsY, 20, circlePaint);
		canvas.drawCircle(fiveSixthsX, midY, 20, circlePaint);
		canvas.drawCircle(midX - threeUnits, thirdY, 20, circlePaint);
		
		canvas.drawCircle(thirdX, sevenEighthsY, 20, circlePaint);
		canvas.drawCircle(sevenEighthsX, thirdY - twoUnits, 20, circlePaint);
		canvas.drawCircle(fifthX, fifthY, 20, circlePaint);
		canvas.drawCircle(fourFifthsX, sevenEighthsY, 20, circlePaint);
		canvas.drawCircle(eighthX, midY + unit, 20, circlePaint);
		canvas.drawCircle(fourFifthsX, eighthY, 20, circlePaint);
		
	}
	
}
