package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ThemeColorListener2 implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ThemeColorListener2(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        final String colorHex = "b3ffb3";
        ThemeDialogs.applyThemeColor(preferences, activity, colorHex);
    }
}
