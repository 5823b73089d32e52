/*
 * Asks the system to uninstall the package named in parts[1], and closes the app info popup
 * whether or not a request was started.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

// Asks the system to uninstall the app ("activity##package" split in parts)
class UninstallListener implements View.OnClickListener {
	final String[] parts;
	final Context context;
	final SharedPreferences preferences;

	UninstallListener(String[] parts, Context context, SharedPreferences preferences) {
		this.parts = parts;
		this.context = context;
		this.preferences = preferences;
	}

	@Override
	public void onClick(View v) {
		// With fewer than two parts there is no package name, so only the popup is closed.
		if (parts.length > 1) {
			// ACTION_DELETE takes a "package:" URI. DrawerTest checks that this gives
			// package:com.example.beta.
			context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + parts[1])));
		}
		LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
