/*
 * On long press, mutes the music stream by setting its volume to 0, but only while the media
 * player is playing.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.media.AudioManager;
import android.view.View;

import com.lw.revolutionarylauncher2.Launcher;

class VolumeMuteLongClickListener implements View.OnLongClickListener {

    final PlayerFragment panel;

    VolumeMuteLongClickListener(PlayerFragment panel) {
        this.panel = panel;
    }
    @Override
    public boolean onLongClick(View view) {
        if (Launcher.audioManager != null && Launcher.mediaPlayer.isPlaying()) {
            // Flags 0 means no volume UI or sound accompanies the change.
            Launcher.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // can still fire when the finger lifts.
        return false;
    }
}
