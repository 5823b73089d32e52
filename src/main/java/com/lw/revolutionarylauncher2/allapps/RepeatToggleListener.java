/*
 * Flips the stored repeat preference on each click and tints the toggle image to match: the theme
 * colour when repeat is on, white when it is off.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;

class RepeatToggleListener implements View.OnClickListener {
    final PlayerFragment panel;
    final ImageView imageView;
    final String colorHex;

    RepeatToggleListener(PlayerFragment panel, ImageView toggleImage, String colorHex) {
        this.panel = panel;
        this.imageView = toggleImage;
        this.colorHex = colorHex;
    }

    @Override
    public void onClick(View v) {
        if (!Launcher.prefs.getBoolean(LauncherState.repeatOnKey, false)) {
            // colorHex comes without the leading '#', so "00FF00" becomes "#00FF00";
            // Color.parseColor throws IllegalArgumentException for text that is not a valid
            // colour.
            imageView.setColorFilter(Color.parseColor("#" + colorHex));
            Launcher.prefs.edit().putBoolean(LauncherState.repeatOnKey, true).apply();
        } else {
            imageView.setColorFilter(Color.WHITE);
            Launcher.prefs.edit().putBoolean(LauncherState.repeatOnKey, false).apply();
        }
    }
}
