/*
 * Click handler for the change-app button: it starts BindAppActivity from the stored context, then
 * hides LauncherState.appInfoPopup if that popup exists.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.bindappactivity.BindAppActivity;

class OpenBindAppListener implements View.OnClickListener {

	final Context context;

	OpenBindAppListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The popup is hidden right after the launch call, so it is gone when the user comes back.
		context.startActivity(new Intent(context, BindAppActivity.class));
		RelativeLayout popup = LauncherState.appInfoPopup;
		if (popup != null) {
			popup.setVisibility(View.GONE);
		}
	}
}
