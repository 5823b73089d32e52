/*
 * Hides one launcher popup per click: the secondary overlay if it exists and is visible, otherwise
 * the app info popup, which must then be non-null.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

public class OverlayToggleListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (LauncherState.secondaryOverlay != null && LauncherState.secondaryOverlay.getVisibility() == View.VISIBLE) {
            LauncherState.secondaryOverlay.setVisibility(View.GONE);
        } else {
            LauncherState.appInfoPopup.setVisibility(View.GONE);
        }
    }
}
