/*
 * Selects wallpaper 2. If the root layout exists and already has a child at index 1, that preview
 * is swapped for one built for 2 and level 2 is selected. The pick is then recorded and the apply
 * bar is shown.
 */
package com.lw.revolutionarylauncher2.wallpaper;

import android.content.Context;
import android.view.View;

class WallpaperOption2Listener implements View.OnClickListener {
    final SimpleWallpaperSetting setting;
    final Context context;
    final String key;

    WallpaperOption2Listener(SimpleWallpaperSetting setting, Context context, String key) {
        this.setting = setting;
        this.context = context;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // When this check fails, the preview is left unchanged, but the pick and the apply bar
        // below are still updated.
        if (SimpleWallpaperSetting.rootLayout != null && SimpleWallpaperSetting.rootLayout.getChildAt(1) != null) {
            // Removing the child first lets the new preview take the same index 1 slot.
            SimpleWallpaperSetting.rootLayout.removeViewAt(1);
            SimpleWallpaperSetting.rootLayout.addView(setting.createPreview(context, key, 2), 1);
            SimpleWallpaperSetting.selectLevel(2);
        }
        SimpleWallpaperSetting.wallpaperPicked = true;
        SimpleWallpaperSetting.pickedWallpaper = 2;
        SimpleWallpaperSetting.applyBar.setVisibility(View.VISIBLE);
    }
}
