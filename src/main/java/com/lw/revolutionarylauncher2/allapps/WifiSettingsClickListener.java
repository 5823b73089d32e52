/*
 * Opens the system Wi-Fi settings screen on click, using the context passed in at construction.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {

    final PlayerFragment panel;
    final Context context;

    WifiSettingsClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        // This is an implicit settings action, so the system chooses which activity shows the
        // screen.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }
}
