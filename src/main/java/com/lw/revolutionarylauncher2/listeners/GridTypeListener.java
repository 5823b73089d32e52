/*
 * Saves the chosen drawer layout under LIST_SELECTED_TYPE, hides the app info popup and reloads
 * the drawer's apps in that layout. The two-argument constructor stores GRID_TYPE, and the
 * three-argument one lets a subclass such as ListTypeListener store another value.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.allapps.AllAppsFragment;

// Shows the drawer's apps as a grid
class GridTypeListener implements View.OnClickListener {
	final SharedPreferences preferences;
	final Context context;
	final String listType;

	GridTypeListener(SharedPreferences preferences, Context context) {
		this(preferences, context, "GRID_TYPE");
	}

	GridTypeListener(SharedPreferences preferences, Context context, String listType) {
		this.preferences = preferences;
		this.context = context;
		this.listType = listType;
	}

	@Override
	public void onClick(View v) {
		// The preference is written before loadApps so the reload sees the new type. apply()
		// updates the in-memory value at once and saves to disk later.
		preferences.edit().putString("LIST_SELECTED_TYPE", listType).apply();
		// Requires LauncherState.appInfoPopup to be set, because it is used without a null check.
		LauncherState.appInfoPopup.setVisibility(View.GONE);
		AllAppsFragment.loadApps(context);
	}
}
