package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class MarketLinkClickListener implements View.OnClickListener {
	final Context context;
	final String packageName;
	MarketLinkClickListener(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}

	@Override
	public void onClick(final View v) {
		// Any failure while starting the store page, such as no app handling market URIs, is
		// swallowed, so the popup is hidden either way.
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+packageName));
			context.startActivity(marketIntent);
		}catch (Exception ignore){
		}
		if (LauncherState.appInfoPopup != null && LauncherState.appInfoPopup.getVisibility() == View.VISIBLE)
			LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
