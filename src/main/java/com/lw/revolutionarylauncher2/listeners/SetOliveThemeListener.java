/*
 * Click handler that hands its own fixed hex colour string, together with the stored preferences
 * and activity, to ThemeDialogs.applyThemeColor on every tap, which applies it.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class SetOliveThemeListener implements View.OnClickListener {

	final SharedPreferences sharedPreferences;

	final Activity activity;

	SetOliveThemeListener(SharedPreferences sharedPreferences, Activity activity) {
		this.sharedPreferences = sharedPreferences;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ThemeDialogs.applyThemeColor(sharedPreferences, activity, "808000");
	}
}
