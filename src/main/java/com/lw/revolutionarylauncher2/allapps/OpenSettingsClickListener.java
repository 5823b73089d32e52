/*
 * Shows the settings dialog, built from the shared Launcher fields, inside the shared app info
 * popup when clicked.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.listeners.SettingsDialog;

class OpenSettingsClickListener implements View.OnClickListener {
    final PlayerFragment panel;

    OpenSettingsClickListener(PlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // The popup's first child must be a RelativeLayout, or the cast throws ClassCastException.
        // Clearing it first leaves the new dialog as its only content, replacing whatever the
        // popup showed last.
        RelativeLayout popupGroup = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
        popupGroup.removeAllViews();
        popupGroup.addView(SettingsDialog.createDialog(PlayerFragment.appContext, Launcher.screenWidth, Launcher.screenHeight, Launcher.prefs, Launcher.themeColor, Launcher.typeface,
                Launcher.activity));
        LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
    }
}
