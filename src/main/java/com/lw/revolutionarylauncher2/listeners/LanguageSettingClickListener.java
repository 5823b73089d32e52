/*
 * Starts the LanguageSetting activity from the stored context on each click, leaving the shared
 * app info popup untouched.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.otheractivity.LanguageSetting;

class LanguageSettingClickListener implements View.OnClickListener {
	final Context context;
	LanguageSettingClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(final View v) {
		Intent languageintent=new Intent(context, LanguageSetting.class);
		context.startActivity(languageintent);
	}
}
