/*
 * Saves the chosen security question and moves to the next setup page. An empty selection only
 * shows a prompt. Otherwise the question text is stored under SAVED_SECURITY_QUE, the static
 * selection is cleared, and the shared ConfigureActivity pager moves to page index 2.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.view.View;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ConfigureActivity;

class SecurityQuestionSaveListener implements View.OnClickListener {

	final SecurityQuestionFragment fragment;

	SecurityQuestionSaveListener( SecurityQuestionFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public
	void onClick( View v ) {

		// An empty string means no question has been picked since the last save.
		if (SecurityQuestionFragment.emptyAnswer.equals( "" )) {
			Toast.makeText(
					this.fragment.context,
					this.fragment.context.getResources()
							.getString( R.string.pleaseSelectQue ),
					Toast.LENGTH_LONG ).show();
		}
		else {

			this.fragment.prefs.edit()
					.putString( "SAVED_SECURITY_QUE", SecurityQuestionFragment.emptyAnswer ).apply();
			// Clearing it means a later save needs a fresh selection.
			SecurityQuestionFragment.emptyAnswer = "";

			// The pager ignores swipes, so this call is what advances the setup flow.
			ConfigureActivity.pager.setCurrentItem( 2 );

		}

	}
}
