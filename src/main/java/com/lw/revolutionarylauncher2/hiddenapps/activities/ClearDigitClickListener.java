/*
 * Handles taps on the lock screen's clear key: it plays the tap animation, asks the activity to
 * vibrate, then sets the highest-numbered digit view that is not already "_" back to "_".
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class ClearDigitClickListener implements View.OnClickListener
{
	final LockScreenActivity activity;

	// Clears the last entered digit, starting from the fourth one
	@Override
	public void onClick(View view)
	{
		view.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
		activity.vibrate3();
		// One digit is blanked per tap. When all four views already show "_", the tap changes no
		// text, though the animation and vibration still run.
		if (!activity.digit4View.getText().toString().equalsIgnoreCase("_"))
			activity.digit4View.setText("_");
		else if (!activity.digit3View.getText().toString().equalsIgnoreCase("_"))
			activity.digit3View.setText("_");
		else if (!activity.digit2View.getText().toString().equalsIgnoreCase("_"))
			activity.digit2View.setText("_");
		else if (!activity.digit1View.getText().toString().equalsIgnoreCase("_"))
			activity.digit1View.setText("_");
	}

	ClearDigitClickListener(LockScreenActivity lockscreenactivity)
	{
		activity = lockscreenactivity;

	}
}
