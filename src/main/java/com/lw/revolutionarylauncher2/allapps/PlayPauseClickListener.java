/*
 * Toggles music playback on click and keeps both play/pause icons in step. Audio that is playing
 * is paused through LauncherUtils.saveProgressAndPause; otherwise playback starts at
 * Launcher.currentSongIndex in Launcher.songList, or a toast reports that there is no song. On
 * Android M and later this runs only once READ_EXTERNAL_STORAGE is granted, and a click without
 * the grant requests it instead. After every branch, the music cover panel is turned back on if
 * the stored music preference was off.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayerFragment panel;
    final Context context;

    PlayPauseClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Greater than LOLLIPOP_MR1 means API 23 or later, where storage access is a runtime
        // permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (Launcher.mediaPlayer.isPlaying()) {
                    LauncherUtils.saveProgressAndPause();
                    // The secondary icon is set directly, while playPauseIcon is null-checked
                    // first.
                    Launcher.playPauseIconSecondary.setImageResource(R.drawable.play);
                    if (Launcher.playPauseIcon!=null)
                        Launcher.playPauseIcon.setImageResource(R.drawable.play);
                } else {
                    // An empty list cannot be started, so the icons stay as they are and only the
                    // toast appears.
                    if (Launcher.songList.size()>0) {
                        LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                        Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                        if (Launcher.playPauseIcon!=null)
                            Launcher.playPauseIcon.setImageResource(R.drawable.pause_white);
                        // scheduleUpdate is called only after playback starts, never after a
                        // pause.
                        LauncherUtils.scheduleUpdate();
                    } else Toast.makeText(context,
                                context.getResources().getString(R.string.no_song_to_play),
                                Toast.LENGTH_SHORT).show();
                }

            } else
                ActivityCompat.requestPermissions(Launcher.activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        Launcher.permissionRequestCode);
        } else {//Version <23
            // Below M the permission is granted at install, so playback toggles without a check.
            if (Launcher.mediaPlayer.isPlaying()) {
                LauncherUtils.saveProgressAndPause();
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.play);
                if (Launcher.playPauseIcon!=null)
                    Launcher.playPauseIcon.setImageResource(R.drawable.play);
            } else {
                if (Launcher.songList.size()>0) {
                    LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                    Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                    if (Launcher.playPauseIcon!=null)
                        Launcher.playPauseIcon.setImageResource(R.drawable.pause_white);
                    LauncherUtils.scheduleUpdate();
                } else
                    Toast.makeText(context,
                            context.getResources().getString(R.string.no_song_to_play),
                            Toast.LENGTH_SHORT).show();
            }
        }
        // This also runs when the click only requested the permission. musicOnKey defaults to
        // true, so the block acts only when false was stored. It then shows the cover panel with
        // the click animation, resets the clock icon and stores true, so later clicks skip it.
        if (!Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            PlayerFragment.coverPanel.setVisibility(View.VISIBLE);
            PlayerFragment.coverLayout.startAnimation(AnimationUtils.loadAnimation
                    (PlayerFragment.appContext, R.anim.view_click));
            PlayerFragment.clockIcon.setImageResource(R.drawable.clock);
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, true).apply();
        }
    }
}
