/*
 * Reacts to a pick in the language list by saving a changed flag and the chosen language name,
 * hiding the shared app info popup if it exists, and asking LanguageSetting to apply the matching
 * language code.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;
    final SharedPreferences preferences;
    final LanguageSetting setting;

    LanguageItemClickListener(LanguageSetting setting, SharedPreferences preferences, Context context) {
        this.setting = setting;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", true).apply();
        // The row position indexes both languageNames and languageCodes, so both arrays must
        // follow the list's row order.
        preferences.edit().putString("LANGUAGE_NAME", setting.languageNames[position]).apply();
        RelativeLayout popup = LauncherState.appInfoPopup;
        // The popup is static shared state and may be null, so it is hidden only when it is
        // present.
        if (popup != null) {
            popup.setVisibility(View.GONE);
        }
        setting.applyLanguage(context, setting.languageCodes[position], preferences);
    }
}
