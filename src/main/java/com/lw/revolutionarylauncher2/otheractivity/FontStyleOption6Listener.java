/*
 * Handles a click on the sixth font option by recording "6" as the selected style in static state
 * shared with FontStyleSetting. It then refreshes the highlight, restyles the preview text, saves
 * the font path and sets the recreate flag.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class FontStyleOption6Listener implements View.OnClickListener {
    final SharedPreferences preferences;
    final FontStyleSetting setting;

    FontStyleOption6Listener(FontStyleSetting setting, SharedPreferences preferences) {
        this.setting = setting;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        FontStyleSetting.selectedStyleId = "6";
        // The id is assigned before this call so that the highlight and the stored selection
        // agree.
        FontStyleSetting.highlightStyle(FontStyleSetting.selectedStyleId);
        LauncherUtils.applyTextStyle(FontStyleSetting.previewText, FontStyleSetting.screenWidth / 12, FontStyleSetting.style6Typeface, 0);
        preferences.edit().putString("SELECTED_TYPEFACE", FontStyleSetting.font6Path).apply();
        LauncherState.recreateOnResume = true;
    }
}
