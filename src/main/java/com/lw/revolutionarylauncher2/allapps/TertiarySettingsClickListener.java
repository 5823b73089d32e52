package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherUtils;

class TertiarySettingsClickListener implements View.OnClickListener {
    final PlayerFragment panel;
    final Context context;

    TertiarySettingsClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.openAlarms(context);
    }
}
