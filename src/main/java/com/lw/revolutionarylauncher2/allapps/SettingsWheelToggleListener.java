/*
 * Shows or hides the settings wheel on each click with a rotate animation, and records the state
 * under toolsOpenKey. With nothing stored, the wheel counts as open, so the first click hides it.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;

class SettingsWheelToggleListener implements View.OnClickListener {

    final PlayerFragment panel;

    SettingsWheelToggleListener(PlayerFragment panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View view) {
        if (Launcher.prefs.getBoolean(LauncherState.toolsOpenKey, true)) {
            // Visibility is set before the animation starts. An INVISIBLE view is still drawn
            // while it has an animation, so rotateOut plays fully and the wheel disappears when it
            // ends.
            PlayerFragment.settingsWheel.setVisibility(View.INVISIBLE);
            PlayerFragment.settingsWheel.startAnimation(PlayerFragment.rotateOut);
            Launcher.prefs.edit().putBoolean(LauncherState.toolsOpenKey, false).apply();
        } else {
            PlayerFragment.settingsWheel.setVisibility(View.VISIBLE);
            PlayerFragment.settingsWheel.startAnimation(PlayerFragment.rotateIn);
            Launcher.prefs.edit().putBoolean(LauncherState.toolsOpenKey, true).apply();
        }
    }
}
