/*
 * Switches the player panel between its music cover and its clock on each click, and keeps the
 * musicOnKey preference in step with what is shown. Every view used is a static field of
 * PlayerFragment, so those fields must be set before any click.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.R;

class ClockToggleListener implements View.OnClickListener {

    final PlayerFragment panel;

    ClockToggleListener(PlayerFragment panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View view) {
        // The current mode is read from the preference, not from a view's visibility. With nothing
        // stored, the default true counts as music mode, so the first click switches to the clock.
        if (Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            PlayerFragment.coverPanel.setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PlayerFragment.appContext, R.anim.view_click);
            PlayerFragment.clockLayout.startAnimation(animation);
            PlayerFragment.clockIcon.setImageResource(R.drawable.music_node);
            // The preference is written after the views change, and apply() saves it
            // asynchronously.
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, false).apply();
        } else {
            PlayerFragment.coverPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PlayerFragment.appContext, R.anim.view_click);
            PlayerFragment.coverLayout.startAnimation(animation);
            PlayerFragment.clockIcon.setImageResource(R.drawable.clock);
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, true).apply();
        }
    }
}
