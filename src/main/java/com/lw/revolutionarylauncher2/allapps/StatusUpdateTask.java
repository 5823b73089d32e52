/*
 * Applies one snapshot of status values, captured by StatusRefreshTask, to PlayerFragment's static
 * views when it runs on the handler. Every view is null-checked, so a view that is not yet created
 * is skipped instead of causing a failure. The battery and radio icons refresh on every snapshot,
 * while the date texts change only when dateChanged is set.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.graphics.Color;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.R;

class StatusUpdateTask implements Runnable {

    /**
     * This is the refresh task that built the snapshot. All fields below are final and are set
     * once in the constructor.
     */
    final StatusRefreshTask owner;
    final boolean dateChanged;
    final String day;
    final String weekday;
    final String month;
    final String batteryText;
    final boolean batteryCharging;
    final boolean highlightBluetooth;
    final boolean highlightWifi;
    final boolean highlightData;
    final boolean highlightAirplane;

    StatusUpdateTask(StatusRefreshTask owner, boolean dateChanged, String day, String weekday, String month,
                     String batteryText, boolean batteryCharging, boolean highlightBluetooth, boolean highlightWifi,
                     boolean highlightData, boolean highlightAirplane) {
        this.owner = owner;
        this.dateChanged = dateChanged;
        this.day = day;
        this.weekday = weekday;
        this.month = month;
        this.batteryText = batteryText;
        this.batteryCharging = batteryCharging;
        this.highlightBluetooth = highlightBluetooth;
        this.highlightWifi = highlightWifi;
        this.highlightData = highlightData;
        this.highlightAirplane = highlightAirplane;
    }

    @Override
    public void run() {
        // Only the snapshot from the run that saw a new day carries dateChanged, so the three date
        // texts are written once per day change.
        if (dateChanged) {
            if (PlayerFragment.dayText != null) {
                PlayerFragment.dayText.setText(day);
            }
            if (PlayerFragment.weekdayText != null) {
                PlayerFragment.weekdayText.setText(weekday);
            }
            if (PlayerFragment.monthText != null) {
                PlayerFragment.monthText.setText(month);
            }
        }

        if (PlayerFragment.batteryLabel != null) {
            PlayerFragment.batteryLabel.setText(batteryText);
        }

        // Charging and not charging each select a different drawable. The battery label above is
        // updated in both cases.
        if (batteryCharging) {
            if (PlayerFragment.batteryIcon != null) {
                PlayerFragment.batteryIcon.setImageResource(R.drawable.battery_new);
            }
        } else {
            if (PlayerFragment.batteryIcon != null) {
                PlayerFragment.batteryIcon.setImageResource(R.drawable.battery_white);
            }
        }
        // Each radio icon gets the theme colour when its flag is true and white when it is false.
        // Launcher.themeColor is read at run time as hex without '#', so a theme change appears on
        // the next run. For example, flags true, false, false, true highlight only Bluetooth and
        // airplane.
        if (PlayerFragment.bluetoothIcon != null) {
            if (highlightBluetooth) {
                PlayerFragment.bluetoothIcon.setColorFilter(Color.parseColor("#" + Launcher.themeColor));
            } else {

                PlayerFragment.bluetoothIcon.setColorFilter(Color.WHITE);
            }
        }
        if (PlayerFragment.wifiIcon != null) {
            if (highlightWifi) {
                PlayerFragment.wifiIcon.setColorFilter(Color.parseColor("#" + Launcher.themeColor));
            } else {

                PlayerFragment.wifiIcon.setColorFilter(Color.WHITE);
            }
        }
        if (PlayerFragment.dataIcon != null) {
            if (highlightData) {
                PlayerFragment.dataIcon.setColorFilter(Color.parseColor("#" + Launcher.themeColor));
            } else {

                PlayerFragment.dataIcon.setColorFilter(Color.WHITE);
            }
        }
        if (PlayerFragment.aeroIcon != null) {
            if (highlightAirplane) {
                PlayerFragment.aeroIcon.setColorFilter(Color.parseColor("#" + Launcher.themeColor));
            } else {

                PlayerFragment.aeroIcon.setColorFilter(Color.WHITE);
            }
        }
    }
}
