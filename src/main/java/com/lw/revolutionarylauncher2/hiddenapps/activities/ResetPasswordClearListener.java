/*
 * Handles the clear key of the reset-password keypad: plays the click animation, calls vibrate4,
 * then blanks at most one of the four entry slots.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class ResetPasswordClearListener implements View.OnClickListener {
    final ResetPasswordLockScreen screen;

    ResetPasswordClearListener(ResetPasswordLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(ResetPasswordLockScreen.appContext, R.anim.image_click));
        this.screen.vibrate4();
        // Slots are checked from fourth back to first, and only the first one not showing "_" is
        // reset, so each press removes the latest digit; when all four already show "_" nothing
        // changes.
        if (!this.screen.fourthDot.getText().toString().equalsIgnoreCase("_")) {
            this.screen.fourthDot.setText("_");
        } else if (!this.screen.thirdDot.getText().toString().equalsIgnoreCase("_")) {
            this.screen.thirdDot.setText("_");
        } else if (!this.screen.secondDot.getText().toString().equalsIgnoreCase("_")) {
            this.screen.secondDot.setText("_");
        } else if (!this.screen.firstDot.getText().toString().equalsIgnoreCase("_")) {
            this.screen.firstDot.setText("_");
        }
    }
}
