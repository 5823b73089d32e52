/*
 * Polls device status every 3 seconds: the day, battery level, charging state, and the Bluetooth,
 * Wi-Fi, mobile data and airplane flags. It then posts a StatusUpdateTask carrying these values to
 * PlayerFragment.handler, which writes them into the views.
 */
package com.lw.revolutionarylauncher2.allapps;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class StatusRefreshTask implements Runnable {
    @Override
    public void run() {
        if (PlayerFragment.appContext != null && Launcher.prefs != null) {
            String day = LauncherUtils.getCurrentDay();
            boolean dateChanged = false;

            // With no stored date, the fallback value is compared instead. After that, dateChanged
            // is true only on the run where the day string differs from the saved one.
            String savedDate = Launcher.prefs.getString(LauncherState.savedDateKey, "32");

            if (!day.equals(savedDate)) {
                Launcher.prefs.edit().putString(LauncherState.savedDateKey, day).apply();
                dateChanged = true;

            }

            // The cast truncates, so a reading of 57.9 shows as "57%".
            int batteryLevel = (int) LauncherUtils.getBatteryPercent(PlayerFragment.appContext);
            String batteryText = batteryLevel + "%";
            boolean batteryCharging = LauncherUtils.isCharging(PlayerFragment.appContext);

            boolean highlightBluetooth = LauncherUtils.isBluetoothEnabled();
            boolean highlightWifi = LauncherUtils.isWifiEnabled(PlayerFragment.appContext);
            boolean highlightData = LauncherUtils.isMobileDataEnabled(PlayerFragment.appContext);
            boolean highlightAirplane = LauncherUtils.isAirplaneModeOn(PlayerFragment.appContext);

            String weekday = LauncherUtils.getCurrentWeekdayName();
            String month = LauncherUtils.getCurrentMonthName();

            PlayerFragment.handler.post(new StatusUpdateTask(
                    this,
                    dateChanged,
                    day,
                    weekday,
                    month,
                    batteryText,
                    batteryCharging,
                    highlightBluetooth,
                    highlightWifi,
                    highlightData,
                    highlightAirplane
            ));
        }
        // This line runs even when the null check fails, so polling continues until this runnable
        // is removed from the handler.
        PlayerFragment.handler.postDelayed(this, 3000);
    }
}
