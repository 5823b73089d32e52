package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ThemeColorListener4 implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ThemeColorListener4(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        final String colorHex = "A20025";
        ThemeDialogs.applyThemeColor(preferences, activity, colorHex);
    }
}
