/*
 * Handles a change of the Fahrenheit radio button and mirrors the Celsius listener. Online it
 * saves the unit to UnitPanelBuilder.unit and to preferences, marks the weather as changed,
 * redraws the temperatures and closes the overlay. Offline it only toasts and closes.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener{

    final Context context;

    FahrenheitCheckListener(Context ctx) {
        context = ctx;
    }
    // change data if selection changes
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (LauncherUtils.isNetworkConnected(context)) {
            // Unchecking also lands here: choosing Celsius makes the group uncheck this button, so
            // "C" is written here too, in agreement with CelsiusCheckListener.
            if (buttonView.isChecked()) {
                UnitPanelBuilder.unit = "F";
            } else {
                UnitPanelBuilder.unit = "C";
            }
            WeatherActivity.unitValue.setText(context.getResources().getString(buttonView.isChecked() ? R.string.fahrenheit : R.string.celsius));
            WeatherActivity.prefs.edit().putString(LauncherState.tempUnitKey, UnitPanelBuilder.unit).apply();
            WeatherActivity.prefs.edit().putBoolean(LauncherState.weatherChangedKey,true).apply();
            // The redraw comes after the preference writes so that it picks up the new unit.
            WeatherActivity.updateTemperatureDisplay(WeatherActivity.prefs);
            LauncherState.overlayLayout.setVisibility(View.GONE);
        } else{
            Toast.makeText(context,context.getResources().getString(R.string.connectToInternet),Toast.LENGTH_SHORT).show();
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
    }
}
