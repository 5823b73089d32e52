package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class LockScreenDigit8Listener implements View.OnClickListener {
    final LockScreenActivity activity;

    LockScreenDigit8Listener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onDigitEntered("8");
        v.startAnimation(AnimationUtils.loadAnimation(LockScreenActivity.context, R.anim.image_click));
    }
}
