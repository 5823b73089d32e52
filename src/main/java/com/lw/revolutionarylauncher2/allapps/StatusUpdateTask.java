package com.lw.revolutionarylauncher2.allapps;

import android.graphics.Color;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.R;

class StatusUpdateTask implements Runnable {

    final StatusRefreshTask owner;
    final boolean showExtraLines;
    final String text1;
    final String text2;
    final String text3;
    final String batteryText;
    final boolean batteryCharging;
    final boolean highlightBluetooth;
    final boolean highlightWifi;
    final boolean highlightData;
    final boolean highlightAirplane;

    StatusUpdateTask(StatusRefreshTask owner, boolean showExtraLines, String text1, String text2, String text3,
                     String batteryText, boolean batteryCharging, boolean highlightBluetooth, boolean highlightWifi,
                     boolean highlightData, boolean highlightAirplane) {
        this.owner = owner;
        this.showExtraLines = showExtraLines;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.batteryText = batteryText;
        this.batteryCharging = batteryCharging;
        this.highlightBluetooth = highlightBluetooth;
        this.highlightWifi = highlightWifi;
        this.highlightData = highlightData;
        this.highlightAirplane = highlightAirplane;
    }

    @Override
    public void run() {
        if (showExtraLines) {
            if (PlayerFragment.titleText != null) {
                PlayerFragment.titleText.setText(text1);
            }
            if (PlayerFragment.artistText != null) {
                PlayerFragment.artistText.setText(text2);
            }
            if (PlayerFragment.albumText != null) {
                PlayerFragment.albumText.setText(text3);
            }
        }

        if (PlayerFragment.playLabel != null) {
            PlayerFragment.playLabel.setText(batteryText);
        }

        if (batteryCharging) {
            if (PlayerFragment.batteryIcon != null) {
                PlayerFragment.batteryIcon.setImageResource(R.drawable.battery_new);
            }
        } else {
            if (PlayerFragment.batteryIcon != null) {
                PlayerFragment.batteryIcon.setImageResource(R.drawable.battery_white);
            }
        }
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
