/*
 * A fragment that builds the security answer screen. onCreateView gets its context and preferences
 * and uses the theme colour and screen size to style and lay out the views from the
 * security_que_answer layout. It then gives the done button a SecurityAnswerSaveListener, which
 * reads this fragment's context and preferences fields at click time, so a click only works once
 * the view has been created. selectedQuestionView is static and reassigned on every view creation,
 * so it refers to the most recently built screen's question display.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.hiddenapps.activities.HiddenAppsActivity;

public class SecurityAnswerFragment extends Fragment {

	/**
	 * Comes from the "val" argument, or 1 when there are no arguments.
	 */
	int value;
	SharedPreferences preferences;
	private static SecurityAnswerFragment instance = new SecurityAnswerFragment();
	Context context;
	int screenWidth;
	int screenHeight;
	int largeSize;
	int mediumSize;
	public static TextView selectedQuestionView;
	int padding;
	Bundle savedBundle;

	/**
	 * Passes the value through the arguments bundle, which the fragment framework keeps when it
	 * recreates the fragment. onCreate reads it back under the same key.
	 */
	public static SecurityAnswerFragment newInstance( int value ) {

		SecurityAnswerFragment fragment = new SecurityAnswerFragment();
		final Bundle args = new Bundle();
		args.putInt( "val", value );
		fragment.setArguments( args );

		return fragment;
	}

	@Override
	public
	void onCreate( final Bundle savedInstanceState ) {

		savedBundle = savedInstanceState;

		super.onCreate( savedInstanceState );

		value = getArguments() != null ? getArguments().getInt( "val" ) : 1;

	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState ) {

		// The context must be set before the preference and metric lookups below, and the save
		// listener uses it later.
		this.context = getActivity();

		View v = inflater.inflate( R.layout.security_que_answer, container,
				false );

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		largeSize = screenHeight / 5;
		mediumSize = screenHeight / 8;
		// Horizontal padding is one thirtieth of the screen width, for example 36 px at 1080 px.
		padding = screenWidth / 30;

		// The save listener writes the answer and the configured flag through this same
		// preferences object.
		preferences = context.getSharedPreferences(
				"com.lw.revolutionarylauncher2",
				Context.MODE_PRIVATE );

		String themeColor = preferences.getString( "THEME_COLOR", "00FF00" );

		LinearLayout imgLayout = (LinearLayout) v.findViewById( R.id.backgroundImgAns );

		// initialize a new gradient drawable
		GradientDrawable imageDrawable = new GradientDrawable();
		// A 10 px theme-coloured ring drawn as an oval behind the image area.
		imageDrawable.setStroke( 10, Color.parseColor( "#" + themeColor ) );
		imageDrawable.setShape( GradientDrawable.OVAL );
		imageDrawable.setCornerRadius( 5f );
		imgLayout.setBackgroundDrawable( imageDrawable );

		TextView heading1Tv = (TextView) v.findViewById( R.id.textView3 );
		LauncherUtils.applyTextStyle( heading1Tv, LauncherState.sizeDiv16, HiddenAppsActivity.typeface, Typeface.NORMAL );

		TextView queTV = (TextView) v.findViewById( R.id.selectQueTv );
		queTV.setPadding( padding, padding, padding, padding );
		queTV.setTextColor( Color.parseColor( "#" + themeColor ) );
		LauncherUtils.applyTextStyle( queTV, LauncherState.sizeDiv25, HiddenAppsActivity.typeface, Typeface.NORMAL );

		selectedQuestionView = (TextView) v.findViewById( R.id.selectQueShowTv );
		// Width is the screen minus padding on both sides, plus equal side margins. At 1080 px
		// that is 1008 px wide with 36 px margins, which fills the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(screenWidth - padding * 2), LayoutParams.WRAP_CONTENT );
		params.setMargins( padding, 0, padding, 0 );

		selectedQuestionView.setLayoutParams( params );

		LauncherUtils.applyTextStyle( selectedQuestionView, LauncherState.sizeDiv18, HiddenAppsActivity.typeface,
				Typeface.NORMAL );

		GradientDrawable border = new GradientDrawable();
		border.setStroke( 2, Color.parseColor( "#" + themeColor ) );
		border.setShape( GradientDrawable.RECTANGLE );
		border.setCornerRadius( 5f );
		selectedQuestionView.setBackgroundDrawable( border );

		TextView heading2Tv = (TextView) v.findViewById( R.id.giveAnsTv );
		heading2Tv.setPadding( padding, padding, padding, padding );
		heading2Tv.setTextColor( Color.parseColor( "#" + themeColor ) );
		LauncherUtils.applyTextStyle( heading2Tv, LauncherState.sizeDiv25, HiddenAppsActivity.typeface, Typeface.NORMAL );

		final EditText answerET = (EditText) v
				.findViewById( R.id.editTextAnswer );
		// The answer field is given the same width and margins as the question display so the two
		// line up.
		params = new LinearLayout.LayoutParams((screenWidth - padding * 2),
				LayoutParams.WRAP_CONTENT);
		params.setMargins( padding, 0, padding, 0 );

		answerET.setLayoutParams( params );
		LauncherUtils.applyTextStyle( answerET, LauncherState.sizeDiv18, HiddenAppsActivity.typeface, Typeface.NORMAL );

		GradientDrawable border1 = new GradientDrawable();
		border1.setStroke( 2, Color.parseColor( "#" + themeColor ) );
		border1.setShape( GradientDrawable.RECTANGLE );
		border1.setCornerRadius( 5f );
		answerET.setBackgroundDrawable( border1 );

		LinearLayout layout = (LinearLayout) v
				.findViewById( R.id.bottomLayoutAns );
		// The bottom row is the screen width minus one padding, with a top margin of one padding.
		// The right gravity puts the done button at its right end.
		params = new LinearLayout.LayoutParams( (screenWidth - padding), LayoutParams.WRAP_CONTENT);
		params.setMargins( 0, padding, 0, 0 );
		layout.setLayoutParams( params );

		layout.setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL );

		final TextView doneimage = (TextView) v.findViewById( R.id.doneBtn );
		// initialize a new gradient drawable
		GradientDrawable doneimageDrawable = new GradientDrawable();
		doneimageDrawable.setStroke( 2, Color.parseColor( "#" + themeColor ) );
		doneimageDrawable.setShape( GradientDrawable.RECTANGLE );
		doneimageDrawable.setCornerRadius( 5f );
		doneimage.setBackgroundDrawable( doneimageDrawable );

		LauncherUtils.applyTextStyle( doneimage, LauncherState.sizeDiv25, HiddenAppsActivity.typeface, Typeface.NORMAL );

		// The listener keeps a reference to the fragment rather than copying its fields, so it
		// reads context and preferences when the button is clicked.
		doneimage.setOnClickListener( new SecurityAnswerSaveListener( this,
				answerET ) );
		return v;

	}

}
