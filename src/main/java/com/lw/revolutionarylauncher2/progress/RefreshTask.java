/*
 * Polls screen brightness for a RingSweepView, maps it to that view's sweep angle, and reposts
 * itself on the view's handler.
 */
package com.lw.revolutionarylauncher2.progress;

import android.os.SystemClock;

import com.lw.revolutionarylauncher2.LauncherUtils;

class RefreshTask implements Runnable {

    final RingSweepView owner;

    RefreshTask(RingSweepView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Once the view is detached, returning here ends the chain because nothing is posted
        // again.
        if (owner.detached) return;
        if (owner.level != LauncherUtils.getScreenBrightness(owner.context)) {
            owner.level = LauncherUtils.getScreenBrightness(owner.context);
            // level is a float, so a level of 255 maps to 60 degrees, the length of the view's
            // track. For example, 128 gives about 30.1.
            owner.sweepAngle = owner.level / 255 * 0.6f * 100;
            owner.invalidate();
        }
        // schedule the next check on the next 700 ms boundary
        long uptimeMillis = SystemClock.uptimeMillis();
        // At uptime 1450 ms, the next run is at 2100; at exactly 1400, it is also 2100, a full
        // period later.
        long next = uptimeMillis + (700 - (uptimeMillis % 700));
        owner.handler.postAtTime(owner.refreshTask, next);
    }
}
