/*
 * Swaps the content of the secondary overlay for a freshly built theme panel on each click. The
 * six constructor values are only forwarded to ThemeDialogs.createThemePanel, so the panel is
 * rebuilt from them every time.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class ShowThemePanelListener implements View.OnClickListener {
	final Context context;
	final SharedPreferences preferences;
	final Activity activity;
	final int width;
	final String themeColor;
	final Typeface typeface;

	ShowThemePanelListener( Context context, SharedPreferences preferences, Activity activity, int width, String themeColor, Typeface typeface) {
		this.context = context;
		this.preferences = preferences;
		this.activity = activity;
		this.width = width;
		this.themeColor = themeColor;
		this.typeface = typeface;
	}

	@Override
	public void onClick(final View v) {

		// Replace the overlay's content with the theme panel and show it
		RelativeLayout secondaryOverlayLayout = (RelativeLayout) LauncherState.secondaryOverlay.getChildAt(0);
		// Clearing first keeps a single panel inside across repeated clicks. The cast above
		// requires the first child of secondaryOverlay to be a RelativeLayout.
		secondaryOverlayLayout.removeAllViews();
		secondaryOverlayLayout.addView(ThemeDialogs.createThemePanel(context, preferences, activity, width, themeColor, typeface));
		LauncherState.secondaryOverlay.setVisibility(View.VISIBLE);

	}
}
