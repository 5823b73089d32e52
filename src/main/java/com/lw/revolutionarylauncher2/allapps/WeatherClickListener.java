/*
 * Opens WeatherActivity on click with an explicit intent built from the owning
 * TemperatureFragment's context. That context must be non-null at click time.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.weatheractivity.WeatherActivity;

class WeatherClickListener implements View.OnClickListener {
    final TemperatureFragment owner;
    WeatherClickListener(TemperatureFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent(owner.context, WeatherActivity.class));
    }
}
