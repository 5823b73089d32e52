/*
 * Handles a tap on the 6 key of the reset-password keypad: passes "6" to the screen's enterDigit
 * first, then plays the image_click animation on the key and calls vibrate4.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class ResetPasswordDigit6Listener implements View.OnClickListener {
    final ResetPasswordLockScreen screen;

    ResetPasswordDigit6Listener(ResetPasswordLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.enterDigit("6");
        v.startAnimation(AnimationUtils.loadAnimation(ResetPasswordLockScreen.appContext, R.anim.image_click));
        this.screen.vibrate4();
    }
}
