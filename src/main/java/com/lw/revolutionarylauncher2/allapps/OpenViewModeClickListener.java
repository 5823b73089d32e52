/*
 * Opens the view-mode panel in the shared popup when its button is tapped. It empties the popup's
 * content holder, builds a panel sized from the launcher's screen width and height, adds it, then
 * shows the popup.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.listeners.ViewModePanel;

class OpenViewModeClickListener implements View.OnClickListener{
    final AllAppsFragment drawer;
    OpenViewModeClickListener(AllAppsFragment drawer){
        this.drawer = drawer;
    }
    @Override
    public void onClick(View v) {
        RelativeLayout container = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
        // Clearing first stops a panel left by an earlier long press or tap from stacking under
        // the new one.
        container.removeAllViews();
        RelativeLayout panel = ViewModePanel.createViewModePanel(drawer.context, Launcher.screenWidth,
                Launcher.screenHeight, Launcher.prefs, Launcher.typeface);
        container.addView(panel);
        LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
    }
}
