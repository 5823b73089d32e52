/*
 * Commits the wallpaper chosen by an option listener. It shows the applying overlay, saves the
 * picked number, marks the wallpaper as changed, hides the app info popup and finishes the screen
 * after a delay.
 */
package com.lw.revolutionarylauncher2.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class WallpaperSaveListener implements View.OnClickListener {
    final SimpleWallpaperSetting setting;
    final SharedPreferences preferences;

    WallpaperSaveListener(SimpleWallpaperSetting setting, SharedPreferences preferences) {
        this.setting = setting;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        // When nothing has been picked yet, the click does nothing.
        if (SimpleWallpaperSetting.wallpaperPicked) {
            if (SimpleWallpaperSetting.applyingOverlay != null) {
                SimpleWallpaperSetting.applyingOverlay.setVisibility(View.VISIBLE);
            }
            // The picked number is stored under the key held in
            // LauncherState.selectedWallpaperKey.
            preferences.edit().putInt(LauncherState.selectedWallpaperKey, SimpleWallpaperSetting.pickedWallpaper).apply();
            LauncherState.wallpaperChanged = true;
            RelativeLayout popup = LauncherState.appInfoPopup;
            if (popup != null) {
                popup.setVisibility(View.GONE);
            }
            // A no-argument Handler posts to the current thread's looper, so the screen finishes
            // 1500 milliseconds later with the overlay still showing.
            new Handler().postDelayed(new WallpaperDelayedFinishRunnable(this), 1500L);
        }
    }
}
