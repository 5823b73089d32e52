/*
 * Builds the view-mode chooser: a full-size layer whose own click goes to HideOverlayListener,
 * holding a rounded white popup with a grid row and a list row. Each row pairs a weighted label,
 * whose click goes to GridTypeListener or ListTypeListener, with a circular tick marker. The saved
 * LIST_SELECTED_TYPE preference is read once at build time to decide which marker shows. The panel
 * therefore reflects the choice saved before it was built.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

public class ViewModePanel {

	public static RelativeLayout createViewModePanel(final Context mContext, int mWidth, int mHeight, final SharedPreferences mPref, final Typeface typeface) {
		RelativeLayout mViewModeLay = new RelativeLayout(mContext);
		mViewModeLay.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, mHeight));
		// The outer layer covers mWidth by mHeight, so taps outside the popup land here.
		mViewModeLay.setOnClickListener(new HideOverlayListener());

		LinearLayout mViewPopup = new LinearLayout(mContext);
		// The popup is half the width and placed at x=mWidth/2, so it fills the right half. For
		// 1080 by 1920 it is 540 wide at x=540, y=192.
		LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(mWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
		mViewPopup.setLayoutParams(layParam);
		mViewPopup.setOrientation(LinearLayout.VERTICAL);
		mViewPopup.setBackgroundColor(Color.WHITE);
		mViewPopup.setX(mWidth / 2);
		mViewPopup.setY(mHeight / 10);
		mViewModeLay.addView(mViewPopup);

		GradientDrawable gDrawable = new GradientDrawable();
		gDrawable.setShape(GradientDrawable.RECTANGLE);
		gDrawable.setColor(Color.WHITE);
		gDrawable.setStroke(0, Color.WHITE);
		// The corner radius is 20 raw pixels, not scaled by density. This drawable replaces the
		// flat white background set above.
		gDrawable.setCornerRadius(20);
		mViewPopup.setBackgroundDrawable(gDrawable);

		LinearLayout mGridLayout = new LinearLayout(mContext);
		// Each row is mHeight/12 high, 160 for a 1920 screen, with its children centered
		// vertically.
		layParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight / 12);
		mGridLayout.setLayoutParams(layParam);
		mViewPopup.addView(mGridLayout);
		mGridLayout.setOrientation(LinearLayout.HORIZONTAL);
		mGridLayout.setGravity(Gravity.CENTER_VERTICAL);

		final TextView gridtxt = new TextView(mContext);
		// Weight 1 lets the label take the row space left after the marker.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mHeight / 12, 1);
		gridtxt.setLayoutParams(lParams);
		gridtxt.setText(mContext.getResources().getString(R.string.gridView));
		gridtxt.setTextColor(Color.DKGRAY);
		gridtxt.setEllipsize(TextUtils.TruncateAt.END);
		gridtxt.setMaxLines(1);
		gridtxt.setGravity(Gravity.CENTER);
		LauncherUtils.applyTextStyle(gridtxt, LauncherState.sizeDiv25, typeface, Typeface.NORMAL);
		mGridLayout.addView(gridtxt);
		gridtxt.setOnClickListener(new GridTypeListener(mPref, mContext));

		// The marker circle is mWidth/15 square, 72 for 1080, with a right margin of mWidth/40
		// (27). The tick inside it is mWidth/20, 54.
		lParams = new LinearLayout.LayoutParams(mWidth / 15, mWidth / 15);
		lParams.setMargins(0, 10, mWidth / 40, 0);
		final RelativeLayout gridradiobtnlay = new RelativeLayout(mContext);
		gridradiobtnlay.setLayoutParams(lParams);
		gridradiobtnlay.setGravity(Gravity.CENTER);
		mGridLayout.addView(gridradiobtnlay);

		GradientDrawable back = new GradientDrawable();
		back.setShape(GradientDrawable.OVAL);
		back.setColor(Color.WHITE);
		// A one-pixel black stroke draws the outline of the empty circle.
		back.setStroke(1, Color.BLACK);
		gridradiobtnlay.setBackgroundDrawable(back);

		ImageView gridimgtick = new ImageView(mContext);
		gridimgtick.setLayoutParams(new RelativeLayout.LayoutParams(mWidth / 20, mWidth / 20));
		gridimgtick.setImageResource(R.drawable.right_black);
		gridradiobtnlay.addView(gridimgtick);

		LinearLayout mListLayout = new LinearLayout(mContext);
		mListLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight / 12));
		mViewPopup.addView(mListLayout);
		mListLayout.setOrientation(LinearLayout.HORIZONTAL);
		mListLayout.setGravity(Gravity.CENTER_VERTICAL);

		final TextView listtxt = new TextView(mContext);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight / 12, 1);
		listtxt.setLayoutParams(lParams);
		// These margins still apply after setLayoutParams because the view holds this same params
		// object.
		lParams.setMargins(5, 5, 5, 5);
		listtxt.setText(mContext.getResources().getString(R.string.listView));
		listtxt.setTextColor(Color.DKGRAY);
		listtxt.setGravity(Gravity.CENTER);
		listtxt.setPadding(0, 20, 10, 10);
		LauncherUtils.applyTextStyle(listtxt, LauncherState.sizeDiv25, typeface, Typeface.NORMAL);
		mListLayout.addView(listtxt);
		listtxt.setOnClickListener(new ListTypeListener(mPref, mContext));

		final RelativeLayout listradiobtnlay = new RelativeLayout(mContext);
		lParams = new LinearLayout.LayoutParams(mWidth / 15, mWidth / 15);
		lParams.setMargins(0, 0, mWidth / 40, 0);
		listradiobtnlay.setLayoutParams(lParams);
		listradiobtnlay.setGravity(Gravity.CENTER);
		mListLayout.addView(listradiobtnlay);

		// Show the tick only next to the currently selected view mode
		if ("GRID_TYPE".equals(mPref.getString("LIST_SELECTED_TYPE", "GRID_TYPE"))) {
			// INVISIBLE rather than GONE keeps the hidden marker's space in its row, so the label
			// does not stretch into it. With no saved value, the default makes the grid marker
			// show.
			gridradiobtnlay.setVisibility(View.VISIBLE);
			listradiobtnlay.setVisibility(View.INVISIBLE);
		}else{
			gridradiobtnlay.setVisibility(View.INVISIBLE);
			listradiobtnlay.setVisibility(View.VISIBLE);
		}

		// A separate drawable is built for the list marker rather than sharing the grid one, so
		// each circle has its own background instance.
		back = new GradientDrawable();
		back.setShape(GradientDrawable.OVAL);
		back.setColor(Color.WHITE);
		back.setStroke(1, Color.BLACK);
		listradiobtnlay.setBackgroundDrawable(back);

		ImageView listimgtick = new ImageView(mContext);
		listimgtick.setLayoutParams(new RelativeLayout.LayoutParams(mWidth / 20, mWidth / 20));
		listimgtick.setImageResource(R.drawable.right_black);
		listradiobtnlay.addView(listimgtick);

		return mViewModeLay;
	}
}
