/*
 * Builds the icon-size settings panel. ThemeDialogs.createPanelFrame supplies the frame, and this
 * method adds a radio group with 50, 100 and 150 percent buttons, with the saved size pre-checked.
 * Each button carries an IconSizeCheckListener that stores its percent and recreates the activity.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

/**
 * The icon size panel: the size of the home tiles' icons, in percent.
 */
class IconSizePanel {

    static RelativeLayout createIconSizePanel(Context context, SharedPreferences prefs, Activity activity, int width,
                                              int height, String themeColor, Typeface font) {
        // Sizes are in fortieths of width. The frame is 6 units narrower than width, and the panel
        // is 4/5 of that frame's width tall. For width 800: unit 20, frame 680, panelHeight 544.
        int unit = width / 40;
        int panelHeight = (width - unit * 6) * 4 / 5;
        RelativeLayout panel = ThemeDialogs.createPanelFrame(context, width, panelHeight, themeColor, R.string.icon_size, font);

        RadioGroup sizeGroup = new RadioGroup(context);
        // The group is width minus 18 units wide and sits 4.5 units in. For width 800 it is 440
        // wide at x 90, a third of the way down, below the title.
        sizeGroup.setLayoutParams(new RadioGroup.LayoutParams(width - unit * 18, ViewGroup.LayoutParams.WRAP_CONTENT));
        sizeGroup.setX(unit * 9 / 2);
        sizeGroup.setY(panelHeight / 3);
        panel.addView(sizeGroup);

        // With nothing saved, the default size is used. A saved value other than 50, 100 or 150
        // leaves no button checked.
        int selected = prefs.getInt(LauncherState.iconSizeKey, LauncherState.defaultIconSize);
        for (int percent : new int[]{50, 100, 150}) {
            AppCompatRadioButton sizeButton = new AppCompatRadioButton(context);
            sizeButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + themeColor)));
            sizeButton.setText(percent + "%");
            sizeButton.setTextColor(Color.WHITE);
            LauncherUtils.applyTextStyle(sizeButton, width / 18, font, Typeface.NORMAL);
            sizeGroup.addView(sizeButton);
            // Checking after addView lets the group record this button as its checked one.
            // Checking before the listener is attached keeps the restored state from saving and
            // recreating the activity again.
            sizeButton.setChecked(percent == selected);
            sizeButton.setOnCheckedChangeListener(new IconSizeCheckListener(prefs, activity, percent));
        }
        return panel;
    }
}
