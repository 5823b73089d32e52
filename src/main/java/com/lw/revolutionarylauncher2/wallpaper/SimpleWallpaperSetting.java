/*
 * Builds, entirely in code, a full-screen picker for fifteen numbered wallpaper styles. The screen
 * has a themed header with a back arrow, a large preview of the stored style, a horizontally
 * scrolling strip of numbered tiles, a hidden apply bar and a hidden progress overlay. onCreate
 * reads the preferences, caches the screen size in static fields and then calls the create*
 * builders in a fixed order, because each builder sizes its views from those fields. Each tile
 * gets an outline view, kept in a static levelLayoutN field and shown only for the stored style,
 * and selectLevel switches which outline is visible. Clicks go to separate listener classes, which
 * receive this activity plus the context and theme color or the preferences.
 */
package com.lw.revolutionarylauncher2.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.WordDrawable;

/**
 * Widgets and sizes live in static fields, so they belong to the class rather than to one activity
 * instance. Each onCreate overwrites them with the views of the newest screen, and any code
 * reading them afterwards sees only that latest screen.
 */
public class SimpleWallpaperSetting extends AppCompatActivity {
    /**
     * Outline overlays for tiles 1 to 15, one per field, each assigned by the matching buildTileN.
     * They are public and static so code outside the activity can reach them. Only VISIBLE or GONE
     * is ever set on them here. All fifteen must have been built before selectLevel runs, since it
     * dereferences every one of them.
     */
    public static LinearLayout levelLayout15;
    public static LinearLayout levelLayout14;
    public static LinearLayout levelLayout13;
    public static LinearLayout levelLayout12;
    public static LinearLayout levelLayout11;
    public static LinearLayout levelLayout10;
    public static LinearLayout levelLayout9;
    public static LinearLayout levelLayout8;
    public static LinearLayout levelLayout7;
    public static LinearLayout levelLayout6;
    public static LinearLayout levelLayout5;
    public static LinearLayout levelLayout4;
    public static LinearLayout levelLayout3;
    public static LinearLayout levelLayout2;
    public static LinearLayout levelLayout1;
    /**
     * Full-screen layer holding a spinner and the applying text. createApplyingOverlay creates it
     * hidden, and onCreate adds it as the last child of rootLayout, so it draws above everything
     * else when it is shown.
     */
    static RelativeLayout applyingOverlay;
    /**
     * Root of the whole view tree. It is rebuilt in every onCreate and handed to setContentView
     * once all five children are attached.
     */
    static RelativeLayout rootLayout;
    /**
     * Bottom bar carrying the apply button. createApplyButton creates it with visibility GONE and
     * keeps it here as well as returning it.
     */
    static RelativeLayout applyBar;

    static int pickedWallpaper;
    static boolean wallpaperPicked;
    /**
     * Screen size in pixels, cached by onCreate. Nearly every size and offset on this screen is a
     * fraction of one of these, so they must be set before any create* or buildTile* method runs,
     * or those views come out zero-sized.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * One thirtieth of the screen width, for example 36 px on a 1080 px wide screen. It is used as
     * the preview's gap below the header, for the tiles' side margins (half of it on each side),
     * and as an argument to the outline background of every tile.
     */
    static int gap;

    /**
     * Shows the outline only on the tile whose number equals level and hides the other fourteen.
     * For example, selectLevel(4) makes levelLayout4 VISIBLE and sets 1 to 3 and 5 to 15 to GONE,
     * while a level outside 1..15 hides all of them. Because it is static and touches only static
     * fields, it can be called without an activity reference. It still needs buildTile1 to
     * buildTile15 to have run first.
     */
    static void selectLevel(int level) {
        // Every field is set on every call, whatever its previous state, so the result depends
        // only on the argument and not on earlier calls.
        if (level == 15) {
            levelLayout15.setVisibility(View.VISIBLE);
        } else {
            levelLayout15.setVisibility(View.GONE);
        }
        if (level == 14) {
            levelLayout14.setVisibility(View.VISIBLE);
        } else {
            levelLayout14.setVisibility(View.GONE);
        }
        if (level == 13) {
            levelLayout13.setVisibility(View.VISIBLE);
        } else {
            levelLayout13.setVisibility(View.GONE);
        }
        if (level == 12) {
            levelLayout12.setVisibility(View.VISIBLE);
        } else {
            levelLayout12.setVisibility(View.GONE);
        }
        if (level == 11) {
            levelLayout11.setVisibility(View.VISIBLE);
        } else {
            levelLayout11.setVisibility(View.GONE);
        }
        if (level == 10) {
            levelLayout10.setVisibility(View.VISIBLE);
        } else {
            levelLayout10.setVisibility(View.GONE);
        }
        if (level == 9) {
            levelLayout9.setVisibility(View.VISIBLE);
        } else {
            levelLayout9.setVisibility(View.GONE);
        }
        if (level == 8) {
            levelLayout8.setVisibility(View.VISIBLE);
        } else {
            levelLayout8.setVisibility(View.GONE);
        }
        if (level == 7) {
            levelLayout7.setVisibility(View.VISIBLE);
        } else {
            levelLayout7.setVisibility(View.GONE);
        }
        if (level == 6) {
            levelLayout6.setVisibility(View.VISIBLE);
        } else {
            levelLayout6.setVisibility(View.GONE);
        }
        if (level == 5) {
            levelLayout5.setVisibility(View.VISIBLE);
        } else {
            levelLayout5.setVisibility(View.GONE);
        }
        if (level == 4) {
            levelLayout4.setVisibility(View.VISIBLE);
        } else {
            levelLayout4.setVisibility(View.GONE);
        }
        if (level == 3) {
            levelLayout3.setVisibility(View.VISIBLE);
        } else {
            levelLayout3.setVisibility(View.GONE);
        }
        if (level == 2) {
            levelLayout2.setVisibility(View.VISIBLE);
        } else {
            levelLayout2.setVisibility(View.GONE);
        }
        // The checks run from 15 down to 1, but each one is independent of the others, so their
        // order has no effect on the result.
        if (level == 1) {
            levelLayout1.setVisibility(View.VISIBLE);
        } else {
            levelLayout1.setVisibility(View.GONE);
        }
    }


    /**
     * Runs the default back handling and then calls finish(). Pressing back therefore ends this
     * activity from this method too, besides the header arrow, which has its own listener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Builds the screen in a fixed order. The preferences, theme color and font come first, then
     * the screen size and gap, because every builder below sizes its views from those static
     * fields. Children are added to rootLayout at indices 0 to 4: header, preview, tile area,
     * apply bar, overlay. In a RelativeLayout later children draw over earlier ones, so the
     * overlay covers everything when shown and the apply bar draws above the strip.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, which is called at the end of this method;
        // window features cannot be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        SharedPreferences shared = LauncherUtils.getPreferences(this);
        String themeColor = LauncherUtils.getThemeColor(shared);
        Typeface appFont = LauncherUtils.loadTypeface(this, shared);
        screenWidth = LauncherUtils.getScreenWidth(this);
        screenHeight = LauncherUtils.getScreenHeight(this);
        // With a 1080 px wide screen this is 1080 / 30 = 36 px, and integer division drops any
        // remainder.
        gap = screenWidth / 30;
        // This runs before any getString call in the builders below, so the header title, apply
        // label and overlay text are all looked up after it.
        LauncherUtils.applyLanguage(this, shared);
        LauncherUtils.applyFullscreenWindow(this);

        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rl);
        // Parsed as #RRGGBB. This gray shows wherever the header, preview and tile strip leave the
        // root uncovered.
        rootLayout.setBackgroundColor(Color.parseColor("#B2BABB"));

        // Header top
        rootLayout.addView(createHeader(this, screenWidth, themeColor, appFont, this), 0);

        // Content in the center
        int level = shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper);
        // A stored value of 16 or more falls back to previewing style 1. A value below 1 passes
        // through unchanged, and showEffect then adds nothing, leaving the preview a plain black
        // box. In both cases no tile outline is shown, because the tile builders only match 1 to
        // 15.
        if (level < 16) {
            rootLayout.addView(createPreview(this, themeColor, level), 1);
        } else {
            rootLayout.addView(createPreview(this, themeColor, 1), 1);
        }
        // background options
        RelativeLayout bottom = new RelativeLayout(this);
        // The bottom area is exactly one tile tall. Its height is screenHeight / 4 - screenHeight
        // / 30, for example 480 - 64 = 416 px on a 1920 px tall screen, which is the same height
        // each buildTile* method gives its tile.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth,
                screenHeight / 4 - screenHeight / 30);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottom.setLayoutParams(lp);
        // Lifts the strip by screenWidth / 7, the same height createApplyButton gives the apply
        // bar, so a visible bar at the bottom edge sits below the strip instead of over it. That
        // is 154 px on a 1080 px wide screen.
        bottom.setY(-screenWidth / 7);
        rootLayout.addView(bottom, 2);
        // The tile builders called from here assign all fifteen levelLayout fields, so selectLevel
        // is only usable from this point on.
        bottom.addView(createLevelStrip(this, themeColor, shared, appFont));

        // apply background option button
        rootLayout.addView(createApplyButton(this, screenWidth, themeColor, appFont, shared, this), 3);
        // Progress overlay holder
        rootLayout.addView(createApplyingOverlay(this, appFont), 4);

        // The finished tree is set in one call, after all five children have been attached and
        // sized.
        setContentView(rootLayout);
    }



    /**
     * Builds a full-screen layer with a large indeterminate spinner centered above the localized
     * applying text. The layer is stored in the static applyingOverlay field as well as returned.
     * It starts GONE and takes no space or touches until something makes it visible.
     */
    private RelativeLayout createApplyingOverlay(Context context, Typeface appFont) {
        // overlay layout
        applyingOverlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        applyingOverlay.setLayoutParams(rl);
        applyingOverlay.setGravity(android.view.Gravity.CENTER);
        // In the #AARRGGBB form the leading alpha byte is below full opacity, so the screen
        // beneath stays partly visible through the darkening.
        applyingOverlay.setBackgroundColor(Color.parseColor("#59000000"));
        applyingOverlay.setVisibility(RelativeLayout.GONE);
        // Attaching a click listener makes the overlay clickable. While it is visible it therefore
        // takes the taps itself instead of letting them reach the tiles, header or apply button
        // underneath.
        applyingOverlay.setOnClickListener(new WallpaperNoOpListener(this));
        // bar + progress indicator + description
        LinearLayout bar = new LinearLayout(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.setLayoutParams(rlp);
        bar.setGravity(android.view.Gravity.CENTER);
        // Vertical orientation stacks the children in the order they are added: spinner first,
        // text beneath it.
        bar.setOrientation(LinearLayout.VERTICAL);
        applyingOverlay.addView(bar);
        // progress indicator
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progress.setIndeterminate(true);
        progress.setVisibility(RelativeLayout.VISIBLE);
        // A fixed 100 by 100 pixels, the one size on this screen that is not derived from the
        // screen dimensions, so it looks relatively smaller on dense screens.
        bar.addView(progress, new RelativeLayout.LayoutParams(100, 100));
        // description
        TextView description = new TextView(context);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        description.setLayoutParams(lpp);
        // Read from the string resources, after onCreate has applied the language setting.
        String text = context.getResources().getString(R.string.applying);
        description.setTypeface(appFont);
        description.setText(text);
        description.setGravity(android.view.Gravity.CENTER);
        description.setTextColor(Color.WHITE);
        bar.addView(description);

        return applyingOverlay;
    }



    /**
     * Create the hidden apply button bar, aligned to the bottom of the screen.
     */
    private RelativeLayout createApplyButton(Context context, int screenWidth, String themeColor, Typeface appFont, SharedPreferences shared, Activity activity) {
        // Created hidden and stored in the static applyBar field as well as returned. The bar is
        // MATCH_PARENT wide and screenWidth / 7 tall, for example 154 px at 1080 px width, which
        // is exactly how far onCreate lifts the tile strip.
        applyBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                screenWidth / 7);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        applyBar.setGravity(android.view.Gravity.CENTER);
        applyBar.setLayoutParams(rl);
        applyBar.setVisibility(RelativeLayout.GONE);

        TextView button = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(lp);
        String text = context.getResources().getString(R.string.apply);
        button.setText(text);
        // Text size is screenWidth / 18, for example 60 at 1080 px width, bold, in the loaded app
        // font. The unit the size is applied in is decided inside LauncherUtils.applyTextStyle.
        LauncherUtils.applyTextStyle(button, screenWidth / 18, appFont, Typeface.BOLD);
        button.setGravity(android.view.Gravity.CENTER);
        button.setTextColor(Color.BLACK);
        // Background comes from LauncherUtils using the theme color, so the button matches the
        // header, which reads the same color from the same preferences.
        LauncherUtils.setViewRoundedBackground(button, themeColor, "00000000", 0, 15);
        // Horizontal padding is a fifth of the screen width on each side, 216 px each at 1080 px
        // width, so the button stays wide even with a short label. Vertical padding is a fixed 10
        // px.
        button.setPadding(screenWidth / 5, 10, screenWidth / 5, 10);
        applyBar.addView(button);

        // The save listener is built with this activity and the shared preferences; nothing else
        // from this method is passed to it.
        button.setOnClickListener(new WallpaperSaveListener(this, shared));
        return applyBar;
    }



    /**
     * Header top
     */
    private static LinearLayout createHeader(Context context, int screenWidth, String themeColor, Typeface appFont, Activity activity) {
        // Header height is screenWidth / 8, for example 135 px at 1080 px width. createPreview
        // positions the preview at this same height plus gap, so changing one without the other
        // makes the preview overlap the header or drift away from it.
        LinearLayout top = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                screenWidth / 8);
        top.setLayoutParams(lp);
        top.setOrientation(LinearLayout.HORIZONTAL);
        // Color.parseColor needs a valid color string, and "#" is prepended here, so themeColor
        // must be hex digits without a leading '#'. A malformed value throws
        // IllegalArgumentException and onCreate fails.
        top.setBackgroundColor(Color.parseColor("#" + themeColor));
        // back arrow
        ImageView arrow = new ImageView(context);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                screenWidth / 8,
                screenWidth / 8);
        // The arrow is square, with each side one header height.
        arrow.setLayoutParams(rlp);
        arrow.setImageResource(R.drawable.arrow);
        arrow.setColorFilter(Color.BLACK);
        // Rotated half a turn, so the drawn arrow points the opposite way from the arrow resource.
        arrow.setRotation(180);
        // Side padding of screenWidth / 60, which is 18 px at 1080 px width, keeps the icon off
        // the screen edge and off the title.
        arrow.setPadding(screenWidth / 60, 0, screenWidth / 60, 0);
        top.addView(arrow);
        WordDrawable.show(arrow, "Back");

        // The back listener takes the activity argument rather than the context; onCreate passes
        // this activity for both.
        arrow.setOnClickListener(new WallpaperBackListener(activity));

        // Description
        TextView description = new TextView(context);
        rlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                screenWidth / 8);
        description.setLayoutParams(rlp);
        // The title joins two localized strings with a space, so each language supplies both words
        // separately and keeps that word order.
        String text = context.getResources().getString(R.string.simple)
                + " " + context.getResources().getString(R.string.wallpaper);
        description.setText(text);
        LauncherUtils.applyTextStyle(description, screenWidth / 18, appFont, Typeface.BOLD);
        // Centered vertically within the header height, with no left padding, so the title starts
        // right after the arrow's own padding.
        description.setGravity(android.view.Gravity.CENTER_VERTICAL);
        description.setTextColor(Color.BLACK);
        top.addView(description);

        return top;
    }

    /**
     * Create the preview container, about 4/7 of the screen in each direction, showing the given level.
     */
    final RelativeLayout createPreview(Context context, String themeColor, int level) {
        // preview background effect
        RelativeLayout container = new RelativeLayout(context);
        // Width and height are each 4/7 of the screen minus a 1/40 trim, with the multiplication
        // done before the division. A 1080 px width gives 4320 / 7 = 617 minus 27 = 590, and a
        // 1920 px height gives 7680 / 7 = 1097 minus 48 = 1049. Integer division truncates each
        // part.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                screenWidth * 4 / 7 - screenWidth / 40,
                screenHeight * 4 / 7 - screenHeight / 40);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the preview just below the header, at screenWidth / 8 + gap, which is 135 + 36 =
        // 171 px at 1080 px width. Only CENTER_HORIZONTAL is a layout rule, so the vertical
        // placement comes from this translation alone.
        container.setY(screenWidth / 8 + gap);
        container.setLayoutParams(rlp);
        // Black shows when showEffect adds no view, which happens for levels outside 1 to 15. The
        // width and height passed to showEffect match these layout params, so the effect is sized
        // to the preview box.
        container.setBackgroundColor(Color.BLACK);
        // preview background details
        showEffect(context, level, themeColor, container, screenWidth * 4 / 7 - screenWidth / 40, screenHeight * 4 / 7 - screenHeight / 40);
        return container;
    }

    /**
     * Horizontal scroll view of the numbered level tiles
     */
    private HorizontalScrollView createLevelStrip(Context context, String themeColor, SharedPreferences shared, Typeface appFont) {
        // Fifteen tiles plus their margins are far wider than the screen, so the row scrolls
        // horizontally. At 1080 px each tile takes 234 px plus 2 × 18 px margin, 270 px in all,
        // which makes 4050 px for the whole row.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setLayoutParams(new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        scroll.setSmoothScrollingEnabled(true);
        // Only the scroll bar is hidden; scrolling and smooth scroll animation stay enabled.
        scroll.setHorizontalScrollBarEnabled(false);

        LinearLayout group = new LinearLayout(context);
        group.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        group.setOrientation(LinearLayout.HORIZONTAL);
        // The horizontal row is the scroll view's only child, as HorizontalScrollView accepts just
        // one.
        scroll.addView(group);

        // Tiles are added in number order 1 to 15, so tile N is the Nth child of the row. Each
        // builder also assigns levelLayoutN as a side effect, which selectLevel depends on.
        group.addView(buildTile1(context, appFont, themeColor, shared));
        group.addView(buildTile2(context, appFont, themeColor, shared));
        group.addView(buildTile3(context, appFont, themeColor, shared));
        group.addView(buildTile4(context, appFont, themeColor, shared));
        group.addView(buildTile5(context, appFont, themeColor, shared));
        group.addView(buildTile6(context, appFont, themeColor, shared));
        group.addView(buildTile7(context, appFont, themeColor, shared));
        group.addView(buildTile8(context, appFont, themeColor, shared));
        group.addView(buildTile9(context, appFont, themeColor, shared));
        group.addView(buildTile10(context, appFont, themeColor, shared));
        group.addView(buildTile11(context, appFont, themeColor, shared));
        group.addView(buildTile12(context, appFont, themeColor, shared));
        group.addView(buildTile13(context, appFont, themeColor, shared));
        group.addView(buildTile14(context, appFont, themeColor, shared));
        group.addView(buildTile15(context, appFont, themeColor, shared));

        return scroll;
    }

    /**
     * Builds tile 1: a transparent fixed-size cell holding a black container that shows the number
     * 1, with the outline view stored in levelLayout1 on top of it. Tapping the container goes to
     * WallpaperOption1Listener. Number 1 matches case 1 of showEffect, the FiligreeView preview.
     * The other fourteen builders repeat this layout with their own number, listener class and
     * outline field.
     */
    private LinearLayout buildTile1(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        // Tile size is a quarter of the screen minus a thirtieth in each direction: 270 - 36 = 234
        // px wide and 480 - 64 = 416 px tall on a 1080 by 1920 screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        // The margins go into the params object already attached to the tile, and the row reads
        // them when it lays the tile out. Using gap / 2 on each side puts a full gap between
        // neighbouring tiles.
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        // The listener sits on the black container rather than the outer tile. The container fills
        // the tile's area inside the margins, so the margin strips between tiles don't respond to
        // taps.
        container1.setOnClickListener(new WallpaperOption1Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(1)); // FiligreeView
        // Number size is screenWidth / 15, 72 at 1080 px width, in regular weight.
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL);
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        // The number is added before the outline, so the outline draws over it.
        container1.addView(number);
        // background indicator
        levelLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout1.setLayoutParams(lpm);
        // With MATCH_PARENT on both sides the outline covers the whole container, so it frames the
        // entire tile.
        container1.addView(levelLayout1);
        // The outline's look comes from the same LauncherUtils call as every other tile, using the
        // theme color and gap / 2.
        LauncherUtils.setViewRoundedBackground(levelLayout1, "00000000", themeColor, gap/2, 0);

        // Reads the stored style directly, falling back to LauncherState.defaultWallpaper when
        // nothing is stored, so with no saved choice the outline matches the default style. At
        // most one of the fifteen tiles can match.
        if (1 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout1.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout1.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 2 uses the same layout, sizes and margins as buildTile1, with WallpaperOption2Listener
     * and the outline in levelLayout2. Number 2 matches case 2 of showEffect, the OrnamentView
     * preview.
     */
    private LinearLayout buildTile2(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption2Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(2)); // OrnamentView
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL);
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout2.setLayoutParams(lpm);
        container1.addView(levelLayout2);
        LauncherUtils.setViewRoundedBackground(levelLayout2, "00000000", themeColor, gap/2, 0);

        // Visible only when the stored style, or the default when none is stored, equals 2.
        if (2 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout2.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout2.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 3 follows the same pattern, with WallpaperOption3Listener and levelLayout3. Number 3
     * matches case 3 of showEffect, the CircuitView2 preview, not the CircuitView shown for tile
     * 11.
     */
    private LinearLayout buildTile3(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption3Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(3)); // CircuitView2
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL);
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout3 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout3.setLayoutParams(lpm);
        container1.addView(levelLayout3);
        LauncherUtils.setViewRoundedBackground(levelLayout3, "00000000", themeColor, gap/2, 0);

        // Visible only when the stored style, or the default when none is stored, equals 3.
        if (3 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout3.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout3.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 4 follows the same pattern, with WallpaperOption4Listener and levelLayout4. Number 4
     * matches case 4 of showEffect, which builds the GridView class from the decor package, not
     * the platform's GridView widget.
     */
    private LinearLayout buildTile4(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption4Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(4));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // GridView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout4 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout4.setLayoutParams(lpm);
        container1.addView(levelLayout4);
        LauncherUtils.setViewRoundedBackground(levelLayout4, "00000000", themeColor, gap/2, 0);

        if (4 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout4.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout4.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 5 follows the same pattern, with WallpaperOption5Listener and levelLayout5. Number 5
     * matches case 5 of showEffect, the SoftGridView preview.
     */
    private LinearLayout buildTile5(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption5Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(5));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // Soft Grid
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout5 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout5.setLayoutParams(lpm);
        container1.addView(levelLayout5);
        LauncherUtils.setViewRoundedBackground(levelLayout5, "00000000", themeColor, gap/2, 0);

        if (5 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout5.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout5.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 6 follows the same pattern, with WallpaperOption6Listener and levelLayout6. Number 6
     * matches case 6 of showEffect, the BitGridView preview.
     */
    private LinearLayout buildTile6(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption6Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(6));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // Bit Grid
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout6 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout6.setLayoutParams(lpm);
        container1.addView(levelLayout6);
        LauncherUtils.setViewRoundedBackground(levelLayout6, "00000000", themeColor, gap/2, 0);

        if (6 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout6.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout6.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 7 follows the same pattern, with WallpaperOption7Listener and levelLayout7. Number 7
     * matches case 7 of showEffect, the PathOrnamentView preview.
     */
    private LinearLayout buildTile7(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption7Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(7));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // PathOrnamentView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout7 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout7.setLayoutParams(lpm);
        container1.addView(levelLayout7);
        LauncherUtils.setViewRoundedBackground(levelLayout7, "00000000", themeColor, gap/2, 0);

        if (7 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout7.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout7.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 8 follows the same pattern, with WallpaperOption8Listener and levelLayout8. Number 8
     * matches case 8 of showEffect, the RadialRingView preview.
     */
    private LinearLayout buildTile8(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption8Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(8));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // RadialRingView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout8 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout8.setLayoutParams(lpm);
        container1.addView(levelLayout8);
        LauncherUtils.setViewRoundedBackground(levelLayout8, "00000000", themeColor, gap/2, 0);

        if (8 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout8.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout8.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 9 follows the same pattern, with WallpaperOption9Listener and levelLayout9. Number 9
     * matches case 9 of showEffect, the PatternView preview.
     */
    private LinearLayout buildTile9(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption9Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(9));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // PatternView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout9 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout9.setLayoutParams(lpm);
        container1.addView(levelLayout9);
        LauncherUtils.setViewRoundedBackground(levelLayout9, "00000000", themeColor, gap/2, 0);

        if (9 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout9.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout9.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }

    /**
     * Tile 10 follows the same pattern, with WallpaperOption10Listener and levelLayout10. Number
     * 10 matches case 10 of showEffect, the DigitRainView preview. The two-digit label uses the
     * same text size as the single digits.
     */
    private LinearLayout buildTile10(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption10Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(10));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // DigitRainView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout10 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout10.setLayoutParams(lpm);
        container1.addView(levelLayout10);
        LauncherUtils.setViewRoundedBackground(levelLayout10, "00000000", themeColor, gap/2, 0);

        if (10 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout10.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout10.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 11 follows the same pattern, with WallpaperOption11Listener and levelLayout11. Number
     * 11 matches case 11 of showEffect, the CircuitView preview.
     */
    private LinearLayout buildTile11(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption11Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(11));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // CircuitView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout11 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout11.setLayoutParams(lpm);
        container1.addView(levelLayout11);
        LauncherUtils.setViewRoundedBackground(levelLayout11, "00000000", themeColor, gap/2, 0);

        if (11 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout11.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout11.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 12 follows the same pattern, with WallpaperOption12Listener and levelLayout12. Number
     * 12 matches case 12 of showEffect, the BorderOrnamentView preview.
     */
    private LinearLayout buildTile12(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption12Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(12));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // BorderOrnamentView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout12 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout12.setLayoutParams(lpm);
        container1.addView(levelLayout12);
        LauncherUtils.setViewRoundedBackground(levelLayout12, "00000000", themeColor, gap/2, 0);

        if (12 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout12.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout12.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }

    /**
     * Tile 13 follows the same pattern, with WallpaperOption13Listener and levelLayout13. Number
     * 13 matches case 13 of showEffect, the SpiralRingView preview.
     */
    private LinearLayout buildTile13(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption13Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(13));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // SpiralRingView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout13 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout13.setLayoutParams(lpm);
        container1.addView(levelLayout13);
        LauncherUtils.setViewRoundedBackground(levelLayout13, "00000000", themeColor, gap/2, 0);

        if (13 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout13.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout13.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 14 follows the same pattern, with WallpaperOption14Listener and levelLayout14. Number
     * 14 matches case 14 of showEffect, the LatticeView preview.
     */
    private LinearLayout buildTile14(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        container1.setOnClickListener(new WallpaperOption14Listener(this, context, themeColor));
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(14));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // LatticeView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout14 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout14.setLayoutParams(lpm);
        container1.addView(levelLayout14);
        LauncherUtils.setViewRoundedBackground(levelLayout14, "00000000", themeColor, gap/2, 0);

        if (14 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout14.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout14.setVisibility(RelativeLayout.GONE);
        }
        return tile;
    }
    /**
     * Tile 15 uses the same layout, with WallpaperOption15Listener and levelLayout15. Number 15
     * matches case 15 of showEffect, the SolidBackgroundView preview, the only decor view built
     * without the theme color. This is the last tile, so once this method returns every
     * levelLayout field is set.
     */
    private LinearLayout buildTile15(Context context, Typeface appFont, String themeColor, SharedPreferences shared) {
        LinearLayout tile = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth / 4 - screenWidth / 30,
                screenHeight / 4 - screenHeight / 30);
        tile.setLayoutParams(lp);
        lp.setMargins(gap / 2, 0, gap / 2, 0);
        tile.setOrientation(LinearLayout.HORIZONTAL);
        tile.setBackgroundColor(Color.TRANSPARENT);
        tile.setGravity(android.view.Gravity.CENTER);
        RelativeLayout container1 = new RelativeLayout(context);
        LinearLayout.LayoutParams lpp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container1.setLayoutParams(lpp1);
        container1.setBackgroundColor(Color.BLACK);
        tile.addView(container1);
        TextView number = new TextView(context);
        number.setLayoutParams(lpp1);
        number.setText(String.valueOf(15));
        LauncherUtils.applyTextStyle(number, screenWidth / 15, appFont, Typeface.NORMAL); // SolidBackgroundView
        number.setGravity(android.view.Gravity.CENTER);
        number.setTextColor(Color.WHITE);
        container1.addView(number);
        // background indicator
        levelLayout15 = new LinearLayout(context);
        LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        levelLayout15.setLayoutParams(lpm);
        container1.addView(levelLayout15);
        LauncherUtils.setViewRoundedBackground(levelLayout15, "00000000", themeColor, gap/2, 0);

        if (15 == shared.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper)) {
            levelLayout15.setVisibility(RelativeLayout.VISIBLE);
        } else {
            levelLayout15.setVisibility(RelativeLayout.GONE);
        }
        // The listener is attached after the outline is set up, unlike tiles 1 to 14. No click can
        // arrive while the tile is still being built, so this order behaves the same.
        container1.setOnClickListener(new WallpaperOption15Listener(this, context, themeColor));
        return tile;
    }
    /**
     * Replaces the contents of container with the decor view for level, from 1 (FiligreeView) to
     * 15 (SolidBackgroundView), following the tile numbers. edge and height are the preview's
     * width and height in pixels. Every view except SolidBackgroundView also receives the theme
     * color. A level outside 1..15 hits default, which leaves the container exactly as it was
     * rather than clearing it.
     */
    private void showEffect(Context context, int level, String themeColor, RelativeLayout container, int edge, int height) {
        switch (level) {
            case 1:
                // Each matched case clears the container first, so calling this again swaps the
                // preview instead of stacking decor views on top of each other.
                container.removeAllViews();
                View view = new com.lw.revolutionarylauncher2.decor.FiligreeView(context, edge, height, themeColor);
                container.addView(view);
                // The black background on the decor view matches the container's own, so any area
                // the view leaves undrawn looks the same as an empty preview.
                view.setBackgroundColor(Color.BLACK);
                break;
            case 2:
                container.removeAllViews();
                View view2 = new com.lw.revolutionarylauncher2.decor.OrnamentView(context, edge, height, themeColor);
                container.addView(view2);
                view2.setBackgroundColor(Color.BLACK);
                break;
            case 3:
                container.removeAllViews();
                View view3 = new com.lw.revolutionarylauncher2.decor.CircuitView2(context, edge, height, themeColor);
                container.addView(view3);
                view3.setBackgroundColor(Color.BLACK);
                break;
            case 4:
                container.removeAllViews();
                View view4 = new com.lw.revolutionarylauncher2.decor.GridView(context, edge, height, themeColor);
                container.addView(view4);
                view4.setBackgroundColor(Color.BLACK);
                break;
            case 5:
                container.removeAllViews();
                View view5 = new com.lw.revolutionarylauncher2.decor.SoftGridView(context, edge, height, themeColor);
                container.addView(view5);
                view5.setBackgroundColor(Color.BLACK);
                break;
            case 6:
                container.removeAllViews();
                View view6 = new com.lw.revolutionarylauncher2.decor.BitGridView(context, edge, height, themeColor);
                container.addView(view6);
                view6.setBackgroundColor(Color.BLACK);
                break;
            case 7:
                container.removeAllViews();
                View view7 = new com.lw.revolutionarylauncher2.decor.PathOrnamentView(context, edge, height, themeColor);
                container.addView(view7);
                view7.setBackgroundColor(Color.BLACK);
                break;
            case 8:
                container.removeAllViews();
                View view8 = new com.lw.revolutionarylauncher2.decor.RadialRingView(context, edge, height, themeColor);
                container.addView(view8);
                view8.setBackgroundColor(Color.BLACK);
                break;
            case 9:
                container.removeAllViews();
                View view9 = new com.lw.revolutionarylauncher2.decor.PatternView(context, edge, height, themeColor);
                container.addView(view9);
                view9.setBackgroundColor(Color.BLACK);
                break;
            case 10:
                container.removeAllViews();
                View view10 = new com.lw.revolutionarylauncher2.decor.DigitRainView(context, edge, height, themeColor);
                container.addView(view10);
                view10.setBackgroundColor(Color.BLACK);
                break;
            case 11:
                container.removeAllViews();
                View view11 = new com.lw.revolutionarylauncher2.decor.CircuitView(context, edge, height, themeColor);
                container.addView(view11);
                view11.setBackgroundColor(Color.BLACK);
                break;
            case 12:
                container.removeAllViews();
                View view12 = new com.lw.revolutionarylauncher2.decor.BorderOrnamentView(context, edge, height, themeColor);
                container.addView(view12);
                view12.setBackgroundColor(Color.BLACK);
                break;
            case 13:
                container.removeAllViews();
                View view13 = new com.lw.revolutionarylauncher2.decor.SpiralRingView(context, edge, height, themeColor);
                container.addView(view13);
                view13.setBackgroundColor(Color.BLACK);
                break;
            case 14:
                container.removeAllViews();
                View view14 = new com.lw.revolutionarylauncher2.decor.LatticeView(context, edge, height, themeColor);
                container.addView(view14);
                view14.setBackgroundColor(Color.BLACK);
                break;
            case 15:
                container.removeAllViews();
                // SolidBackgroundView's constructor takes only the context and the two sizes, with
                // no theme color.
                View view15 = new com.lw.revolutionarylauncher2.decor.SolidBackgroundView(context, edge, height);
                container.addView(view15);
                view15.setBackgroundColor(Color.BLACK);
                break;
            // For a level outside 1..15 nothing is removed or added. A fresh container from
            // createPreview is then still empty, so its black background is all that shows.
            default: break;
        }
    }

    /**
     * Passing zero for both animations removes the transition animation as this activity pauses,
     * so leaving or covering the screen happens without a visible animation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0,0);
    }

    /**
     * Only delegates. On recreation, onCreate and the tile builders read the stored style from
     * preferences again, so the bundle carries no selection of its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Also only delegates; all screen state is rebuilt in onCreate from preferences and screen
     * size.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
