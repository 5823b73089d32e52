/*
 * Builds the temperature-unit dialog in code, with all sizes derived from the screen width. It
 * holds a Celsius and a Fahrenheit radio button inside one RadioGroup. Each button starts checked
 * according to the stored unit preference. Its listener then writes the chosen unit back to
 * UnitPanelBuilder.unit and to preferences. The close button and those listeners are the only ways
 * out of the dialog.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.annotation.SuppressLint;
import android.content.Context;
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

class UnitPanelBuilder {
    /**
     * Celsius and Fahrenheit listeners write "C" or "F" here when the selection changes.
     */
    static String unit;
    /**
     * The annotation silences lint about calling AppCompat's restricted setSupportButtonTintList
     * further down.
     */
    @SuppressLint("RestrictedApi")
    static RelativeLayout buildUnitPanel(final Context context, int screenWidth, String hexColor, android.graphics.Typeface font){

        // For screenWidth 1080: marginSize 27, width 918, height 918 * 4 / 5 = 734, so this panel
        // is 918 by 734, not square.
        int marginSize = (screenWidth / 40);
        int panelSize = screenWidth - marginSize*6;
        int width = panelSize;
        int height = panelSize*4/5;

        RelativeLayout backgroundPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundPanel.setLayoutParams(panelParams);

        // create the panel that is the dialog background
        RelativeLayout panel = new ShapeIconView(context, width, height, hexColor);
        RelativeLayout.LayoutParams panelLayoutParams = new RelativeLayout.LayoutParams(width, height);
        panel.setLayoutParams(panelLayoutParams);
        panel.setBackgroundColor(Color.TRANSPARENT);
        backgroundPanel.addView(panel);

        TextView titleView = new TextView(context);
        // For height 734 the title is 13 + 91 = 104 pixels tall.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((3*width)/4, marginSize/2+height/8);
        titleView.setLayoutParams(titleParams);
        titleView.setY(3*marginSize);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleView.setText(context.getResources().getString(R.string.changeUnit));
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        // set font
        LauncherUtils.applyTextStyle(titleView,width/12, font, Typeface.NORMAL);
        panel.addView(titleView);

        ImageView closeButton = new ImageView(context);
        RelativeLayout.LayoutParams closeButParams = new RelativeLayout.LayoutParams(5*marginSize, 5*marginSize);
        closeButton.setLayoutParams(closeButParams);
        closeButton.setX(3*marginSize/8);
        closeButton.setY(marginSize/4);
        closeButton.setPadding(3*marginSize/2,3*marginSize/2,3*marginSize/2,3*marginSize/2);
        closeButton.setImageResource(R.drawable.cancel);
        panel.addView(closeButton);
        WordDrawable.show(closeButton, "Close");
        closeButton.setOnClickListener(
                new CloseDialogClickListener()
        );

        RadioGroup buttonGroup = new RadioGroup(context);
        buttonGroup.setLayoutParams(new RadioGroup.LayoutParams(width*5/8, height/2));
        buttonGroup.setX(5*marginSize);
        // For height 734 the group is 573 by 367 at x 135, y 275 + 13 = 288.
        buttonGroup.setY(((3*height/8)+(marginSize/2)));
        panel.addView(buttonGroup);

        AppCompatRadioButton radioButton1 = new AppCompatRadioButton(context);
        radioButton1.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            radioButton1.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // The unit is matched case-insensitively and falls back to LauncherState.defaultUnit. If
        // the stored unit is neither "C" nor "F", neither button starts checked.
        if ("C".equalsIgnoreCase(WeatherActivity.prefs.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit))) {
            radioButton1.setChecked(true);
        } else{
            radioButton1.setChecked(false);
        }
        radioButton1.setText(context.getResources().getString(R.string.celsius));
        radioButton1.setTextColor(Color.WHITE);
        radioButton1.setEllipsize(TextUtils.TruncateAt.END);
        radioButton1.setMaxLines(1);
        // set font
        LauncherUtils.applyTextStyle(radioButton1,width/17, font, Typeface.NORMAL);
        buttonGroup.addView(radioButton1);

        AppCompatRadioButton radioButton2 = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams layoutParams2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // This top margin of height / 6, which is 122 pixels for height 734, opens a gap between
        // the two choices.
        layoutParams2.setMargins(0,height/6,0,0);
        radioButton2.setLayoutParams(layoutParams2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            radioButton2.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        if ("F".equalsIgnoreCase(WeatherActivity.prefs.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit))) {
            radioButton2.setChecked(true);
        } else{
            radioButton2.setChecked(false);
        }
        radioButton2.setText(context.getResources().getString(R.string.fahrenheit));
        radioButton2.setTextColor(Color.WHITE);
        radioButton2.setEllipsize(TextUtils.TruncateAt.END);
        radioButton2.setMaxLines(1);
        // set font
        LauncherUtils.applyTextStyle(radioButton2,width/17, font, Typeface.NORMAL);
        buttonGroup.addView(radioButton2);

        // Listeners are attached only after the initial setChecked calls. Building the panel
        // therefore doesn't fire them, which would write preferences and close the overlay.
        radioButton1.setOnCheckedChangeListener(
                new CelsiusCheckListener(context)
        );


        radioButton2.setOnCheckedChangeListener(
                new FahrenheitCheckListener(context)
        );

        // change button color
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, //disabled
                        new int[]{android.R.attr.state_enabled} //enabled
                },
                new int[]{
                        Color.parseColor("#"+hexColor), //disabled
                        Color.WHITE //enabled
                        }
        );
        // This support tint list is applied after setButtonTintList, so it decides the final
        // colours: white when enabled and the theme colour when disabled.
        radioButton2.setSupportButtonTintList(colorStateList);
        radioButton1.setSupportButtonTintList(colorStateList);

        return backgroundPanel;
    }
}
