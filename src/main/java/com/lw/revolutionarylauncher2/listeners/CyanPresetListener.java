/*
 * Applies a single preset colour on click by calling ThemeDialogs.applyThemeColor with the
 * preferences, the activity and a fixed hex string of six digits without '#'.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class CyanPresetListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    CyanPresetListener(SharedPreferences preferences, Activity activity) {
        this.preferences=preferences;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ThemeDialogs.applyThemeColor(preferences, activity, "01FDD7");
    }
}
