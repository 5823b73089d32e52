/*
 * Stores the 12-hour choice and keeps it exclusive with radioButton, the button this one unchecks.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher2.LauncherState;

class TwelveHourCheckListener implements CompoundButton.OnCheckedChangeListener {

	final AppCompatRadioButton radioButton;

	final SharedPreferences sharedPreferences;

	TwelveHourCheckListener(AppCompatRadioButton radioButton, SharedPreferences sharedPreferences) {
		this.radioButton = radioButton;
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// When this button becomes checked, it unchecks radioButton and stores 12_HOUR; when it is
		// unchecked, it stores 24_HOUR. If radioButton carries TwentyFourHourCheckListener,
		// unchecking it makes that listener write 12_HOUR first, so the two writes agree.
		if (buttonView.isChecked()) {
			radioButton.setChecked(false);
			sharedPreferences.edit().putString(LauncherState.timeFormatKey, "12_HOUR").apply();
		}
		else {
			sharedPreferences.edit().putString(LauncherState.timeFormatKey, "24_HOUR").apply();
		}
	}
}
