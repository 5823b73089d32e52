/*
 * Leaves the wallpaper screen; if the wallpaper was changed, it first hides the shared app info
 * popup.
 */
package com.lw.revolutionarylauncher2.wallpaper;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.LauncherState;

class WallpaperBackListener implements View.OnClickListener {
    final Activity activity;

    WallpaperBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is hidden only after a change, and the activity finishes in either case.
        if (LauncherState.wallpaperChanged) {
            RelativeLayout popup = LauncherState.appInfoPopup;
            if (popup != null) {
                popup.setVisibility(View.GONE);
            }
        }
        activity.finish();
    }
}
