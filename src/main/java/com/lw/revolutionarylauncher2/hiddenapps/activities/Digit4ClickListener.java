/*
 * One key of the lock-screen keypad. Each tap passes the digit "4" to the activity's
 * onDigitEntered, asks the activity to vibrate, then starts the tap animation on the key.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class Digit4ClickListener implements View.OnClickListener
{

    final LockScreenActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.onDigitEntered("4");
        activity.vibrate3();
        view.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
    }

    Digit4ClickListener(LockScreenActivity lockscreenactivity)
    {
        activity = lockscreenactivity;

    }
}
