/*
 * Listener that starts its held animator again whenever an observed animation ends; attached to
 * that same animator, it makes the animation repeat with no end.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

class RestartAnimatorListener extends AnimatorListenerAdapter {

    final ObjectAnimator animator;

    RestartAnimatorListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.start();
    }
}
