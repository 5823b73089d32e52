/*
 * Click handler for the rate controls. It calls RateDialog.openMarket, which opens the store page
 * and records rater state, then hides LauncherState.appInfoPopup if that popup exists, even when
 * the store launch failed.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class RateUsListener implements View.OnClickListener {

	final Context context;

	final SharedPreferences sharedPreferences;

	RateUsListener(Context context, SharedPreferences sharedPreferences) {
		this.context = context;
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public void onClick(View v) {
		RateDialog.openMarket(context, sharedPreferences);
		RelativeLayout popup = LauncherState.appInfoPopup;
		if (popup != null) {
			popup.setVisibility(View.GONE);
		}
	}
}
