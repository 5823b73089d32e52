/*
 * Builds the rate-the-launcher popup and holds the store-launch step its listeners share.
 * createLayout derives all sizes from width and returns a detached tree: a ShapeIconView panel
 * with a title, a close icon, description text, a row of five stars and two BracketIconView
 * buttons. The star row and the rate button each get a RateUsListener, which calls openMarket and
 * then hides LauncherState.appInfoPopup. The remind button's SnoozeListener records a different
 * rater state instead of opening the store.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.BracketIconView;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

/**
 * Builds the rating popup dialog used to prompt the user to rate the launcher.
 * Provides actions for rating and remind-later.
 */
public class RateDialog {

	/**
	 * Opens the store details page for this app's package with ACTION_VIEW. Rater state (0, 3) is
	 * written only after startActivity returns. When no store app can handle the intent, the
	 * exception is caught and logged and the state stays unchanged.
	 */
	static void openMarket(Context context, SharedPreferences sharedPreferences) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.revolutionarylauncher2"));
			context.startActivity(intent);
			LauncherUtils.updateRaterState(0, 3, sharedPreferences);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static RelativeLayout createLayout(final Context context, final SharedPreferences sharedPreferences, int width, String color, Typeface fontStyle) {

		// For width 1080 this gives offSet 27, dialogWidth 810 and dialogContentHeight 810; the
		// two truncating halves give one less than dialogWidth when it is odd.
		int offSet = width / 40;
		int dialogWidth = width * 3 / 4;
		int dialogContentHeight = dialogWidth / 2 + dialogWidth / 2;
		// Leaves five offSet on each side: 810 - 270 = 540, the width shared by the description,
		// the star row and the button row.
		int controlLayoutWidth = dialogWidth - offSet * 10;
		int starImageWidth = dialogWidth / 10;

		RelativeLayout dialogLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		dialogLayout.setLayoutParams(layoutParams);

		RelativeLayout contentLayout = new ShapeIconView(context, dialogWidth, dialogContentHeight, color);
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogWidth, dialogContentHeight);
		contentLayout.setLayoutParams(contentParams);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);
		dialogLayout.addView(contentLayout);

		TextView rateTitle = new TextView(context);
		// The title is a quarter offSet taller than in the app options popup: 6 + 101 = 107.
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(dialogWidth * 3 / 4, offSet / 4 + dialogContentHeight / 8);
		rateTitle.setLayoutParams(titleParams);
		rateTitle.setY((offSet * 5) / 2);
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rateTitle.setText(context.getResources().getString(R.string.rateUs));
		rateTitle.setTextColor(Color.WHITE);
		rateTitle.setGravity(Gravity.CENTER);
		rateTitle.setEllipsize(TextUtils.TruncateAt.END);
		rateTitle.setMaxLines(1);
		rateTitle.setPadding(offSet / 2, 0, offSet / 2, 0);
		LauncherUtils.applyTextStyle(rateTitle, dialogWidth / 12, fontStyle, Typeface.NORMAL);
		contentLayout.addView(rateTitle);

		ImageView cancelIcon = new ImageView(context);
		cancelIcon.setLayoutParams(new RelativeLayout.LayoutParams(offSet * 5, offSet * 5));
		cancelIcon.setX(1);
		cancelIcon.setPadding(offSet * 3 / 2, offSet * 3 / 2, offSet * 3 / 2, offSet * 3 / 2);
		cancelIcon.setImageResource(R.drawable.cancel);
		contentLayout.addView(cancelIcon);
		WordDrawable.show(cancelIcon, "Close");
		cancelIcon.setOnClickListener(new HidePopupClickListener());

		TextView rateDescription = new TextView(context);
		// A 540 x 303 box placed by setX/setY at (135, 229), so it starts five offSet in, matching
		// the centred rows below.
		rateDescription.setLayoutParams(new LinearLayout.LayoutParams(controlLayoutWidth, dialogContentHeight * 3 / 8));
		rateDescription.setText(context.getResources().getString(R.string.rateOurApp));
		rateDescription.setX(offSet * 5);
		rateDescription.setY(dialogContentHeight / 4 + offSet);
		rateDescription.setTextColor(Color.WHITE);
		rateDescription.setEllipsize(TextUtils.TruncateAt.END);
		rateDescription.setMaxLines(4);
		// Adds 10 dp, converted to pixels for the current display, and scales the line height by
		// 0.8.
		rateDescription.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
		rateDescription.setGravity(Gravity.START);
		// Sized from the full width, not the panel width: 1080 / 22 = 49.
		LauncherUtils.applyTextStyle(rateDescription, width / 22, fontStyle, Typeface.NORMAL);
		contentLayout.addView(rateDescription);

		LinearLayout starsLayout = new LinearLayout(context);
		starsLayout.setLayoutParams(new LinearLayout.LayoutParams(controlLayoutWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
		starsLayout.setOrientation(LinearLayout.HORIZONTAL);
		starsLayout.setGravity(Gravity.CENTER);
		starsLayout.setX(dialogWidth / 2 - controlLayoutWidth / 2);
		// The row's left edge is 405 - 270 = 135 and its top is 405 + 27 + 20 = 452.
		starsLayout.setY(dialogContentHeight / 2 + offSet + offSet * 3 / 4);
		contentLayout.addView(starsLayout);

		// Five 81 px stars, each with a 13 px left margin, need 470 px of the 540 px row; the 10
		// px top margin is fixed and does not scale.
		for (int i = 0; i < 5; i++) {
			ImageView starIcon = new ImageView(context);
			LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(starImageWidth, starImageWidth);
			starParams.setMargins(offSet / 2, 10, 0, 0);
			starIcon.setLayoutParams(starParams);
			starIcon.setImageResource(R.drawable.star_rate);
			starsLayout.addView(starIcon);
		}
		// The star ImageViews have no listeners and are not clickable by default, so a tap on any
		// star reaches the row's listener; no per-star rating is recorded.
		WordDrawable.show(starsLayout, "Rate");
		starsLayout.setOnClickListener(new RateUsListener(context, sharedPreferences));

		LinearLayout buttonsLayout = new LinearLayout(context);
		buttonsLayout.setLayoutParams(new LinearLayout.LayoutParams(controlLayoutWidth, dialogContentHeight / 9));
		buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonsLayout.setX(offSet * 5);
		// The top sits at three quarters of the panel plus a quarter offSet: 607 + 6 = 613; the
		// height is 810 / 9 = 90.
		buttonsLayout.setY(dialogContentHeight * 3 / 4 + offSet / 4);
		buttonsLayout.setGravity(Gravity.CENTER);
		contentLayout.addView(buttonsLayout);

		// Each button is a fifth of width, 216 x 43; with the 27 px outer margin on each, the pair
		// needs 486 px of the row's 540 px.
		int cornerSize = width / 5;
		int cornerHeight = cornerSize / 5;

		RelativeLayout rateNowLayout = new BracketIconView(context, cornerSize, cornerHeight, color);
		LinearLayout.LayoutParams rateNowParams = new LinearLayout.LayoutParams(cornerSize, cornerHeight);
		rateNowParams.setMargins(0, 0, offSet, 0);
		rateNowLayout.setLayoutParams(rateNowParams);
		rateNowLayout.setGravity(Gravity.CENTER);
		rateNowLayout.setBackgroundColor(Color.TRANSPARENT);
		buttonsLayout.addView(rateNowLayout);

		TextView rateNowText = new TextView(context);
		rateNowText.setLayoutParams(new LinearLayout.LayoutParams(cornerSize, cornerHeight));
		rateNowText.setText(context.getResources().getString(R.string.rateUs));
		rateNowText.setTextColor(Color.WHITE);
		rateNowText.setGravity(Gravity.CENTER);
		rateNowText.setEllipsize(TextUtils.TruncateAt.END);
		rateNowText.setMaxLines(1);
		LauncherUtils.applyTextStyle(rateNowText, width / 23, fontStyle, Typeface.NORMAL);
		rateNowLayout.addView(rateNowText);
		rateNowLayout.setOnClickListener(new RateUsListener(context, sharedPreferences));

		RelativeLayout remindLayout = new BracketIconView(context, cornerSize, cornerHeight, color);
		LinearLayout.LayoutParams remindParams = new LinearLayout.LayoutParams(cornerSize, cornerHeight);
		remindParams.setMargins(offSet, 0, 0, 0);
		remindLayout.setLayoutParams(remindParams);
		remindLayout.setGravity(Gravity.CENTER);
		remindLayout.setBackgroundColor(Color.TRANSPARENT);
		buttonsLayout.addView(remindLayout);

		TextView remindText = new TextView(context);
		remindText.setLayoutParams(new LinearLayout.LayoutParams(cornerSize, cornerHeight));
		remindText.setText(context.getResources().getString(R.string.remindLater));
		remindText.setTextColor(Color.WHITE);
		remindText.setGravity(Gravity.CENTER);
		remindText.setEllipsize(TextUtils.TruncateAt.END);
		remindText.setMaxLines(1);
		LauncherUtils.applyTextStyle(remindText, width / 23, fontStyle, Typeface.NORMAL);
		remindLayout.addView(remindText);
		// Writes rater state (0, 1) instead of opening the store, then hides the popup.
		remindLayout.setOnClickListener(new SnoozeListener(sharedPreferences));

		return dialogLayout;
	}
}
