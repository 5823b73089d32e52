/*
 * Builds the settings popups' panels. createPanelFrame makes the themed frame with a title and a
 * close button, and both createThemePanel and IconSizePanel build on it. createThemePanel fills a
 * square frame with rows of colour swatches, and the click listener of swatch i is taken from
 * choices[i]. The colour and listener arrays must therefore keep the same length and order.
 * applyThemeColor stores a colour under THEME_COLOR and recreates the activity.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

/**
 * The theme colour panel: a swatch for each preset colour and one for the colour picker.
 */
class ThemeDialogs {

    // A panel of the settings popups: the frame, its title and the X that closes it
    static RelativeLayout createPanelFrame(Context context, int panelWidth, int height, String themeColor, int title, Typeface font) {
        // Sizes are in fortieths of panelWidth, and the frame is 6 units narrower than panelWidth.
        // For example, 800 gives unit 20 and a frame 680 wide. The height comes from the caller:
        // width for the theme panel, and 4/5 of the frame width for icon size.
        int unit = panelWidth / 40;
        int containerWidth = panelWidth - unit * 6;
        RelativeLayout container = new ShapeIconView(context, containerWidth, height, themeColor);
        container.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, height));
        container.setBackgroundColor(Color.TRANSPARENT);

        TextView titleView = new TextView(context);
        // The title spans the frame and is a sixth of the frame width tall. It sits panelWidth/20
        // from the top, and its text size is panelWidth/14.
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerWidth / 6));
        titleView.setText(context.getResources().getString(title));
        titleView.setY(panelWidth / 20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        LauncherUtils.applyTextStyle(titleView, panelWidth / 14, font, Typeface.NORMAL);
        container.addView(titleView);

        ImageView cancelImage = new ImageView(context);
        // The close button is 5 units square near the top-left corner. A padding of 1.5 units per
        // side shrinks the icon to 2 units while the tap area stays 5 units.
        cancelImage.setLayoutParams(new RelativeLayout.LayoutParams(unit * 5, unit * 5));
        cancelImage.setX(unit * 3 / 8);
        cancelImage.setY(unit / 4);
        cancelImage.setPadding(unit * 3 / 2, unit * 3 / 2, unit * 3 / 2, unit * 3 / 2);
        cancelImage.setImageResource(R.drawable.cancel);
        container.addView(cancelImage);
        // WordDrawable.show adds the word as an overlay, drawn above the image and kept upright.
        WordDrawable.show(cancelImage, "Close");
        // As DrawerTest checks, tapping this button sets the app info popup to GONE.
        cancelImage.setOnClickListener(new OverlayToggleListener());
        return container;
    }

    static RelativeLayout createThemePanel(Context context, SharedPreferences prefs, Activity activity, int width,
                                           String themeColor, Typeface font) {
        // width is passed as both width and height, so this panel is square.
        RelativeLayout panel = createPanelFrame(context, width, width, themeColor, R.string.themeColor, font);
        // There are 26 entries: 25 preset colours, then the current themeColor last, which fills
        // the picker swatch. Colours are bare hex digits with no '#'.
        String[] colors = {"EF4DB6", "b3ffb3", "6A00FF", "A20025", "4d79ff", "825A2C", "1BA1E2", "01FDD7", "6D8764",
                "CCCCCC", "C86EDF", "0BD318", "D80073", "87794E", "ff6600", "FF2D55", "76608A", "FF0000", "87CEFA",
                "AA00FF", "FFCD02", "F0A30A", "A04000", "808000", "647687", themeColor};
        // choices[i] handles the swatch of colors[i]. Both arrays hold 26 entries, and the last
        // listener opens the colour picker.
        View.OnClickListener[] choices = {new RosePresetListener(prefs, activity), new MintPresetListener(prefs, activity),
                new IndigoPresetListener(prefs, activity), new CrimsonPresetListener(prefs, activity),
                new BluePresetListener(prefs, activity), new BrownPresetListener(prefs, activity),
                new CobaltPresetListener(prefs, activity), new CyanPresetListener(prefs, activity),
                new GreenPresetListener(prefs, activity), new GreyPresetListener(prefs, activity),
                new LilacPresetListener(prefs, activity), new LimePresetListener(prefs, activity),
                new MagentaPresetListener(prefs, activity), new OlivePresetListener(prefs, activity),
                new OrangePresetListener(prefs, activity), new PinkPresetListener(prefs, activity),
                new PurplePresetListener(prefs, activity), new RedPresetListener(prefs, activity),
                new SkyPresetListener(prefs, activity), new VioletPresetListener(prefs, activity),
                new YellowPresetListener(prefs, activity), new SetAmberThemeListener(prefs, activity),
                new SetBrownThemeListener(prefs, activity), new SetOliveThemeListener(prefs, activity),
                new SetSlateThemeListener(prefs, activity), new PickerOpenListener(context, prefs, activity)};

        // Six swatches a row below the title; the last one opens the colour picker
        int swatchSize = width / 10;
        // The grid stacks rows vertically and starts width/5 down, below the title.
        LinearLayout grid = new LinearLayout(context);
        grid.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setY(width / 5);
        panel.addView(grid);
        // row is still null here, but i = 0 opens the first row since 0 % 6 == 0. With 26
        // swatches, rows open at indices 0, 6, 12, 18 and 24, giving four full rows and a centred
        // last row of 2.
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % 6 == 0) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER);
                grid.addView(row);
            }
            View swatch = new View(context);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            // Each swatch gets a margin of a quarter of its size on every side. For width 800 the
            // swatch is 80 and each margin is 20.
            swatchParams.setMargins(swatchSize / 4, swatchSize / 4, swatchSize / 4, swatchSize / 4);
            swatch.setLayoutParams(swatchParams);
            // The picker swatch passes swatchSize/8 as the last argument (10 for width 800)
            // instead of the presets' 1, so its white edge stands apart from theirs.
            LauncherUtils.setViewOvalBackground(swatch, colors[i], "FFFFFF", i == colors.length - 1 ? swatchSize / 8 : 1);
            swatch.setOnClickListener(choices[i]);
            row.addView(swatch);
        }
        return panel;
    }

    // The launcher comes back in the new colour
    static void applyThemeColor(SharedPreferences prefs, Activity activity, String color) {
        // The value must be bare hex digits, because IconSizePanel parses "#" + themeColor.
        // apply() updates memory at once, so the recreated activity reads the new colour.
        prefs.edit().putString("THEME_COLOR", color).apply();
        activity.recreate();
    }
}
