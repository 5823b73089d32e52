/*
 * Click handler for the app-info button. It opens details for the stored package through
 * AppActionPanel.openAppDetails if LauncherUtils.isInstalled reports it present, and otherwise
 * shows an application-not-found toast.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

class OpenAppInfoListener implements View.OnClickListener {

	final Context context;

	final String packageName;

	OpenAppInfoListener(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		if (LauncherUtils.isInstalled(context, context.getPackageManager(), null, packageName, "OPEN_FOR_PACKAGE")) {
			AppActionPanel.openAppDetails(packageName, context);
		}
		else {
			Toast.makeText(context, context.getResources().getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
		}
		// Runs after either branch, so the popup closes whether or not details opened; it is
		// skipped when no popup exists.
		RelativeLayout popup = LauncherState.appInfoPopup;
		if (popup != null) {
			popup.setVisibility(View.GONE);
		}
	}
}
