/*
 * Keypad key for digit 4. A click passes "4" to the shared static enterDigit, which puts it in the
 * leftmost empty slot, then vibrates and animates the pressed key.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class FourKeyListener implements View.OnClickListener
{

    final SetPasswordFragment fragment;

    @Override
    public void onClick(View v) {
        SetPasswordFragment.enterDigit("4");
        fragment.vibrate2();
        v.startAnimation(AnimationUtils.loadAnimation(SetPasswordFragment.appContext, R.anim.image_click));
    }

    FourKeyListener (SetPasswordFragment fragment)
    {
        this.fragment = fragment;
    }
}
