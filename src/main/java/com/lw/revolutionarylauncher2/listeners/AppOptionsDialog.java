/*
 * Builds the app options popup as a detached view tree. createLayout derives all sizes and
 * positions from the width argument, draws the panel with ShapeIconView and the two buttons with
 * BracketIconView, and returns the root for the caller to attach. The close, change-app and
 * app-info listeners all hide LauncherState.appInfoPopup, the shared state they act on.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.BracketIconView;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

/**
 * Builds the app options popup.
 * Exposes actions for changing the bound app and opening its app info.
 */
public class AppOptionsDialog {

	public static RelativeLayout createLayout(final Context context, int width, String color, String title, String packageName, Typeface fontStyle) {

		// Spacing unit; the examples below use width 1080, which gives 27.
		int offSet = width / 40;
		int dialogWidth = width * 3 / 4;
		// Two truncating halves, so this equals dialogWidth when it is even and is one less when
		// it is odd (811 gives 810); the panel is square, 810 x 810 for width 1080.
		int dialogContentHeight = dialogWidth / 2 + dialogWidth / 2;
		// Button width is one eighth plus one half of the panel: 101 + 405 = 506; the height on
		// the next line is a fifth of that, 101.
		int controlLayoutWidth = dialogWidth / 8 + dialogWidth / 2;
		int buttonHeight = controlLayoutWidth / 5;

		RelativeLayout rootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.setLayoutParams(layoutParams);

		// ShapeIconView draws the panel at the size its params give it; the transparent background
		// leaves only that drawing visible.
		RelativeLayout contentLayout = new ShapeIconView(context, dialogWidth, dialogContentHeight, color);
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogWidth, dialogContentHeight);
		contentLayout.setLayoutParams(contentParams);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);
		rootLayout.addView(contentLayout);

		// The app-info button later opens this resolved name, not the one passed in.
		packageName = LauncherUtils.resolveTargetPackage(context, packageName);

		TextView titleText = new TextView(context);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(dialogWidth * 3 / 4, dialogContentHeight / 8);
		titleText.setLayoutParams(titleParams);
		// The rule goes onto the params object already set on the view, so it still applies at
		// layout.
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleText.setText(title);
		titleText.setY((offSet * 5) / 2);
		titleText.setTextColor(Color.WHITE);
		titleText.setGravity(Gravity.CENTER);
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		titleText.setMaxLines(1);
		titleText.setPadding(offSet / 2, offSet / 6, offSet / 2, 0);
		LauncherUtils.applyTextStyle(titleText, dialogWidth / 12, fontStyle, Typeface.NORMAL);
		contentLayout.addView(titleText);

		ImageView closeButton = new ImageView(context);
		// A 135 px square with 40 px padding on each side leaves a 55 px icon; it has no position
		// rules, so it sits at the panel's top-left.
		closeButton.setLayoutParams(new RelativeLayout.LayoutParams(offSet * 5, offSet * 5));
		closeButton.setPadding(offSet * 3 / 2, offSet * 3 / 2, offSet * 3 / 2, offSet * 3 / 2);
		closeButton.setImageResource(R.drawable.cancel);
		contentLayout.addView(closeButton);
		WordDrawable.show(closeButton, "Close");
		closeButton.setOnClickListener(new CloseDialogListener());

		RelativeLayout bindAppLayout = new BracketIconView(context, controlLayoutWidth, buttonHeight, color);
		bindAppLayout.setLayoutParams(new RelativeLayout.LayoutParams(controlLayoutWidth, buttonHeight));
		bindAppLayout.setBackgroundColor(Color.TRANSPARENT);
		// Centred by hand: 405 - 253 = 152; the top edge sits at three eighths of the panel, 303.
		bindAppLayout.setX(dialogWidth / 2 - controlLayoutWidth / 2);
		bindAppLayout.setY(dialogContentHeight * 3 / 8);
		contentLayout.addView(bindAppLayout);

		TextView bindAppText = new TextView(context);
		RelativeLayout.LayoutParams bindParams = new RelativeLayout.LayoutParams(controlLayoutWidth - offSet * 3, RelativeLayout.LayoutParams.MATCH_PARENT);
		bindParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		bindAppText.setLayoutParams(bindParams);
		bindAppText.setText(context.getResources().getString(R.string.changeApp));
		bindAppText.setTextColor(Color.WHITE);
		bindAppText.setGravity(Gravity.CENTER);
		bindAppText.setEllipsize(TextUtils.TruncateAt.END);
		bindAppText.setMaxLines(1);
		bindAppLayout.addView(bindAppText);
		LauncherUtils.applyTextStyle(bindAppText, dialogWidth / 17, fontStyle, Typeface.NORMAL);
		bindAppLayout.setOnClickListener(new OpenBindAppListener(context));

		RelativeLayout appInfoLayout = new BracketIconView(context, controlLayoutWidth, buttonHeight, color);
		appInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(controlLayoutWidth, buttonHeight));
		appInfoLayout.setBackgroundColor(Color.TRANSPARENT);
		contentLayout.addView(appInfoLayout);
		appInfoLayout.setX(dialogWidth / 2 - controlLayoutWidth / 2);
		// 506 + 50 - 27 = 529, which leaves a 125 px gap below the first button, since that button
		// ends at 303 + 101 = 404.
		appInfoLayout.setY(dialogContentHeight * 5 / 8 + dialogContentHeight / 16 - offSet);

		TextView appInfoText = new TextView(context);
		RelativeLayout.LayoutParams appInfoParams = new RelativeLayout.LayoutParams(controlLayoutWidth - offSet * 3, RelativeLayout.LayoutParams.MATCH_PARENT);
		appInfoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		appInfoText.setLayoutParams(appInfoParams);
		appInfoText.setText(context.getResources().getString(R.string.appInfo));
		appInfoText.setTextColor(Color.WHITE);
		appInfoText.setGravity(Gravity.CENTER);
		appInfoText.setEllipsize(TextUtils.TruncateAt.END);
		appInfoText.setMaxLines(1);
		appInfoLayout.addView(appInfoText);
		LauncherUtils.applyTextStyle(appInfoText, dialogWidth / 17, fontStyle, Typeface.NORMAL);
		// The listener checks that the package is installed and otherwise shows a toast; it hides
		// the popup either way.
		appInfoLayout.setOnClickListener(new OpenAppInfoListener(context, packageName));

		return rootLayout;
	}
}
