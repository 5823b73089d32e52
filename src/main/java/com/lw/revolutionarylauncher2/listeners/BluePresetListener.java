/*
 * Click handler for one colour preset. Each click passes the stored preferences, the activity and
 * a fixed six-digit hex string without '#' to ThemeDialogs.applyThemeColor.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class BluePresetListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    BluePresetListener(SharedPreferences preferences, Activity activity) {
        this.preferences=preferences;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ThemeDialogs.applyThemeColor(preferences, activity, "4d79ff");
    }
}
