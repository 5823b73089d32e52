/*
 * Handles a click on the eighth font option in the same steps as the other options. The one
 * difference is that it saves the system font family name under the typeface key instead of a font
 * file path.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class FontStyleOption8Listener implements View.OnClickListener {
    final SharedPreferences preferences;
    final FontStyleSetting setting;

    FontStyleOption8Listener(FontStyleSetting setting, SharedPreferences preferences) {
        this.setting = setting;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        FontStyleSetting.selectedStyleId = "8";
        FontStyleSetting.highlightStyle(FontStyleSetting.selectedStyleId);
        LauncherUtils.applyTextStyle(FontStyleSetting.previewText, FontStyleSetting.screenWidth / 12, FontStyleSetting.style8Typeface, 0);
        // This option stores systemFontFamily under the same key that the other options use for
        // their font paths.
        preferences.edit().putString("SELECTED_TYPEFACE", FontStyleSetting.systemFontFamily).apply();
        LauncherState.recreateOnResume = true;
    }
}
