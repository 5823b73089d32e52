/*
 * Click handler for remind-later. It writes rater state (0, 1) through
 * LauncherUtils.updateRaterState, where openMarket writes (0, 3), then hides
 * LauncherState.appInfoPopup if that popup exists.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class SnoozeListener implements View.OnClickListener {

	final SharedPreferences sharedPreferences;

	SnoozeListener(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public void onClick(View v) {
		LauncherUtils.updateRaterState(0, 1, sharedPreferences);
		RelativeLayout popup = LauncherState.appInfoPopup;
		if (popup != null) {
			popup.setVisibility(View.GONE);
		}
	}
}
