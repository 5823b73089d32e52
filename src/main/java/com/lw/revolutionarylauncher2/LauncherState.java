package com.lw.revolutionarylauncher2;

import android.content.res.Resources;
import android.widget.RelativeLayout;

/**
 * State shared by the launcher's screens: preference keys and their defaults, text sizes,
 * the two popup layers and the flags that make the launcher rebuild itself.
 */
public class LauncherState {

    // Preference keys (file "com.lw.revolutionarylauncher2")
    public static final String songIndexKey = "CURRENT_SONG_INDEX";
    /**
     * Playback position in milliseconds, stored as an int by LauncherUtils.saveProgressAndPause.
     */
    public static final String currentSongPositionKey = "CURRENT_SONG_POSITION";
    public static final String shuffleOnKey = "IS_SHUFFLE_ON";
    public static final String repeatOnKey = "IS_REPEAT_ON";
    public static final String musicOnKey = "IS_MUSIC_ON";
    public static final String toolsOpenKey = "IS_TOOLS_OPEN";
    /**
     * LauncherUtils.startPlayback sets this to true each time playback starts.
     */
    public static final String songCompletedKey = "IS_SONG_COMPLETED";
    // "12_HOUR" or "24_HOUR"
    public static final String timeFormatKey = "TIME_FORMAT";
    public static final String selectedWallpaperKey = "SELECTED_WALLPAPER";
    public static final String iconSizeKey = "ICON_SIZE";
    public static final String savedDateKey = "SAVED_DATE";
    public static final String savedDate1Key = "SAVED_DATE_1";
    public static final String tempUnitKey = "TEMP_UNIT";
    public static final String tempCityKey = "TEMP_CITY";
    public static final String tempConditionKey = "TEMP_CONDITION";
    public static final String tempCurrentKey = "TEMP_CURRENT";
    public static final String tempMinKey = "TEMP_MIN";
    public static final String tempMaxKey = "TEMP_MAX";
    public static final String tempLastNetworkCallKey = "TEMP_LAST_NETWORK_CALL";
    public static final String tempLastRefreshKey = "TEMP_LAST_REFRESH";
    public static final String weatherChangedKey = "IS_WEATHER_CHANGED";

    // Defaults read with those keys
    public static final String defaultCity = "London";
    public static final String defaultCondition = "Clear";
    public static final String defaultUnit = "C";
    // No refresh yet: shown as is, and not a date, so the weather cache counts as stale
    public static final String defaultDateTime = "--";
    // Default wallpaper id (1..15, see Launcher.applyWallpaper)
    public static final int defaultWallpaper = 4;
    // Default current, min and max temperature in Celsius
    public static final int defaultTemperature = 20;
    public static final int defaultMinTemperature = 15;
    public static final int defaultMaxTemperature = 25;
    // Default size of the home tiles' icons, in percent
    public static final int defaultIconSize = 100;

    // The OpenWeatherMap API key (APPID): not part of the sources, the owner fills it in
    public static final String weatherApiKey = "";

    // Text sizes in pixels: the screen width divided by N
    private static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Computed once, when the class loads, from the system display. Later size changes are not
     * followed. Integer division: 1080 px wide gives sizeDiv10 = 108 and sizeDiv30 = 36.
     */
    public static final int sizeDiv10 = screenWidth / 10;
    public static final int sizeDiv12 = screenWidth / 12;
    public static final int sizeDiv16 = screenWidth / 16;
    public static final int sizeDiv18 = screenWidth / 18;
    public static final int sizeDiv20 = screenWidth / 20;
    public static final int sizeDiv22 = screenWidth / 22;
    public static final int sizeDiv25 = screenWidth / 25;
    public static final int sizeDiv26 = screenWidth / 26;
    public static final int sizeDiv30 = screenWidth / 30;

    // The launcher's popup layers, and WeatherActivity's
    public static RelativeLayout appInfoPopup;
    public static RelativeLayout secondaryOverlay;
    /**
     * WeatherActivity's layer. The two above are the launcher's, and LauncherUtils.showInPopup
     * fills appInfoPopup.
     */
    public static RelativeLayout overlayLayout;

    // The package receiver is registered
    public static boolean receiverRegistered;
    // Restart the launcher when the second popup layer closes
    public static boolean restartOnOverlayClose;
    // The wallpaper changed: restart the launcher on resume
    public static boolean wallpaperChanged;
    // The font changed, or a tile was bound to another app: recreate the launcher on resume
    public static boolean recreateOnResume;
}
