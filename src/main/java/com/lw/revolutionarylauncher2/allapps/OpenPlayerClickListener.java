/*
 * Opens the music player in the shared app info popup. On Android 6.0 and above, a missing
 * READ_EXTERNAL_STORAGE permission makes the click only request it; otherwise, or on older
 * versions, both branches run the same steps. They replace the popup's content with a new player
 * panel sized to the screen, show it, start loading songs in the background and, if audio is
 * already playing, show the pause icon and current album art.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.PlayerViews;

class OpenPlayerClickListener implements View.OnClickListener {
    final Context context;
    OpenPlayerClickListener(Context context) {
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checks against the listener's context but requests through Launcher.activity, which
            // requestPermissions needs.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Launcher.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, Launcher.permissionRequestCode);
            }else{
                // The popup's first child must be a RelativeLayout; clearing it first keeps an
                // older panel from stacking under the new one.
                RelativeLayout appInfoPopupRelativeLay = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
                appInfoPopupRelativeLay.removeAllViews();
                appInfoPopupRelativeLay.addView(PlayerViews.buildPlayerPanel(context, Launcher.screenWidth, Launcher.screenHeight, Launcher.themeColor));
                LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
                // Runs asynchronously, so the panel is visible before the song list is filled.
                new LauncherUtils.SongLoadTask().execute();
                // Only the playing case changes the icon and art; a stopped player keeps the
                // panel's own defaults.
                if (Launcher.mediaPlayer.isPlaying()) {
                    Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                    Launcher.albumArtView.setImageDrawable(Launcher.albumArtDrawable);
                    Launcher.albumArtViewSecondary.setImageDrawable(Launcher.albumArtDrawable);
                }
            }
        }else{
            RelativeLayout appInfoPopupRelativeLay = (RelativeLayout) LauncherState.appInfoPopup.getChildAt(0);
            appInfoPopupRelativeLay.removeAllViews();
            appInfoPopupRelativeLay.addView(PlayerViews.buildPlayerPanel(context, Launcher.screenWidth, Launcher.screenHeight, Launcher.themeColor));
            LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
            new LauncherUtils.SongLoadTask().execute();
            if (Launcher.mediaPlayer.isPlaying()) {
                if(Launcher.playPauseIconSecondary!=null)
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                Launcher.albumArtView.setImageDrawable(Launcher.albumArtDrawable);
                Launcher.albumArtViewSecondary.setImageDrawable(Launcher.albumArtDrawable);
            }
        }
    }
}
