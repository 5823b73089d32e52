/*
 * Gathers static helpers for the launcher's screens, most of which work through static fields of
 * Launcher and LauncherState. A song list is filled by SongLoadTask, and prepareSong loads a song
 * at Launcher.currentSongPosition. updateRunnable then refreshes the timers and seek bar;
 * scheduleUpdate starts that loop and saveProgressAndPause stops it. Home tiles turn launch keys
 * into intents and icons and are stored through AppDatabase; saveTile binds to the tile
 * AppIconTouchListener last recorded, so a tile must have been pressed first. Panels such as
 * app-not-found and the rating prompt are shown through showInPopup in LauncherState.appInfoPopup.
 */
package com.lw.revolutionarylauncher2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.lw.revolutionarylauncher2.allapps.TemperatureFragment;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.database.AppDatabase;
import com.lw.revolutionarylauncher2.database.Tile;
import com.lw.revolutionarylauncher2.listeners.AppNotFoundPanel;
import com.lw.revolutionarylauncher2.listeners.RateDialog;
import com.lw.revolutionarylauncher2.model.CircleDrawable;
import com.lw.revolutionarylauncher2.model.LetterIndexView;
import com.lw.revolutionarylauncher2.model.Song;
import com.lw.revolutionarylauncher2.model.SongListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Helpers shared by the launcher's screens: preferences and styling, the music player,
 * launching apps and tiles, the device's status, dates, and the ads and rating prompts.
 */
public class LauncherUtils {

    /**
     * One shared generator for jitterDown and jitterUp; randomInt draws from Math.random instead.
     */
    private static final Random random = new Random();

    // Refreshes the elapsed and total time and the seek bar once a second while a song plays
    public static final Runnable updateRunnable = new ProgressUpdateTask();

    // Preferences, theme, typeface, language, window and screen

    public static SharedPreferences getPreferences(Context context) {
        // Uses the same private file as the keys in LauncherState, so values written here and by
        // the other screens are seen by both.
        return context.getSharedPreferences("com.lw.revolutionarylauncher2", Context.MODE_PRIVATE);
    }

    public static String getThemeColor(SharedPreferences prefs) {
        // The colour is hex without a leading "#", because setViewRoundedBackground and
        // setViewOvalBackground prepend it: "00FF00" becomes "#00FF00".
        return prefs.getString("THEME_COLOR", "00FF00");
    }

    public static Typeface loadTypeface(Context context, SharedPreferences prefs) {
        // Any value other than "sans-serif" is taken as a path inside the app's assets, so a
        // stored value must name an existing asset file.
        String face = prefs.getString("SELECTED_TYPEFACE", "fonts/digital-7.ttf");
        if ("sans-serif".equals(face)) {
            return Typeface.create(face, Typeface.NORMAL);
        }
        return Typeface.createFromAsset(context.getAssets(), face);
    }

    public static void applyLanguage(Activity activity, SharedPreferences prefs) {
        Launcher.applyLanguage(activity, prefs);
    }

    // Black system bars around the window; installs no decor, so a title feature may still be requested
    public static void applyFullscreenWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name; when it is not defined, the id is 0 and
        // the height reported is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // Reads the version of this app's own package, so the not-found branch returning 0 is
            // only a fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // View styling

    // The size is in pixels
    public static void applyTextStyle(TextView view, int size, Typeface typeface, int style) {
        // Pixel units are used so that the LauncherState.sizeDivN values, already computed from
        // the screen width in pixels, are applied without density scaling.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setTypeface(typeface, style);
    }

    public static void setViewRoundedBackground(View view, String fillColor, String strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // A colour string with no "#" is expected here; Color.parseColor throws on an unknown or
        // malformed value.
        shape.setColor(Color.parseColor("#" + fillColor));
        shape.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        shape.setCornerRadius(cornerRadius);
        view.setBackgroundDrawable(shape);
    }

    public static void setViewOvalBackground(View view, String fillColor, String strokeColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + fillColor));
        shape.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        view.setBackgroundDrawable(shape);
    }

    public static void showSnackbar(View view, String message, String themeColor) {
        TemperatureFragment.showSnackbar(view, message, Snackbar.LENGTH_LONG, themeColor);
    }

    // Music: Launcher.mediaPlayer plays Launcher.songList

    // Loads the device's songs, sorted, into the song list panel
    public static class SongLoadTask extends AsyncTask<Void, Void, ArrayList<Song>> {

        @Override
        protected ArrayList<Song> doInBackground(Void... params) {
            // Runs off the main thread; the result is handed to onPostExecute, which touches the
            // views.
            ArrayList<Song> songs = new ArrayList<>();
            String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATE_ADDED};
            // Only rows flagged as music are returned; other audio, such as ringtones, is left
            // out.
            Cursor cursor = Launcher.appContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
            // With no cursor the list is empty, and onPostExecute then clears Launcher.songList
            // and shows the empty text.
            if (cursor == null) {
                return songs;
            }
            while (cursor.moveToNext()) {
                Song song = new Song();
                // Columns are read by their position in the projection above (0 id, 1 title … 6
                // date added), so reordering that array changes which value each setter gets.
                String title = cursor.getString(1) != null ? cursor.getString(1) : "";
                song.setId(cursor.getLong(0));
                song.setTitle(title);
                song.setArtist(cursor.getString(2));
                song.setAlbum(cursor.getString(3));
                song.setPath(cursor.getString(4));
                song.setDuration(cursor.getString(5));
                song.setDateAdded(cursor.getLong(6));
                // Songs whose title does not start with a letter are listed under "#"
                song.setSortKey(!title.isEmpty() && Character.isLetter(title.charAt(0)) ? title : "#" + title);
                // A title such as "99 Luftballons" gets the key "#99 Luftballons". Because '#'
                // sorts before letters, these songs come first in the list.
                songs.add(song);
            }
            cursor.close();
            Collections.sort(songs, (first, second) -> first.getSortKey().compareToIgnoreCase(second.getSortKey()));
            return songs;
        }

        @Override
        protected void onPostExecute(ArrayList<Song> songs) {
            // Fills the shared list in place rather than replacing it, so views and adapters that
            // already hold Launcher.songList see the new songs.
            Launcher.songList.clear();
            Launcher.songList.addAll(songs);
            // Without the song list view (the panel is not built), the list is still filled and
            // the current song still loaded.
            if (Launcher.songListView != null) {
                Launcher.songListAdapter = new SongListAdapter(Launcher.songList, Launcher.appContext);
                Launcher.songListView.setAdapter(Launcher.songListAdapter);
                Launcher.songListView.setOnItemClickListener(new SongClickListener());
                Launcher.songLetterIndex.setOnTouchingLetterChangedListener(new SongLetterListener());
                boolean empty = songs.isEmpty();
                Launcher.songListView.setVisibility(empty ? View.GONE : View.VISIBLE);
                Launcher.songLetterIndex.setVisibility(empty ? View.GONE : View.VISIBLE);
                Launcher.emptyStateText.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            // Guards against a stored index past the end when songs were removed since it was
            // saved; in that case nothing is loaded.
            if (Launcher.currentSongIndex < songs.size()) {
                // A playing song is left untouched and only its title and art are refreshed.
                // Otherwise the saved song is prepared without starting, at the saved position.
                if (Launcher.mediaPlayer.isPlaying()) {
                    showSongInfo(songs.get(Launcher.currentSongIndex));
                } else {
                    loadSongAt(Launcher.currentSongIndex, Launcher.songList);
                }
            }
        }
    }

    // A tap on a song of the list plays it
    static class SongClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Launcher.currentSongIndex = position;
            // Resetting the position first makes prepareSong seek to the start of the tapped song
            // instead of the old song's offset.
            Launcher.currentSongPosition = 0;
            Launcher.prefs.edit().putInt(LauncherState.songIndexKey, position).apply();
            startPlayback(position, Launcher.songList);
            if (Launcher.playPauseIcon != null) {
                Launcher.playPauseIcon.setImageResource(R.drawable.pause_white);
            }
            if (Launcher.playPauseIconSecondary != null) {
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
            }
        }
    }

    // The song list's letter index scrolls the list to the first song of that letter
    static class SongLetterListener implements LetterIndexView.OnLetterChangedListener {

        @Override
        public void onLetterChanged(String letter) {
            // The adapter answers a negative position when no song sits under that letter, and the
            // list is then left where it is.
            int position = Launcher.songListAdapter.getPositionForSection(letter.charAt(0));
            if (position >= 0) {
                Launcher.songListView.setSelection(position);
            }
        }
    }

    static class ProgressUpdateTask implements Runnable {

        @Override
        public void run() {
            int position = Launcher.mediaPlayer.getCurrentPosition();
            int duration = Launcher.mediaPlayer.getDuration();
            // Both players' elapsed and total fields are filled; a null view, such as a player
            // that is not shown, is skipped by setText.
            setText(Launcher.elapsedTimeText, formatDuration(position));
            setText(Launcher.currentTimeText, formatDuration(position));
            setText(Launcher.durationText, formatDuration(duration));
            setText(Launcher.totalTimeText, formatDuration(duration));
            // Percent of the song played: 90000 ms of 180000 ms gives 50. The long product keeps
            // position × 100 from overflowing an int, and a zero duration gives 0.
            Launcher.songProgressBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
            // The task reposts itself only while playing, so a pause or the end of a song ends the
            // loop until scheduleUpdate posts it again.
            if (Launcher.mediaPlayer.isPlaying()) {
                Launcher.uiHandler.postDelayed(this, 1000);
            }
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    // Loads the song at Launcher.currentSongPosition and shows it on both players; false when it cannot be read
    private static boolean prepareSong(int index, ArrayList<Song> songs) {
        try {
            // Resetting first returns the player to its idle state, which setDataSource requires
            // even when a song is already loaded or playing.
            Launcher.mediaPlayer.reset();
            Launcher.mediaPlayer.setDataSource(songs.get(index).getPath());
            // Prepares synchronously, so the seek that follows acts on a ready player.
            Launcher.mediaPlayer.prepare();
            Launcher.mediaPlayer.seekTo((int) Launcher.currentSongPosition);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        showSongInfo(songs.get(index));
        scheduleUpdate();
        return true;
    }

    // Title, artist and album art of the song on the player popup and on the home cover
    static void showSongInfo(Song song) {
        setText(Launcher.songTitleText, song.getTitle());
        setText(Launcher.songTitleTextSecondary, song.getTitle());
        setText(Launcher.singerText, song.getArtist());
        setText(Launcher.singerTextSecondary, song.getArtist());
        byte[] art = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(song.getPath());
            art = retriever.getEmbeddedPicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Released in its own try so that a retriever whose setDataSource failed is still
        // released.
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Launcher.albumArtDrawable = art != null ? new CircleDrawable(BitmapFactory.decodeByteArray(art, 0, art.length)) : null;
        // The player popup and the home cover each get the art; a view that is not built is
        // skipped, and without embedded art the default music icon is shown.
        for (ImageView albumArt : new ImageView[]{Launcher.albumArtView, Launcher.albumArtViewSecondary}) {
            if (albumArt == null) {
                continue;
            }
            if (Launcher.albumArtDrawable != null) {
                albumArt.setImageDrawable(Launcher.albumArtDrawable);
            } else {
                albumArt.setImageResource(R.drawable.google_play_music);
            }
        }
    }

    // Plays the song from Launcher.currentSongPosition
    public static void startPlayback(int index, ArrayList<Song> songs) {
        if (prepareSong(index, songs)) {
            Launcher.mediaPlayer.start();
            // Stored only when preparation succeeded and playback started.
            Launcher.prefs.edit().putBoolean(LauncherState.songCompletedKey, true).apply();
        }
    }

    // Loads the song without playing it
    public static void loadSongAt(int index, ArrayList<Song> songs) {
        prepareSong(index, songs);
    }

    public static void saveProgressAndPause() {
        // Saved before pausing so that a later prepareSong, in this session or after a restart,
        // seeks back to the same spot.
        Launcher.currentSongPosition = Launcher.mediaPlayer.getCurrentPosition();
        Launcher.prefs.edit().putInt(LauncherState.currentSongPositionKey, (int) Launcher.currentSongPosition).apply();
        Launcher.mediaPlayer.pause();
        // Stops the refresh loop at once instead of waiting for its next tick to see the paused
        // player.
        Launcher.uiHandler.removeCallbacks(updateRunnable);
    }

    public static void scheduleUpdate() {
        // Removing first keeps a single chain of updates; without it, two chains would refresh
        // twice a second.
        Launcher.uiHandler.removeCallbacks(updateRunnable);
        Launcher.uiHandler.post(updateRunnable);
    }

    public static int percentOf(int percent, int total) {
        // Multiplies as a long so large totals do not overflow, then truncates: percentOf(80,
        // 1080) gives 864.
        return (int) ((long) percent * total / 100);
    }

    // "mm:ss"
    public static String formatDuration(long millis) {
        // 215000 ms gives "03:35". Minutes are not capped, so 3900000 ms gives "65:00".
        return String.format(Locale.US, "%02d:%02d", millis / 60000, (millis / 1000) % 60);
    }

    // A number in [0, n)
    public static int randomInt(int n) {
        // Math.random is below 1, so the result stays below n for n above 0; n of 0 gives 0.
        return (int) (Math.random() * n);
    }

    // Apps and home tiles. A launch key is a package, "activity##package" or a "|"-separated list of those.

    private static Intent launchIntent(Context context, String candidate) {
        // A plain package uses the package's own launcher intent, which is null when the package
        // is missing or has no launcher activity.
        if (!candidate.contains("##")) {
            return context.getPackageManager().getLaunchIntentForPackage(candidate);
        }
        String[] parts = candidate.split("##");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The key holds the activity first and the package second, while ComponentName takes the
        // package first.
        intent.setComponent(new ComponentName(parts[1], parts[0]));
        // Answers null instead of an intent that would fail at startActivity when the named
        // activity is not installed.
        return context.getPackageManager().resolveActivity(intent, 0) != null ? intent : null;
    }

    // Starts the first candidate that is installed; the app-not-found panel when none is
    public static void launchTileTarget(Context context, String key) {
        // Candidates are tried in order: for "com.a|Main##com.b", com.a is started when present,
        // else Main in com.b.
        for (String candidate : key.split("\\|")) {
            Intent intent = launchIntent(context, candidate);
            if (intent != null) {
                // A new task is needed because the context may not be an Activity, as when a
                // tile's context is used.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        // Reached only when no candidate resolves; the panel gets the whole key, not a single
        // candidate.
        showInPopup(AppNotFoundPanel.createAppNotFoundPanel(context, Launcher.screenWidth, key, Launcher.themeColor, Launcher.typeface));
    }

    // Shows the panel alone in the launcher's first popup layer
    static void showInPopup(View panel) {
        // The layer's first child is the container for a panel; clearing it first keeps one panel
        // at a time.
        RelativeLayout popup = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
        popup.removeAllViews();
        popup.addView(panel);
        LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
    }

    // Whether the package (and the activity, when one is named) is installed; opens nothing
    public static boolean isInstalled(Context context, PackageManager pm, String activity, String packageName, String mode) {
        try {
            if (activity != null) {
                // With an activity named, that exact activity must exist; otherwise only the
                // package is checked.
                return pm.getActivityInfo(new ComponentName(packageName, activity), 0) != null;
            }
            return pm.getApplicationInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The package of the first installed candidate of a launch key, else of its first candidate
    public static String resolveTargetPackage(Context context, String key) {
        String[] candidates = key.split("\\|");
        for (String candidate : candidates) {
            if (launchIntent(context, candidate) != null) {
                return packageOf(candidate);
            }
        }
        // When nothing is installed, the first candidate's package is still returned:
        // "Main##com.b|com.c" gives "com.b".
        return packageOf(candidates[0]);
    }

    private static String packageOf(String candidate) {
        return candidate.contains("##") ? candidate.split("##")[1] : candidate;
    }

    public static void openAlarms(Context context) {
        try {
            context.startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Falls back to the clock package as a launch key, which shows the app-not-found panel
            // when that is missing too.
            launchTileTarget(context, "com.google.android.deskclock");
        }
    }

    private static ArrayList<AppInfo> queryApps(Context context, String category) {
        AppDatabase database = new AppDatabase(context);
        database.open();
        List<String> hiddenApps = database.getHiddenApps();
        // The hidden list is read and the database closed before the package query, so the
        // database is not held open while apps load.
        database.close();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(category);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // Hidden apps are stored as "activity##package", so an app is hidden per activity, not
            // per package.
            if (hiddenApps.contains(info.activityInfo.name + "##" + info.activityInfo.packageName)) {
                continue;
            }
            AppInfo app = new AppInfo(context, info.activityInfo.applicationInfo, info);
            app.loadLabel();
            app.loadActivityName();
            apps.add(app);
        }
        Collections.sort(apps, (first, second) -> first.getLabel().compareToIgnoreCase(second.getLabel()));
        return apps;
    }

    // The launchable apps that are not hidden, sorted by label
    public static ArrayList<AppInfo> queryLaunchableApps(Context context) {
        return queryApps(context, Intent.CATEGORY_LAUNCHER);
    }

    // The music apps that are not hidden, sorted by label
    public static ArrayList<AppInfo> queryAudioApps(Context context) {
        return queryApps(context, Intent.CATEGORY_APP_MUSIC);
    }

    // The icon of the first installed candidate of a launch key
    public static void loadTileIcon(Context context, ImageView view, String key) {
        PackageManager pm = context.getPackageManager();
        for (String candidate : key.split("\\|")) {
            try {
                if (candidate.contains("##")) {
                    String[] parts = candidate.split("##");
                    view.setImageDrawable(pm.getActivityIcon(new ComponentName(parts[1], parts[0])));
                } else {
                    view.setImageDrawable(pm.getApplicationIcon(candidate));
                }
                return;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        view.setImageResource(android.R.drawable.sym_def_app_icon);
    }

    public static List<Tile> loadTileList(Context context) {
        AppDatabase database = new AppDatabase(context);
        database.open();
        List<Tile> tiles = database.getTiles();
        database.close();
        return tiles;
    }

    // Binds the app to the tile that was last pressed; the launcher rebuilds its tiles when it comes back
    public static void saveTile(Context context, String key, String label) {
        AppDatabase database = new AppDatabase(context);
        database.open();
        // Uses the tile number AppIconTouchListener recorded on the last press, so this must
        // follow a press on a tile.
        database.updateTile(AppIconTouchListener.reboundTile, label, key);
        database.close();
        Launcher.tiles = null;
        // Read on resume so the launcher rebuilds its tiles with the new binding.
        LauncherState.recreateOnResume = true;
    }

    public static void setTileTags(View view, String label, String key, String tileNo) {
        view.setTag(R.string.ALL_APP_APP_NAME, label);
        view.setTag(R.string.ACTIVITY_AND_PKG_STR_TAG, key);
        // AppIconTouchListener parses this tag with Integer.parseInt, so tileNo must be a decimal
        // number.
        view.setTag(R.string.TILE_NUM, tileNo);
    }

    // The device's status

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static boolean isMobileDataEnabled(Context context) {
        // Reads the global "mobile_data" setting; when it is absent the default 0 counts as off.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) != 0;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    private static Intent batteryStatus(Context context) {
        // Passing no receiver returns the last battery broadcast without registering anything, so
        // nothing needs unregistering; it may be null.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static boolean isCharging(Context context) {
        Intent battery = batteryStatus(context);
        int status = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        // A full battery on the charger counts as charging; a missing broadcast gives -1 and
        // false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    // 0 to 100
    public static float getBatteryPercent(Context context) {
        Intent battery = batteryStatus(context);
        int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) : 0;
        int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) : 100;
        // Scales the level to percent: level 45 of scale 50 gives 90.0; a scale of 0 gives 0.
        return scale > 0 ? level * 100f / scale : 0;
    }

    // 0 to 255
    public static float getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    // Dates and weather

    public static String getCurrentDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static String getCurrentWeekdayName() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentMonthName() {
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static String getShortWeekdayName(int daysAhead) {
        Calendar day = Calendar.getInstance();
        // Adding to the day of the year rolls over month and year ends, so 1 on the last day of a
        // year names the next day.
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime());
    }

    public static int celsiusToFahrenheit(int celsius) {
        // 21 gives 189 / 5 + 32 = 69.8, rounded to 70; the float divisor keeps the fraction until
        // rounding.
        return Math.round(celsius * 9 / 5f + 32);
    }

    // A little lower than the temperature
    public static int jitterDown(int temperature) {
        // Subtracts 1 to 3: 20 gives 17, 18 or 19.
        return temperature - 1 - random.nextInt(3);
    }

    // A little higher than the temperature
    public static int jitterUp(int temperature) {
        // Adds 1 to 3: 20 gives 21, 22 or 23.
        return temperature + 1 + random.nextInt(3);
    }

    // Ads and rating

    public static void initAds(Context context) {
        Launcher.interstitialAd = new InterstitialAd(context);
        // Loads the ad ahead of time so countAdsAndShow finds it ready on a later resume.
        Launcher.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Counts the launcher's resumes: shows the full-screen ad when the ads count comes round,
    // and the rating prompt once the rater count reaches its target, until the app is rated
    public static void countAdsAndShow(Context context, String themeColor) {
        SharedPreferences prefs = getPreferences(context);
        // The counter starts at -10 and is stored after the increment, so the first call stores -9
        // and the tenth reaches 0. The ad then shows, when it has loaded, and the count returns to
        // -10, so every tenth call tries it.
        int adsCount = prefs.getInt("ADS_COUNT_VALUE_KEY", -10) + 1;
        if (adsCount >= 0) {
            if (Launcher.interstitialAd != null && Launcher.interstitialAd.isLoaded()) {
                Launcher.interstitialAd.show();
            }
            adsCount = -10;
        }
        prefs.edit().putInt("ADS_COUNT_VALUE_KEY", adsCount).apply();
        if (prefs.getBoolean("IS_RATING_DONE", false)) {
            return;
        }
        int raterIndex = prefs.getInt("APP_RATER_RUNNING_INDEX", 1) + 1;
        prefs.edit().putInt("APP_RATER_RUNNING_INDEX", raterIndex).apply();
        // With the defaults the index goes 2, 3 … 9, so the prompt first appears on the eighth
        // call and again on each later one until updateRaterState lowers the index or the app is
        // rated.
        if (raterIndex >= prefs.getInt("APP_RATER_TARGET_INDEX", 9)) {
            showInPopup(RateDialog.createLayout(context, prefs, Launcher.screenWidth, themeColor, Launcher.typeface));
        }
    }

    // Restarts the rater count; state 3 means the user went to rate the app, which ends the prompts
    public static void updateRaterState(int raterIndex, int state, SharedPreferences prefs) {
        // Passing 1 with the default target of 9 means eight more counted resumes before the
        // prompt returns.
        prefs.edit().putInt("APP_RATER_RUNNING_INDEX", raterIndex).apply();
        if (state == 3) {
            // Once set, countAdsAndShow returns before touching the rater count, so no prompt is
            // shown again.
            prefs.edit().putBoolean("IS_RATING_DONE", true).apply();
        }
    }
}
