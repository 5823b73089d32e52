package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class ViewModeRefreshListener implements View.OnClickListener {
	final Context context;
	final SharedPreferences preferences;
	final Activity activity;
	final int width;
	final String listType;
	final Typeface typeface;

	ViewModeRefreshListener( Context context, SharedPreferences preferences, Activity activity, int width, String listType, Typeface typeface) {
		this.context = context;
		this.preferences = preferences;
		this.activity = activity;
		this.width = width;
		this.listType = listType;
		this.typeface = typeface;
	}

	@Override
	public void onClick(final View v) {

		// Replace the overlay's content with the theme panel and show it
		RelativeLayout secondaryOverlayLayout = (RelativeLayout) LauncherState.secondaryOverlay.getChildAt(0);
		secondaryOverlayLayout.removeAllViews();
		secondaryOverlayLayout.addView(ThemeDialogs.createThemePanel(context, preferences, activity, width, listType, typeface));
		LauncherState.secondaryOverlay.setVisibility(View.VISIBLE);

	}
}
