/*
 * Saves the security answer when the done button is tapped. An empty answer only shows a prompt.
 * Otherwise it stores the answer under SAVED_SECURITY_ANS, shows a success message, sets
 * IS_CONFIGURATION_DONE, and finishes the activity held in ConfigureActivity.activity.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ConfigureActivity;

class SecurityAnswerSaveListener implements View.OnClickListener {

	final SecurityAnswerFragment fragment;
	final EditText answerInput;

	SecurityAnswerSaveListener( SecurityAnswerFragment fragment,
			EditText answerInput ) {
		this.fragment = fragment;
		this.answerInput = answerInput;
	}

	@Override
	public
	void onClick( View v ) {
		// Only an exactly empty string is rejected; an answer made of spaces is saved.
		if (this.answerInput.getText().toString().equals( "" )) {
			Toast.makeText(
					this.fragment.context,
					this.fragment.context.getResources()
							.getString( R.string.plsProvideAnswer ),
					Toast.LENGTH_LONG ).show();
		}
		else {
			this.fragment.preferences.edit().putString( "SAVED_SECURITY_ANS",
					this.answerInput.getText().toString() ).apply();
			Toast.makeText(
					this.fragment.context,
					this.fragment.context.getResources().getString(
							R.string.savedSuccessfully ), Toast.LENGTH_LONG )
					.show();
			// This is the flag that PasswordLayoutBuilder and PasswordToggleClickListener read to
			// decide between setting and removing a password.
			this.fragment.preferences.edit().putBoolean( "IS_CONFIGURATION_DONE",
					true ).apply();
			// Needs the static ConfigureActivity.activity field to be set, or finish cannot be
			// called.
			ConfigureActivity.activity.finish();
		}
	}

}
