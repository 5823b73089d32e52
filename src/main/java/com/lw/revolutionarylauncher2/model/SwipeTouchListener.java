/*
 * Turns a horizontal swipe into a song change, recording the press x in PlayerViews.touchDownX and
 * the release x in touchUpX.
 */
package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final Context context;

    SwipeTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PlayerViews.touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                PlayerViews.touchUpX = event.getX();
                // Movement of 10 px or less is ignored. For example, down at 100 and up at 150 is
                // a right swipe that plays the previous song, while up at 40 plays the next one.
                if (Math.abs(PlayerViews.touchUpX - PlayerViews.touchDownX) > 10) {
                    if (PlayerViews.touchUpX > PlayerViews.touchDownX)
                        PlayerViews.playPrevious(context);
                    else
                        PlayerViews.playNext(context);
                }
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
