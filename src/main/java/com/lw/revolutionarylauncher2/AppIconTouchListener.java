package com.lw.revolutionarylauncher2;

import android.view.View;

import com.lw.revolutionarylauncher2.listeners.AppOptionsDialog;

/**
 * A home tile: a tap starts its app, a long press opens the app options for it.
 * Either way the tile is remembered, so that an app chosen next is bound to it.
 */
public class AppIconTouchListener implements View.OnClickListener, View.OnLongClickListener {

    // The number of the tile last pressed
    static int reboundTile;

    @Override
    public void onClick(View v) {
        // The tag holds a String (see LauncherUtils.setTileTags), so it is parsed back. The tile
        // is remembered before launching, so a later LauncherUtils.saveTile binds to this tile.
        reboundTile = Integer.parseInt(String.valueOf(v.getTag(R.string.TILE_NUM)));
        LauncherUtils.launchTileTarget(v.getContext(), String.valueOf(v.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG)));
    }

    @Override
    public boolean onLongClick(View v) {
        // Remembered before the options open, so an app picked from them is bound to this tile.
        reboundTile = Integer.parseInt(String.valueOf(v.getTag(R.string.TILE_NUM)));
        LauncherUtils.showInPopup(AppOptionsDialog.createLayout(v.getContext(), Launcher.screenWidth, Launcher.themeColor,
                String.valueOf(v.getTag(R.string.ALL_APP_APP_NAME)),
                String.valueOf(v.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG)), Launcher.typeface));
        // Returning true consumes the press, so no click follows the long press.
        return true;
    }
}
