package com.lw.revolutionarylauncher2.allapps;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;

class StatusRefreshTask implements Runnable {
    @Override
    public void run() {
        if (PlayerFragment.appContext != null && Launcher.prefs != null) {
            String displayValue = LauncherUtils.getCurrentDay();
            boolean showExtraLines = false;

            String savedDate = Launcher.prefs.getString(LauncherState.savedDateKey, "32");

            if (!displayValue.equals(savedDate)) {
                Launcher.prefs.edit().putString(LauncherState.savedDateKey, displayValue).apply();
                showExtraLines = true;

            }

            int batteryLevel = (int) LauncherUtils.getBatteryPercent(PlayerFragment.appContext);
            String batteryText = batteryLevel + "%";
            boolean batteryCharging = LauncherUtils.isCharging(PlayerFragment.appContext);

            boolean highlightBluetooth = LauncherUtils.isBluetoothEnabled();
            boolean highlightWifi = LauncherUtils.isWifiEnabled(PlayerFragment.appContext);
            boolean highlightData = LauncherUtils.isMobileDataEnabled(PlayerFragment.appContext);
            boolean highlightAirplane = LauncherUtils.isAirplaneModeOn(PlayerFragment.appContext);

            final String text1 = displayValue;
            final String text2 = LauncherUtils.getCurrentWeekdayName();
            final String text3 = LauncherUtils.getCurrentMonthName();

            final String batteryTextFinal = batteryText;
            final boolean batteryChargingFinal = batteryCharging;
            final boolean highlightBluetoothFinal = highlightBluetooth;
            final boolean highlightWifiFinal = highlightWifi;
            final boolean highlightDataFinal = highlightData;
            final boolean highlightAirplaneFinal = highlightAirplane;


            PlayerFragment.handler.post(new StatusUpdateTask(
                    this,
                    showExtraLines,
                    text1,
                    text2,
                    text3,
                    batteryTextFinal,
                    batteryChargingFinal,
                    highlightBluetoothFinal,
                    highlightWifiFinal,
                    highlightDataFinal,
                    highlightAirplaneFinal
            ));
        }
        PlayerFragment.handler.postDelayed(this, 3000);
    }
}
