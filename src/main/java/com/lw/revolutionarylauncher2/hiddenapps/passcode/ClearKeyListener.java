/*
 * Backspace for the passcode keypad. Each click vibrates and plays the click animation, then
 * resets the rightmost slot that shows something other than "_". It checks the slots from fourth
 * to first and stops at the first one it changes.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.R;

class ClearKeyListener implements View.OnClickListener
{

    final SetPasswordFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.vibrate2();
        v.startAnimation(AnimationUtils.loadAnimation(SetPasswordFragment.appContext, R.anim.image_click));
        // Only the slot's text goes back to "_". The stored digit value stays until enterDigit
        // overwrites it, because enterDigit picks a slot by its "_" text alone. With all four
        // slots empty, a click changes nothing.
        if(!SetPasswordFragment.fourthDigit.getText().toString().equalsIgnoreCase("_"))
        {
            SetPasswordFragment.fourthDigit.setText("_");
            return;
        }
        if(!SetPasswordFragment.thirdDigit.getText().toString().equalsIgnoreCase("_"))
        {
            SetPasswordFragment.thirdDigit.setText("_");
            return;
        }
        if(!SetPasswordFragment.secondDigit.getText().toString().equalsIgnoreCase("_"))
        {
            SetPasswordFragment.secondDigit.setText("_");
            return;
        }
        if(!SetPasswordFragment.firstDigit.getText().toString().equalsIgnoreCase("_"))
        {
            SetPasswordFragment.firstDigit.setText("_");
        }
    }

    ClearKeyListener (SetPasswordFragment fragment)
    {
        this.fragment = fragment;
    }
}
