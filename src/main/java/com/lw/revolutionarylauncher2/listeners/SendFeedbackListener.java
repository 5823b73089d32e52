/*
 * Click handler that composes a feedback email whose subject is the feedback label plus the app
 * name and whose body is a prompt and a newline, and offers it through a chooser.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.R;

class SendFeedbackListener implements View.OnClickListener {

	final Context context;

	SendFeedbackListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent feedbackSend = new Intent(Intent.ACTION_SENDTO);
			feedbackSend.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.feedback) + ": " + context.getResources().getString(R.string.app_name));
			feedbackSend.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.writeYourFeedbackHere) + '\n');
			// The mailto data makes ACTION_SENDTO match only apps that handle that scheme.
			feedbackSend.setData(Uri.parse("mailto: feedback@appmaker.example"));
			context.startActivity(Intent.createChooser(feedbackSend, context.getResources().getString(R.string.feedback)));
		}
		catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, context.getResources().getString(R.string.no_default_app_found), Toast.LENGTH_SHORT).show();
		}
	}
}
