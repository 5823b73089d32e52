package com.lw.revolutionarylauncher2.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

/**
 * Hides the overlay if it is visible, otherwise hides the app-info popup.
 */
class CancelClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// A visible secondary overlay takes priority. It is dismissed first, and the popup stays
		// open until a later tap.
		RelativeLayout overlay = LauncherState.secondaryOverlay;
		if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
			LauncherState.secondaryOverlay.setVisibility(View.GONE);
		}
		else {
			LauncherState.appInfoPopup.setVisibility(View.GONE);
		}
	}
}
