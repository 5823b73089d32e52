package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;

class CalendarAppsAltClickListener implements View.OnClickListener {
    final Context context;
    CalendarAppsAltClickListener(Context context) {
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 23) {
            int result = ContextCompat.checkSelfPermission(Launcher.activity, "android.permission.READ_CALENDAR");
            if (result != 0) {
                ActivityCompat.requestPermissions(Launcher.activity, new String[]{"android.permission.READ_CALENDAR"}, 23);
            }else{
                LauncherUtils.launchTileTarget(context, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
            }
        }else{
            LauncherUtils.launchTileTarget(context, "com.android.calendar.AllInOneActivity##com.samsung.android.calendar|com.android.calendar.homepage.AllInOneActivity##com.android.calendar|com.android.calendar.AllInOneActivity##com.boxer.calendar|com.android.calendar.AllInOneActivity##com.google.android.calendar|com.android.calendar.AllInOneActivity##com.android.calendar|com.bbk.calendar.Launcher##com.bbk.calendar");
        }
    }
}
