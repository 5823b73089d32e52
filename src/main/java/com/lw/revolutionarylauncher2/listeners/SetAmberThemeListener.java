/*
 * Click handler that passes one fixed six-digit hex colour, with the stored preferences and
 * activity, to ThemeDialogs.applyThemeColor; the four theme listeners differ only in that string.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SetAmberThemeListener implements View.OnClickListener {

	final SharedPreferences sharedPreferences;

	final Activity activity;

	SetAmberThemeListener(SharedPreferences sharedPreferences, Activity activity) {
		this.sharedPreferences = sharedPreferences;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ThemeDialogs.applyThemeColor(sharedPreferences, activity, "F0A30A");
	}
}
