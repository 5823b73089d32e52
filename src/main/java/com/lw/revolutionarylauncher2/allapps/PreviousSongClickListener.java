/*
 * Skips to the previous song through PlayerFragment.playPrevious when clicked. On Android M and
 * later, a missing READ_EXTERNAL_STORAGE grant turns the click into a permission request and the
 * song does not change. Afterwards the click re-enables the music cover panel if the stored music
 * preference was off, as PlayPauseClickListener does.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.R;

class PreviousSongClickListener implements View.OnClickListener {

    final PlayerFragment panel;
    final Context context;

    PreviousSongClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Launcher.activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        Launcher.permissionRequestCode);
            } else {
                PlayerFragment.playPrevious(context);
            }
        } else {
            PlayerFragment.playPrevious(context);
        }
        // musicOnKey defaults to true, so this block acts only when false was stored; saving true
        // afterwards means it runs once until the preference is turned off again.
        if (!Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            PlayerFragment.coverPanel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PlayerFragment.appContext, R.anim.view_click);
            PlayerFragment.coverLayout.startAnimation(animation);
            PlayerFragment.clockIcon.setImageResource(R.drawable.clock);
            Launcher.prefs.edit().putBoolean(LauncherState.musicOnKey, true).apply();
        }
    }
}
