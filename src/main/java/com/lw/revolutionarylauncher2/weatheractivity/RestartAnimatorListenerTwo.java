package com.lw.revolutionarylauncher2.weatheractivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

class RestartAnimatorListenerTwo extends AnimatorListenerAdapter {

    final ObjectAnimator animator;

    RestartAnimatorListenerTwo(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.start();
    }
}
