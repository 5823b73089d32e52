/*
 * Jumps the launcher's shared static ViewPager to the page at index 1, its second page, when
 * clicked. The pager must already exist.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

import com.lw.revolutionarylauncher2.Launcher;

class PagerSecondClickListener implements View.OnClickListener {

    final TemperatureFragment owner;
    PagerSecondClickListener(TemperatureFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        Launcher.viewPager.setCurrentItem(1);
    }
}
