/*
 * Opens a settings screen on click, then hides the shared app info popup if it exists.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class HomeSettingsClickListener implements View.OnClickListener {
	final Context context;
	HomeSettingsClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(final View v) {
		// On API 21 and later this opens the home-app settings screen, which the platform added at
		// that level. Older releases fall back to the general settings screen.
		Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new Intent(Settings.ACTION_HOME_SETTINGS) : new Intent(Settings.ACTION_SETTINGS);
		context.startActivity(intent);
		if (LauncherState.appInfoPopup != null)
			LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
