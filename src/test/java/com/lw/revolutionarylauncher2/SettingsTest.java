/*
 * Drives the launcher's settings popup under Robolectric and checks that each entry stores its
 * preference and that the home screen then shows it. Each test starts the launcher through
 * LauncherTestSupport, opens the popup with openSettings and taps an entry by its label. It then
 * reads the stored value from prefs() and compares it with static views held by PlayerFragment,
 * Launcher and LauncherState. Entries that open another activity are followed with follow().
 * backOnHome pauses and resumes the launcher controller, which advances the rating counter and
 * picks up language, font and wallpaper changes.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.drawn;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.find;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.findText;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.follow;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.imageOf;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.nextStartedActivity;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lw.revolutionarylauncher2.allapps.PlayerFragment;
import com.lw.revolutionarylauncher2.decor.SolidBackgroundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Hex colours without a leading '#', in mixed case. swatch matches them through
     * Color.parseColor, so case does not matter for finding a swatch, but the stored THEME_COLOR
     * is compared exactly, so the preference must keep the case shown here.
     */
    private static final String[] PRESETS = {"EF4DB6", "b3ffb3", "6A00FF", "A20025", "4d79ff", "825A2C", "1BA1E2",
            "01FDD7", "6D8764", "CCCCCC", "C86EDF", "0BD318", "D80073", "87794E", "ff6600", "FF2D55", "76608A",
            "FF0000", "87CEFA", "AA00FF", "FFCD02", "F0A30A", "A04000", "808000", "647687"};

    // The settings button at the top of the home page
    private static View openSettings() {
        ((ViewGroup) PlayerFragment.rootLayout.getChildAt(14)).getChildAt(0).performClick();
        // Asserting visibility here makes every caller fail at the open step, rather than later on
        // a tap inside a hidden popup.
        assertEquals(View.VISIBLE, LauncherState.appInfoPopup.getVisibility());
        return LauncherState.appInfoPopup;
    }

    /**
     * Returns the first clickable view in the secondary overlay whose GradientDrawable fill has
     * the given colour. For example, "4d79ff" and "4D79FF" both parse to the same int and match
     * the same swatch.
     */
    private static View swatch(String color) {
        return find(LauncherState.secondaryOverlay, view -> view.hasOnClickListeners()
                && view.getBackground() instanceof GradientDrawable
                && ((GradientDrawable) view.getBackground()).getColor().getDefaultColor() == Color.parseColor("#" + color));
    }

    // Back on Home, the launcher resumes
    private static Launcher backOnHome() {
        // pause().resume() models leaving and coming back to Home, and idle() runs the work posted
        // by onResume. The instance is read after the resume because a recreated launcher (see the
        // language test) is a different object.
        LauncherTestSupport.controller.pause().resume();
        idle();
        return LauncherTestSupport.controller.get();
    }

    @Test
    public void dialogClosesOnItsArrowAndOffersToBecomeTheHomeApp() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo otherHome = new ResolveInfo();
        otherHome.activityInfo = new ActivityInfo();
        otherHome.activityInfo.packageName = "com.example.home";
        otherHome.activityInfo.name = "com.example.home.Home";
        // Registers a second activity that answers the HOME intent, so the package manager reports
        // another home app besides this launcher.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(home, otherHome);
        LauncherTestSupport.start();
        View dialog = openSettings();
        // The popup's ad container must hold an AdView as its first child.
        assertTrue(((ViewGroup) dialog.findViewById(R.id.settingAdsLayout)).getChildAt(0) instanceof AdView);
        // The arrow image is the popup's close control; the dialog must end GONE, not just
        // invisible.
        find(dialog, view -> view instanceof ImageView && imageOf((ImageView) view) == R.drawable.arrow).performClick();
        assertEquals(View.GONE, dialog.getVisibility());

        tapText(openSettings(), "Make default launcher");
        // Tapping the entry must start the system's home-settings screen, checked by its action
        // only.
        assertEquals(Settings.ACTION_HOME_SETTINGS, nextStartedActivity().getAction());
    }

    @Test
    public void themePresetComesBackAsTheLauncherColourAndTheXClosesThePanel() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Theme colour");
        assertEquals(View.VISIBLE, LauncherState.secondaryOverlay.getVisibility());
        // The cancel image closes the colour panel without storing a colour.
        find(LauncherState.secondaryOverlay, view -> view instanceof ImageView
                && imageOf((ImageView) view) == R.drawable.cancel).performClick();
        assertEquals(View.GONE, LauncherState.secondaryOverlay.getVisibility());

        tapText(openSettings(), "Theme colour");
        // Tapping a swatch must update three places: the preference, the static
        // Launcher.themeColor and the colour of the day text.
        swatch("4d79ff").performClick();
        idle();
        assertEquals("4d79ff", prefs().getString("THEME_COLOR", null));
        assertEquals("4d79ff", Launcher.themeColor);
        assertEquals(Color.parseColor("#4d79ff"), PlayerFragment.dayText.getCurrentTextColor());
    }

    @Test
    public void eachPresetSwatchStoresTheColourItShows() {
        LauncherTestSupport.start();
        for (String color : PRESETS) {
            // The popup is reopened for every colour so each swatch is tapped from a freshly shown
            // panel.
            tapText(openSettings(), "Theme colour");
            swatch(color).performClick();
            idle();
            assertEquals(color, prefs().getString("THEME_COLOR", null));
        }
    }

    @Test
    public void colourPickerStoresThePickedColour() {
        // Clearing the first-run flag and seeding FF0000 makes the launcher start with a known
        // theme, so swatch("FF0000") can be used to locate the swatch grid.
        prefs().edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).putString("THEME_COLOR", "FF0000").commit();
        LauncherTestSupport.start();
        tapText(openSettings(), "Theme colour");
        // The swatch's grandparent holds the rows; child 4 is the fifth row, and its last view
        // opens the colour picker dialog, which ShadowAlertDialog then returns.
        ViewGroup lastRow = (ViewGroup) ((ViewGroup) swatch("FF0000").getParent().getParent()).getChildAt(4);
        lastRow.getChildAt(lastRow.getChildCount() - 1).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the dialog as opened must store 00FF00.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("00FF00", prefs().getString("THEME_COLOR", null));
    }

    @Test
    public void iconSizeIsStoredAndTheTilesShowIt() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Icon size");
        assertEquals(View.VISIBLE, LauncherState.secondaryOverlay.getVisibility());
        // The percentage is stored as a plain int under iconSizeKey, so "150%" becomes 150.
        findText(LauncherState.secondaryOverlay, "150%").performClick();
        idle();
        assertEquals(150, prefs().getInt(LauncherState.iconSizeKey, 0));
        // The tile tagged "4" under TILE_NUM is checked; its icon is the first child of its first
        // child.
        View tile = LauncherTestSupport.findTagged(PlayerFragment.rootLayout, R.string.TILE_NUM, "4");
        View icon = ((ViewGroup) ((ViewGroup) tile).getChildAt(0)).getChildAt(0);
        // The padding shrinks as the icon grows. With unitSize 40 and doubleUnit 80, for example,
        // the padding is 80 - 40 * 150 / 100 = 20. Multiplying before dividing keeps the integer
        // result exact for 150.
        assertEquals(Launcher.doubleUnit - Launcher.unitSize * 150 / 100, icon.getPaddingLeft());
    }

    @Test
    public void timeFormatPanelStoresTheFormatTheClocksRead() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Time format");
        findText(LauncherState.secondaryOverlay, "24 hour").performClick();
        // The format is written as soon as the option is tapped, before the panel is closed.
        assertEquals("24_HOUR", prefs().getString(LauncherState.timeFormatKey, null));
        find(LauncherState.secondaryOverlay, view -> view instanceof ImageView
                && imageOf((ImageView) view) == R.drawable.cancel).performClick();
        assertEquals(View.GONE, LauncherState.secondaryOverlay.getVisibility());
        LauncherTestSupport.idle();
        // Advancing the main looper by one second lets the delayed clock update run, so the clock
        // shows the new format.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView clock = (TextView) PlayerFragment.lowerMiddlePanel.getChildAt(0);
        // "HH : mm" is a 24-hour pattern with spaces around the colon; at 14:05 the clock must
        // read "14 : 05".
        assertEquals(android.text.format.DateFormat.format("HH : mm", System.currentTimeMillis()).toString(),
                clock.getText().toString());
    }

    @Test
    public void shareRateMoreAppsFeedbackAndPrivacyOpenTheirPages() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Share");
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does, so
        // the action and text are read from that inner intent.
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lw.revolutionarylauncher2"));
        tapText(openSettings(), "Rate us");
        // Each of these entries starts an activity whose data URI is compared exactly.
        assertEquals(Uri.parse("market://details?id=com.lw.revolutionarylauncher2"), nextStartedActivity().getData());
        tapText(openSettings(), "More apps");
        assertEquals(Uri.parse("market://search?q=com.lw"), nextStartedActivity().getData());
        tapText(openSettings(), "Feedback");
        // Feedback also goes through a wrapping intent; the inner one must use ACTION_SENDTO.
        Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        tapText(openSettings(), "Privacy policy");
        assertEquals(Uri.parse("http://appmaker.example/privacy_policy.html"), nextStartedActivity().getData());
    }

    @Test
    public void ratingPromptComesAtTheTargetCountUntilTheAppIsRated() {
        LauncherTestSupport.start();
        // the first start counts one resume: the prompt comes at the eighth
        for (int resume = 2; resume < 8; resume++) {
            backOnHome();
            assertEquals(View.GONE, LauncherState.appInfoPopup.getVisibility());
        }
        backOnHome();
        // The eighth resume shows the rating prompt in appInfoPopup.
        assertNotNull(findText(LauncherState.appInfoPopup, "Remind me later"));
        assertEquals(View.VISIBLE, LauncherState.appInfoPopup.getVisibility());
        tapText(LauncherState.appInfoPopup, "Remind me later");
        // "Remind me later" resets the running index to 0 and hides the prompt.
        assertEquals(0, prefs().getInt("APP_RATER_RUNNING_INDEX", -1));
        assertEquals(View.GONE, LauncherState.appInfoPopup.getVisibility());

        // After the reset, resumes one to eight stay quiet and the ninth shows the prompt again.
        for (int resume = 1; resume < 9; resume++) {
            backOnHome();
            assertEquals(View.GONE, LauncherState.appInfoPopup.getVisibility());
        }
        // Tapping the parent of the star image is the rate action. It must open the store page and
        // set IS_RATING_DONE.
        backOnHome();
        ((View) find(LauncherState.appInfoPopup, view -> view instanceof ImageView
                && imageOf((ImageView) view) == R.drawable.star_rate).getParent()).performClick();
        assertEquals(Uri.parse("market://details?id=com.lw.revolutionarylauncher2"), nextStartedActivity().getData());
        assertTrue(prefs().getBoolean("IS_RATING_DONE", false));
        // Once rated, ten further resumes must never bring the prompt back.
        for (int resume = 0; resume < 10; resume++) {
            backOnHome();
            assertEquals(View.GONE, LauncherState.appInfoPopup.getVisibility());
        }
    }

    @Test
    public void languageIsStoredAndTheLauncherComesBackInIt() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Language");
        // follow returns the activity started by the tap, here the language list.
        Activity languages = follow(com.lw.revolutionarylauncher2.otheractivity.LanguageSetting.class);
        ListView list = (ListView) find(languages.getWindow().getDecorView(), view -> view instanceof ListView);
        View french = findText(list, "français (French)");
        // performItemClick is used so the list's item listener runs, as a real tap would trigger
        // it.
        list.performItemClick(french, list.getPositionForView(french), 0);
        assertEquals("fr", prefs().getString("LANGUAGE_CODE", null));
        // Choosing a language stores its code and finishes the list screen.
        assertTrue(languages.isFinishing());
        Launcher before = LauncherTestSupport.controller.get();
        Launcher after = backOnHome();
        // Returning Home recreates the launcher, so the controller now holds a new instance.
        assertFalse(before == after);
        // The stored code must reach both the default Locale and the new launcher's resource
        // configuration.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", after.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void fontIsStoredAndTheLauncherTextsUseIt() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Font settings");
        Activity fonts = follow(com.lw.revolutionarylauncher2.otheractivity.FontStyleSetting.class);
        tapText(fonts.getWindow().getDecorView(), "Style 8");
        // "Style 8" must map to the sans-serif family name in SELECTED_TYPEFACE.
        assertEquals("sans-serif", prefs().getString("SELECTED_TYPEFACE", null));
        backOnHome();
        // After the resume, the day text must use the typeface that LauncherUtils builds from the
        // stored preference.
        assertEquals(LauncherUtils.loadTypeface(Launcher.activity, prefs()), PlayerFragment.dayText.getTypeface());
    }

    @Test
    public void wallpaperIsSavedAndShownBehindTheHomePages() {
        LauncherTestSupport.start();
        tapText(openSettings(), "Simple Wallpaper");
        Activity wallpapers = follow(com.lw.revolutionarylauncher2.wallpaper.SimpleWallpaperSetting.class);
        View screen = wallpapers.getWindow().getDecorView();
        // Two tiles are tapped before Apply to check that the last selection wins and 15, not 14,
        // is saved.
        tapText(screen, "14");
        tapText(screen, "15");
        tapText(screen, "Apply");
        assertEquals(15, prefs().getInt(LauncherState.selectedWallpaperKey, 0));
        // Advancing two seconds lets the delayed close run before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(wallpapers.isFinishing());
        Launcher launcher = backOnHome();
        ViewGroup wallpaper = launcher.findViewById(R.id.wallpaperView);
        // After returning Home, the wallpaper container's first child must be a
        // SolidBackgroundView.
        assertTrue(wallpaper.getChildAt(0) instanceof SolidBackgroundView);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ornamentWallpapersDrawTheirTranslucentLinesTheSameOnEveryDraw() {
        // The wallpaper index is stored before start so the launcher builds that wallpaper on
        // creation.
        prefs().edit().putInt(LauncherState.selectedWallpaperKey, 2).commit();
        Bitmap ornament = drawn(((ViewGroup) LauncherTestSupport.start().findViewById(R.id.wallpaperView)).getChildAt(0));
        int[] pixels = new int[ornament.getWidth() * ornament.getHeight()];
        ornament.getPixels(pixels, 0, ornament.getWidth(), 0, 0, ornament.getWidth(), ornament.getHeight());
        for (int pixel : pixels) {
            // Every pixel must have alpha below 255, so the drawing is translucent everywhere and
            // fully opaque nowhere.
            assertTrue(Color.alpha(pixel) < 255);
        }

        prefs().edit().putInt(LauncherState.selectedWallpaperKey, 12).commit();
        View frames = ((ViewGroup) LauncherTestSupport.start().findViewById(R.id.wallpaperView)).getChildAt(0);
        // Two draws of the same view must match pixel for pixel, so the drawing may not depend on
        // randomness or time.
        assertTrue(drawn(frames).sameAs(drawn(frames)));
    }
}
