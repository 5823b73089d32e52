/*
 * Starts HiddenAppsActivity from the stored context on each click. Unlike the popup listeners, it
 * leaves the visibility of the app info popup untouched.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.hiddenapps.activities.HiddenAppsActivity;

class HiddenAppsClickListener implements View.OnClickListener {
	final Context context;
	HiddenAppsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		Intent hiddenintent=new Intent(context, HiddenAppsActivity.class);
		context.startActivity(hiddenintent);
	}
}
