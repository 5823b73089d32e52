/*
 * Runs the launcher's home activity. A static initializer fills a map from launcher activities and
 * packages to icon categories, and onCreate measures the screen into dozens of static size fields
 * that other classes read for layout. onCreate then sets up preferences, theme colour, font, audio
 * focus, one static MediaPlayer with its seek bar, the three-page ViewPager, the chosen wallpaper
 * drawing, a package receiver and two overlays, each step relying on fields set by earlier ones.
 * Song index and position move between these statics and SharedPreferences, and the completion,
 * focus and seek-bar callbacks all act on the same player. Back and home presses close panels and
 * overlays one layer at a time, and LauncherState flags make onResume or the back handler recreate
 * the activity.
 */
package com.lw.revolutionarylauncher2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.allapps.AllAppsFragment;
import com.lw.revolutionarylauncher2.allapps.PlayerFragment;
import com.lw.revolutionarylauncher2.allapps.TemperatureFragment;
import com.lw.revolutionarylauncher2.database.Tile;
import com.lw.revolutionarylauncher2.decor.BitGridView;
import com.lw.revolutionarylauncher2.decor.BorderOrnamentView;
import com.lw.revolutionarylauncher2.decor.CircuitView;
import com.lw.revolutionarylauncher2.decor.CircuitView2;
import com.lw.revolutionarylauncher2.decor.DigitRainView;
import com.lw.revolutionarylauncher2.decor.FiligreeView;
import com.lw.revolutionarylauncher2.decor.GridView;
import com.lw.revolutionarylauncher2.decor.LatticeView;
import com.lw.revolutionarylauncher2.decor.OrnamentView;
import com.lw.revolutionarylauncher2.decor.PathOrnamentView;
import com.lw.revolutionarylauncher2.decor.PatternView;
import com.lw.revolutionarylauncher2.decor.RadialRingView;
import com.lw.revolutionarylauncher2.decor.SoftGridView;
import com.lw.revolutionarylauncher2.decor.SolidBackgroundView;
import com.lw.revolutionarylauncher2.decor.SpiralRingView;
import com.lw.revolutionarylauncher2.listeners.OverlayToggleListener;
import com.lw.revolutionarylauncher2.model.CircleDrawable;
import com.lw.revolutionarylauncher2.model.LetterIndexView;
import com.lw.revolutionarylauncher2.model.PlayerViews;
import com.lw.revolutionarylauncher2.model.Song;
import com.lw.revolutionarylauncher2.model.SongListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own completion, seek-bar and audio-focus listener, so one activity instance receives
 * every player, drag and focus event; most of its state is static, which shares it with other
 * classes and keeps it across recreate() within the same process.
 */
public class Launcher extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener, AudioManager.OnAudioFocusChangeListener {

    // Maps launcher activities and packages to their icon category
    public static Map<String, String> appCategories = new HashMap<>();
    /**
     * Screen height divided by the named fraction with integer division, set in each onCreate;
     * with a 1920 px height, heightNinth is 213 and heightFiftyFifth is 34.
     */
    public static int heightEighth;
    public static int heightFifteenth;
    public static int heightFifth;
    public static int heightFiftyFifth;
    public static int heightHalf;
    public static int heightNinth;
    public static int heightQuarter;
    public static int heightSeventh;
    public static int heightSixth;
    public static int heightTenth;
    public static int heightThird;
    public static int heightTwentieth;
    public static int widthTwentyThird;
    /**
     * Set to an empty list before each AppLoadTask runs, then to the task's query result from a
     * background thread.
     */
    public static ArrayList<AppInfo> appInfoList;
    public static LetterIndexView songLetterIndex;
    public static ListView songListView;
    public static TextView headerText;
    public static TextView subtitleText;
    public static TextView detailText;
    public static TextView captionText;
    public static TextView statusText;
    public static TextView labelText;
    public static TextView valueText;
    public static TextView emptyStateText;
    public static TextView footerText;
    public static TextView hintText;
    public static ImageView iconImage;
    public static ImageView thumbnailImage;
    public static ImageView accentImage;
    public static ImageView playPauseIcon;
    public static ImageView overlayImage;
    public static ImageView playPauseIconSecondary;
    // The player popup's views, then the home cover's
    public static ImageView albumArtView;
    public static TextView songTitleText;
    public static TextView singerText;
    public static TextView elapsedTimeText;
    public static TextView durationText;
    public static ImageView previousIcon;
    public static ImageView nextIcon;
    public static ImageView albumArtViewSecondary;
    public static TextView songTitleTextSecondary;
    public static TextView singerTextSecondary;
    public static TextView currentTimeText;
    public static TextView totalTimeText;
    public static LinearLayout songTimeLayout;
    // The full-screen song list and its letter bubble
    public static RelativeLayout songPanel;
    public static TextView letterBubbleText;
    public static RelativeLayout mainBackground;
    public static LinearLayout songInfoLayout;
    public static SeekBar songProgressBar;
    /**
     * Created in the static initializer; the seek-bar callbacks remove
     * LauncherUtils.updateRunnable from it and the update is scheduled again after a seek.
     */
    public static Handler uiHandler;

    /**
     * Index into songList of the current song; restored from preferences in onCreate and written
     * back whenever onCompletion changes it.
     */
    public static int currentSongIndex = 0;
    /**
     * Resume position; onCreate and the non-completed branch of onCompletion read it from an int
     * preference, and it goes back to 0 whenever the next song is chosen.
     */
    public static long currentSongPosition = 0;
    /**
     * Request code used for the storage permission prompt in onStopTrackingTouch;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    public static int permissionRequestCode = 23;
    /**
     * Private preferences file opened in onCreate; it holds the playback toggles, song index and
     * position, wallpaper choice, language, theme colour and first-run flags read by this class.
     */
    public static SharedPreferences prefs;
    /**
     * Colour string read from the "THEME_COLOR" preference and passed to the decor views and to
     * the player panel builder.
     */
    public static String themeColor;
    public static Typeface typeface;
    /**
     * Width fractions computed from screenWidth by integer division in onCreate; the "Plus" and
     * "Minus" variants shift widthFifth by halfUnit or unitSize.
     */
    public static int widthFifth;
    public static int widthFifthMinusHalf;
    public static int widthFifthMinusUnit;
    public static int widthFifthPlusHalf;
    public static int widthFourFifths;
    public static int widthHalf;
    public static int widthQuarter;
    public static int widthSixth;
    public static int widthEighth;
    public static int widthEleventh;
    public static int widthFourteenth;
    public static int widthNinth;
    public static int widthSeventh;
    public static int widthSixteenth;
    public static int widthTenth;
    public static int widthThird;
    public static int widthThirteenth;
    public static int widthTwelfth;
    public static int widthTwentieth;
    public static int widthTwentyFifth;
    public static int widthTwentyFourth;
    public static int widthTwentySixth;
    /**
     * Derived in onCreate from unitSize, which is one sixtieth of the screen width, by halving,
     * quartering or multiplying it.
     */
    public static int halfUnit;
    public static int quarterUnit;
    public static int sixthUnit;
    public static int unitSize;
    public static int doubleUnit;
    public static int fiveUnits;
    public static int oneAndHalfUnits;
    public static int twoAndHalfUnits;
    public static int threeQuarterUnit;
    /**
     * Named sizes that each copy a width fraction in onCreate, for example buttonSize equals
     * widthSeventh and letterBoxSize equals widthSixth.
     */
    public static int buttonSize;
    public static int halfButtonSize;
    public static int iconBoxSize;
    public static int sideWidth;
    public static int largeSize;
    public static int titleSize;
    public static int subTextSize;
    public static int marqueeTextSize;
    public static int timeTextSize;
    public static int letterBoxSize;
    public static int letterTextSize;
    public static int rowTextSize;
    public static int cityTextSize;
    public static int dialInset;
    public static int outerRingInset;
    public static int middleRingInset;
    public static int innerRingInset;
    public static int widthFifteenth;
    public static int widthTwoFifths;
    public static int widthThreeFifths;
    /**
     * Point at the most recently created Launcher; each onCreate overwrites them, and AppListener
     * and onRequestPermissionsResult use appContext in place of a passed-in context.
     */
    public static Activity activity;
    public static Context appContext;
    public static List<Tile> tiles;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Registered in onCreate; LauncherState.receiverRegistered tracks whether onDestroy still has
     * to unregister it.
     */
    public static BroadcastReceiver packageReceiver;
    /**
     * Screen width in density-independent pixels; 1080 px at density 3.0 gives 360.
     */
    public static int dpWidth;
    public static AudioManager audioManager;
    /**
     * Replaced with an empty list in each onCreate; the playback callbacks index it with
     * currentSongIndex and compare against its size before starting a song.
     */
    public static ArrayList<Song> songList;
    public static CircleDrawable albumArtDrawable;
    static SongListAdapter songListAdapter;
    /**
     * Set only when a focus loss pauses a song that was playing, so a later focus gain resumes
     * only playback that the loss interrupted.
     */
    static boolean audioFocusPaused = false;

    /**
     * One player for the whole process: onCreate builds it only when none exists, so a recreated
     * activity keeps the same player.
     */
    public static MediaPlayer mediaPlayer;
    public static InterstitialAd interstitialAd;
    /**
     * Built in initAnimations and shared statically; the translations move views by multiples of
     * their own size and are staggered by start offset.
     */
    public static Animation scaleAnim;
    public static TranslateAnimation slideInFromLeftAnim;
    public static TranslateAnimation slideInFromRightAnim;
    public static TranslateAnimation slideDownThirdAnim;
    public static TranslateAnimation slideUpThirdAnim;
    public static TranslateAnimation slideDownSecondAnim;
    public static TranslateAnimation slideUpSecondAnim;
    public static TranslateAnimation slideDownFirstAnim;
    public static TranslateAnimation slideUpFirstAnim;
    public static TranslateAnimation slideInFromTopAnim;
    public static TranslateAnimation slideOutToTopAnim;
    /**
     * Holds the three pages; the back and home handlers return it to item 1.
     */
    public static ViewPager viewPager;

    static {
        // Each list joins "activity##package" pairs with "|"; splitting keeps every whole pair,
        // "##" included, as one key, so a lookup must use the same combined form, for example
        // "com.android.dialer.TwelveKeyDialer##com.android.dialer" maps to "phone".
        String codes = "com.android.dialer.DialtactsActivity##com.samsung.android.phone|"
                + "com.oneplus.contacts.activities.OPDialtactsActivity##com.android.contacts|"
                + "com.android.contacts.activities.TwelveKeyDialer##com.android.contacts|"
                + "com.android.dialer.DialtactsActivity##com.android.dialer|"
                + "com.oneplus.contacts.activities.OPDialtactsActivity##com.android.dialer|"
                + "com.android.dialer.TwelveKeyDialer##com.android.dialer|"
                + "com.android.contacts.activities.DialtactsActivity##com.lewa.PIM|"
                + "com.android.dialer.DialtactsActivity##com.android.contacts";

        // String.split takes a regular expression, so the pipe is escaped; an unescaped "|" would
        // match the empty string and split between every character.
        for (String entry : codes.split("\\|")) {
            appCategories.put(entry, "phone");
        }

        // Bare package names are keys too, so a package maps to a category on its own as well as
        // through its activity pairs.
        appCategories.put("com.samsung.android.phone", "phone");
        appCategories.put("com.android.contacts", "phone");
        appCategories.put("com.android.dialer", "phone");
        appCategories.put("com.lewa.PIM", "phone");
        appCategories.put("com.samsung.android.contacts", "phone");

        String contactsCodes = "com.android.contacts.activities.PeopleActivity##com.samsung.android.contacts|"
                + "com.android.contacts.activities.PeopleActivity##com.android.contacts|"
                + "com.oneplus.contacts.activities.OPPeopleActivity##com.android.contacts|"
                + "com.android.contacts.activities.PeopleActivity##com.android.dialer|"
                + "com.android.contacts.DialtactsContactsEntryActivity##com.android.contacts|"
                + "com.android.contacts.activities.ContactsEntryActivity##com.lewa.PIM";

        for (String entry : contactsCodes.split("\\|")) {
            appCategories.put(entry, "contacts");
        }

        String messagingCodes = "com.android.mms.ui.ConversationComposer##com.samsung.android.messaging|"
                + "com.android.mms.ui.MmsTabActivity##com.android.mms|"
                + "com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.messaging|"
                + "com.android.mms.ui.ConversationList##com.android.mms|"
                + "com.android.mms.ui.ConversationList##com.android.dialer|"
                + "com.android.mms.ui.BootActivity##com.android.mms|"
                + "com.android.contacts.activities.MessageActivity##com.lewa.PIM|"
                + "com.android.mms.ui.ConversationComposer##com.android.mms";

        for (String entry : messagingCodes.split("\\|")) {
            appCategories.put(entry, "messaging");
        }

        appCategories.put("com.samsung.android.messaging", "messaging");
        appCategories.put("com.android.mms", "messaging");
        appCategories.put("com.android.messaging", "messaging");

        String calcCodes = "com.sec.android.app.popupcalculator.Calculator##com.sec.android.app.popupcalculator|"
                + "com.miui.calculator.cal.CalculatorActivity##com.miui.calculator|"
                + "com.android.calculator2.Calculator##com.android.calculator2|"
                + "com.oneplus.calculator.Calculator##com.oneplus.calculator|"
                + "com.android.bbkcalculator.Calculator##com.android.bbkcalculator|"
                + "com.android.calculator2.Calculator##com.google.android.calculator";

        for (String entry : calcCodes.split("\\|")) {
            appCategories.put(entry, "calculator");
        }

        appCategories.put("com.sec.android.app.popupcalculator", "calculator");
        appCategories.put("com.miui.calculator", "calculator");
        appCategories.put("com.android.calculator2", "calculator");
        appCategories.put("com.oneplus.calculator", "calculator");
        appCategories.put("com.android.bbkcalculator", "calculator");
        appCategories.put("com.google.android.calculator", "calculator");

        String camCodes = "com.sec.android.app.camera.Camera##com.sec.android.app.camera|"
                + "com.android.camera.CameraLauncher##org.cyanogenmod.snap|"
                + "com.android.camera.CameraLauncher##com.android.camera2|"
                + "com.android.camera.Camera##com.android.camera|"
                + "com.android.camera.CameraLauncher##com.cyngn.cameranext|"
                + "com.oneplus.camera.OPCameraActivity##com.oneplus.camera|"
                + "com.huawei.camera##com.huawei.camera|"
                + "com.android.camera.CameraActivity##com.android.camera|"
                + "com.motorola.camera.Camera##com.motorola.camera|"
                + "com.oppo.camera.Camera##com.oppo.camera|"
                + "com.android.camera.CameraLauncher##com.lewa.gallery3d|"
                + "com.android.camera.CameraLauncher##com.android.gallery3d";

        for (String entry : camCodes.split("\\|")) {
            appCategories.put(entry, "camera");
        }

        appCategories.put("com.sec.android.app.camera", "camera");
        appCategories.put("com.android.camera", "camera");
        appCategories.put("com.cyngn.cameranext", "camera");
        appCategories.put("com.oneplus.camera", "camera");
        appCategories.put("com.huawei.camera", "camera");
        // HashMap.put replaces an existing value, so a key listed under two categories keeps the
        // later one: "com.android.gallery3d" is set to "camera" here and ends up as "gallery"
        // further down.
        appCategories.put("com.android.gallery3d", "camera");
        appCategories.put("com.lewa.gallery3d", "camera");
        appCategories.put("com.motorola.camera", "camera");

        String calendarCodes = "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|"
                + "com.android.calendar.homepage.AllInOneActivity##com.android.calendar|"
                + "com.android.calendar.AllInOneActivity##com.boxer.calendar|"
                + "com.android.calendar.AllInOneActivity##com.google.android.calendar|"
                + "com.android.calendar.AllInOneActivity##com.android.calendar|"
                + "com.bbk.calendar.Launcher##com.bbk.calendar";

        for (String entry : calendarCodes.split("\\|")) {
            appCategories.put(entry, "calendar");
        }

        appCategories.put("com.samsung.android.calendar", "calendar");
        appCategories.put("com.android.calendar", "calendar");
        appCategories.put("com.boxer.calendar", "calendar");
        appCategories.put("com.google.android.calendar", "calendar");
        appCategories.put("com.bbk.calendar", "calendar");

        String clockCodes = "com.sec.android.app.clockpackage.ClockPackage##com.sec.android.app.clockpackage|"
                + "com.android.deskclock.DeskClockTabActivity##com.android.deskclock|"
                + "com.android.deskclock.DeskClock##com.android.deskclock|"
                + "com.oneplus.deskclock.DeskClock##com.oneplus.deskclock|"
                + "com.android.deskclock.AlarmsMainActivity##com.android.deskclock|"
                + "com.android.BBKClock.Timer##com.android.BBKClock|"
                + "com.android.deskclock.DeskClockMainActivity##com.android.deskclock|"
                + "com.android.deskclock.DeskClock##com.google.android.deskclock";

        for (String entry : clockCodes.split("\\|")) {
            appCategories.put(entry, "clock");
        }

        appCategories.put("com.sec.android.app.clockpackage", "clock");
        appCategories.put("com.android.deskclock", "clock");
        appCategories.put("com.oneplus.deskclock", "clock");
        appCategories.put("com.android.BBKClock", "clock");
        appCategories.put("com.google.android.deskclock", "clock");

        // One pair appears twice in this list; putting the same key again leaves a single entry.
        String musicCodes = "com.android.music.activitymanagement.TopLevelActivity##com.google.android.music|"
                + "com.miui.player.ui.MusicBrowserActivity##com.miui.player|"
                + "com.android.music.activitymanagement.TopLevelActivity##com.google.android.music|"
                + "net.oneplus.music.activity.Launcher##net.oneplus.music|"
                + "com.android.mediacenter.PageActivity##com.android.mediacenter|"
                + "com.android.bbkmusic.WidgetToTrackActivity##com.android.bbkmusic|"
                + "com.lewa.player.ui.outer.MusicMainEntryActivity##com.lewa.player|"
                + "com.sec.android.mimage.sstudio.StudioActivity##com.sec.android.mimage.sstudio";

        for (String entry : musicCodes.split("\\|")) {
            appCategories.put(entry, "music");
        }

        appCategories.put("com.google.android.music", "music");
        appCategories.put("com.miui.player", "music");
        appCategories.put("net.oneplus.music", "music");
        appCategories.put("com.android.mediacenter", "music");
        appCategories.put("com.android.bbkmusic", "music");
        appCategories.put("com.lewa.player", "music");
        appCategories.put("com.sec.android.mimage.sstudio", "music");

        String galleryCodes = "com.sec.android.gallery3d.app.GalleryOpaqueActivity##com.sec.android.gallery3d|"
                + "com.miui.gallery.activity.HomePageActivity##com.miui.gallery|"
                + "com.cyngn.gallerynext.app.GalleryActivity##com.cyngn.gallerynext|"
                + "com.oneplus.gallery.OPGalleryActivity##com.oneplus.gallery|"
                + "com.huawei.gallery.app.GalleryActivity##com.android.gallery3d|"
                + "com.android.gallery3d.app.GalleryActivity##com.android.gallery3d|"
                + "com.android.gallery3d.vivo.GalleryTabActivity##com.vivo.gallery|"
                + "com.android.gallery3d.app.LewaGalleryActivity##com.lewa.gallery3d|"
                + "com.android.gallery3d.app.GalleryActivity##com.motorola.MotGallery2";

        for (String entry : galleryCodes.split("\\|")) {
            appCategories.put(entry, "gallery");
        }

        appCategories.put("com.sec.android.gallery3d", "gallery");
        appCategories.put("com.miui.gallery", "gallery");
        appCategories.put("com.cyngn.gallerynext", "gallery");
        appCategories.put("com.oneplus.gallery", "gallery");
        appCategories.put("com.android.gallery3d", "gallery");
        appCategories.put("com.vivo.gallery", "gallery");
        appCategories.put("com.lewa.gallery3d", "gallery");
        appCategories.put("com.motorola.MotGallery2", "gallery");

        String settingsCodes = "com.android.settings.Settings##com.android.settings|"
                + "com.android.settings.MainSettings##com.android.settings|"
                + "com.android.settings.SettingsActivity##com.android.settings|"
                + "com.android.settings.LewaSettings##com.android.settings|"
                + "com.android.settings.GridSettings##com.android.settings";

        for (String entry : settingsCodes.split("\\|")) {
            appCategories.put(entry, "settings");
        }

        appCategories.put("com.android.settings", "settings");

        String mailCodes = "com.samsung.android.email.ui.activity.MessageListXL##com.samsung.android.email.provider|"
                + "com.android.email.activity.Welcome##com.android.email|"
                + "com.boxer.email.activity.Welcome##com.boxer.email|"
                + "com.google.android.gm.ConversationListActivityGmail##com.google.android.gm|"
                + "com.vivo.email.activity.Welcome##com.vivo.email";

        for (String entry : mailCodes.split("\\|")) {
            appCategories.put(entry, "mail");
        }

        appCategories.put("com.samsung.android.email.provider", "mail");
        appCategories.put("com.android.email", "mail");
        appCategories.put("com.boxer.email", "mail");
        appCategories.put("com.google.android.gm", "mail");
        appCategories.put("com.vivo.email", "mail");

        String browserCodes = "com.android.browser.BrowserActivity##com.android.browser|"
                + "com.android.browser.BrowserLauncher##com.cyngn.browser|"
                + "com.appsgeyser.multiTabApp.MainNavigationActivity##com.wIndianBrowser_4974621|"
                + "com.google.android.apps.chrome.Main##com.android.browser|"
                + "com.vivo.browser.BrowserActivity##com.vivo.browser";

        for (String entry : browserCodes.split("\\|")) {
            appCategories.put(entry, "browser");
        }

        appCategories.put("com.android.browser", "browser");
        appCategories.put("com.cyngn.browser", "browser");
        appCategories.put("com.vivo.browser", "browser");

        String filemgrCodes = "com.sec.android.app.myfiles.common.Launcher##com.sec.android.app.myfiles|"
                + "com.android.fileexplorer.FileExplorerTabActivity##com.android.fileexplorer|"
                + "com.cyanogenmod.filemanager.activities.NavigationActivity##com.cyanogenmod.filemanager|"
                + "com.android.documentsui.LauncherActivity##com.android.documentsui|"
                + "com.oneplus.filemanager.HomePageActivity##com.oneplus.filemanager|"
                + "com.huawei.hidisk.filemanager.FileManager##com.huawei.hidisk|"
                + "com.mediatek.filemanager.FileManagerOperationActivity##com.mediatek.filemanager|"
                + "com.android.filemanager.FileManagerActivity##com.android.filemanager|"
                + "com.lewa.filemanager.FileManagerMainActivity##com.lewa.filemanager|"
                + "com.nimblesoft.filemanager.FileExplorerTabActivity##com.nimblesoft.filemanager|"
                + "com.sec.android.app.myfiles.Launcher##com.sec.android.app.myfiles";

        for (String entry : filemgrCodes.split("\\|")) {
            appCategories.put(entry, "file_manager");
        }

        appCategories.put("com.sec.android.app.myfiles", "file_manager");
        appCategories.put("com.android.fileexplorer", "file_manager");
        appCategories.put("com.cyanogenmod.filemanager", "file_manager");
        appCategories.put("com.android.documentsui", "file_manager");
        appCategories.put("com.oneplus.filemanager", "file_manager");
        appCategories.put("com.huawei.hidisk", "file_manager");
        appCategories.put("com.mediatek.filemanager", "file_manager");
        appCategories.put("com.android.filemanager", "file_manager");
        appCategories.put("com.lewa.filemanager", "file_manager");
        appCategories.put("com.nimblesoft.filemanager", "file_manager");

        String downloadCodes = "com.android.providers.downloads.ui.DownloadList##com.android.providers.downloads.ui|"
                + "com.android.providers.downloads.ui.DownloadPagerActivity##com.lewa.providers.downloads.ui";

        for (String entry : downloadCodes.split("\\|")) {
            appCategories.put(entry, "downloads");
        }

        appCategories.put("com.android.providers.downloads.ui", "downloads");
        appCategories.put("com.lewa.providers.downloads.ui", "downloads");
        // These two keys use underscores instead of dots and map to their own category rather than
        // to "browser".
        appCategories.put("com_uc_browser_en", "uc_browser");
        appCategories.put("com_ucmobile_intl", "uc_browser");

        // Handler() without arguments binds to the Looper of the current thread, here the thread
        // running this class's initialization.
        uiHandler = new Handler();
    }

    /**
     * Adapter for the three pages, created in onCreate with the support fragment manager.
     */
    LauncherPagerAdapter pagerAdapter;

    /**
     * Installs the music player panel and starts loading songs only when external storage can be
     * read: on Android 6.0 and later the runtime permission must already be granted, otherwise
     * nothing happens here and onStopTrackingTouch is where this class asks for it; older versions
     * grant it at install, so the else branch always proceeds. LauncherState.appInfoPopup must
     * already be set by initLaunchDialog, because the panel goes into its first child.
     */
    private void loadAppsIfPermitted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The popup's first child is emptied before the panel is added, so a second call
                // replaces the panel instead of stacking another one.
                RelativeLayout parent = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
                parent.removeAllViews();
                parent.addView(PlayerViews.buildPlayerPanel(context, screenWidth, screenHeight, themeColor));

                // Hidden right after being filled, so the player panel waits in the popup until it
                // is shown again.
                LauncherState.appInfoPopup.setVisibility(View.GONE);

                new LauncherUtils.SongLoadTask().execute();
            }
        } else {
            RelativeLayout parent = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
            parent.removeAllViews();
            parent.addView(PlayerViews.buildPlayerPanel(context, screenWidth, screenHeight, themeColor));

            LauncherState.appInfoPopup.setVisibility(View.GONE);

            new LauncherUtils.SongLoadTask().execute();
        }
    }

    /**
     * Starts the ads SDK with a listener whose callback does nothing, then lets LauncherUtils do
     * its own ad setup with appContext.
     */
    private void initAds() {
        MobileAds.initialize(this, new LauncherAdListener(this));
        LauncherUtils.initAds(appContext);
    }

    /**
     * Creates the shared animations once per onCreate. The scale grows a view's width from 0 to
     * full over 300 ms; its pivot arguments are absolute pixels, here (1, 1) at the top-left
     * corner, so the view widens rightward. The translations use RELATIVE_TO_SELF, where 1.0 is
     * the view's own width or height.
     */
    private void initAnimations() {
        scaleAnim = new ScaleAnimation(0f, 1f, 1f, 1f, 1f, 1f);
        scaleAnim.setDuration(300);

        // Starts one own width to the left and slides in over 250 ms after a 350 ms delay, the
        // longest of the set, so it lands after all the vertical slides.
        slideInFromLeftAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideInFromLeftAnim.setDuration(250);
        slideInFromLeftAnim.setStartOffset(350);

        // Mirror of the left slide: starts one own width to the right with the same timing.
        slideInFromRightAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideInFromRightAnim.setDuration(250);
        slideInFromRightAnim.setStartOffset(350);

        // The three vertical pairs differ only in start offset: First waits 125 ms, Second 200 ms
        // and Third 275 ms, so views given them arrive one after another; "Down" starts one own
        // height above its place and "Up" one own height below.
        slideDownThirdAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideDownThirdAnim.setDuration(250);
        slideDownThirdAnim.setStartOffset(275);

        slideUpThirdAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideUpThirdAnim.setDuration(250);
        slideUpThirdAnim.setStartOffset(275);

        slideDownSecondAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideDownSecondAnim.setDuration(250);
        slideDownSecondAnim.setStartOffset(200);

        slideUpSecondAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideUpSecondAnim.setDuration(250);
        slideUpSecondAnim.setStartOffset(200);

        slideDownFirstAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideDownFirstAnim.setDuration(250);
        slideDownFirstAnim.setStartOffset(125);

        slideUpFirstAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideUpFirstAnim.setDuration(250);
        slideUpFirstAnim.setStartOffset(125);

        // Same path as slideDownThirdAnim but with no delay and twice the duration;
        // slideOutToTopAnim runs the other way, from its place to one own height above.
        slideInFromTopAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f);
        slideInFromTopAnim.setDuration(500);

        slideOutToTopAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
        slideOutToTopAnim.setDuration(500);
    }

    /**
     * Finds the overlay that loadAppsIfPermitted later fills with the player panel, gives it the
     * shared toggle listener and hides it; the back and home handlers read
     * LauncherState.appInfoPopup set here.
     */
    private void initLaunchDialog() {

        LauncherState.appInfoPopup = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);

        LauncherState.appInfoPopup.setOnClickListener(new OverlayToggleListener());

        LauncherState.appInfoPopup.setVisibility(View.GONE);
    }

    /**
     * Second overlay, kept in LauncherState.secondaryOverlay; onBackPressed closes it before the
     * first one, and closing it can trigger a delayed restart.
     */
    private void initSettingsDialog() {

        LauncherState.secondaryOverlay = (RelativeLayout) findViewById(R.id.settingsDialogLayout);

        LauncherState.secondaryOverlay.setOnClickListener(new OverlayToggleListener());

        LauncherState.secondaryOverlay.setVisibility(View.GONE);
    }

    /**
     * Posting with a 1 ms delay makes recreate() run as a later message on the looper, after the
     * callback that asked for it, such as onResume or onBackPressed, has returned.
     */
    private void restartDelayed() {

        Handler handler = new Handler();

        handler.postDelayed(new RecreateRunnable(this), 1);
    }

    /**
     * Draws the wallpaper chosen by the stored number into the wallpaperView container. Values 1
     * to 15 each clear the container and add one full-screen decor view built from screenWidth,
     * screenHeight and themeColor, with 15 taking no colour; any other value matches no case and
     * leaves the container as it is. It reads those statics, so it must run after onCreate has set
     * them.
     */
    private void applyWallpaper() {
        int wallpaperId = prefs.getInt(LauncherState.selectedWallpaperKey, LauncherState.defaultWallpaper);

        RelativeLayout parent = (RelativeLayout) findViewById(R.id.wallpaperView);

        switch (wallpaperId) {
            case 1:

                // The previous drawing is removed first, so switching wallpapers never leaves two
                // layers stacked.
                parent.removeAllViews();

                FiligreeView filigreeView = new FiligreeView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(filigreeView);

                // A transparent background lets only the drawn pattern show over whatever lies
                // behind the container.
                filigreeView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 2:

                parent.removeAllViews();

                OrnamentView ornamentView = new OrnamentView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(ornamentView);

                ornamentView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 3:

                parent.removeAllViews();

                CircuitView2 circuitView2 = new CircuitView2(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(circuitView2);

                circuitView2.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 4:

                parent.removeAllViews();

                GridView gridView = new GridView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(gridView);

                gridView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 5:

                parent.removeAllViews();

                SoftGridView softGridView = new SoftGridView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(softGridView);

                softGridView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 6:

                parent.removeAllViews();

                BitGridView bitGridView = new BitGridView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(bitGridView);

                bitGridView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 7:

                parent.removeAllViews();

                PathOrnamentView pathOrnamentView = new PathOrnamentView(appContext, screenWidth, screenHeight,
                        themeColor);

                parent.addView(pathOrnamentView);

                pathOrnamentView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 8:

                parent.removeAllViews();

                RadialRingView radialRingView = new RadialRingView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(radialRingView);

                radialRingView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 9:

                parent.removeAllViews();

                PatternView patternView = new PatternView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(patternView);

                patternView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 10:

                parent.removeAllViews();

                DigitRainView digitRainView = new DigitRainView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(digitRainView);

                digitRainView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 11:

                parent.removeAllViews();

                CircuitView circuitView = new CircuitView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(circuitView);

                circuitView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 12:

                parent.removeAllViews();

                BorderOrnamentView borderOrnamentView = new BorderOrnamentView(appContext, screenWidth, screenHeight,
                        themeColor);

                parent.addView(borderOrnamentView);

                borderOrnamentView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 13:

                parent.removeAllViews();

                SpiralRingView spiralRingView = new SpiralRingView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(spiralRingView);

                spiralRingView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 14:

                parent.removeAllViews();

                LatticeView latticeView = new LatticeView(appContext, screenWidth, screenHeight, themeColor);

                parent.addView(latticeView);

                latticeView.setBackgroundColor(Color.TRANSPARENT);

                break;
            case 15:

                parent.removeAllViews();

                // The only choice built without themeColor.
                SolidBackgroundView solidBackgroundView = new SolidBackgroundView(appContext, screenWidth, screenHeight);

                parent.addView(solidBackgroundView);

                solidBackgroundView.setBackgroundColor(Color.TRANSPARENT);

                break;
        }
    }

    /**
     * Pauses on losing audio focus and resumes on regaining it, but only when this method did the
     * pausing.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Loss codes are negative and AUDIOFOCUS_GAIN is 1, so every loss, transient or permanent,
        // lands in this branch, while the gain codes, 1 and above, land in the else.
        if (focusChange < AudioManager.AUDIOFOCUS_GAIN) {
            if (mediaPlayer.isPlaying()) {
                audioFocusPaused = true;

                // Example: a call takes focus with a transient loss of -2 while a song plays; the
                // flag is set and progress saved, and the later gain of 1 restarts
                // currentSongIndex through startPlayback.
                LauncherUtils.saveProgressAndPause();
            }
        } else {
            if (audioFocusPaused) {
                audioFocusPaused = false;

                LauncherUtils.startPlayback(currentSongIndex, songList);
            }
        }
    }

    /**
     * Closes one layer per press, innermost first: the song panel, then the secondary overlay,
     * then the popup, and otherwise returns the pager to its middle page; super.onBackPressed is
     * never called, so back never finishes the launcher.
     */
    @Override
    public void onBackPressed() {

        // Runs before the layer checks and does not end the method, so one press can both fold
        // away the settings wheel and close a layer; the default of true applies only before the
        // first-run block has stored false.
        if (prefs.getBoolean(LauncherState.toolsOpenKey, true)) {
            PlayerFragment.settingsWheel.setVisibility(View.INVISIBLE);

            PlayerFragment.settingsWheel.startAnimation(PlayerFragment.rotateOut);

            prefs.edit().putBoolean(LauncherState.toolsOpenKey, false).apply();
        }

        if (songPanel != null && songPanel.getVisibility() == View.VISIBLE) {
            songPanel.setVisibility(View.GONE);
        } else if (LauncherState.appInfoPopup != null && LauncherState.appInfoPopup.getVisibility() == View.VISIBLE) {
            if (LauncherState.secondaryOverlay != null && LauncherState.secondaryOverlay.getVisibility() == View.VISIBLE) {
                LauncherState.secondaryOverlay.setVisibility(View.GONE);

                // The flag is cleared before restarting, so a change set by the secondary overlay
                // causes one restart.
                if (LauncherState.restartOnOverlayClose) {
                    LauncherState.restartOnOverlayClose = false;

                    restartDelayed();
                }
            } else {
                LauncherState.appInfoPopup.setVisibility(View.GONE);
            }
        } else if (viewPager != null) {
            // Item 1 is the player page in LauncherPagerAdapter.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Chooses what follows a finished song. When the songCompletedKey preference is true, repeat
     * replays the same index, otherwise shuffle picks a random one, otherwise the index moves on
     * by one and wraps to 0 after the last song, which is then handed to loadSongAt instead of
     * startPlayback. When the preference is false and the player is stopped, the saved position is
     * restored and the current song is reloaded.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        if (prefs.getBoolean(LauncherState.songCompletedKey, false)) {
            if (prefs.getBoolean(LauncherState.repeatOnKey, true)) {
                // The bound check keeps a stored index beyond a shorter playlist from reaching
                // startPlayback.
                if (currentSongIndex < songList.size()) {
                    currentSongPosition = 0;

                    prefs.edit().putInt(LauncherState.songIndexKey, currentSongIndex).apply();

                    LauncherUtils.startPlayback(currentSongIndex, songList);

                }
            } else if (prefs.getBoolean(LauncherState.shuffleOnKey, true)) {
                // randomInt receives the list size; the checks below let only 0 to size - 1 reach
                // startPlayback, and an empty list starts nothing.
                int randomNum = LauncherUtils.randomInt(songList.size());

                if (randomNum <= songList.size() && randomNum >= 0) {

                    currentSongIndex = randomNum;

                    currentSongPosition = 0;

                    if (songList.size() > 0) {
                        if (currentSongIndex >= 0 && currentSongIndex < songList.size()) {

                            LauncherUtils.startPlayback(currentSongIndex, songList);

                            prefs.edit().putInt(LauncherState.songIndexKey, currentSongIndex).apply();

                            // Both play/pause icons switch to the pause image since a song now
                            // plays; the secondary one is updated only when it is set.
                            playPauseIcon.setImageResource(R.drawable.pause_white);

                            if (playPauseIconSecondary != null) {
                                playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                            }
                        }
                    }
                }

            } else {
                // Reached only after repeat was read as off, so the index advances by one here.
                if (!prefs.getBoolean(LauncherState.repeatOnKey, true)) {
                    currentSongIndex += 1;
                }

                // Example with five songs: finishing index 2 moves to 3 and starts it; finishing
                // index 4 moves to 5, fails this test and falls to the wrap below.
                if (currentSongIndex < songList.size()) {
                    currentSongPosition = 0;

                    prefs.edit().putInt(LauncherState.songIndexKey, currentSongIndex).apply();

                    LauncherUtils.startPlayback(currentSongIndex, songList);

                } else {
                    // After the last song the list rewinds: index and position return to 0, the
                    // bar is cleared, and the first song is loaded only when the list is not
                    // empty, so an empty list is never indexed.
                    currentSongIndex = 0;
                    currentSongPosition = 0;

                    songProgressBar.setProgress(0);

                    if (songList.size() > 0) {
                        LauncherUtils.loadSongAt(currentSongIndex, songList);
                    }

                    prefs.edit().putInt(LauncherState.songIndexKey, currentSongIndex).apply();
                }
            }
        } else if (!mediaPlayer.isPlaying()) {
            // The saved position is stored as an int preference and widened into the long field.
            currentSongPosition = prefs.getInt(LauncherState.currentSongPositionKey, 0);

            if (currentSongIndex < songList.size()) {
                prefs.edit().putInt(LauncherState.songIndexKey, currentSongIndex).apply();

                LauncherUtils.loadSongAt(currentSongIndex, songList);
            }
        }
    }

    /**
     * Sets up the activity in dependency order: content view, static context, preferences, screen
     * measurements, language, fullscreen window, ads and animations; then first-run defaults,
     * theme and font, audio, player and seek bar, pager, wallpaper, receiver and app loading; the
     * overlays come last before loadAppsIfPermitted because it needs them.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before content is added; after setContentView the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_launcher);

        // Both statics now point at this instance, replacing any earlier Launcher's values.
        appContext = this;
        activity = this;

        prefs = appContext.getSharedPreferences("com.lw.revolutionarylauncher2", Context.MODE_PRIVATE);


        // The fractions below truncate: with a 1080 px width, widthSeventh is 154 and
        // widthTwentyThird is 46.
        screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;

        widthHalf = screenWidth / 2;
        widthThird = screenWidth / 3;
        widthQuarter = screenWidth / 4;
        widthFifth = screenWidth / 5;
        widthSixth = screenWidth / 6;
        widthSeventh = screenWidth / 7;
        widthEighth = screenWidth / 8;
        widthNinth = screenWidth / 9;
        widthTenth = screenWidth / 10;
        widthEleventh = screenWidth / 11;
        widthTwelfth = screenWidth / 12;
        widthThirteenth = screenWidth / 13;
        widthFourteenth = screenWidth / 14;
        widthFifteenth = screenWidth / 15;
        widthSixteenth = screenWidth / 16;
        widthTwentieth = screenWidth / 20;
        widthTwentyThird = screenWidth / 23;
        widthTwentyFifth = screenWidth / 25;
        widthTwentyFourth = screenWidth / 24;
        widthTwentySixth = screenWidth / 26;

        // With a 1920 px height, heightHalf is 960 and heightSeventh is 274.
        screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;

        heightHalf = screenHeight / 2;
        heightThird = screenHeight / 3;
        heightQuarter = screenHeight / 4;
        heightFifth = screenHeight / 5;
        heightSixth = screenHeight / 6;
        heightSeventh = screenHeight / 7;
        heightEighth = screenHeight / 8;
        heightNinth = screenHeight / 9;
        heightTenth = screenHeight / 10;
        heightFifteenth = screenHeight / 15;
        heightTwentieth = screenHeight / 20;
        heightFiftyFifth = screenHeight / 55;

        // The base unit is one sixtieth of the width: 1080 px gives 18, so halfUnit is 9,
        // quarterUnit 4 and sixthUnit 3.
        unitSize = screenWidth / 60;

        halfUnit = unitSize / 2;
        quarterUnit = unitSize / 4;
        sixthUnit = unitSize / 6;

        doubleUnit = unitSize * 2;
        fiveUnits = unitSize * 5;
        // Multiplying before dividing keeps precision: with unitSize 17, (17 * 3) / 2 is 25,
        // whereas 17 / 2 * 3 would give 24.
        oneAndHalfUnits = (unitSize * 3) / 2;
        twoAndHalfUnits = (unitSize * 5) / 2;
        threeQuarterUnit = (unitSize * 3) / 4;

        // Each multi-fifth width adds halfUnit: 1080 px gives (4 * 1080) / 5 + 9 = 873.
        widthFourFifths = ((4 * screenWidth) / 5) + halfUnit;
        widthThreeFifths = ((3 * screenWidth) / 5) + halfUnit;
        widthTwoFifths = ((2 * screenWidth) / 5) + halfUnit;

        // With 1080 px, widthFifth is 216, so the plus variant is 225 and the two minus variants
        // 207 and 198.
        widthFifthPlusHalf = widthFifth + halfUnit;

        widthFifthMinusHalf = widthFifth - halfUnit;
        widthFifthMinusUnit = widthFifth - unitSize;

        // Every named size follows the screen width; rowTextSize is its own thirtieth, 36 at 1080
        // px.
        buttonSize = widthSeventh;
        halfButtonSize = buttonSize / 2;
        iconBoxSize = widthEighth;
        sideWidth = widthTenth;
        largeSize = widthTenth;
        titleSize = widthTwentySixth;
        subTextSize = widthTwentyThird;
        marqueeTextSize = widthTwentyFifth;
        timeTextSize = widthTwentySixth;
        letterBoxSize = widthSixth;
        letterTextSize = widthSixteenth;
        rowTextSize = screenWidth / 30;
        cityTextSize = widthTwentyFourth;
        dialInset = widthFifth;
        outerRingInset = widthTenth;
        middleRingInset = widthTwelfth;
        innerRingInset = widthFourteenth;

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        // Dividing pixels by density gives dp: 1080 px at density 3.0 gives 360.
        dpWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Applies a stored language choice to this activity's resources; onResume applies it
        // again.
        applyLanguage(activity, prefs);

        LauncherUtils.applyFullscreenWindow(activity);

        initAds();

        initAnimations();

        // True on the first run, or when the installed version code exceeds the stored one
        // (default 1), so each update that raises the version code also resets every value below,
        // theme colour and playback toggles included, to these defaults.
        if (prefs.getBoolean("IS_FIRST_TIME_INITIALIZATION", true)
                || LauncherUtils.getAppVersionCode(this) > prefs.getInt("APP_STORE_VERSION_CODE", 1)) {

            prefs.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).apply();

            prefs.edit().putInt("ADS_COUNT_VALUE_KEY", -10).apply();

            prefs.edit().putBoolean("IS_RATING_DONE", false).apply();

            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 1).apply();

            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 9).apply();

            // Storing the current version code makes the block run once per version.
            prefs.edit().putInt("APP_STORE_VERSION_CODE", LauncherUtils.getAppVersionCode(this)).apply();

            prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();

            prefs.edit().putBoolean("IS_FONT_DIGITAL", true).apply();

            // Shuffle, repeat, music and the tools wheel all start off after a first run or
            // update.
            prefs.edit().putBoolean(LauncherState.shuffleOnKey, false).apply();

            prefs.edit().putBoolean(LauncherState.repeatOnKey, false).apply();

            prefs.edit().putBoolean(LauncherState.musicOnKey, false).apply();

            prefs.edit().putBoolean(LauncherState.toolsOpenKey, false).apply();

            prefs.edit().putString("THEME_COLOR", "00FF00").apply();
        }

        // Read after the defaults are written, so the first run already finds a colour.
        themeColor = prefs.getString("THEME_COLOR", "00FF00");

        typeface = LauncherUtils.loadTypeface(activity, prefs);

        mainBackground = (RelativeLayout) findViewById(R.id.mainBackGround);

        // Initialize audio manager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Focus changes for music playback reach onAudioFocusChange from here until onDestroy
        // abandons the request.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        songList = new ArrayList<>();

        // Index and position come back from preferences, so the player resumes at the stored song
        // after a restart.
        currentSongIndex = prefs.getInt(LauncherState.songIndexKey, 0);
        currentSongPosition = prefs.getInt(LauncherState.currentSongPositionKey, 0);

        // The static player survives recreate(), so it and its completion listener are set up only
        // once per process.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setOnCompletionListener(this);
        }

        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View progressLayout = null;

        if (inflater != null) {
            // Inflated with no parent only to obtain the SeekBar inside it.
            progressLayout = inflater.inflate(R.layout.seekbar_layout, null);
        }

        if (progressLayout != null) {
            songProgressBar = (SeekBar) progressLayout.findViewById(R.id.songProgressBar);
        } else {
            songProgressBar = null;
        }

        LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        // A weight of 1.0 lets the bar share leftover space inside whichever LinearLayout later
        // receives it.
        songProgressBar.setLayoutParams(commonParams);
        songProgressBar.setOnSeekBarChangeListener(this);

        // Progress is a percentage from 0 to 100, turned into a player position in
        // onStopTrackingTouch.
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);

        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new LauncherPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Starts on the player page in the middle, so the all-apps page is one swipe left and the
        // temperature page one swipe right.
        viewPager.setCurrentItem(1);
        // A limit of 3 exceeds the two neighbours any page has, so none of the three fragments is
        // torn down when scrolled away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new LauncherPageChangeListener(this));

        // Needs prefs, screenWidth, screenHeight and themeColor, all set above.
        applyWallpaper();


        packageReceiver = new AppListener();

        // Once a data scheme is added, the filter matches only broadcasts whose data URI uses the
        // package scheme, such as the package added and removed broadcasts.
        IntentFilter homeIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        homeIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        homeIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        homeIntentFilter.addDataScheme("package");

        if (packageReceiver != null) {
            appContext.registerReceiver(packageReceiver, homeIntentFilter);

            // Recorded so that onDestroy unregisters exactly once; unregistering a receiver that
            // is not registered throws IllegalArgumentException.
            LauncherState.receiverRegistered = true;
        }

        // Fills appInfoList in the background while the rest of onCreate continues.
        new AppLoadTask(appContext).execute();

        initLaunchDialog();
        initSettingsDialog();

        // Must follow initLaunchDialog, which sets the popup this call fills.
        loadAppsIfPermitted(appContext);
    }

    /**
     * Gives up the audio focus request and the package receiver that onCreate set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        audioManager.abandonAudioFocus(this);

        if (LauncherState.receiverRegistered) {
            appContext.unregisterReceiver(packageReceiver);

            LauncherState.receiverRegistered = false;
        }
    }

    /**
     * Handles a home intent delivered to the running launcher by closing both overlays and showing
     * the middle page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // True when FLAG_ACTIVITY_BROUGHT_TO_FRONT is absent; only then, and only for ACTION_MAIN,
        // are the overlays closed.
        boolean alreadyInFront = (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;

        if (Intent.ACTION_MAIN.equals(intent.getAction()) && alreadyInFront) {
            Log.d("whatever", "Home pressed");

            if (LauncherState.secondaryOverlay != null && LauncherState.secondaryOverlay.getVisibility() == View.VISIBLE) {
                LauncherState.secondaryOverlay.setVisibility(View.GONE);
            }

            if (LauncherState.appInfoPopup != null && LauncherState.appInfoPopup.getVisibility() == View.VISIBLE) {
                LauncherState.appInfoPopup.setVisibility(View.GONE);
            }

            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Passing 0 for both animations turns off the activity transition; onStart does the same.
        overridePendingTransition(0, 0);
    }

    /**
     * Handles only results for permissionRequestCode; each permission is matched with the grant
     * result at the same index, and one answer can hold several permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];

                switch (permission) {
                    case Manifest.permission.READ_EXTERNAL_STORAGE:

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // The same panel rebuild as loadAppsIfPermitted, reached once storage
                            // access is granted after the seek-bar prompt.
                            RelativeLayout parent = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
                            parent.removeAllViews();
                            parent.addView(PlayerViews.buildPlayerPanel(appContext, screenWidth, screenHeight, themeColor));

                            new LauncherUtils.SongLoadTask().execute();
                        } else {
                            // On refusal the bar is reset, and the song list and letter index give
                            // way to the empty-state text, but only when all three views exist.
                            songProgressBar.setProgress(0);

                            if (emptyStateText != null && songLetterIndex != null && songListView != null) {
                                songListView.setVisibility(View.GONE);

                                emptyStateText.setVisibility(View.VISIBLE);

                                songLetterIndex.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case Manifest.permission.READ_CALENDAR:

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // The same activity##package list as the calendar entries in the
                            // static initializer, handed to launchTileTarget once calendar access
                            // is granted.
                            LauncherUtils.launchTileTarget(appContext, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
                        }
                        break;
                    // A result for this permission is accepted and ignored.
                    case Manifest.permission.WRITE_SETTINGS:
                        break;
                }
            }
        }
    }

    /**
     * Refreshes the language and the battery view, then applies restarts flagged elsewhere, and
     * counts towards an ad whenever the pager is away from page 0.
     */
    @Override
    protected void onResume() {
        super.onResume();

        applyLanguage(activity, prefs);

        // getChildAt returns null when index 11 does not exist, so the battery view is replaced
        // only once PlayerFragment's root holds at least twelve children.
        if (PlayerFragment.rootLayout != null && PlayerFragment.rootLayout.getChildAt(11) != null) {
            PlayerFragment.rootLayout.removeViewAt(11);

            // The first two arguments are both (5 * width) / 8 + widthTwelfth, 765 at 1080 px
            // wide, and the third centres that size vertically: with a 1920 px height, 960 - 765 /
            // 2 = 578.
            PlayerFragment.rootLayout.addView(PlayerFragment.createBatteryLayout(appContext, ((screenWidth * 5) / 8) + widthTwelfth,
                    ((screenWidth * 5) / 8) + widthTwelfth, heightHalf - (((screenWidth * 5) / 8) + widthTwelfth) / 2), 11);

        }

        // recreateOnResume restarts at once, while the wallpaper and language flags go through
        // restartDelayed; each flag is cleared first, so the onResume after the restart does not
        // restart again.
        if (LauncherState.recreateOnResume) {
            LauncherState.recreateOnResume = false;
            recreate();
        }

        if (LauncherState.wallpaperChanged) {
            LauncherState.wallpaperChanged = false;

            restartDelayed();
        }

        if (prefs.getBoolean("IS_LANGUAGE_CHANGED", false)) {
            prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();

            restartDelayed();
        }

        // The all-apps page, item 0, does not count towards ads.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            LauncherUtils.countAdsAndShow(appContext, themeColor);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        overridePendingTransition(0, 0);
    }

    /**
     * Seeking waits for the thumb to be released, so moves during the drag change nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Stops the scheduled progress update so it cannot move the bar while it is being dragged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        uiHandler.removeCallbacks(LauncherUtils.updateRunnable);
    }

    /**
     * Seeks the player to the released bar position. On Android 6.0 and later without storage
     * permission it asks for the permission instead, and the answer arrives in
     * onRequestPermissionsResult.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                uiHandler.removeCallbacks(LauncherUtils.updateRunnable);

                // getDuration is in milliseconds; percentOf combines it with the 0 to 100 progress
                // into the seek target, and LauncherUtils.scheduleUpdate is called after seeking
                // to resume the updates removed on touch.
                int songDuration = mediaPlayer.getDuration();
                int newPos = LauncherUtils.percentOf(seekBar.getProgress(), songDuration);

                mediaPlayer.seekTo(newPos);

                LauncherUtils.scheduleUpdate();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        } else {

            uiHandler.removeCallbacks(LauncherUtils.updateRunnable);

            int songDuration = mediaPlayer.getDuration();
            int newPos = LauncherUtils.percentOf(seekBar.getProgress(), songDuration);

            mediaPlayer.seekTo(newPos);

            LauncherUtils.scheduleUpdate();
        }
    }

    /**
     * Applies the "LANGUAGE_CODE" preference, where "NOT_FOUND" means no language was chosen and
     * the system locale stays. A code such as "fr" becomes new Locale("fr"), but "zh-rTW" and
     * "zh-rCN" are resource-qualifier style tags and map to the Traditional and Simplified Chinese
     * constants instead. The locale becomes the process default and is applied to this activity's
     * resources.
     */
    public static void applyLanguage(Activity activity, SharedPreferences prefs) {
        if (!"NOT_FOUND".equals(prefs.getString("LANGUAGE_CODE", "NOT_FOUND"))) {
            String languageCode = prefs.getString("LANGUAGE_CODE", "NOT_FOUND");

            Locale locale = new Locale(languageCode);

            if ("zh-rTW".equals(languageCode)) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if ("zh-rCN".equals(languageCode)) {
                locale = Locale.SIMPLIFIED_CHINESE;
            }

            Locale.setDefault(locale);

            Configuration config = new Configuration();

            config.locale = locale;

            activity.getResources().updateConfiguration(config,
                    activity.getResources().getDisplayMetrics());
        }
    }

    // The ads SDK has started
    static class LauncherAdListener implements OnInitializationCompleteListener {
        final Launcher launcher;

        LauncherAdListener(Launcher launcher) {
            this.launcher = launcher;
        }

        @Override
        public void onInitializationComplete(InitializationStatus status) {
        }
    }

    /**
     * Lets restartDelayed post recreate() for one specific Launcher instance.
     */
    static class RecreateRunnable implements Runnable {
        final Launcher launcher;

        RecreateRunnable(Launcher launcher) {
            this.launcher = launcher;
        }

        @Override
        public void run() {
            launcher.recreate();
        }
    }

    static class LauncherPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        final Launcher launcher;

        LauncherPageChangeListener(Launcher launcher) {
            this.launcher = launcher;
        }
    }

    // An app was installed or removed: the drawer lists the apps anew
    static class AppListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks in preferences that installed packages changed, then reloads the app list
            // using the static appContext rather than the context passed in.
            prefs.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", true).apply();
            AllAppsFragment.loadApps(appContext);
        }
    }

    /**
     * Replaces appInfoList: onPreExecute runs on the main thread and sets an empty list, so
     * readers see an empty list rather than the previous one while the query runs; doInBackground
     * then stores the result from a worker thread. There is no onPostExecute, so nothing is told
     * when it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public static class AppLoadTask extends AsyncTask<String, Void, String> {

        Context context;

        AppLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... arg0) {
            appInfoList = LauncherUtils.queryAudioApps(context);

            return null;
        }

        @Override
        protected void onPreExecute() {
            appInfoList = new ArrayList<>();
        }
    }

    /**
     * Three fixed pages: all apps at 0, the player at 1 and temperature at 2.
     */
    public static class LauncherPagerAdapter extends FragmentStatePagerAdapter {

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return AllAppsFragment.newInstance(position);
                case 1:
                    return PlayerFragment.newInstance(position);
                case 2:
                    return TemperatureFragment.newInstance(position);
                // getCount returns 3, so the pager asks only for positions 0 to 2 and never
                // reaches this default.
                default:
                    return AllAppsFragment.newInstance(position);
            }
        }

        private LauncherPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all
         * fragments instead of keeping them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
