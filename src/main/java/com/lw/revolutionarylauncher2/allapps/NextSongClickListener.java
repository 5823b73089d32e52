/*
 * Plays the next track on click. On Android 6.0 and later it first checks storage read permission.
 * It then makes sure the player panel shows the music cover rather than the clock.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.R;

class NextSongClickListener implements View.OnClickListener {
    final PlayerFragment panel;
    final Context context;

    NextSongClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist from API 23 (M). If the permission is not granted, the
            // request is raised on Launcher.activity and this click plays nothing.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(Launcher.activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},Launcher.permissionRequestCode);
            else {
                PlayerFragment.playNext(context);
            }
        } else {
            // Below API 23 the permission is granted at install time, so playback starts directly.
            PlayerFragment.playNext(context);
        }
        // This runs whether or not a track started. It repeats ClockToggleListener's switch back
        // to music mode, but only when the clock is showing.
        if (!Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            PlayerFragment.coverPanel.setVisibility(View.VISIBLE);
            PlayerFragment.coverLayout.startAnimation(AnimationUtils.loadAnimation
                    (PlayerFragment.appContext, R.anim.view_click));
            PlayerFragment.clockIcon.setImageResource(R.drawable.clock);
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, true).apply();
        }
    }
}
