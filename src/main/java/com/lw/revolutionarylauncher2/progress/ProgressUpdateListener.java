/*
 * Feeds each animation frame's value into an AnimatedSweepView's progressSweep and requests a
 * redraw, which is what makes its arc grow.
 */
package com.lw.revolutionarylauncher2.progress;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimatedSweepView view;

    ProgressUpdateListener(AnimatedSweepView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofFloat, so the value is a Float.
        this.view.progressSweep = (float) animation.getAnimatedValue();
        this.view.invalidate();
    }
}
