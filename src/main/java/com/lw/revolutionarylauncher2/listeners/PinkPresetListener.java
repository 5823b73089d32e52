/*
 * Preset swatch handler: each click sends the preferences, the activity and its one fixed
 * six-digit hex colour string, without a '#', to ThemeDialogs.applyThemeColor.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class PinkPresetListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    PinkPresetListener(SharedPreferences preferences, Activity activity) {
        this.preferences=preferences;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ThemeDialogs.applyThemeColor(preferences, activity, "FF2D55");
    }
}
