/*
 * Hides the shared app info popup held in LauncherState whenever the attached view is clicked.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class HidePopupClickListener implements View.OnClickListener {

	@Override
	public void onClick(final View v) {
		LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
