/*
 * Polls the music stream volume for one VolumeMeter and reposts itself on that meter's handler
 * until it is detached.
 */
package com.lw.revolutionarylauncher2.progress;

import android.media.AudioManager;
import android.os.SystemClock;

class VolumeTicker implements Runnable {

    final VolumeMeter owner;

    VolumeTicker( VolumeMeter volumeMeter) {
        this.owner = volumeMeter;
    }

    @Override
    public void run() {
        // Returning before the post ends the loop.
        if (this.owner.detached) {
            return;
        }

        owner.currentVolume = (float) owner.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        owner.maxVolume = (float) owner.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume fraction times 60 gives the sweep in degrees: 7 of 15 gives 28.
        owner.volumePercent = (owner.currentVolume / owner.maxVolume) * 0.6f * 100;

        if(owner.level != owner.volumePercent) {
            owner.level = owner.volumePercent;
            owner.invalidate();
        }

        // Run again on the next 300 ms boundary.
        long tick = SystemClock.uptimeMillis();
        // Next 300 ms multiple strictly after now: 1000 gives 1200, 1200 gives 1500.
        long after = (tick + (300 - (tick % 300)));
        this.owner.handler.postAtTime(this.owner.ticker, after);
    }
}
