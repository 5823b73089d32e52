/*
 * Lets the user choose a new four-digit passcode after the security answer has been accepted.
 * onCreate builds a row of four "_" placeholders and a four-row keypad, sizing both from the
 * screen width and content height, and gives each key a listener constructed with this activity.
 * enterDigit fills the placeholders left to right and keeps the first full entry, then asks for
 * the passcode again. Only when both entries agree does it store the passcode under SAVED_PASSWORD
 * and finish both this screen and ResetPassword. The placeholder texts themselves record which
 * slot comes next.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class ResetPasswordLockScreen extends Activity{
	/**
	 * The text of each dot view is entry state: "_" means the slot is empty and "*" means it is
	 * filled.
	 */
	TextView firstDot, secondDot, thirdDot, fourthDot, promptView;
	/**
	 * These hold the digits of the entry in progress. firstEntry keeps the completed first entry
	 * until the confirmation is compared against it.
	 */
	String firstDigit = "", secondDigit = "", thirdDigit = "", fourthDigit = "", firstEntry = "";
	static int screenWidth, contentHeight;
	/**
	 * Layout sizes derived in onCreate from screenWidth and contentHeight.
	 */
	int dotSpacing, keyWidth, keyHeight, titleMarginTop, dotRowHeight, verticalSpacing;
	SharedPreferences prefs;
	public static Context appContext;
	ImageView backImage;
	/**
	 * True while the first of the two entries is being typed, and false while the confirmation is
	 * being typed.
	 */
	boolean firstEntryPhase = true;
	Activity activity;
	public static Typeface appFont;
	public static String themeColor;

	@Override
	public void onBackPressed() {
		// Back only finishes this screen, uncovering ResetPassword, which is still open
		// underneath.
		finish();

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must be called before setContentView, or Android throws an
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reset_psw_lockscreen);

		appContext = this;
		activity = this;

		// This is the same preferences file ResetPassword reads the security question and answer
		// from, so the saved passcode lands beside them.
		prefs = appContext.getSharedPreferences("com.lw.revolutionarylauncher2", Context.MODE_PRIVATE);

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		themeColor = prefs.getString("THEME_COLOR", "00FF00");

		appFont = LauncherUtils.loadTypeface(activity, prefs);

		contentHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(appContext);

		LauncherUtils.applyFullscreenWindow(activity);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.parseColor("#000000"));
		}
		// Worked example for a 1080-px-wide screen: titleMarginTop 216 + 20 = 236, dotSpacing 36,
		// verticalSpacing 108, dotRowHeight 180, keyWidth 360. With contentHeight 1848, keyHeight
		// is 231.
		titleMarginTop = screenWidth / 5 + 20;
		dotSpacing = screenWidth / 30;
		verticalSpacing = screenWidth / 10;
		dotRowHeight = screenWidth / 6;
		keyWidth = screenWidth / 3;
		keyHeight = contentHeight / 8;

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.nextLayResetUI);

		TextView headerText = (TextView) findViewById(R.id.setPassTv);
		LauncherUtils.applyTextStyle(headerText, LauncherState.sizeDiv12, appFont, Typeface.NORMAL);

		backImage = (ImageView) findViewById(R.id.settingBackIv);
		WordDrawable.show(backImage, "Back");
		backImage.setOnClickListener(new ResetPasswordCloseListener(this));

		promptView = new TextView(appContext);
		// The prompt is half a key height tall, e.g. 231 / 2 = 115 px with integer division.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, keyHeight / 2);
		params.setMargins(0, verticalSpacing / 2, 0, 0);
		promptView.setLayoutParams(params);
		promptView.setGravity(Gravity.CENTER);
		promptView.setTextColor(Color.parseColor("#" + themeColor));
		LauncherUtils.applyTextStyle(promptView, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);
		promptView.setText(getResources().getString(R.string.enterNewPasstoset));
		mainLayout.addView(promptView);

		LinearLayout dotRowLayout = new LinearLayout(appContext);
		// With dotRowHeight 180, the bordered dot row is 1080 - 180 = 900 px wide and 90 + 60 =
		// 150 px tall. Its bottom margin of verticalSpacing * 2 separates it from the keypad.
		LinearLayout.LayoutParams dotRowParams = new LinearLayout.LayoutParams(screenWidth - dotRowHeight, dotRowHeight / 2 + dotRowHeight / 3);
		dotRowParams.setMargins(0, verticalSpacing / 2, 0, verticalSpacing * 2);
		dotRowLayout.setLayoutParams(dotRowParams);
		dotRowLayout.setGravity(Gravity.CENTER);
		dotRowLayout.setOrientation(LinearLayout.HORIZONTAL);
		GradientDrawable border = new GradientDrawable();
		border.setStroke(2, Color.parseColor("#" + themeColor));
		border.setShape(GradientDrawable.RECTANGLE);
		border.setCornerRadius(10);
		dotRowLayout.setBackgroundDrawable(border);
		mainLayout.addView(dotRowLayout);

		// Margins are spread so that each gap between neighbouring dots is exactly one dotSpacing.
		// The second dot has margins on both sides, the third only on the right, and the first and
		// fourth none.
		firstDot = new TextView(appContext);
		LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		firstDot.setLayoutParams(firstParams);
		firstDot.setGravity(Gravity.CENTER);
		firstDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherUtils.applyTextStyle(firstDot, LauncherState.sizeDiv25, appFont, Typeface.NORMAL);
		firstDot.setText("_");
		dotRowLayout.addView(firstDot);

		secondDot = new TextView(appContext);
		LinearLayout.LayoutParams seccondParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		seccondParams.setMargins(dotSpacing, 0, dotSpacing, 0);
		secondDot.setLayoutParams(seccondParams);
		secondDot.setGravity(Gravity.CENTER);
		secondDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherUtils.applyTextStyle(secondDot, LauncherState.sizeDiv25, appFont, Typeface.NORMAL);
		secondDot.setText("_");
		dotRowLayout.addView(secondDot);

		thirdDot = new TextView(appContext);
		LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		thirdParams.setMargins(0, 0, dotSpacing, 0);
		thirdDot.setLayoutParams(thirdParams);
		thirdDot.setGravity(Gravity.CENTER);
		thirdDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherUtils.applyTextStyle(thirdDot, LauncherState.sizeDiv25, appFont, Typeface.NORMAL);
		thirdDot.setText("_");
		dotRowLayout.addView(thirdDot);

		fourthDot = new TextView(appContext);
		LinearLayout.LayoutParams fourthParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		fourthParams.setMargins(0, 0, 0, 0);
		fourthDot.setLayoutParams(fourthParams);
		fourthDot.setGravity(Gravity.CENTER);
		fourthDot.setTextColor(Color.parseColor("#" + themeColor));
		LauncherUtils.applyTextStyle(fourthDot, LauncherState.sizeDiv25, appFont, Typeface.NORMAL);
		fourthDot.setText("_");
		dotRowLayout.addView(fourthDot);

		// Each keypad row is screenWidth wide and keyHeight tall, and holds three keys of keyWidth
		// each.
		LinearLayout keyRow1 = new LinearLayout(appContext);
		keyRow1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
		keyRow1.setGravity(Gravity.CENTER);
		keyRow1.setOrientation(LinearLayout.HORIZONTAL);
		mainLayout.addView(keyRow1);
		LinearLayout btn1 = createKeyButton(keyRow1, "1", keyWidth, keyHeight);
		LinearLayout btn2 = createKeyButton(keyRow1, "2", keyWidth, keyHeight);
		LinearLayout btn3 = createKeyButton(keyRow1, "3", keyWidth, keyHeight);

		LinearLayout keyRow2 = new LinearLayout(appContext);
		keyRow2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
		keyRow2.setGravity(Gravity.CENTER);
		keyRow2.setOrientation(LinearLayout.HORIZONTAL);
		mainLayout.addView(keyRow2);
		LinearLayout btn4 = createKeyButton(keyRow2, "4", keyWidth, keyHeight);
		LinearLayout btn5 = createKeyButton(keyRow2, "5", keyWidth, keyHeight);
		LinearLayout btn6 = createKeyButton(keyRow2, "6", keyWidth, keyHeight);

		LinearLayout keyRow3 = new LinearLayout(appContext);
		keyRow3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
		keyRow3.setOrientation(LinearLayout.HORIZONTAL);
		keyRow3.setGravity(Gravity.CENTER);
		mainLayout.addView(keyRow3);
		LinearLayout btn7 = createKeyButton(keyRow3, "7", keyWidth, keyHeight);
		LinearLayout btn8 = createKeyButton(keyRow3, "8", keyWidth, keyHeight);
		LinearLayout btn9 = createKeyButton(keyRow3, "9", keyWidth, keyHeight);

		LinearLayout keyRow4 = new LinearLayout(appContext);
		keyRow4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
		keyRow4.setGravity(Gravity.CENTER);
		keyRow4.setOrientation(LinearLayout.HORIZONTAL);
		mainLayout.addView(keyRow4);
		// The 0 key spans two key widths and Clear spans one, so the last row also adds up to
		// three key widths.
		LinearLayout btn0 = createKeyButton(keyRow4, "0", keyWidth * 2, keyHeight);
		LinearLayout btnClear = createKeyButton(keyRow4, getResources().getString(R.string.clr), keyWidth, keyHeight);

		// Listeners are set on the container layouts returned by createKeyButton, not on their
		// inner labels.
		btn1.setOnClickListener(new ResetPasswordDigit1Listener(this));
		btn2.setOnClickListener(new ResetPasswordDigit2Listener(this));
		btn3.setOnClickListener(new ResetPasswordDigit3Listener(this));
		btn4.setOnClickListener(new ResetPasswordDigit4Listener(this));
		btn5.setOnClickListener(new ResetPasswordDigit5Listener(this));
		btn6.setOnClickListener(new ResetPasswordDigit6Listener(this));
		btn7.setOnClickListener(new ResetPasswordDigit7Listener(this));
		btn8.setOnClickListener(new ResetPasswordDigit8Listener(this));
		btn9.setOnClickListener(new ResetPasswordDigit9Listener(this));
		btn0.setOnClickListener(new ResetPasswordDigit0Listener(this));
		btnClear.setOnClickListener(new ResetPasswordClearListener(this));

	}

	/**
	 * Vibrates for 100 ms unless IS_APP_VIB is false (it defaults to true). Any exception,
	 * including one from a missing vibrator service, is printed and swallowed, so a key press does
	 * not crash the screen.
	 */
	final void vibrate4() {
		try {
			if (prefs.getBoolean("IS_APP_VIB", true)) {
				Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(100);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private LinearLayout createKeyButton(LinearLayout parent, String digitLabel, int width, int height) {
		LinearLayout containerLayout = new LinearLayout(appContext);
		containerLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		containerLayout.setGravity(Gravity.CENTER);
		containerLayout.setOrientation(LinearLayout.VERTICAL);
		containerLayout.setPadding(5, 5, 5, 5);
		parent.addView(containerLayout);
		TextView buttonLabel = new TextView(appContext);
		buttonLabel.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		buttonLabel.setText(digitLabel);
		LauncherUtils.applyTextStyle(buttonLabel, LauncherState.sizeDiv25, appFont, Typeface.NORMAL);
		buttonLabel.setGravity(Gravity.CENTER);
		buttonLabel.setTextColor(Color.WHITE);
		buttonLabel.setBackgroundColor(Color.parseColor("#" + themeColor));
		containerLayout.addView(buttonLabel);
		return containerLayout;

	}

	// The new passcode has to be entered twice; it is saved only when both entries match
	final void enterDigit(String value) {
		String currentEntry = "";
		// The first slot still showing "_" takes this digit, and its dot changes to "*".
		if (firstDot.getText().toString().equalsIgnoreCase("_")) {
			firstDigit = value;
			firstDot.setText("*");
		} else if (secondDot.getText().toString().equalsIgnoreCase("_")) {
			secondDigit = value;
			secondDot.setText("*");
		} else if (thirdDot.getText().toString().equalsIgnoreCase("_")) {
			thirdDigit = value;
			thirdDot.setText("*");
		} else if (fourthDot.getText().toString().equalsIgnoreCase("_")) {
			fourthDigit = value;
			fourthDot.setText("*");
		}
		// After the fourth slot is filled the entry is complete, e.g. taps 1, 2, 3, 4 give "1234".
		// The branches below then reset every dot, so there is never a fifth digit to place.
		if (!fourthDot.getText().toString().equalsIgnoreCase("_")) {
			currentEntry = firstDigit + secondDigit + thirdDigit + fourthDigit;
			// First phase: keep the entry, clear the digits and dots, and ask the user to enter
			// the passcode again.
			if (firstEntryPhase) {
				firstEntry = currentEntry;
				firstDigit = "";
				secondDigit = "";
				thirdDigit = "";
				fourthDigit = "";
				firstDot.setText("_");
				secondDot.setText("_");
				thirdDot.setText("_");
				fourthDot.setText("_");
				promptView.setText(getResources().getString(R.string.enterAgain));
				firstEntryPhase = false;
			} else if (firstEntry.equals(currentEntry)) {
				// apply writes asynchronously. The reset that follows matters little, because both
				// screens are finished right after the toast.
				prefs.edit().putString("SAVED_PASSWORD", currentEntry).apply();
				firstEntryPhase = true;
				firstEntry = "";
				firstDigit = "";
				secondDigit = "";
				thirdDigit = "";
				fourthDigit = "";
				firstDot.setText("_");
				secondDot.setText("_");
				thirdDot.setText("_");
				fourthDot.setText("_");
				Toast.makeText(appContext, getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
				ResetPasswordLockScreen.this.finish();
				// ResetPassword must have run onCreate for activeActivity to be set, which holds
				// when this screen is opened from it.
				ResetPassword.activeActivity.finish();
			} else {
				// Mismatch: only the current digits and dots are cleared. firstEntryPhase stays
				// false and firstEntry is kept, so after 1234 then 1243, the next try is still
				// checked against 1234.
				firstDigit = "";
				secondDigit = "";
				thirdDigit = "";
				fourthDigit = "";
				firstDot.setText("_");
				secondDot.setText("_");
				thirdDot.setText("_");
				fourthDot.setText("_");
				Toast.makeText(appContext, getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
			}
		}

	}
}
