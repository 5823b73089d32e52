/*
 * Reacts to scrolling of the app list. Any change of scroll state hides the alphabet index
 * overlay, and every scroll callback sets the side index background to a zero-alpha colour, making
 * it transparent.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener{
    final AllAppsFragment drawer;
    ListScrollListener(AllAppsFragment drawer){
        this.drawer = drawer;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The overlay is skipped while it is null.
        if(AllAppsFragment.alphabetIndexLayout!=null){
            AllAppsFragment.alphabetIndexLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        AllAppsFragment.sideIndexLayout.setBackgroundColor(Color.parseColor("#00000000"));
    }
}
