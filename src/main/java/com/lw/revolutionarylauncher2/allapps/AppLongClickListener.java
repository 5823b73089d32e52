/*
 * Shows an action panel for an app when its entry in the drawer list is long-pressed. The pressed
 * view's tags supply the app label and its activity-and-package string, and the panel is placed
 * inside the shared launcher popup.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.listeners.AppActionPanel;

class AppLongClickListener implements AdapterView.OnItemLongClickListener{
    final AllAppsFragment drawer;

    AppLongClickListener(AllAppsFragment drawer){
        this.drawer = drawer;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup's first child holds the panel content. Emptying it before adding leaves only
        // this one panel inside.
        RelativeLayout container = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
        container.removeAllViews();
        RelativeLayout appInfoPanel = AppActionPanel.createAppActionPanel(drawer.context, Launcher.screenWidth,
                String.valueOf(view.getTag(R.string.ALL_APP_APP_NAME)), String.valueOf(view.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG))
                , Launcher.themeColor, Launcher.prefs, Launcher.typeface);
        container.addView(appInfoPanel);
        LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
