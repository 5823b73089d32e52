/*
 * Fills the whole view with opaque black on every draw; the size passed in is stored, but
 * drawColor covers the full clip without needing it.
 */
package com.lw.revolutionarylauncher2.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class SolidBackgroundView extends View {
	int width, height;
	
	public SolidBackgroundView(Context context, int _width, int _height) {
		super(context);
		setup(_width, _height);
	}
	void setup(int _width, int _height) {
		if (_width == 0 && _height == 0) return;
		
		this.width = _width;
		this.height = _height;
		
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.drawColor(Color.BLACK);
	}
}
