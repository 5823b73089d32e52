/*
 * Records the chosen security question by copying the checked radio button's text, via the
 * fragment's getButtonText, into the static SecurityQuestionFragment.emptyAnswer.
 * SecurityQuestionSaveListener later reads and clears that field.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.widget.RadioGroup;

import com.lw.revolutionarylauncher2.R;

class SecurityQuestionRadioListener implements RadioGroup.OnCheckedChangeListener {

	final SecurityQuestionFragment fragment ;

	SecurityQuestionRadioListener( SecurityQuestionFragment fragment) {

		this.fragment = fragment ;

	}

	@Override
	public
	void onCheckedChanged( RadioGroup group, int checkedId ) {

		// The returned id is discarded; the switch uses checkedId instead.
		group.getCheckedRadioButtonId();

		// Maps radio1 to radio11 onto indices 0 to 10; for example, radio10 gives index 9. Case
		// order does not matter. An unmatched id leaves the previous selection in place.
		switch (checkedId) {

			case R.id.radio1:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 0, group );
				break;

			case R.id.radio10:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 9, group );
				break;

			case R.id.radio11:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 10, group );
				break;

			case R.id.radio2:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 1, group );
				break;

			case R.id.radio3:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 2, group );
				break;

			case R.id.radio4:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 3, group );
				break;

			case R.id.radio5:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 4, group );
				break;

			case R.id.radio6:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 5, group );
				break;

			case R.id.radio7:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 6, group );
				break;

			case R.id.radio8:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 7, group );
				break;

			case R.id.radio9:
				SecurityQuestionFragment.emptyAnswer = this.fragment.getButtonText( 8, group );
				break;

			default:
				break;

		}

	}

}
