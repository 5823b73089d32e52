/*
 * Reacts to list scrolling: each scroll callback makes the list background transparent, and any
 * change of scroll state hides the side letter badge.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final BindAppActivity activity;

    ScrollListener(BindAppActivity parentActivity) {
        activity = parentActivity;
    }

    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // "#00000000" parses as fully transparent ARGB.
        activity.getListView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (BindAppActivity.sideIndexLayout != null) {
            BindAppActivity.sideIndexLayout.setVisibility(View.INVISIBLE);
        }
    }
}
