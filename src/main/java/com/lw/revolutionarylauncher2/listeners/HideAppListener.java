/*
 * Puts the app's key into the hidden-app table of AppDatabase, closes the app info popup and
 * reloads the drawer so that the app drops out of it.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.allapps.AllAppsFragment;
import com.lw.revolutionarylauncher2.database.AppDatabase;

// The "hide app" button: the app ("activity##package") leaves the drawer for the hidden apps
class HideAppListener implements View.OnClickListener {
	final Context context;
	final String key;

	HideAppListener(Context context, String key) {
		this.context = context;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		// The database is opened for this single insert and closed before the drawer reloads, so
		// no connection outlives the click.
		AppDatabase database = new AppDatabase(context);
		database.open();
		database.addHiddenApp(key);
		database.close();
		LauncherState.appInfoPopup.setVisibility(View.GONE);
		AllAppsFragment.loadApps(context);
	}
}
