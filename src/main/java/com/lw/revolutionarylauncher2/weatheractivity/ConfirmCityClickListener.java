/*
 * Saves the city JSON that showCityResult parked in pendingCity through saveWeatherData, then
 * hides the shared overlay.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class ConfirmCityClickListener implements View.OnClickListener {
    ConfirmCityClickListener() {
    }

    @Override
    public void onClick(View view) {
        WeatherActivity.saveWeatherData(WeatherActivity.prefs, WeatherActivity.pendingCity);
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
