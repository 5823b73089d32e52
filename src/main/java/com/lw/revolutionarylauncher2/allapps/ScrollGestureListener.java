/*
 * Turns drag gestures into movement of the stored touch point on the alphabet index and scrolls
 * the list to follow it.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener{
    final AllAppsFragment drawer;

    ScrollGestureListener(AllAppsFragment drawer){
        this.drawer = drawer;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // dy is the previous y minus the current y, so subtracting it tracks the finger. From 200,
        // a 15px downward drag gives dy -15 and touchY 215.
        AllAppsFragment.touchY = AllAppsFragment.touchY - dy;

        // A negative coordinate on either axis skips the scroll.
        if(AllAppsFragment.touchX >= 0.0F && AllAppsFragment.touchY >= 0.0F){
            AllAppsFragment.scrollToTouch();
        }
        return super.onScroll(e1,e2,dx,dy);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reporting the down as handled makes the detector's onTouchEvent return true for it.
        return true;
    }
}
