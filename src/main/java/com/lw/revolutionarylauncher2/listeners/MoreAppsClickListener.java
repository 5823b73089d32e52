/*
 * Opens a store search for the query in the URI, then hides the app info popup if it is showing.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

// Opens the store's listing of the maker's apps (their packages start with com.lw)
class MoreAppsClickListener implements View.OnClickListener {
	final Context context;

	MoreAppsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// startActivity throws when no app handles the market scheme. The catch drops the error so
		// the popup below still closes.
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.lw")));
		}
		catch (Exception ignore) {
		}
		// The popup is hidden only when it exists and is visible.
		if (LauncherState.appInfoPopup != null && LauncherState.appInfoPopup.getVisibility() == View.VISIBLE)
			LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
