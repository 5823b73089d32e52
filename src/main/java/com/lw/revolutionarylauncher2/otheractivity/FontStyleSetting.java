/*
 * Builds a font picker screen in code: onCreate loads theme colour, screen size, seven asset fonts
 * and the system sans-serif into static fields, then buildLayout places a header, a preview line
 * and eight style options in a two-column grid. Each option has its own listener class, which
 * reads and writes the same statics, recolours the options through highlightStyle and stores the
 * chosen font path under SELECTED_TYPEFACE. The statics must be filled before buildLayout runs,
 * and selectStyleFromPreferences restores the highlight from the stored path only after the option
 * views exist.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class FontStyleSetting extends Activity {
    /**
     * Asset paths of styles 1 to 7; they are also the values stored under SELECTED_TYPEFACE and
     * are matched by exact string equality, so case matters, as in fonts/zg.TTF.
     */
    static String font1Path;
    static String font2Path;
    static String font3Path;
    static String font4Path;
    static String font5Path;
    static String font6Path;
    static String font7Path;
    static Typeface style4Typeface;
    static int screenHeight;
    static int screenWidth;
    static TextView previewText;
    /**
     * Starts at "7", the same style that the SELECTED_TYPEFACE default fonts/digital-7.ttf maps
     * to.
     */
    static String selectedStyleId = "7";
    static TextView style1View;
    static TextView style2View;
    static TextView style3View;
    static TextView style4View;
    static TextView style5View;
    static TextView style6View;
    static TextView style7View;
    static TextView style8View;
    /**
     * Family name for style 8; unlike the asset paths it names a system font, and it is the stored
     * value selectStyleFromPreferences matches for option 8.
     */
    static String systemFontFamily;
    static Typeface style1Typeface;
    static Typeface style2Typeface;
    static Typeface style3Typeface;
    static Typeface style5Typeface;
    static Typeface style6Typeface;
    static Typeface style7Typeface;
    static Typeface style8Typeface;
    /**
     * Typeface from the user's current setting, used for the header title and the initial preview
     * text.
     */
    static Typeface selectedTypeface;
    /**
     * Theme colour as hex digits without a leading '#'; every use in this class prepends one
     * before Color.parseColor.
     */
    static String highlightColor;

    /**
     * Requires onCreate to have set the screen size, typefaces and font paths first, since every
     * size and font here is read from those statics. On a 1080 x 1920 screen the preview is 1920/8
     * = 240 px tall with 1080/10 = 108 passed as its size, and the option grid gets top and bottom
     * margins of 1080/30 = 36.
     */
    public RelativeLayout buildLayout(Context context, SharedPreferences preferences) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        // Content Container
        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setGravity(Gravity.TOP);
        rootLayout.addView(contentContainer);

        // Preview Section
        LinearLayout previewSection = new LinearLayout(context);
        previewSection.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        previewSection.setOrientation(LinearLayout.VERTICAL);
        previewSection.setGravity(Gravity.CENTER);
        contentContainer.addView(previewSection);

        // Header
        previewSection.addView(buildHeader(context, screenWidth, highlightColor, selectedTypeface));

        // Preview Text
        previewText = new TextView(context);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 8);
        previewText.setLayoutParams(previewParams);
        previewText.setGravity(Gravity.CENTER);
        previewText.setText(context.getResources().getString(R.string.your_text_style));
        LauncherUtils.applyTextStyle(previewText, screenWidth / 10, selectedTypeface, 0);
        previewText.setTextColor(Color.WHITE);
        previewSection.addView(previewText);

        // Font Options Container
        RelativeLayout fontOptionsContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        optionsParams.setMargins(0, screenWidth / 30, 0, screenWidth / 30);
        fontOptionsContainer.setLayoutParams(optionsParams);
        contentContainer.addView(fontOptionsContainer);

        // Option 1
        style1View = new TextView(context);
        // Each cell is half the width by a twelfth of the height, e.g. 540 x 160 on 1080 x 1920;
        // this one params object is shared by all eight options, so changing it resizes every one
        // of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 2, screenHeight / 12);
        style1View.setLayoutParams(layoutParams);
        style1View.setText(context.getResources().getString(R.string.Style1));
        // Option n sits in column (n-1)%2, at x 0 or screenWidth/2, and row (n-1)/2, at y
        // row*screenHeight/12; option 7 on a 1920-high screen lands at x 0, y 3*1920/12 = 480.
        style1View.setX(0.0f);
        style1View.setY(0.0f);
        style1View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style1View, screenWidth / 15, style1Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style1View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style1View);

        // Option 2
        style2View = new TextView(context);
        style2View.setLayoutParams(layoutParams);
        style2View.setText(context.getResources().getString(R.string.Style2));
        style2View.setX((float) (screenWidth / 2));
        style2View.setY(0.0f);
        style2View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style2View, screenWidth / 15, style2Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style2View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style2View);

        // Option 3
        style3View = new TextView(context);
        style3View.setLayoutParams(layoutParams);
        style3View.setText(context.getResources().getString(R.string.Style3));
        style3View.setX(0.0f);
        style3View.setY(screenHeight / 12);
        style3View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style3View, screenWidth / 15, style3Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style3View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style3View);

        // Option 4
        style4View = new TextView(context);
        style4View.setLayoutParams(layoutParams);
        style4View.setText(context.getResources().getString(R.string.Style4));
        style4View.setX((float) (screenWidth / 2));
        style4View.setY(screenHeight / 12);
        style4View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style4View, screenWidth / 15, style4Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style4View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style4View);

        // Option 5
        style5View = new TextView(context);
        style5View.setLayoutParams(layoutParams);
        style5View.setText(context.getResources().getString(R.string.Style5));
        style5View.setX(0.0f);
        style5View.setY((screenHeight * 2) / 12);
        style5View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style5View, screenWidth / 15, style5Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style5View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style5View);

        // Option 6
        style6View = new TextView(context);
        style6View.setLayoutParams(layoutParams);
        style6View.setText(context.getResources().getString(R.string.Style6));
        style6View.setX((float) (screenWidth / 2));
        style6View.setY((screenHeight * 2) / 12);
        style6View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style6View, screenWidth / 15, style6Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style6View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style6View);

        // Option 7
        style7View = new TextView(context);
        style7View.setLayoutParams(layoutParams);
        style7View.setText(context.getResources().getString(R.string.Style7));
        style7View.setX(0.0f);
        style7View.setY((screenHeight * 3) / 12);
        style7View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style7View, screenWidth / 15, style7Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style7View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style7View);

        // Option 8
        style8View = new TextView(context);
        style8View.setLayoutParams(layoutParams);
        style8View.setText(context.getResources().getString(R.string.Style8));
        style8View.setX((float) (screenWidth / 2));
        style8View.setY((screenHeight * 3) / 12);
        style8View.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(style8View, screenWidth / 15, style8Typeface, 0);
        LauncherUtils.setViewRoundedBackground(style8View, "444444", "00000000", screenHeight / 50, 20);
        fontOptionsContainer.addView(style8View);

        // Select Style
        selectStyleFromPreferences(preferences);

        // Set Click Listeners
        style1View.setOnClickListener(new FontStyleOption1Listener(this,preferences));
        style2View.setOnClickListener(new FontStyleOption2Listener(this,preferences));
        style3View.setOnClickListener(new FontStyleOption3Listener(this,preferences));
        style4View.setOnClickListener(new FontStyleOption4Listener(this,preferences));
        style5View.setOnClickListener(new FontStyleOption5Listener(this,preferences));
        style6View.setOnClickListener(new FontStyleOption6Listener(this,preferences));
        style7View.setOnClickListener(new FontStyleOption7Listener(this,preferences));
        style8View.setOnClickListener(new FontStyleOption8Listener(this,preferences));

        return rootLayout;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_font_settings);
        SharedPreferences preferences = LauncherUtils.getPreferences(this);
        // These statics feed buildLayout and buildHeader, so they are loaded before the layout is
        // built below.
        highlightColor = LauncherUtils.getThemeColor(preferences);
        selectedTypeface = LauncherUtils.loadTypeface(this, preferences);
        screenWidth = LauncherUtils.getScreenWidth(this);
        screenHeight = LauncherUtils.getScreenHeight(this);

        // Font paths
        font1Path = "fonts/gn.ttf";
        font2Path = "fonts/zy.ttf";
        font3Path = "fonts/ot.ttf";
        font4Path = "fonts/zg.TTF";
        font5Path = "fonts/mgr.ttf";
        font6Path = "fonts/ax.otf";
        font7Path = "fonts/digital-7.ttf";
        systemFontFamily = "sans-serif";

        // Load typefaces
        style1Typeface = Typeface.createFromAsset(getAssets(), font1Path);
        style2Typeface = Typeface.createFromAsset(getAssets(), font2Path);
        style3Typeface = Typeface.createFromAsset(getAssets(), font3Path);
        style4Typeface = Typeface.createFromAsset(getAssets(), font4Path);
        style5Typeface = Typeface.createFromAsset(getAssets(), font5Path);
        style6Typeface = Typeface.createFromAsset(getAssets(), font6Path);
        style7Typeface = Typeface.createFromAsset(getAssets(), font7Path);
        // Style 0 is Typeface.NORMAL, so option 8 shows the plain system sans-serif.
        style8Typeface = Typeface.create(systemFontFamily, 0);

        ((RelativeLayout) findViewById(R.id.mainBackFont)).addView(buildLayout(this,preferences));
        LauncherUtils.applyLanguage(this, preferences);
        LauncherUtils.initAds(this);
    }

    @Override
    protected void onDestroy() {
        // Restyles the shared static preview view with the typeface loaded at creation, at size
        // screenWidth/12, before the activity is torn down.
        LauncherUtils.applyTextStyle(previewText, screenWidth / 12, selectedTypeface, 0);
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the stored font path, defaulting to fonts/digital-7.ttf, which equals font7Path, so
     * style 7 is highlighted when nothing is stored. The first match wins, and a value matching
     * none of the eight leaves every option colour as it was. Needs the font paths set and the
     * option views built.
     */
    static void selectStyleFromPreferences(SharedPreferences preferences) {
        String selectedFont = preferences.getString("SELECTED_TYPEFACE", "fonts/digital-7.ttf");
        if (font1Path.equals(selectedFont)) {
            highlightStyle("1");
        } else if (font2Path.equals(selectedFont)) {
            highlightStyle("2");
        } else if (font3Path.equals(selectedFont)) {
            highlightStyle("3");
        } else if (font4Path.equals(selectedFont)) {
            highlightStyle("4");
        } else if (font5Path.equals(selectedFont)) {
            highlightStyle("5");
        } else if (font6Path.equals(selectedFont)) {
            highlightStyle("6");
        } else if (font7Path.equals(selectedFont)) {
            highlightStyle("7");
        } else if (systemFontFamily.equals(selectedFont)) {
            highlightStyle("8");
        }
    }

    /**
     * Colours the option whose id matches in the theme colour and all others white; ids "1" to "8"
     * highlight exactly one option, and any other string leaves all eight white. Example: fontId
     * "3" with highlightColor "FF5722" turns option 3 to #FF5722. Color.parseColor throws
     * IllegalArgumentException if highlightColor is not valid hex.
     */
    static void highlightStyle(String fontId) {
        if (fontId.equals("1")) {
            style1View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style1View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("2")) {
            style2View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style2View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("3")) {
            style3View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style3View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("4")) {
            style4View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style4View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("5")) {
            style5View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style5View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("6")) {
            style6View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style6View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("7")) {
            style7View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style7View.setTextColor(Color.WHITE);
        }

        if (fontId.equals("8")) {
            style8View.setTextColor(Color.parseColor("#" + highlightColor));
        } else {
            style8View.setTextColor(Color.WHITE);
        }
    }

    /**
     * Builds a bar of height screenWidth/8 holding a back arrow and the title; the parameters
     * shadow the static fields of the same names but receive the same values. On a 1080-wide
     * screen the bar and the square arrow are 135 px, with 18 px side padding and 60 passed as the
     * title size.
     */
    private LinearLayout buildHeader(Context context, int screenWidth, String highlightColor, Typeface typeface) {
        LinearLayout header = new LinearLayout(context);
        int headerHeight = screenWidth / 8;
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + highlightColor));

        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setImageResource(R.drawable.arrow);
        backButton.setColorFilter(Color.BLACK);
        // Rotating by 180 degrees makes the arrow drawable point the opposite way.
        backButton.setRotation(180.0f);
        int padding = screenWidth / 60;
        backButton.setPadding(padding, 0, padding, 0);
        header.addView(backButton);
        WordDrawable.show(backButton, "Back");
        backButton.setOnClickListener(new FontStyleBackListener(this));

        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, headerHeight));
        title.setText(context.getResources().getString(R.string.font_settings));
        LauncherUtils.applyTextStyle(title, screenWidth / 18, typeface, 1);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.BLACK);
        header.addView(title);

        return header;
    }
}
