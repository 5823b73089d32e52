/*
 * On every click, calls ThemeDialogs.applyThemeColor with the preferences and activity from the
 * constructor and this class's fixed six-digit hex colour, written without '#'.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class OrangePresetListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    OrangePresetListener(SharedPreferences preferences, Activity activity) {
        this.preferences=preferences;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ThemeDialogs.applyThemeColor(preferences, activity, "ff6600");
    }
}
