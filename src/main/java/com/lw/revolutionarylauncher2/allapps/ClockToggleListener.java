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
        if (Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            PlayerFragment.bottomPanel.setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PlayerFragment.appContext, R.anim.view_click);
            PlayerFragment.titleLayout.startAnimation(animation);
            final int imageResource = R.drawable.music_node;
            PlayerFragment.clockIcon.setImageResource(imageResource);
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, false).apply();
        } else {
            PlayerFragment.bottomPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PlayerFragment.appContext, R.anim.view_click);
            PlayerFragment.coverLayout.startAnimation(animation);
            final int imageResource = R.drawable.clock;
            PlayerFragment.clockIcon.setImageResource(imageResource);
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, true).apply();
        }
    }
}
