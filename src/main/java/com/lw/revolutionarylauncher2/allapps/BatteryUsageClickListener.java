/*
 * Starts the system battery usage summary screen when clicked.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class BatteryUsageClickListener implements View.OnClickListener {
    final Context context;

    BatteryUsageClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws ActivityNotFoundException when no activity handles this action, and
        // SettingsFallbackClickListener catches that case.
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        context.startActivity(intent);
    }
}
