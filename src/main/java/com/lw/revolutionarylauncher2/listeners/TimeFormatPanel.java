/*
 * Builds the time-format chooser panel: a themed container with a title, a close icon, and a radio
 * group holding 12-hour and 24-hour buttons, all sized from panelWidth. The initial selection
 * comes from the timeFormatKey preference. Check-change listeners on both buttons are attached
 * only after that initial state is set. The caller receives the container and decides where to add
 * it.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

class TimeFormatPanel {
    /**
     * SuppressLint hides the lint warning for setSupportButtonTintList, an AppCompat API that is
     * marked restricted.
     */
    @SuppressLint("RestrictedApi")
    static RelativeLayout createTimeFormatPanel(Context context, SharedPreferences prefs, int panelWidth,
                                                final String themeColor, Typeface font) {

        // Every size below is a multiple or fraction of dynamicZoom, and integer division
        // truncates. With panelWidth 800: dynamicZoom is 20, maxWidth is 680, and the container is
        // 680 by 544.
        final int dynamicZoom = panelWidth / 40;
        final int maxWidth = panelWidth - dynamicZoom * 6;
        final int containerWidth = maxWidth;
        // The height is four fifths of the width, and containerWidth and maxWidth hold the same
        // value.
        final int containerHeight = containerWidth * 4 / 5;
        RelativeLayout tfContainer = new ShapeIconView(context, containerWidth, containerHeight, themeColor);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
        tfContainer.setLayoutParams(containerParams);
        tfContainer.setBackgroundColor(Color.TRANSPARENT);

        TextView tfTextViewTitle = new TextView(context);
        // The title is containerWidth/6 tall and placed panelWidth/20 from the top. With width 800
        // it is 113 px tall at y 40, with a text size argument of 57 from panelWidth/14.
        tfTextViewTitle.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                containerWidth / 6));
        tfTextViewTitle.setText(context.getResources().getString(R.string.time_format));
        tfTextViewTitle.setY((float) (panelWidth / 20));
        tfTextViewTitle.setGravity(Gravity.CENTER);
        tfTextViewTitle.setTextColor(Color.WHITE);
        tfTextViewTitle.setEllipsize(TextUtils.TruncateAt.END);
        tfTextViewTitle.setMaxLines(1);
        LauncherUtils.applyTextStyle(tfTextViewTitle, panelWidth / 14, font, Typeface.NORMAL);
        tfContainer.addView(tfTextViewTitle);

        // The close icon is a square five zoom units wide with 1.5 units of padding on each side.
        // For dynamicZoom 20 that is 100 px with 30 px padding, placed at x 7 (60/8 truncated) and
        // y 5.
        final int buttonWidth = dynamicZoom * 5;
        final int buttonHeight = buttonWidth;
        final int intSize = dynamicZoom * 3 / 2;
        final float topMargin = (float) (dynamicZoom / 4);
        ImageView cancelImage = new ImageView(context);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        cancelImage.setLayoutParams(cancelParams);
        cancelImage.setX((float) (dynamicZoom * 3 / 8));
        cancelImage.setY(topMargin);
        cancelImage.setPadding(intSize, intSize, intSize, intSize);
        cancelImage.setImageResource(R.drawable.cancel);
        tfContainer.addView(cancelImage);
        WordDrawable.show(cancelImage, "Close");
        cancelImage.setOnClickListener(new CancelClickListener());

        RadioGroup tfRadioGroup = new RadioGroup(context);
        // The group is six zoom units narrower than the container. It sits 4.5 units in from the
        // left and two units above the vertical centre, so for width 800 it is 560 px wide at x
        // 90, y 232.
        RadioGroup.LayoutParams tfRadioGroupParams = new RadioGroup.LayoutParams(maxWidth - dynamicZoom * 6,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tfRadioGroup.setLayoutParams(tfRadioGroupParams);
        tfRadioGroup.setX((float) (dynamicZoom * 9 / 2));
        tfRadioGroup.setY((float) (containerHeight / 2 - dynamicZoom * 2));
        tfContainer.addView(tfRadioGroup);

        AppCompatRadioButton tfRadioButton1 = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams tfRadioParams1 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tfRadioButton1.setLayoutParams(tfRadioParams1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tfRadioButton1.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // With nothing stored, the default "12_HOUR" applies and the 12-hour button is checked.
        // Any other stored string checks the 24-hour button instead.
        if ("12_HOUR".equals(prefs.getString(LauncherState.timeFormatKey, "12_HOUR"))) {
            tfRadioButton1.setChecked(true);
        } else {
            tfRadioButton1.setChecked(false);
        }
        tfRadioButton1.setText(context.getResources().getString(R.string.hour_time_12));
        tfRadioButton1.setTextColor(Color.WHITE);
        tfRadioButton1.setPadding(0, 0, 40, 0);
        LauncherUtils.applyTextStyle(tfRadioButton1, panelWidth / 18, font, Typeface.NORMAL);
        tfRadioGroup.addView(tfRadioButton1);

        AppCompatRadioButton tfRadioButton2 = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams tfRadioParams2 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 50 px top margin here and the 40 px right padding on both buttons are fixed values
        // that do not scale with panelWidth.
        tfRadioParams2.setMargins(0, 50, 0, 0);
        tfRadioButton2.setLayoutParams(tfRadioParams2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tfRadioButton2.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        if ("12_HOUR".equals(prefs.getString(LauncherState.timeFormatKey, "12_HOUR"))) {
            tfRadioButton2.setChecked(false);
        } else {
            tfRadioButton2.setChecked(true);
        }
        tfRadioButton2.setText(context.getResources().getString(R.string.hour_time_24));
        tfRadioButton2.setTextColor(Color.WHITE);
        tfRadioButton2.setPadding(0, 0, 40, 0);
        LauncherUtils.applyTextStyle(tfRadioButton2, panelWidth / 18, font, Typeface.NORMAL);
        tfRadioGroup.addView(tfRadioButton2);

        // These listeners are attached after setChecked, so setting the initial state does not
        // trigger them. Each listener receives the opposite button and the preferences.
        tfRadioButton1.setOnCheckedChangeListener(new TwelveHourCheckListener(tfRadioButton2, prefs));
        tfRadioButton2.setOnCheckedChangeListener(new TwentyFourHourCheckListener(tfRadioButton1, prefs));

        // Disabled buttons take the theme colour and enabled buttons take white. Views are enabled
        // by default, so the button marks show white here.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled} // enabled
        },
                new int[]{Color.parseColor("#" + themeColor), Color.WHITE}
        );
        tfRadioButton2.setSupportButtonTintList(colorStateList);
        tfRadioButton1.setSupportButtonTintList(colorStateList);

        return tfContainer;
    }
}
