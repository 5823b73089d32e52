/*
 * Turns finger drags into a running offset kept in BindAppActivity's static fields, then asks it
 * to sync the list and letter badge. onDown returns true to consume the start of each gesture.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final BindAppActivity activity;

    GestureListener(BindAppActivity parentActivity) {
        activity = parentActivity;
    }

    public boolean onDown(MotionEvent event) {
        return true;
    }

    public boolean onScroll(MotionEvent event1, MotionEvent event2, float deltaX, float deltaY) {
        // Android's scroll distance is the previous position minus the current one, so subtracting
        // adds the finger's movement: a 30 px drag down gives deltaY -30 and raises the offset by
        // 30.
        BindAppActivity.scrollOffsetX = BindAppActivity.scrollOffsetX - deltaX;
        BindAppActivity.scrollOffsetY = BindAppActivity.scrollOffsetY - deltaY;
        boolean isPositive = BindAppActivity.scrollOffsetX >= 0.0F && BindAppActivity.scrollOffsetY >= 0.0F;
        if (isPositive) {
            BindAppActivity.syncSideIndex();
        }
        return super.onScroll(event1, event2, deltaX, deltaY);
    }
}
