/*
 * Handles the refresh button. Online, a stale cache starts a fetch for the saved city. A fresh
 * cache only records the current time as the last refresh and replays the flip animation on the
 * temperature, description and range views. Offline it shows a message, as a Snackbar on API 22
 * and above and as a Toast below that.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class RefreshClickListener implements View.OnClickListener {

    final WeatherActivity activity;
    final RelativeLayout layout;

    RefreshClickListener(WeatherActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    // refresh the weather data on click
    @Override
    public void onClick(View view) {
        if (LauncherUtils.isNetworkConnected(WeatherActivity.context)) {
            if (WeatherCache.isCacheStale(WeatherActivity.prefs)) {
                // cache needs renewal
                String city = WeatherActivity.prefs.getString(LauncherState.tempCityKey, LauncherState.defaultCity);
                // The fetch task is given the saved city, not a typed query, so this refreshes the
                // current location's weather.
                new WeatherCache.WeatherFetchTask(WeatherActivity.context, WeatherActivity.prefs, true, false).execute(city);
            } else {
                // save refresh time that we are about to apply
                Date c = Calendar.getInstance().getTime();
                // This is a 12-hour clock with an AM/PM marker. Locale.ENGLISH keeps the marker in
                // English whatever language the device uses.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String currentTime = df.format(c);
                // The same string is saved and shown, so the label always matches the stored
                // last-refresh value.
                WeatherActivity.prefs.edit().putString(LauncherState.tempLastRefreshKey, currentTime).apply();
                WeatherActivity.lastRefreshValue.setText(currentTime);
                WeatherActivity.animateViewsFlip(WeatherActivity.temperatureText, WeatherActivity.descriptionText, WeatherActivity.temperatureRangeText);
            }
        } else {
            String msg = WeatherActivity.context.getResources().getString(R.string.connectToInternet);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                LauncherUtils.showSnackbar(layout, msg, WeatherActivity.hexColor);
            } else {
                Toast.makeText(WeatherActivity.context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
