/*
 * Jumps the launcher's shared static ViewPager to its first page, index 0, when clicked. The pager
 * must already exist at that point.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

import com.lw.revolutionarylauncher2.Launcher;

class PagerFirstClickListener implements View.OnClickListener {

    final PlayerFragment panel;

    PagerFirstClickListener(PlayerFragment panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View view) {
        Launcher.viewPager.setCurrentItem(0);
    }
}
