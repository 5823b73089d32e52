/*
 * Click handler that replaces the secondary overlay's content with a new time-format panel built
 * from the stored arguments, then makes the overlay visible.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class ShowTimeFormatPanelListener implements View.OnClickListener {

	final Context context;

	final SharedPreferences sharedPreferences;

	final int width;

	final String color;

	final Typeface fontStyle;

	ShowTimeFormatPanelListener(Context context, SharedPreferences sharedPreferences, int width, String color, Typeface fontStyle) {
		this.context = context;
		this.sharedPreferences = sharedPreferences;
		this.width = width;
		this.color = color;
		this.fontStyle = fontStyle;
	}

	@Override
	public void onClick(View v) {
		// Needs secondaryOverlay to be set and to hold a RelativeLayout as child 0, or this
		// throws; the icon-size panel reuses the same host.
		RelativeLayout popupLayout = (RelativeLayout) LauncherState.secondaryOverlay.getChildAt(0);
		popupLayout.removeAllViews();
		popupLayout.addView(TimeFormatPanel.createTimeFormatPanel(context, sharedPreferences, width, color, fontStyle));
		// CancelClickListener hides the overlay again while it is visible.
		LauncherState.secondaryOverlay.setVisibility(View.VISIBLE);
	}
}
