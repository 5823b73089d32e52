/*
 * Handles a tap on the sixth wallpaper option. When the shared rootLayout has a child at index 1,
 * that child is swapped for a preview built by setting.createPreview for option 6, and level 6 is
 * marked selected. In every case the click records 6 as the picked wallpaper and shows the apply
 * bar.
 */
package com.lw.revolutionarylauncher2.wallpaper;

import android.content.Context;
import android.view.View;

class WallpaperOption6Listener implements View.OnClickListener {
    final SimpleWallpaperSetting setting;
    final Context context;
    final String wallpaperName;

    WallpaperOption6Listener(SimpleWallpaperSetting setting, Context context, String wallpaperName) {
        this.setting = setting;
        this.context = context;
        this.wallpaperName = wallpaperName;
    }

    @Override
    public void onClick(View view) {
        // The index check stops removeViewAt(1) from running when no preview slot exists yet.
        if (SimpleWallpaperSetting.rootLayout != null && SimpleWallpaperSetting.rootLayout.getChildAt(1) != null) {
            SimpleWallpaperSetting.rootLayout.removeViewAt(1);
            SimpleWallpaperSetting.rootLayout.addView(setting.createPreview(context, wallpaperName, 6), 1);
            SimpleWallpaperSetting.selectLevel(6);
        }
        SimpleWallpaperSetting.wallpaperPicked = true;
        SimpleWallpaperSetting.pickedWallpaper = 6;
        SimpleWallpaperSetting.applyBar.setVisibility(View.VISIBLE);
    }
}
