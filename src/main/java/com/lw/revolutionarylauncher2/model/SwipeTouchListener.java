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
                PlayerViews.unitWidth = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                PlayerViews.unitHeight = event.getX();
                if (Math.abs(PlayerViews.unitHeight - PlayerViews.unitWidth) > 10) {
                    if (PlayerViews.unitHeight > PlayerViews.unitWidth)
                        PlayerViews.playPrevious(context);
                    else
                        PlayerViews.playNext(context);
                }
                break;
        }
        return false;
    }
}
