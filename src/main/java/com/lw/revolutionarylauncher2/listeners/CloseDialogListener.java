package com.lw.revolutionarylauncher2.listeners;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

/**
 * Dismisses the app-info popup overlay when the close icon is tapped.
 */
class CloseDialogListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// This assumes appInfoPopup is already set, since unlike the other listeners it does no
		// null check.
		LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
