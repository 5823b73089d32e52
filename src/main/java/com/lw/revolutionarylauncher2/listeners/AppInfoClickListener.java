/*
 * Opens the system details screen for the package in the second "##" field of the entry, then
 * hides the shared app info popup if one exists.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class AppInfoClickListener implements View.OnClickListener {
	final String[] parts;
	final Context context;
	AppInfoClickListener(String[] parts, Context context) {
		this.parts = parts;
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		// With a single field no details screen opens, but the popup is still hidden.
		if (parts.length > 1) {
			AppActionPanel.openAppDetails(parts[1], context);
		}
		if (LauncherState.appInfoPopup != null)
			LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
