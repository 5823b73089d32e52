package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ThemeColorListener1 implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ThemeColorListener1(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        final String colorHex = "EF4DB6";
        ThemeDialogs.applyThemeColor(preferences, activity, colorHex);
    }
}
