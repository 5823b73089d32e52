/*
 * Opens the alarms screen through LauncherUtils.openAlarms, using the context given at
 * construction, whenever the attached view is clicked.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherUtils;

class AnalogClockClickListener implements View.OnClickListener {
    final Context context;

    AnalogClockClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.openAlarms(context);
    }
}
