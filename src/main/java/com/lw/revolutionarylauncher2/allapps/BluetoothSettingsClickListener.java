/*
 * Opens the system Bluetooth settings screen on click. If that launch throws, it opens the general
 * settings screen instead.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class BluetoothSettingsClickListener implements View.OnClickListener {

    final PlayerFragment panel;
    final Context context;
    BluetoothSettingsClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        try {
            // Any exception here routes to the fallback below, for example when no activity
            // handles the Bluetooth action. The fallback is started through the fragment with
            // request code 0.
            context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (Exception e) {
            panel.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }
}
