/*
 * Handles a click on the fourth font option by recording "4" as the selected style in static state
 * shared with FontStyleSetting. It then refreshes the highlight, restyles the preview text, saves
 * the font path and sets the recreate flag.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class FontStyleOption4Listener implements View.OnClickListener {
    final SharedPreferences preferences;
    final FontStyleSetting setting;

    FontStyleOption4Listener(FontStyleSetting setting, SharedPreferences preferences) {
        this.setting = setting;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        FontStyleSetting.selectedStyleId = "4";
        FontStyleSetting.highlightStyle(FontStyleSetting.selectedStyleId);
        // The size is a twelfth of the screen width, using integer division, so a width of 1000
        // gives 83.
        LauncherUtils.applyTextStyle(FontStyleSetting.previewText, FontStyleSetting.screenWidth / 12, FontStyleSetting.style4Typeface, 0);
        preferences.edit().putString("SELECTED_TYPEFACE", FontStyleSetting.font4Path).apply();
        LauncherState.recreateOnResume = true;
    }
}
