/*
 * Finishes the wallpaper screen by reaching it through the save listener's setting field when run.
 */
package com.lw.revolutionarylauncher2.wallpaper;

class WallpaperDelayedFinishRunnable implements Runnable {
    final WallpaperSaveListener owner;

    WallpaperDelayedFinishRunnable(WallpaperSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setting.finish();
    }
}
