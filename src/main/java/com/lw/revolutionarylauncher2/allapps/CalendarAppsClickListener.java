/*
 * Opens a calendar app on click. On Android 6.0 and above it first checks READ_CALENDAR; if that
 * is not granted, the click only requests it with Launcher.permissionRequestCode and launches
 * nothing, so the user must click again after granting. Older versions grant it at install and
 * launch straight away.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;

class CalendarAppsClickListener implements View.OnClickListener {
    final Context context;


    CalendarAppsClickListener(Context context) {
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(Launcher.activity, "android.permission.READ_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Launcher.activity, new String[]{"android.permission.READ_CALENDAR"}, Launcher.permissionRequestCode);
            }else{
                // Candidates are separated by "|", each an activity name and a package joined by
                // "##", and launchTileTarget gets the whole string.
                LauncherUtils.launchTileTarget(context, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
            }
        }else{
            LauncherUtils.launchTileTarget(context, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
        }
    }
}
