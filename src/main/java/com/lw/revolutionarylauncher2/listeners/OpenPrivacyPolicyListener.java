/*
 * Click handler that opens a fixed web page with an ACTION_VIEW intent. Any failure, such as no
 * app able to handle the intent, is caught and only logged.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenPrivacyPolicyListener implements View.OnClickListener {

	final Context context;

	OpenPrivacyPolicyListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent privacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/privacy_policy.html"));
			context.startActivity(privacyPolicy);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
