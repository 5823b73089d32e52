/*
 * Handles a tap on the password option. If a password is configured, it clears the configured
 * flag, overwrites the saved password with a fixed string, and shows a confirmation. Otherwise it
 * starts ConfigureActivity. In both cases the static dialog backdrop of HiddenAppsActivity is
 * hidden, so that field must be set before any tap.
 */
package com.lw.revolutionarylauncher2.hiddenapps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ConfigureActivity;
import com.lw.revolutionarylauncher2.hiddenapps.activities.HiddenAppsActivity;

class PasswordToggleClickListener implements View.OnClickListener {

	final SharedPreferences preferences;
	final Context context;

	PasswordToggleClickListener( SharedPreferences preferences, Context context) {
		this.preferences = preferences;
		this.context = context;
	}

	@Override
	public
	void onClick( View v ) {
		if (this.preferences.getBoolean( "IS_CONFIGURATION_DONE", false )) {
			// The flag and the password are written in two separate apply calls.
			this.preferences.edit().putBoolean( "IS_CONFIGURATION_DONE", false )
					.apply();
			this.preferences.edit().putString( "SAVED_PASSWORD", "aaaaa" )
					.apply();
			Toast.makeText( this.context,
					this.context.getResources().getString( R.string.passRemoved ),
					Toast.LENGTH_LONG ).show();
		}
		else {
			context.startActivity( new Intent( context, ConfigureActivity.class ) );
		}
		// Runs after either branch, closing the panel whether the password was removed or
		// configuration started.
		HiddenAppsActivity.dialogBack.setVisibility( View.GONE );
	}

}
