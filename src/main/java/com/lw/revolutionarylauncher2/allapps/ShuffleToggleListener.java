/*
 * Toggles shuffle on each click and stores the state under shuffleOnKey, which defaults to off.
 * The given icon is tinted with the theme colour when shuffle is on and white when it is off.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;

class ShuffleToggleListener implements View.OnClickListener {

    final PlayerFragment panel;
    final ImageView view;
    final String colorHex;

    ShuffleToggleListener(PlayerFragment panel, ImageView view, String colorHex) {
        this.panel = panel;
        this.view = view;
        this.colorHex = colorHex;
    }
    @Override
    public void onClick(View v) {
        if (!Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, false)) {
            // colorHex must be hex digits without the leading '#', or parseColor throws
            // IllegalArgumentException. If it throws, the preference write below never runs and
            // the stored state stays unchanged.
            view.setColorFilter(Color.parseColor("#" + colorHex));
            Launcher.prefs.edit().putBoolean(LauncherState.shuffleOnKey, true).apply();
        } else {
            view.setColorFilter(Color.WHITE);
            Launcher.prefs.edit().putBoolean(LauncherState.shuffleOnKey, false).apply();
        }
    }
}
