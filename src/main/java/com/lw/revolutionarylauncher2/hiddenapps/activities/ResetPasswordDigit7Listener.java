/*
 * Handles a tap on the 7 key of ResetPasswordLockScreen: it passes "7" to enterDigit, plays the
 * image_click animation on the tapped view using the screen's static appContext, and then calls
 * vibrate4.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class ResetPasswordDigit7Listener implements View.OnClickListener {
	
	final ResetPasswordLockScreen screen;
	
	ResetPasswordDigit7Listener(ResetPasswordLockScreen target) {
		screen = target;
	}
	
	@Override
	public void onClick(View v) {
		
		screen.enterDigit("7");
		
		Animation animFadein = AnimationUtils.loadAnimation(ResetPasswordLockScreen.appContext,R.anim.image_click);
		v.startAnimation(animFadein);
		
		screen.vibrate4();
	}

}
