/*
 * Preset colour listener: on click it hands the stored preferences, the activity and one fixed
 * six-digit hex value without '#' to ThemeDialogs.applyThemeColor.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class LilacPresetListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    LilacPresetListener(SharedPreferences preferences, Activity activity) {
        this.preferences=preferences;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ThemeDialogs.applyThemeColor(preferences, activity, "C86EDF");
    }
}
