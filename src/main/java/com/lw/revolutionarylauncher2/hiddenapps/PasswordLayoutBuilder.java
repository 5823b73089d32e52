/*
 * Builds the password option panel: a vertical layout with a white fill, a black border, half the
 * window width, and one centred text row. The text shows removePass or setPass depending on
 * IS_CONFIGURATION_DONE. Tapping it runs PasswordToggleClickListener, which clears the password or
 * opens configuration. Because the text is chosen only when the panel is built, a later change to
 * the flag shows only after the panel is rebuilt.
 */
package com.lw.revolutionarylauncher2.hiddenapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

public class PasswordLayoutBuilder {
	public static LinearLayout buildPasswordLayout(
			final Context context, final int windowWidth, SharedPreferences preferences, Typeface typeface ) {

		LinearLayout dialogLayout = new LinearLayout( context );
		// Half the window width, for example 540 px on a 1080 px window. The text row uses the
		// same width.
		dialogLayout.setLayoutParams( new LayoutParams(
				windowWidth / 2, LayoutParams.WRAP_CONTENT ) );
		dialogLayout.setOrientation( LinearLayout.VERTICAL );

		GradientDrawable border = new GradientDrawable();
		border.setCornerRadius( 0 );
		border.setColor( Color.parseColor( "#FFFFFF" ) ); // white background
		// A 4 px solid black stroke around a square-cornered white box.
		border.setStroke( 4, Color.parseColor( "#000000" ) ); // black border
																// with full
																// opacity
		dialogLayout.setBackgroundDrawable( border );

		TextView passwordTV = new TextView( context );
		passwordTV.setLayoutParams( new LinearLayout.LayoutParams(
				windowWidth / 2, LayoutParams.WRAP_CONTENT ) );

		// This is the same flag the click listener checks, so the text always matches what a tap
		// will do when the panel is built.
		if (preferences.getBoolean( "IS_CONFIGURATION_DONE", false )) {
			passwordTV.setText( context.getResources().getString(
					R.string.removePass ) );
		}
		else {
			passwordTV.setText( context.getResources().getString(
					R.string.setPass ) );
		}
		passwordTV.setGravity( Gravity.CENTER );
		LauncherUtils.applyTextStyle( passwordTV, LauncherState.sizeDiv25, typeface, Typeface.NORMAL );
		passwordTV.setTextColor( Color.BLACK );
		// The same sizeDiv25 value is used as the text size and as the padding on all four sides.
		passwordTV.setPadding( LauncherState.sizeDiv25,
				LauncherState.sizeDiv25, LauncherState.sizeDiv25, LauncherState.sizeDiv25 );
		dialogLayout.addView( passwordTV );

		passwordTV
				.setOnClickListener( new PasswordToggleClickListener( preferences, context ) );

		return dialogLayout;
	}
}
