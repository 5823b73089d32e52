/*
 * Applies a preset theme colour on click. It passes a fixed six-digit hex string without '#' to
 * ThemeDialogs.applyThemeColor with the stored preferences and activity.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class RosePresetListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    RosePresetListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        ThemeDialogs.applyThemeColor(preferences, activity, "EF4DB6");
    }
}
