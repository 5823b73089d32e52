/*
 * Builds the launcher's settings screen as a view tree and returns it for the caller to show, with
 * every size derived from the device width. createDialog inflates the base layout and adds a
 * header with a back arrow and title. Below that it adds a scroll area holding an optional
 * set-default-launcher banner and a grid of thirteen tiles, then loads an adaptive banner ad into
 * a separate slot. Each tile comes from a private builder that makes a vertical icon-plus-label
 * block, places it by translation inside one RelativeLayout and attaches a listener from this
 * package. Preferences, the theme colour, the typeface or the activity are passed only to the
 * listeners that take them.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class SettingsDialog {
   /**
    * Assembles the screen in a fixed order: header, scroll area, optional banner, tile grid, then
    * ad. One shared padding of deviceWidth / 40 (27 px at a width of 1080) is computed here and
    * passed down to the grid, while the header and banner derive their own sizes from deviceWidth
    * directly.
    */
   public static RelativeLayout createDialog(Context context, int deviceWidth,
                                             int deviceHeight, SharedPreferences prefs, String imageHexColor,
                                             Typeface customTypeface, Activity activity) {

      int padding = deviceWidth / 40;

      LayoutInflater inflater = (LayoutInflater) context
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      View dialog = null;
      if (inflater != null) {
         // Inflating with a null root means no parent is given for the layout's root attributes;
         // the view handed back to the caller is found by id below rather than being the inflated
         // root itself.
         dialog = inflater.inflate(R.layout.setting_dialog, null);
      }

      // The header, middle and ad slots are all looked up by id inside the same inflated tree, so
      // the setting_dialog layout must define dialogBase, headerLayout, middleLayout and
      // settingAdsLayout.
      RelativeLayout dialogBase = dialog.findViewById(R.id.dialogBase);
      RelativeLayout headerLayout = dialog.findViewById(R.id.headerLayout);
      headerLayout.addView(SettingsDialog.createHeader(context,
              deviceWidth, imageHexColor, customTypeface));

      LinearLayout middleLayout = dialog.findViewById(R.id.middleLayout);
      // A ScrollView takes a single direct child, so the banner and the grid go into one vertical
      // LinearLayout below rather than straight into the ScrollView.
      ScrollView scrollView = new ScrollView(context);
      scrollView.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      middleLayout.addView(scrollView);

      LinearLayout scrollChildLayout = new LinearLayout(context);
      scrollChildLayout.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      scrollChildLayout.setOrientation(LinearLayout.VERTICAL);
      scrollChildLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      scrollView.addView(scrollChildLayout);
      // Asks the package manager which activity answers a plain Home intent with default-only
      // matching. When no launcher has been made default, the answer is a system chooser whose
      // package also differs from this app's, so the banner appears in that case too.
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      String currentHomePackage = resolveInfo.activityInfo.packageName;

      // Compares against the application context's package name, so the banner is added only while
      // another package owns Home. It is added before the grid so it sits at the top of the
      // scrolling content.
      if (!context.getApplicationContext().getPackageName().equals(currentHomePackage)) {
         scrollChildLayout.addView(SettingsDialog.createDefaultLauncherBanner(
                 context, deviceWidth, customTypeface));

      }
      scrollChildLayout.addView(SettingsDialog.createContentLayout(context, deviceWidth, deviceHeight, prefs,imageHexColor, customTypeface, padding, activity));
      // The ad goes into its own slot of the inflated layout, not into the scroll view built
      // above, so it does not scroll with the tiles.
      RelativeLayout mAdViewLayout = dialog.findViewById(R.id.settingAdsLayout);
      AdView mAdView = new AdView(context);
      mAdView.setAdUnitId(context.getString(R.string.all_apps_banner_ads));
      mAdViewLayout.addView(mAdView);
      // The unit id and the size are both set before loadAd, as the Mobile Ads SDK requires. The
      // anchored adaptive size is computed for the current orientation from Launcher.dpWidth,
      // which that method reads as a width in dp, not in pixels.
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, Launcher.dpWidth));
      mAdView.loadAd(adRequest);
      return dialogBase;
   }

   /**
    * Places the thirteen tiles on a three-column grid. Column x is 0, deviceWidth / 3 or 2 *
    * deviceWidth / 3, and each tile is deviceWidth / 3 wide. Row n (0 to 4) starts at y = n *
    * deviceWidth / 7 + (2n + 2) * padding, so rows sit one tile height plus two paddings apart. At
    * width 1080 with padding 27 that gives tiles 360 by 154 at y = 54, 262, 470, 678 and 887.
    */
   private static RelativeLayout createContentLayout(Context context,
                                                     int deviceWidth, int deviceHeight, SharedPreferences prefs,  String imageHexColor,
                                                     Typeface customTypeface, int padding, Activity activity) {
      RelativeLayout contentLayout = new RelativeLayout(context);
      // Translation does not count toward a RelativeLayout's measured size, so the height is fixed
      // here at five row pitches: (154 + 54) * 5 = 1040 px at width 1080. LinearLayout params are
      // used because this view's parent is the vertical scroll child.
      LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ((deviceWidth / 7) + (padding * 2)) * 5);
      contentLayout.setLayoutParams(rlParams);

      // rlParams was just created, so its topMargin is 0 and the first row begins two paddings
      // down, at 54 px for width 1080.
      int y = rlParams.topMargin + ((padding * 2));

      contentLayout.addView(SettingsDialog.createThemeButton(context,
              deviceWidth, prefs, imageHexColor, customTypeface, padding, 0, y, activity));

      contentLayout.addView(SettingsDialog.createWallpaperButton(context,
              deviceWidth, customTypeface, padding, deviceWidth / 3, y));

      contentLayout
              .addView(SettingsDialog.createHideAppsButton(context, deviceWidth,
                      customTypeface, padding, (2 * deviceWidth) / 3, y));

      // Each row's y is recomputed from deviceWidth with integer division rather than by adding a
      // step. For example, the fifth row uses 4 * 1080 / 7 = 617 and not 4 * 154 = 616, so
      // one-pixel differences from the 154 px tile height can appear between rows.
      y = (deviceWidth / 7) + (padding * 4);
      contentLayout.addView(SettingsDialog.createLanguageButton(context,
              deviceWidth, customTypeface, padding, 0, y));

      contentLayout.addView(SettingsDialog.createFontButton(context, deviceWidth,
              customTypeface, padding, deviceWidth / 3, y));

      // The icon-size tile is the only one that also receives deviceHeight, which comes before
      // deviceWidth in its parameter list, and it also takes the activity.
      contentLayout
              .addView(SettingsDialog.createIconSizeButton(context, deviceHeight,
                      deviceWidth, customTypeface, prefs, padding, (2 * deviceWidth) / 3, y, imageHexColor, activity));

      y = ((deviceWidth * 2) / 7) + (padding * 6);
      contentLayout.addView(SettingsDialog.createWeatherButton(context,
              deviceWidth, customTypeface, padding, 0, y));

      // Besides the shared sizing arguments, the time-format tile takes the preferences and the
      // theme colour, which its listener receives.
      contentLayout.addView(SettingsDialog.createTimeFormatButton(context,
              deviceWidth, prefs, customTypeface, padding, deviceWidth / 3, y, imageHexColor));

      contentLayout.addView(SettingsDialog.createShareButton(context, deviceWidth,
              customTypeface, padding, (2 * deviceWidth) / 3, y));

      y = ((deviceWidth * 3) / 7) + (padding * 8);
      contentLayout.addView(SettingsDialog.createMoreAppsButton(context, deviceWidth,
              customTypeface, padding, 0, y));

      contentLayout.addView(SettingsDialog.createRateButton(context, deviceWidth,
              customTypeface, padding, deviceWidth / 3, y));

      contentLayout.addView(SettingsDialog.createFeedbackButton(context, deviceWidth,
              customTypeface, padding, (2 * deviceWidth) / 3, y));

      // last line
      y = ((deviceWidth * 4) / 7) + (padding * 10);
      // The fifth row holds a single tile, in the left column.
      contentLayout.addView(SettingsDialog.createPrivacyButton(context, deviceWidth,
              customTypeface, padding, 0, y));
      return contentLayout;
   }

   /**
    * Builds a full-width strip one tile height tall (deviceWidth / 7), and the whole strip is
    * clickable through HomeSettingsClickListener. Its two text rows split that height three fifths
    * to two fifths using integer division. At width 1080 the strip is 154 px, the title 462 / 5 =
    * 92 px and the message 308 / 5 = 61 px, leaving 1 px unused.
    */
   private static LinearLayout createDefaultLauncherBanner(Context context,
                                                           int deviceWidth, Typeface customTypeface) {
      LinearLayout containLayout = new LinearLayout(context);
      // These are RelativeLayout params, but the parent is the scroll LinearLayout. On addView,
      // the LinearLayout converts them to its own params and keeps the width and height.
      containLayout.setLayoutParams(new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, deviceWidth / 7));
      containLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      containLayout.setOrientation(LinearLayout.VERTICAL);

      containLayout.setOnClickListener(new HomeSettingsClickListener(context));
      TextView titleView = new TextView(context);
      LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ((deviceWidth / 7) * 3) / 5);
      titleView.setLayoutParams(tvParams);
      titleView.setText(context.getResources().getString(
              R.string.make_default_launcher));
      titleView.setTextColor(Color.RED);
      // Bottom gravity pushes the title down against the message line beneath it, and the one-line
      // limit with end ellipsis keeps it inside its 92 px row.
      titleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      titleView.setEllipsize(TextUtils.TruncateAt.END);
      titleView.setMaxLines(1);
      // Text sizes scale with width: deviceWidth / 20 = 54 for the title and deviceWidth / 30 = 36
      // for the message at width 1080. The last argument is 0 here and for every tile label, while
      // the header passes Typeface.BOLD.
      LauncherUtils.applyTextStyle(titleView, deviceWidth / 20, customTypeface,
             0);

      containLayout.addView(titleView);
      TextView msgView = new TextView(context);

      LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ((deviceWidth / 7) * 2) / 5);
      msgView.setLayoutParams(msgParams);

      msgView.setText(context.getResources().getString(
              R.string.make_default_msg1));
      msgView.setEllipsize(TextUtils.TruncateAt.END);
      msgView.setMaxLines(1);
      // The colour string is in ARGB form: white with alpha 0x66. This makes the message dimmer
      // than the red title above it.
      msgView.setTextColor(Color.parseColor("#66FFFFFF"));
      msgView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
      LauncherUtils.applyTextStyle(msgView, deviceWidth / 30,
              customTypeface, 0);


      containLayout.addView(msgView);
      RelativeLayout lineLayout = new RelativeLayout(context);
      RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, 1);
      lineLayout.setLayoutParams(lineParams);
      lineLayout.setBackgroundColor(Color.GRAY);

      return containLayout;
   }

   /**
    * Builds a header row deviceWidth / 8 tall (135 px at width 1080) filled with the theme colour.
    * It holds a square back button of the same size, followed by the title in black.
    */
   private static LinearLayout createHeader(Context context,
                                            final int deviceWidth, String imageHexColor, Typeface customTypeface) {
      LinearLayout llayout = new LinearLayout(context);
      llayout.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, deviceWidth / 8));
      llayout.setOrientation(LinearLayout.HORIZONTAL);
      // A '#' is prefixed before parsing, so imageHexColor must be six or eight hex digits without
      // one. Otherwise Color.parseColor throws IllegalArgumentException and the whole screen fails
      // to build.
      llayout.setBackgroundColor(Color.parseColor("#" + imageHexColor));

      ImageView closeButton = new ImageView(context);
      closeButton.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth / 8,
              deviceWidth / 8));
      closeButton.setImageResource(R.drawable.arrow);
      // Tints the arrow black and rotates it 180 degrees so the drawable points the other way.
      // Rotation is applied at draw time, so the button's 135 px slot in the row does not change.
      closeButton.setColorFilter(Color.BLACK);
      closeButton.setRotation(180);
      int padding = deviceWidth / 60;
      // Horizontal padding of deviceWidth / 60 (18 px at width 1080) shrinks the drawn arrow
      // inside its square without changing the row's layout.
      closeButton.setPadding(padding, 0, padding, 0);
      llayout.addView(closeButton);
      WordDrawable.show(closeButton, "Back");
      closeButton.setOnClickListener(new HideOverlayListener());

      TextView header = new TextView(context);
      // The title wraps its text in width, and its height equals the row's height, so vertical
      // centre gravity lines its text up with the arrow.
      header.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, deviceWidth / 8));
      header.setText(context.getResources().getString(R.string.settings));
      LauncherUtils.applyTextStyle(header, deviceWidth / 18, customTypeface,
              Typeface.BOLD);

      header.setGravity(Gravity.CENTER_VERTICAL);
      header.setTextColor(Color.BLACK);

      llayout.addView(header);
      return llayout;
   }

   /**
    * Builds a tile with the shape every tile builder shares: a vertical LinearLayout deviceWidth /
    * 3 by deviceWidth / 7 (360 by 154 at width 1080). It holds a square icon half the tile height
    * above a one-line label of the same half height, so the two children exactly fill the tile.
    */
   private static LinearLayout createTimeFormatButton(Context context,
                                                      final int deviceWidth, SharedPreferences prefs, Typeface customTypeface,
                                                      int padding, int x, int y,  String imageHexColor) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      // setX and setY place the tile by translation. The parent RelativeLayout lays every tile out
      // at its top-left corner, so without these calls all thirteen tiles would overlap.
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      // The icon is height / 2 square, 77 px at width 1080. The LinearLayout converts these
      // RelativeLayout params on addView and keeps that size.
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_clock);
      // Moves the icon down to padding / 2 below the tile top (13 px at width 1080) by
      // translation. The label is not moved and stays in the lower half.
      imgView.setY(padding / 2);
      // The inset of padding / 3 (9 px at width 1080) is larger than the padding / 4 most tiles
      // use, so this clock icon is drawn smaller within its square.
      imgView.setPadding(padding / 3, padding / 3, padding / 3, padding / 3);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      rateText.setText(context.getResources().getString(R.string.time_format));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      // Label size is deviceWidth / 28 with integer division, 38 at width 1080, the same in every
      // tile builder.
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);

      containLayout.addView(rateText);
      // The listener is created once, when the screen is built, with the preferences, width, theme
      // colour and typeface it needs to build its own panel.
      containLayout.setOnClickListener(new ShowTimeFormatPanelListener(context, prefs, deviceWidth,imageHexColor, customTypeface));

      return containLayout;
   }

   /**
    * Builds the icon-size tile in the shared tile shape. This is the only builder that takes
    * deviceHeight, and it forwards it with the activity to ShowIconSizePanelListener.
    */
   private static LinearLayout createIconSizeButton(Context context,
                                                    int deviceHeight, final int deviceWidth, Typeface customTypeface,
                                                    SharedPreferences prefs, int padding, int x, int y,
                                                    String imageHexColor, Activity activity) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_icon_size);
      imgView.setY(padding / 2);
      // padding / 4 truncates, so the inset is 6 px at width 1080, where padding is 27.
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      rateText.setText(context.getResources().getString(R.string.icon_size));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);

      containLayout.addView(rateText);
      // This listener receives the most inputs of any tile's listener: preferences, activity, both
      // screen dimensions, theme colour and typeface.
      containLayout.setOnClickListener(new ShowIconSizePanelListener(context, prefs, activity, deviceWidth, deviceHeight, imageHexColor, customTypeface));

      return containLayout;
   }

   /**
    * Builds the theme tile in the shared tile shape. It is placed first, at x = 0 in the first
    * row, and its listener takes the preferences, activity, width, theme colour and typeface.
    */
   private static LinearLayout createThemeButton(Context context,
                                                 final int deviceWidth, SharedPreferences prefs, String imageHexColor, Typeface customTypeface, int padding,
                                                 int x, int y, Activity activity) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_theme);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      rateText.setText(context.getResources().getString(R.string.themeColor));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      // The activity is passed so that the theme panel listener has it alongside the preferences
      // and the current colour.
      containLayout.setOnClickListener(new ShowThemePanelListener(context, prefs, activity, deviceWidth, imageHexColor, customTypeface));

      return containLayout;
   }

   /**
    * Builds the weather tile in the shared tile shape, placed at x = 0 in the third row. Its
    * listener takes only the context.
    */
   private static LinearLayout createWeatherButton(Context context,
                                                   final int deviceWidth, Typeface customTypeface, int padding,
                                                   int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_weather_icon_white);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      // The label is joined from two string resources with a space between them, so the word order
      // is fixed by this code rather than by each translation.
      rateText.setText(context.getResources().getString(R.string.weather)
              + " "
              + context.getResources().getString(R.string.settings));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout
              .setOnClickListener(new OpenWeatherListener(context));

      return containLayout;
   }

   /**
    * Builds the wallpaper tile in the shared tile shape, placed in the middle column of the first
    * row. Its listener takes only the context.
    */
   private static LinearLayout createWallpaperButton(Context context,
                                                     final int deviceWidth, Typeface customTypeface, int padding,
                                                     int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation((LinearLayout.VERTICAL));
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_wallpaper);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      // MATCH_PARENT width resolves to the tile's own deviceWidth / 3 inside it, the same width
      // the other labels set explicitly.
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         ViewGroup.LayoutParams.MATCH_PARENT, height / 2));
      // As with the weather label, two string resources are joined with a space, so the order of
      // the words is fixed here.
      rateText.setText(context.getResources().getString(R.string.simple) + " "
              + context.getResources().getString(R.string.wallpaper));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout.setOnClickListener(new WallpaperSettingClickListener(context));

      return containLayout;
   }

   /**
    * Builds the hidden-apps tile in the shared tile shape, placed in the right column of the first
    * row at x = 2 * deviceWidth / 3 (720 at width 1080).
    */
   private static LinearLayout createHideAppsButton(Context context,
                                                    final int deviceWidth, Typeface customTypeface, int padding,
                                                    int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_hideapp);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      rateText.setText(context.getResources().getString(R.string.hiddenApps));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout
              .setOnClickListener(new HiddenAppsClickListener(context));

      return containLayout;
   }

   /**
    * Builds the font tile in the shared tile shape, placed in the middle column of the second row.
    * Its listener takes only the context.
    */
   private static LinearLayout createFontButton(Context context,
                                                final int deviceWidth, Typeface customTypeface, int padding,
                                                int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_font);
      // This icon has no padding, unlike the other tiles, so its drawable can fill the whole
      // half-height square.
      imgView.setY(padding / 2);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      rateText.setText(context.getResources().getString(R.string.font_settings));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout
              .setOnClickListener(new OpenFontSettingsListener(context));

      return containLayout;
   }

   /**
    * Builds the language tile in the shared tile shape, placed at x = 0 in the second row. Its
    * listener takes only the context.
    */
   private static LinearLayout createLanguageButton(Context context,
                                                    final int deviceWidth, Typeface customTypeface, int padding,
                                                    int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_language);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      rateText.setLayoutParams(new LinearLayout.LayoutParams(
         deviceWidth / 3, height / 2));
      rateText.setText(context.getResources().getString(R.string.language));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout
              .setOnClickListener(new LanguageSettingClickListener(context));

      return containLayout;
   }

   /**
    * Builds the more-apps tile in the shared tile shape, placed at x = 0 in the fourth row. Its
    * listener takes only the context.
    */
   private static LinearLayout createMoreAppsButton(Context context,
                                                    final int deviceWidth, Typeface customTypeface, int padding,
                                                    int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_moreapps);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      LinearLayout.LayoutParams textcvParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height / 2);
      // The label params explicitly set zero margins, matching the default, so the label still
      // fills exactly the lower half of the tile.
      textcvParams.setMargins(0, 0, 0, 0);
      rateText.setLayoutParams(textcvParams);
      rateText.setText(context.getResources().getString(R.string.moreApp));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout.setOnClickListener(new MoreAppsClickListener(context));

      return containLayout;
   }

   /**
    * Builds the rating tile in the shared tile shape, placed in the middle column of the fourth
    * row. Its listener takes only the context.
    */
   private static LinearLayout createRateButton(Context context,
                                                final int deviceWidth, Typeface customTypeface, int padding,
                                                int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_star_rate);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      LinearLayout.LayoutParams textcvParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height / 2);
      textcvParams.setMargins(0, 0, 0, 0);
      rateText.setLayoutParams(textcvParams);
      rateText.setText(context.getResources().getString(R.string.rateUs));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout.setOnClickListener(new RateClickListener(context));

      return containLayout;
   }

   /**
    * Builds the share tile in the shared tile shape, placed in the right column of the third row.
    * Its listener takes only the context.
    */
   private static LinearLayout createShareButton(Context context,
                                                 final int deviceWidth, Typeface customTypeface, int padding, int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_share);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      LinearLayout.LayoutParams textcvParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height / 2);
      textcvParams.setMargins(0, 0, 0, 0);
      rateText.setLayoutParams(textcvParams);
      rateText.setText(context.getResources().getString(R.string.share));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout.setOnClickListener(new ShareClickListener(context));

      return containLayout;
   }

   /**
    * Builds the feedback tile in the shared tile shape, placed in the right column of the fourth
    * row. Its listener takes only the context.
    */
   private static LinearLayout createFeedbackButton(Context context,
                                                    final int deviceWidth, Typeface customTypeface, int padding,
                                                    int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_feedback);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      LinearLayout.LayoutParams textcvParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height / 2);
      textcvParams.setMargins(0, 0, 0, 0);
      rateText.setLayoutParams(textcvParams);
      rateText.setText(context.getResources().getString(R.string.feedback));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout.setOnClickListener(new SendFeedbackListener(context));

      return containLayout;
   }

   /**
    * Builds the privacy-policy tile in the shared tile shape. It is the only tile in the fifth
    * row, at x = 0, and its listener takes only the context.
    */
   private static LinearLayout createPrivacyButton(Context context,
                                                   final int deviceWidth, Typeface customTypeface, int padding,
                                                   int x, int y) {
      int height = deviceWidth / 7;
      LinearLayout containLayout = new LinearLayout(context);
      LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height);
      containParams.setMargins(0, 0, 0, 0);
      containLayout.setLayoutParams(containParams);
      containLayout.setGravity(Gravity.CENTER);
      containLayout.setOrientation(LinearLayout.VERTICAL);
      containLayout.setX(x);
      containLayout.setY(y);

      ImageView imgView = new ImageView(context);
      imgView.setLayoutParams(new RelativeLayout.LayoutParams(height / 2, height / 2));
      imgView.setImageResource(R.drawable.set_privacy);
      imgView.setY(padding / 2);
      imgView.setPadding(padding / 4, padding / 4, padding / 4, padding / 4);
      containLayout.addView(imgView);

      TextView rateText = new TextView(context);
      LinearLayout.LayoutParams textcvParams = new LinearLayout.LayoutParams(
              deviceWidth / 3, height / 2);
      textcvParams.setMargins(0, 0, 0, 0);
      rateText.setLayoutParams(textcvParams);
      // The label uses the same one-line end ellipsis as the other tiles, so a long translated
      // title is cut off to fit the 360 px width at 1080.
      rateText.setText(context.getResources().getString(
              R.string.privacy_policy));
      rateText.setTextColor(Color.WHITE);
      rateText.setGravity(Gravity.CENTER);
      rateText.setEllipsize(TextUtils.TruncateAt.END);
      rateText.setMaxLines(1);
      LauncherUtils.applyTextStyle(rateText, deviceWidth / 28, customTypeface, 0);
      containLayout.addView(rateText);

      containLayout.setOnClickListener(new OpenPrivacyPolicyListener(context));

      return containLayout;
   }
}
