/*
 * Drives the launcher's home page under Robolectric. Each test starts the launcher through
 * LauncherTestSupport, taps or long-presses views held in static fields of PlayerFragment and
 * Launcher, then checks the intent the launcher started, a system setting or the state of a view.
 * Some tests first set state the page reads, such as installed apps, preferences, the
 * write-settings app op or the media player's state. Child views are reached by their index in the
 * layouts, so these tests depend on the order in which the page adds its views.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.nextStartedActivity;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.allapps.PlayerFragment;
import com.lw.revolutionarylauncher2.decor.BitGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void opensOnHomeAndTheCornerButtonsMoveThePager() {
        LauncherTestSupport.start();
        assertEquals(1, Launcher.viewPager.getCurrentItem());
        PlayerFragment.rootLayout.getChildAt(16).performClick();
        assertEquals(0, Launcher.viewPager.getCurrentItem());
        Launcher.viewPager.setCurrentItem(1);
        PlayerFragment.rootLayout.getChildAt(17).performClick();
        assertEquals(2, Launcher.viewPager.getCurrentItem());
    }

    @Test
    public void dateAsksForTheCalendarThenOpensIt() {
        LauncherTestSupport.installApp("com.google.android.calendar", "com.android.calendar.AllInOneActivity", "Calendar");
        Launcher launcher = LauncherTestSupport.start();
        // The tap first asks for READ_CALENDAR. The result is then delivered by hand with request
        // code 23 and a grant, after which the calendar package installed above is started.
        PlayerFragment.dayText.performClick();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        launcher.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("com.google.android.calendar", nextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void clockOpensTheAlarms() {
        LauncherTestSupport.start();
        PlayerFragment.clockLayout.getChildAt(3).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextStartedActivity().getAction());
    }

    @Test
    public void batteryOpensPowerUsageAndPercentFallsBackToSettings() {
        LauncherTestSupport.start();
        // The battery icon opens the power usage summary.
        PlayerFragment.batteryIcon.performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextStartedActivity().getAction());

        LauncherTestSupport.installApp("com.android.settings", "com.android.settings.Settings", "Settings");
        // With checkActivities on, Robolectric fails any start whose intent no installed activity
        // resolves, so the label's tap must end at the installed Settings activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PlayerFragment.batteryLabel.performClick();
        assertEquals("com.android.settings.Settings", nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wheelOpensEachSettingsPageAndTintsWhatIsOn() {
        LauncherTestSupport.start();
        // Each of the four wheel icons opens its own settings page.
        PlayerFragment.bluetoothIcon.performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextStartedActivity().getAction());
        PlayerFragment.wifiIcon.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStartedActivity().getAction());
        PlayerFragment.dataIcon.performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, nextStartedActivity().getAction());
        PlayerFragment.aeroIcon.performClick();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextStartedActivity().getAction());

        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Three seconds of main-looper time let the tint follow the changed Wi-Fi state: green
        // (#00FF00) while on and white while off, both applied with SRC_ATOP.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#00FF00"), PorterDuff.Mode.SRC_ATOP),
                PlayerFragment.wifiIcon.getColorFilter());
        wifi.setWifiEnabled(false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                PlayerFragment.wifiIcon.getColorFilter());
    }

    @Test
    public void volumeLongPressesSetMaxAndMuteOnlyWhileMusicPlays() {
        LauncherTestSupport.start();
        AudioManager audio = Launcher.audioManager;
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is set to 3 so a change can be seen. With the player not started, a long press on
        // soundBar child 1 leaves it at 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        PlayerFragment.soundBar.getChildAt(1).performLongClick();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Once the player reports STARTED, child 1's long press raises music to the stream maximum
        // and child 2's long press mutes it to 0.
        shadowOf(Launcher.mediaPlayer).setState(ShadowMediaPlayer.State.STARTED);
        PlayerFragment.soundBar.getChildAt(1).performLongClick();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        PlayerFragment.soundBar.getChildAt(2).performLongClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void brightnessStepsWriteTheSystemSettingOnceAllowed() {
        LauncherTestSupport.start();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The system setting and PlayerFragment.brightness both start at 100, so the steps below
        // start from a known value.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);
        PlayerFragment.brightness = 100;
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // With the write-settings app op refused, a step opens the permission screen instead and
        // the setting stays at 100.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), "com.lw.revolutionarylauncher2",
                AppOpsManager.MODE_ERRORED);
        PlayerFragment.brightnessBar.getChildAt(1).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStartedActivity().getAction());
        assertEquals(100, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0));

        // Once the op is allowed, child 1 raises 100 to 125 and two clicks of child 2 lower it to
        // 75, so each step is 25.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), "com.lw.revolutionarylauncher2",
                AppOpsManager.MODE_ALLOWED);
        PlayerFragment.brightnessBar.getChildAt(1).performClick();
        assertEquals(125, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0));
        PlayerFragment.brightnessBar.getChildAt(2).performClick();
        PlayerFragment.brightnessBar.getChildAt(2).performClick();
        assertEquals(75, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void tileStartsItsApp() {
        LauncherTestSupport.installApp("com.android.chrome", "com.google.android.apps.chrome.Main", "Chrome");
        LauncherTestSupport.start();
        // The tile is found by the package stored under the ACTIVITY_AND_PKG_STR_TAG key, and its
        // click starts that package.
        LauncherTestSupport.findTagged(PlayerFragment.rootLayout, R.string.ACTIVITY_AND_PKG_STR_TAG, "com.android.chrome")
                .performClick();
        assertEquals("com.android.chrome", nextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void wallpaperFromPreferencesStandsBehindThePages() {
        // A stored wallpaper index of 6 must put a BitGridView as the first child of the wallpaper
        // view behind the pages.
        prefs().edit().putInt(LauncherState.selectedWallpaperKey, 6).commit();
        Launcher launcher = LauncherTestSupport.start();
        RelativeLayout wallpaper = launcher.findViewById(R.id.wallpaperView);
        assertTrue(wallpaper.getChildAt(0) instanceof BitGridView);
    }

    @Test
    public void digitalClockFollowsTheTimeFormat() {
        // With 24_HOUR stored, the first child of lowerMiddlePanel shows the current time as "HH :
        // mm".
        prefs().edit().putString(LauncherState.timeFormatKey, "24_HOUR").commit();
        LauncherTestSupport.start();
        TextView clock = (TextView) PlayerFragment.lowerMiddlePanel.getChildAt(0);
        assertEquals(DateFormat.format("HH : mm", System.currentTimeMillis()).toString(), clock.getText().toString());
    }
}
