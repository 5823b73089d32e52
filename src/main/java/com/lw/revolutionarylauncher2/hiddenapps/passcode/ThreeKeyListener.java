/*
 * Keypad key for digit 3. A click passes "3" to the shared static enterDigit, which puts it in the
 * leftmost empty slot, then vibrates and animates the pressed key.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class ThreeKeyListener implements View.OnClickListener
{

    final SetPasswordFragment fragment;

    @Override
    public void onClick(View v) {
        SetPasswordFragment.enterDigit("3");
        fragment.vibrate2();
        v.startAnimation(AnimationUtils.loadAnimation(SetPasswordFragment.appContext, R.anim.image_click));
    }

    ThreeKeyListener (SetPasswordFragment fragment)
    {
        this.fragment = fragment;
    }
}
