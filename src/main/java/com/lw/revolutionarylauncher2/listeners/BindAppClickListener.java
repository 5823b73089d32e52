/*
 * Starts BindAppActivity from the stored context when the view is clicked, then hides the shared
 * app info popup in LauncherState if it has been created.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.bindappactivity.BindAppActivity;

class BindAppClickListener implements View.OnClickListener {
	final Context context;
	BindAppClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		Intent bindappintent=new Intent(context, BindAppActivity.class);
		context.startActivity(bindappintent);
		if (LauncherState.appInfoPopup != null)
			LauncherState.appInfoPopup.setVisibility(View.GONE);
	}
}
