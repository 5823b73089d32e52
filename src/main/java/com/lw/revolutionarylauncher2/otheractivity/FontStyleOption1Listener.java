/*
 * Applies font style 1 when its option is tapped: records "1" as the selected id, recolours the
 * options so only style 1 is highlighted, restyles the preview and stores font1Path under
 * SELECTED_TYPEFACE.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class FontStyleOption1Listener implements View.OnClickListener {
    final FontStyleSetting setting;
    final SharedPreferences preferences;

    FontStyleOption1Listener(FontStyleSetting setting, SharedPreferences preferences) {
        this.setting=setting;
        this.preferences=preferences;
    }

    @Override
    public void onClick(View view) {
        FontStyleSetting.selectedStyleId = "1";
        FontStyleSetting.highlightStyle(FontStyleSetting.selectedStyleId);
        // The preview is resized to screenWidth/12, e.g. 90 on a 1080-wide screen, smaller than
        // the screenWidth/10 used when the layout is first built.
        LauncherUtils.applyTextStyle(FontStyleSetting.previewText, FontStyleSetting.screenWidth / 12, FontStyleSetting.style1Typeface, 0);
        preferences.edit().putString("SELECTED_TYPEFACE", FontStyleSetting.font1Path).apply();
        // The stored path is what selectStyleFromPreferences matches later to restore this
        // highlight.
        LauncherState.recreateOnResume = true;
    }
}
