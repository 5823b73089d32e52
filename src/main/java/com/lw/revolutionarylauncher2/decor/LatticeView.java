/*
 * Tiles the view with groups of three overlapping outlined rectangles in three columns of six
 * rows: x 0, x width/3, and x at two thirds of the width. setup fixes a unit of one fortieth of
 * the width and a square size of one seventh. All placement, including row spacing, comes from
 * width alone, so height matters only through the zero check.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;

public class LatticeView extends View {
	
	int width, height, unit, step, x, y;
	Paint paint;
	RectF rect;
	
	public LatticeView(Context context, int _width, int _height, String _hex) {
		super(context);
		setup(_width, _height, _hex);
	}
	void setup(int _width, int _height, String _hex) {
		if (_width == 0 && _height == 0) return;
		
		this.width = _width;
		this.height = _height;
		
		unit = width / 40;
		step = width / 7;
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#26"+_hex));
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(unit / 3);
		rect = new RectF();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		for (int xx = 0; xx < 2; xx++) {
			// var is always yy+1, so each row top is y*(yy+1)+yy*step. For width 1080 (unit 27,
			// step 154, y 167) the rows start at 167, 488 and 809, a pitch of y+step.
			for (int yy = 0, var = 1; yy < 6; yy++, var++) {
				x = (xx * (width / 3));
				y = width / 7 + unit / 2;
				
				rect.set(x, y * var + yy * step, x + step, y * var + yy * step + step);
				canvas.drawRect(rect, paint);
				
				rect.set(x + unit*3, y * var + yy * step + unit*3, x + unit*3 + step, y * var + yy * step + unit*3 + step);
				canvas.drawRect(rect, paint);
				
				// The third shape is moved right and up by four units, and its width is width/4
				// less a third of a unit.
				rect.set(x + unit*4, y * var + yy * step - unit*4, x + unit*4 + (width / 4) - unit/3, y * var + yy * step - unit*4 + step);
				canvas.drawRect(rect, paint);
			}
		}
		
		for (int xx = 0; xx < 1; xx++) {
			for (int yy = 0, var = 1; yy < 6; yy++, var++) {
				// With xx fixed at 0 this gives width minus width/3, the right-hand column.
				x = (width - (xx * (width / 3) + width/3));
				y = width / 7 + unit / 2;
				
				rect.set(x, y * var + yy * step, x + step, y * var + yy * step + step);
				canvas.drawRect(rect, paint);
				
				rect.set(x + unit*3, y * var + yy * step + unit*3, x + unit*3 + step, y * var + yy * step + unit*3 + step);
				canvas.drawRect(rect, paint);
				
				rect.set(x + unit*4, y * var + yy * step - unit*4, x + unit*4 + (width / 4)-unit, y * var + yy * step - unit*4 + step);
				canvas.drawRect(rect, paint);
			}
		}
	}

}
