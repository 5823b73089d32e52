package com.lw.revolutionarylauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import openweathermap.WeatherServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Starts the launcher as Android does, and gives the tests installed apps, preferences and views to tap.
 */
public class LauncherTestSupport {

    /**
     * The controller of the activity that the last start() built.
     */
    public static ActivityController<Launcher> controller;

    // The launcher keeps its state in static fields, which outlive one test: start each test clean
    public static Launcher start() {
        Launcher.tiles = null;
        Launcher.mediaPlayer = null;
        LauncherState.restartOnOverlayClose = false;
        LauncherState.wallpaperChanged = false;
        LauncherState.recreateOnResume = false;
        LauncherState.receiverRegistered = false;
        // AsyncTasks run at once on the calling thread, so loads finish within start().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create, start, resume and makes the window visible.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller.get();
    }

    // Runs what is due, and the next frames: the views lay out what changed
    public static void idle() {
        // 50 ms of looper time runs the posted work and lays out the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static SharedPreferences prefs() {
        // Mode 0 is private. The name must match the file the launcher reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.lw.revolutionarylauncher2", 0);
    }

    // A launchable app, as the package manager lists it
    public static void installApp(String packageName, String activity, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        // the drawer reads a label only from an app whose apk exists
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), packageName + ".apk");
        try {
            apk.createNewFile();
        } catch (IOException e) {
            // An IO failure fails the test rather than leaving an app without its apk.
            throw new AssertionError(e);
        }
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(pm).installPackage(app);
        ComponentName component = new ComponentName(packageName, activity);
        // The label the drawer shows comes from nonLocalizedLabel.
        shadowOf(pm).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        // MAIN with LAUNCHER is what makes the app listed as launchable.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    // The device's songs, as MediaStore lists them: title, artist, file and duration in ms for each
    public static void installSongs(Object[]... songs) {
        MediaStoreProvider.songs = songs;
        // The provider answers every query made under the MediaStore authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (Object[] song : songs) {
            // Each file gets its duration and no preparation delay, so the media player can open
            // it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) song[2]),
                    new ShadowMediaPlayer.MediaInfo((Integer) song[3], 0));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, because Robolectric builds the provider itself.
         */
        static Object[][] songs;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < songs.length; i++) {
                cursor.addRow(new Object[]{i, songs[i][0], songs[i][1], "Album", songs[i][2], songs[i][3], 0});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    // The drawable resource an image view shows
    public static int imageOf(ImageView view) {
        // The resource ID that the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // The weather service's stand-in on a free loopback port, reached through the JVM's proxy settings
    public static HttpServer startWeatherService() {
        try {
            // Port 0 takes any free port. The proxy properties then send plain-http requests to
            // it, whatever the host, and they stay set for the rest of the JVM.
            HttpServer server = WeatherServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // Starts the activity the app asked for last, as Android would
    public static Activity follow(Class<? extends Activity> activity) {
        Intent intent = nextStartedActivity();
        // The intent is consumed, so the next call sees the one started before it.
        if (!activity.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent + " does not start " + activity.getName());
        }
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    // What the view draws, on a transparent bitmap
    public static Bitmap drawn(View view) {
        // The view must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // The first view under root that matches
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findTagged(View root, int key, Object value) {
        return find(root, view -> Objects.equals(view.getTag(key), value));
    }

    // A tap on the text: the nearest view around it that acts on a tap takes it
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        // The text must exist and some ancestor must have a click listener, or the climb throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    // The icon above an app's label in a grid of apps
    public static View iconOf(View grid, String label) {
        // A cell's first child is a group whose first child is the icon.
        ViewGroup cell = (ViewGroup) findText(grid, label).getParent();
        return ((ViewGroup) cell.getChildAt(0)).getChildAt(0);
    }

    public static TextView findText(View root, String text) {
        // Only a whole, exact text match counts. Returns null if none is found.
        return (TextView) find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }
}
