/*
 * Accepts clicks and does nothing with them; the held setting is not read by onClick.
 */
package com.lw.revolutionarylauncher2.wallpaper;

import android.view.View;

class WallpaperNoOpListener implements View.OnClickListener {
    final SimpleWallpaperSetting setting;

    WallpaperNoOpListener(SimpleWallpaperSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
    }
}
