/*
 * Shares the launcher's store link as plain text through the system chooser, with the app name as
 * the subject. If the chooser cannot be started, it shows a toast instead.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.R;

// Shares the launcher's store link
class ShareClickListener implements View.OnClickListener {
	final Context context;

	ShareClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
			// The link is built from getPackageName, so it follows the package id of the running
			// app.
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
			// createChooser shows the picker every time instead of going straight to a default
			// handler.
			context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share)));
		}
		catch (Exception e) {
			// Any exception from building or starting the intent ends here as a short toast.
			Toast.makeText(context, context.getResources().getString(R.string.no_default_app_found), Toast.LENGTH_SHORT).show();
		}
	}
}
