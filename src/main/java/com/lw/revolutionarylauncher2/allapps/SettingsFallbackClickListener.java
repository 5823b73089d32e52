/*
 * Tries the battery usage screen when clicked and falls back to the main activity of the system
 * Settings app when no activity handles it.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherUtils;

class SettingsFallbackClickListener implements View.OnClickListener {
    final PlayerFragment panel;
    final Context context;

    SettingsFallbackClickListener(PlayerFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Calling the other listener directly lets its ActivityNotFoundException reach the
            // catch below; the fallback then starts through the owning fragment with an explicit
            // component.
            new BatteryUsageClickListener(context).onClick(v);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings"));
            panel.startActivity(intent);
        }
    }
}
