/*
 * Shows or hides Launcher.songPanel with slide animations from the top when clicked. On Android M
 * and later it checks READ_EXTERNAL_STORAGE first and requests the permission instead of toggling
 * when it is missing.
 */
package com.lw.revolutionarylauncher2.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;

class ToggleLayoutClickListener implements View.OnClickListener {
    final Context context;

    ToggleLayoutClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The panel slides in whenever it is null or not VISIBLE, so an INVISIBLE or GONE
                // panel is shown and a visible one slides out.
                if (!(Launcher.songPanel != null && Launcher.songPanel.getVisibility()==View.VISIBLE)) {
                    Launcher.songPanel.startAnimation(Launcher.slideInFromTopAnim);
                    Launcher.songPanel.setVisibility(View.VISIBLE);
                } else {
                    Launcher.songPanel.startAnimation(Launcher.slideOutToTopAnim);
                    // INVISIBLE keeps the panel's layout space, unlike GONE.
                    Launcher.songPanel.setVisibility(View.INVISIBLE);
                }
            } else
                ActivityCompat.requestPermissions(Launcher.activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        Launcher.permissionRequestCode);
        } else //Version <23
        if (!(Launcher.songPanel != null && Launcher.songPanel.getVisibility()==View.VISIBLE)) {
            // Below M the toggle runs without a permission check, following the same show and hide
            // rules as above.
            Launcher.songPanel.startAnimation(Launcher.slideInFromTopAnim);
            Launcher.songPanel.setVisibility(View.VISIBLE);
        } else {
            Launcher.songPanel.startAnimation(Launcher.slideOutToTopAnim);
            Launcher.songPanel.setVisibility(View.INVISIBLE);
        }
    }
}
