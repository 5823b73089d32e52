/*
 * On click, opens the ResetPassword screen. The intent is built from the held lock-screen
 * activity, but it is launched through LockScreenActivity's static context.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.content.Intent;
import android.view.View;

class OpenResetPasswordClickListener implements View.OnClickListener
{
	final LockScreenActivity activity;

	@Override
	public void onClick(View view)
	{
		LockScreenActivity.context.startActivity(new Intent(activity, com.lw.revolutionarylauncher2.hiddenapps.activities.ResetPassword.class));
	}

	OpenResetPasswordClickListener(LockScreenActivity lockscreenactivity)
	{
		activity = lockscreenactivity;

	}
}
