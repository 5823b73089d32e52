/*
 * Click handler that hides LauncherState.appInfoPopup; the null check makes a click before that
 * popup exists do nothing.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

/**
 * Hides the app-info popup if it exists.
 */
class HideOverlayListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		RelativeLayout popup = LauncherState.appInfoPopup;
		if (popup != null) {
			popup.setVisibility(View.GONE);
		}
	}
}
