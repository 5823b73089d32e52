/*
 * Saves the icon size percent of a radio button when that button becomes checked, then recreates
 * the activity so the new size is applied.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.lw.revolutionarylauncher2.LauncherState;

// Stores the chosen icon size; the launcher comes back with its tiles in that size
class IconSizeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SharedPreferences sharedPreferences;

	final Activity activity;

	final int percent;

	IconSizeCheckListener(SharedPreferences sharedPreferences, Activity activity, int percent) {
		this.sharedPreferences = sharedPreferences;
		this.activity = activity;
		this.percent = percent;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A RadioGroup also fires this for the button it unchecks. The guard lets only the newly
		// checked button write and recreate.
		if (isChecked) {
			sharedPreferences.edit().putInt(LauncherState.iconSizeKey, percent).apply();
			// apply() has already updated the in-memory preferences, so the recreated activity
			// reads the new percent.
			activity.recreate();
		}
	}
}
