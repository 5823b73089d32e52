/*
 * Click handler that hides the launcher-wide overlay layout by setting it GONE, so it neither
 * draws nor takes layout space.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class HideWeatherClickListener implements View.OnClickListener {

    final WeatherActivity activity;

    HideWeatherClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
