package com.lw.revolutionarylauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Starts the launcher as Android does, and gives the tests installed apps, preferences and views to tap.
 */
public class LauncherTestSupport {

    public static ActivityController<Launcher> controller;

    // The launcher keeps its state in static fields, which outlive one test: start each test clean
    public static Launcher start() {
        Launcher.songs = null;
        Launcher.mediaPlayer = null;
        LauncherState.pendingFlag = false;
        LauncherState.seekEnabled = false;
        LauncherState.toolsOpenFlag = false;
        LauncherState.hasLoaded = false;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SharedPreferences prefs() {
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
            throw new AssertionError(e);
        }
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(pm).installPackage(app);
        ComponentName component = new ComponentName(packageName, activity);
        shadowOf(pm).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // The first view under root whose tag under key equals the value
    public static View findTagged(View root, int key, Object value) {
        if (Objects.equals(root.getTag(key), value)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findTagged(((ViewGroup) root).getChildAt(i), key, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
