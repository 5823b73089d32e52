/*
 * Click handler that starts the FontStyleSetting activity from the context given at construction;
 * unlike the popup listeners here, it hides nothing.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.otheractivity.FontStyleSetting;

class OpenFontSettingsListener implements View.OnClickListener {

	final Context context;

	OpenFontSettingsListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, FontStyleSetting.class));
	}
}
