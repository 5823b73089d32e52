/*
 * Opens the system airplane-mode settings screen when the bound view is clicked. It launches the
 * screen through the context passed in at construction.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class AirplaneSettingsClickListener implements View.OnClickListener {

    final PlayerFragment panel;
    final Context context;

    AirplaneSettingsClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        // ACTION_AIRPLANE_MODE_SETTINGS is an implicit action, so the system resolves which
        // settings activity shows it.
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        context.startActivity(intent);
    }
}
