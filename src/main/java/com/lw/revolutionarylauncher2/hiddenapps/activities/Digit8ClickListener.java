/*
 * Forwards a tap on the 8 key to the lock screen's onDigitEntered first, then plays the
 * image_click animation on the tapped key, loaded through the activity's static context.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class Digit8ClickListener implements View.OnClickListener {
    final LockScreenActivity activity;

    Digit8ClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onDigitEntered("8");
        v.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
    }
}
