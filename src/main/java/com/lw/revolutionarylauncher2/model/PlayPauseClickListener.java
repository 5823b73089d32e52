/*
 * Toggles playback on click with no permission check. Pausing saves progress through
 * LauncherUtils, while resuming starts Launcher.currentSongIndex from Launcher.songList, or shows
 * a toast if the list is empty. Both play/pause icons are switched together.
 */
package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

class PlayPauseClickListener implements View.OnClickListener {
    final Context context;

    PlayPauseClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (Launcher.mediaPlayer.isPlaying()) {
            LauncherUtils.saveProgressAndPause();
            // playPauseIcon is set directly here; only the secondary icon is null-checked.
            Launcher.playPauseIcon.setImageResource(R.drawable.play);
            if (Launcher.playPauseIconSecondary!=null)
                Launcher.playPauseIconSecondary.setImageResource
                        (R.drawable.play);
        } else {
            // With an empty song list nothing starts, and the icons keep their play image.
            if (Launcher.songList.size()>0) {
                LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                Launcher.playPauseIcon.setImageResource
                        (R.drawable.pause_white);
                if (Launcher.playPauseIconSecondary!=null)
                    Launcher.playPauseIconSecondary.setImageResource
                            (R.drawable.pause_white);
            } else
                Toast.makeText(context,
                        context.getResources().getString(R.string.no_song_to_play),
                        Toast.LENGTH_SHORT).show();
        }
    }
}
