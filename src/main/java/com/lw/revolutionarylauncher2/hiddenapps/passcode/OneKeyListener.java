/*
 * Keypad key for digit 1. A click passes "1" to the shared static enterDigit, which puts it in the
 * leftmost empty slot, then vibrates and plays the click animation on the pressed key.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class OneKeyListener implements View.OnClickListener
{

    final SetPasswordFragment fragment;

    OneKeyListener(SetPasswordFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        SetPasswordFragment.enterDigit("1");
        fragment.vibrate2();
        view.startAnimation(AnimationUtils.loadAnimation(SetPasswordFragment.appContext, R.anim.image_click));
    }
}
