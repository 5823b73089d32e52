/*
 * Click handler that swaps the secondary overlay's content for a fresh icon-size panel and then
 * shows the overlay. The constructor keeps every argument that IconSizePanel.createIconSizePanel
 * needs, so the panel is rebuilt from them on each click.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class ShowIconSizePanelListener implements View.OnClickListener {

	final Context context;

	final SharedPreferences sharedPreferences;

	final Activity activity;

	final int width;

	final int height;

	final String color;

	final Typeface fontStyle;

	ShowIconSizePanelListener(Context context, SharedPreferences sharedPreferences, Activity activity, int width, int height, String color, Typeface fontStyle) {
		this.context = context;
		this.sharedPreferences = sharedPreferences;
		this.activity = activity;
		this.width = width;
		this.height = height;
		this.color = color;
		this.fontStyle = fontStyle;
	}

	@Override
	public void onClick(View v) {
		// Requires secondaryOverlay to be set and to hold a RelativeLayout as its first child;
		// otherwise this throws.
		RelativeLayout popupLayout = (RelativeLayout) LauncherState.secondaryOverlay.getChildAt(0);
		// Clearing first stops panels from earlier clicks from piling up.
		popupLayout.removeAllViews();
		popupLayout.addView(IconSizePanel.createIconSizePanel(context, sharedPreferences, activity, width, height, color, fontStyle));
		LauncherState.secondaryOverlay.setVisibility(View.VISIBLE);
	}
}
