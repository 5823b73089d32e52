/*
 * Fetches current weather for a city from the OpenWeatherMap service on a background thread,
 * caches the parsed fields in SharedPreferences, and pushes them into whichever weather views
 * exist. On the UI thread, WeatherFetchTask hides the progress layout and, depending on its two
 * flags, hands the raw text to storeWeatherJson and to WeatherActivity.showCityResult.
 * isCacheStale reads back the stored fetch time so callers can decide whether a new fetch is due.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.allapps.TemperatureFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherCache {

    /**
     * Parses one response and caches it, ignoring the empty string the fetch returns when offline
     * or failing. Every field is read before any write, so malformed JSON leaves earlier cached
     * values untouched.
     */
    private static void storeWeatherJson(Context context, SharedPreferences preferences, String result) {
        if (!result.equals("")) {
            try {
                JSONObject resultObject = new JSONObject(result);

                String city = resultObject.get("name").toString();
                JSONArray weatherArray = resultObject.getJSONArray("weather");
                // Only the first weather entry's main condition is kept, and an empty weather
                // array throws JSONException.
                String condition = ((JSONObject)weatherArray.get(0)).get("main").toString();

                // The request asks for metric units, so temp is Celsius, and getInt drops any
                // fraction, for example 21.7 becomes 21.
                int temp = ((JSONObject)resultObject.get("main")).getInt("temp");
                        
                // The minimum and maximum are derived from the current temperature through
                // LauncherUtils helpers, not read from the response.
                int minTemp = LauncherUtils.jitterDown(temp);
                int maxTemp = LauncherUtils.jitterUp(temp);

                Date currentDate = Calendar.getInstance().getTime();
                // The 12-hour clock with an AM/PM marker must match the pattern isCacheStale uses
                // to parse this value back.
                String currentDateString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentDate.getTime());

                // Each value gets its own editor and asynchronous apply, and one timestamp marks
                // both the last network call and the last refresh.
                preferences.edit().putString(LauncherState.tempCityKey, city).apply();
                preferences.edit().putString(LauncherState.tempConditionKey, condition).apply();
                preferences.edit().putInt(LauncherState.tempCurrentKey, temp).apply();
                preferences.edit().putInt(LauncherState.tempMinKey, minTemp).apply();
                preferences.edit().putInt(LauncherState.tempMaxKey, maxTemp).apply();
                preferences.edit().putString(LauncherState.tempLastNetworkCallKey, currentDateString).apply();
                preferences.edit().putString(LauncherState.tempLastRefreshKey, currentDateString).apply();
                preferences.edit().putBoolean(LauncherState.weatherChangedKey, true).apply();

                // The display updates only while all four weather-activity views exist, and the
                // cache stays Celsius: only the shown text is converted when the unit is F,
                // matched ignoring case.
                if (WeatherActivity.lastRefreshValue != null && WeatherActivity.temperatureText != null
                        && WeatherActivity.descriptionText != null && WeatherActivity.temperatureRangeText != null) {
                    String unit = preferences.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit);
                    if ("F".equalsIgnoreCase(unit)) {
                        temp = LauncherUtils.celsiusToFahrenheit(temp);
                        minTemp = LauncherUtils.celsiusToFahrenheit(minTemp);
                        maxTemp = LauncherUtils.celsiusToFahrenheit(maxTemp);
                    }
                    WeatherActivity.temperatureText.setText(String.valueOf(temp) + "°" + unit);
                    WeatherActivity.descriptionText.setText(condition);
                    WeatherActivity.temperatureRangeText.setText(String.valueOf(minTemp) + " - " +
                            String.valueOf(maxTemp) + "°" + unit);
                    WeatherActivity.lastRefreshValue.setText(preferences.getString(LauncherState.tempLastRefreshKey,
                            LauncherState.defaultDateTime));
                    WeatherActivity.animateViewsFlip(WeatherActivity.temperatureText, WeatherActivity.descriptionText,
                            WeatherActivity.temperatureRangeText);
                }

                // refreshValues runs only when every listed fragment view is non-null.
                if (TemperatureFragment.subtitleView != null && TemperatureFragment.titleView != null
                        && TemperatureFragment.upperLeftSubValue != null && TemperatureFragment.lowerRightSubValue != null
                        && TemperatureFragment.lowerLeftSubValue != null && TemperatureFragment.upperRightValue != null
                        && TemperatureFragment.farLowerRightValue != null && TemperatureFragment.lowerCenterValue != null
                        && TemperatureFragment.currentTemperatureView != null && TemperatureFragment.minValueView != null
                        && TemperatureFragment.maxValueView != null && TemperatureFragment.upperLeftValue != null
                        && TemperatureFragment.lowerRightValue != null && TemperatureFragment.lowerLeftValue != null
                        && TemperatureFragment.upperRightSubValue != null && TemperatureFragment.farLowerRightSubValue != null
                        && TemperatureFragment.lowerCenterSubValue != null) {
                    TemperatureFragment.refreshValues();
                }

                // Clears any animation on the refresh button once new data is stored.
                if (TemperatureFragment.refreshButton != null) {
                    TemperatureFragment.refreshButton.clearAnimation();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the city query as its first argument, and both flags may be set: saveResult caches
     * through storeWeatherJson, while updateDisplay passes the raw text to
     * WeatherActivity.showCityResult.
     */
    public static class WeatherFetchTask extends AsyncTask<String, String, String> {

        @SuppressLint("StaticFieldLeak")
        Context context;
        SharedPreferences preferences;
        boolean saveResult;
        boolean updateDisplay;

        public WeatherFetchTask(Context context, SharedPreferences preferences, boolean saveResult, boolean updateDisplay) {
            this.context = context;
            this.preferences = preferences;
            this.saveResult = saveResult;
            this.updateDisplay = updateDisplay;
        }

        @Override
        protected String doInBackground(String... args) {

            if (LauncherUtils.isNetworkConnected(context)) {
                String xml;
                // Metric units are requested so that stored temperatures are Celsius, and args[0]
                // must hold the city query.
                xml = "http://api.openweathermap.org/data/2.5/weather?q=" + args[0] + "&units=metric&APPID=" + LauncherState.weatherApiKey;

                try {

                    URL url = new URL(xml);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                    urlConnection.connect();
                    InputStream inStream = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
                    String temp;
                    StringBuffer stringBuffer = new StringBuffer();
                    while ((temp = reader.readLine()) != null) {
                        stringBuffer.append(temp).append("\n");
                    }
                    return stringBuffer.toString();
                } catch (Exception e) {
                    // Any failure, such as an HTTP error status that makes getInputStream throw,
                    // is logged and falls through to the empty result.
                    e.printStackTrace();
                }

            }

            return "";
        }

        @Override
        protected void onPreExecute() {
            if (WeatherActivity.progressLayout != null) {
                WeatherActivity.progressLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (WeatherActivity.progressLayout != null) {
                WeatherActivity.progressLayout.setVisibility(View.GONE);
            }
            // Caching runs before the display callback, and an empty result reaches showCityResult
            // unchanged.
            if (saveResult) {
                storeWeatherJson(context, preferences, result);
            }
            if (updateDisplay) {
                WeatherActivity.showCityResult(context, result);
            }
        }
    }

    // True when the last network call is more than two hours old or cannot be read
    public static boolean isCacheStale(SharedPreferences preferences) {
        // Starts as fresh, and only a successful parse of both dates can change it, since any
        // parse failure returns stale instead.
        boolean cacheIsStale = false;

        String lastNetworkCall = preferences.getString(LauncherState.tempLastNetworkCallKey, LauncherState.defaultDateTime);

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar date = Calendar.getInstance();
            // The threshold is the current time moved back two hours, rolling the date back across
            // midnight as needed.
            date.add(Calendar.HOUR, -2);
            Date currentDate = date.getTime();
            // Formatting and reparsing the threshold drops its milliseconds, matching the second
            // precision of the stored timestamp.
            String lastNetworkDateString = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentDate);
            Date currentDateObject = dateFormat.parse(lastNetworkDateString);

            // A missing stored value falls back to the default date-time, and if that fails to
            // parse the cache counts as stale.
            Date lastNetworkDateObject = dateFormat.parse(lastNetworkCall);

            // Stale when the threshold is later than the last call: at 3:00:00 PM the threshold is
            // 1:00:00 PM, so a call at 12:59:59 PM is stale and one at 1:00:00 PM is not.
            cacheIsStale = currentDateObject.compareTo(lastNetworkDateObject) > 0;

        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }

        return cacheIsStale;
    }
}
