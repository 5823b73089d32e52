/*
 * Opens the system's data roaming settings when the bound view is tapped, starting it through the
 * player panel fragment.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class DataSettingsClickListener implements View.OnClickListener {
    final PlayerFragment panel;

    DataSettingsClickListener(PlayerFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
