/*
 * One key of the lock-screen keypad. Each tap passes the digit "0" to the activity's
 * onDigitEntered, then starts the tap animation and finally asks the activity to vibrate.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class Digit0ClickListener implements View.OnClickListener
{
    final LockScreenActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.onDigitEntered("0");
        view.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
        activity.vibrate3();
    }

    Digit0ClickListener(LockScreenActivity lockscreenactivity)
    {
        activity = lockscreenactivity;

    }
}
