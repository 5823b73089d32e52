/*
 * Lowers the volume one step on click. It acts only while the launcher's media player is playing
 * and an audio manager exists.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.media.AudioManager;
import android.view.View;

import com.lw.revolutionarylauncher2.Launcher;

class VolumeDownClickListener implements View.OnClickListener {

    final PlayerFragment panel;

    VolumeDownClickListener(PlayerFragment panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View view) {
        if (Launcher.audioManager != null && Launcher.mediaPlayer.isPlaying()) {
            // adjustVolume picks the stream the system judges most relevant, and FLAG_PLAY_SOUND
            // plays the feedback tone.
            Launcher.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
