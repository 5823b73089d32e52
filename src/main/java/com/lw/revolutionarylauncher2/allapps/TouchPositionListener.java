/*
 * Records where a touch lands, shows the alphabet index overlay and scrolls the list to that
 * point.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionListener implements View.OnTouchListener{
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AllAppsFragment.touchX = event.getX();
        AllAppsFragment.touchY = event.getY();
        AllAppsFragment.alphabetIndexLayout.setVisibility(View.VISIBLE);
        AllAppsFragment.scrollToTouch();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
