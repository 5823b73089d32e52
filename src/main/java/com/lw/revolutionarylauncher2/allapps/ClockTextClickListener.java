/*
 * Opens the alarms screen when clicked by passing the stored context to LauncherUtils.openAlarms,
 * the same action AnalogClockClickListener performs.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherUtils;

class ClockTextClickListener implements View.OnClickListener {
    final PlayerFragment panel;
    final Context context;

    ClockTextClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.openAlarms(context);
    }
}
