/*
 * Builds a full-screen weather screen from values cached in SharedPreferences and keeps it in step
 * with new lookups. onCreate fills the public static fields (context, prefs, sizes, colour, font
 * and the text views), which the static methods and the click listeners then reach without an
 * instance, so they can only touch the UI after onCreate has run. A city lookup flows through
 * showCityResult, which parks the raw JSON in pendingCity until a confirm click passes it to
 * saveWeatherData. That method writes the parsed values to preferences and, when the views exist,
 * refreshes them. updateTemperatureDisplay redraws the temperatures from preferences alone.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherActivity extends AppCompatActivity {
    /**
     * Rows and value labels of the settings list are static so listeners and saveWeatherData can
     * update them; each stays null until onCreate creates it.
     */
    public static LinearLayout locationRow;
    public static LinearLayout refreshRow;
    public static TextView lastRefreshLabel;
    public static TextView lastRefreshValue;
    public static LinearLayout unitRow;
    public static TextView unitValue;

    /**
     * cityValue repeats the header's city name in the settings list, and saveWeatherData rewrites
     * both together.
     */
    public static LinearLayout cityRow;
    public static TextView cityValue;

    /**
     * Screen height minus status bar height, in pixels; the vertical positions of the temperature
     * block and of the settings list are fractions of it.
     */
    public static int contentHeight;
    /**
     * Both activity and context point at the running instance once onCreate has run; onBackPressed
     * finishes through activity rather than this.
     */
    public static Activity activity;
    public static TextView locationText;
    public static TextView temperatureRangeText;
    public static TextView descriptionText;
    static RelativeLayout progressLayout;
    public static TextView temperatureText;
    /**
     * Theme colour as hex digits without the '#'. Callers prepend '#' or '#80' (an alpha byte), so
     * it must be six digits for the '#80' form to parse.
     */
    public static String hexColor;
    public static Context context;
    public static int screenWidth;
    public static Typeface font;
    /**
     * Set to screenWidth / 40, and padding to screenWidth / 60, for example 27 and 18 px on a 1080
     * px wide screen.
     */
    public static int margin;
    public static int padding;
    /**
     * Preference store loaded in onCreate; ConfirmCityClickListener hands it to saveWeatherData.
     */
    static SharedPreferences prefs;
    /**
     * Raw JSON of the last city found by showCityResult, empty until a lookup succeeds;
     * saveWeatherData does nothing while it is empty.
     */
    static String pendingCity = "";

    // Scales each view horizontally to zero; the attached listener then plays the scale-back animation.
    public static void animateViewsFlip(View viewOne, View viewTwo, View viewThree) {
        // Each view gets its own shrink and expand pair: 100 ms to collapse with deceleration,
        // then 100 ms to open again, so one flip takes about 200 ms; the three pairs start
        // together and run in parallel.
        ObjectAnimator shrinkOne = ObjectAnimator.ofFloat(viewOne, "scaleX", 1, 0);
        ObjectAnimator expandOne = ObjectAnimator.ofFloat(viewOne, "scaleX", 0, 1);
        shrinkOne.setInterpolator(new DecelerateInterpolator());
        shrinkOne.setDuration(100);
        expandOne.setDuration(100);
        expandOne.setInterpolator(new AccelerateDecelerateInterpolator());
        shrinkOne.addListener(new RestartAnimatorListener(expandOne));
        shrinkOne.start();

        ObjectAnimator shrinkTwo = ObjectAnimator.ofFloat(viewTwo, "scaleX", 1, 0);
        ObjectAnimator expandTwo = ObjectAnimator.ofFloat(viewTwo, "scaleX", 0, 1);
        shrinkTwo.setInterpolator(new DecelerateInterpolator());
        shrinkTwo.setDuration(100);
        expandTwo.setDuration(100);
        expandTwo.setInterpolator(new AccelerateDecelerateInterpolator());
        shrinkTwo.addListener(new RestartAnimatorListener(expandTwo));
        shrinkTwo.start();

        ObjectAnimator shrinkThree = ObjectAnimator.ofFloat(viewThree, "scaleX", 1, 0);
        ObjectAnimator expandThree = ObjectAnimator.ofFloat(viewThree, "scaleX", 0, 1);
        shrinkThree.setInterpolator(new DecelerateInterpolator());
        shrinkThree.setDuration(100);
        expandThree.setDuration(100);
        expandThree.setInterpolator(new AccelerateDecelerateInterpolator());
        shrinkThree.addListener(new RestartAnimatorListener(expandThree));
        shrinkThree.start();
    }

    private void setupDialog() {
        // Stores this screen's overlay in the shared LauncherState slot, which the close and
        // confirm listeners hide. It starts hidden, and clicks on its background go to
        // HideWeatherClickListener.
        LauncherState.overlayLayout = (RelativeLayout) findViewById(R.id.weatherActivityDialogLayout);
        LauncherState.overlayLayout.setOnClickListener(new HideWeatherClickListener(this));
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back dismisses one layer per press: the progress overlay first, then the dialog overlay,
        // and the screen closes only when neither is showing.
        if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        } else {
            if (LauncherState.overlayLayout != null && LauncherState.overlayLayout.getVisibility() == View.VISIBLE) {
                LauncherState.overlayLayout.setVisibility(View.GONE);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_weather);
        // The statics are filled first because everything below reads them; prefs must be loaded
        // before the theme colour and font, which are read from it.
        context = this;
        activity = this;
        prefs = LauncherUtils.getPreferences(context);
        hexColor = LauncherUtils.getThemeColor(prefs);
        font = LauncherUtils.loadTypeface(activity, prefs);
        screenWidth = LauncherUtils.getScreenWidth(context);
        // Example for a 1080 x 1920 screen with a 120 px status bar: contentHeight is 1800, margin
        // is 27 and padding is 18.
        contentHeight = LauncherUtils.getScreenHeight(context) - LauncherUtils.getStatusBarHeight(context);
        margin = screenWidth / 40;
        padding = screenWidth / 60;
        LauncherUtils.applyFullscreenWindow(activity);
        LauncherUtils.applyLanguage(activity, prefs);
        setupDialog();
        // Cached weather values; the LauncherState defaults fill in before any lookup has been
        // saved.
        String fetchedName = prefs.getString(LauncherState.tempCityKey, LauncherState.defaultCity);
        String fetchedWeatherMain = prefs.getString(LauncherState.tempConditionKey, LauncherState.defaultCondition);
        String fetchedUnit = prefs.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit);
        int fetchedTemp = prefs.getInt(LauncherState.tempCurrentKey, LauncherState.defaultTemperature);

        RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.weatherBackground);
        RelativeLayout.LayoutParams paramsBackground = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backgroundLayout.setLayoutParams(paramsBackground);

        // onBackPressed checks this overlay first, and taps on it go to
        // ProgressOverlayClickListener.
        progressLayout = (RelativeLayout) findViewById(R.id.weatherProgBarLay);
        progressLayout.setOnClickListener(new ProgressOverlayClickListener(this));

        // Header row with height screenWidth/14 placed at y = 3 * margin, for example 77 px high
        // at y 81 on a 1080 px wide screen.
        locationRow = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth/14);
        locationRow.setLayoutParams(rowParams);
        locationRow.setGravity(Gravity.CENTER);
        locationRow.setOrientation(LinearLayout.HORIZONTAL);
        locationRow.setY(margin*3);
        backgroundLayout.addView(locationRow);

        ImageView locationImage = new ImageView(context);
        // The location icon is a square as tall as the row it sits in.
        locationImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 14, screenWidth / 14));
        locationImage.setImageResource(R.drawable.location);
        locationRow.addView(locationImage);

        locationText = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        locationText.setLayoutParams(textParams);
        locationText.setGravity(Gravity.CENTER);
        locationText.setText(fetchedName);
        locationText.setTextColor(Color.WHITE);
        locationText.setEllipsize(TextUtils.TruncateAt.END);
        locationText.setMaxLines(1);
        LauncherUtils.applyTextStyle(locationText, (screenWidth / 22), font, 0);
        locationRow.addView(locationText);

        temperatureText = new TextView(context);
        RelativeLayout.LayoutParams paramsT = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight / 5);
        temperatureText.setLayoutParams(paramsT);
        // A unit of C, in either case, shows the stored value unchanged; any other unit passes it
        // through celsiusToFahrenheit first.
        if ("C".equalsIgnoreCase(fetchedUnit)) {
            temperatureText.setText(fetchedTemp + "°" + fetchedUnit);
        } else {
            int temp = LauncherUtils.celsiusToFahrenheit(fetchedTemp);
            temperatureText.setText(temp + "°" + fetchedUnit);
        }

        temperatureText.setGravity(Gravity.CENTER);
        temperatureText.setTextColor(Color.parseColor("#" + hexColor));
        // The temperature block stacks downward: temperature at contentHeight/6 with height
        // contentHeight/5, description directly below it, and range one screenWidth/14 row lower.
        // With contentHeight 1800 and width 1080 these sit at y 300, 660 and 737.
        temperatureText.setY(contentHeight / 6);
        temperatureText.setEllipsize(TextUtils.TruncateAt.END);
        temperatureText.setMaxLines(1);
        LauncherUtils.applyTextStyle(temperatureText, screenWidth / 4, font, 0);
        backgroundLayout.addView(temperatureText);

        descriptionText = new TextView(context);
        LinearLayout.LayoutParams paramsD = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth/14);
        descriptionText.setLayoutParams(paramsD);
        descriptionText.setText(fetchedWeatherMain);

        descriptionText.setGravity(Gravity.CENTER);
        descriptionText.setTextColor(Color.parseColor("#" + hexColor));
        descriptionText.setY(contentHeight / 6 + contentHeight / 5);
        descriptionText.setEllipsize(TextUtils.TruncateAt.END);
        descriptionText.setMaxLines(1);
        LauncherUtils.applyTextStyle(descriptionText, (screenWidth / 22), font, 0);
        backgroundLayout.addView(descriptionText);

        int fetchedMinTemperature = prefs.getInt(LauncherState.tempMinKey, LauncherState.defaultMinTemperature);
        int fetchedMaxTemperature= prefs.getInt(LauncherState.tempMaxKey, LauncherState.defaultMaxTemperature);

        temperatureRangeText = new TextView(context);
        RelativeLayout.LayoutParams paramsTr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth/14);
        temperatureRangeText.setLayoutParams(paramsTr);

        // Min and max follow the same unit rule as the current temperature, so both ends of the
        // range are converted or neither is.
        if ("C".equalsIgnoreCase(fetchedUnit)) {
            temperatureRangeText.setText(fetchedMinTemperature + " - " + fetchedMaxTemperature + "°" + fetchedUnit);
        } else {
            int tempMin = LauncherUtils.celsiusToFahrenheit(fetchedMinTemperature);
            int tempMax = LauncherUtils.celsiusToFahrenheit(fetchedMaxTemperature);
            temperatureRangeText.setText(tempMin + " - " + tempMax + "°" + fetchedUnit);
        }

        temperatureRangeText.setGravity(Gravity.CENTER);
        temperatureRangeText.setTextColor(Color.parseColor("#" + hexColor));
        temperatureRangeText.setY(contentHeight / 6 + contentHeight / 5 + screenWidth/14);
        temperatureRangeText.setEllipsize(TextUtils.TruncateAt.END);
        temperatureRangeText.setMaxLines(1);
        LauncherUtils.applyTextStyle(temperatureRangeText, (screenWidth / 24), font, 0);
        backgroundLayout.addView(temperatureRangeText);

        // The settings list fills a third of contentHeight: three rows, each with a divider above
        // it.
        int listHeight = contentHeight/3;

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The list's top is contentHeight minus a third minus a fortieth, for example 1800 - 600 -
        // 45 = 1155, which leaves a small gap above the bottom edge.
        rootLayout.setY(contentHeight - contentHeight/3 - contentHeight/40);
        rootLayout.setGravity(Gravity.CENTER);
        backgroundLayout.addView(rootLayout);

        LinearLayout deviderOne = new LinearLayout(context);
        // Dividers are screenWidth/200 thick, and each row's height subtracts that thickness so
        // that three dividers plus three rows fill listHeight; with width 1080 and listHeight 600
        // that gives 5 px dividers and 195 px rows.
        deviderOne.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin * 4, screenWidth / 200));
        // Putting '80' before the six hex digits adds an alpha byte of 0x80, giving a roughly
        // half-transparent theme colour.
        deviderOne.setBackgroundColor(Color.parseColor("#80" + hexColor));
        deviderOne.setGravity(Gravity.CENTER);
        rootLayout.addView(deviderOne);

        LinearLayout llRefresh = new LinearLayout(context);
        llRefresh.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - (margin * 4), (listHeight/3) - screenWidth / 200));
        llRefresh.setGravity(Gravity.CENTER);
        llRefresh.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(llRefresh);

        // Type 1 is Animation.RELATIVE_TO_SELF, so the row slides in from one of its own widths to
        // the right over 100 ms. Start offsets of 50, 100 and 150 ms on the three rows stagger
        // their entry from top to bottom.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 1f, 1, 0f, 1, 0f, 1, 0f);

        translateAnimation.setDuration(100L);
        translateAnimation.setStartOffset(50);
        llRefresh.startAnimation(translateAnimation);

        llRefresh.setOnClickListener(new RefreshClickListener(this, backgroundLayout));

        TextView refreshValue = new TextView(context);
        // -1 is MATCH_PARENT. The row's inner height, listHeight/3 minus 3, is split 3:2 between
        // the title and the detail line; 197 becomes 118 and 78 px after integer division.
        refreshValue.setLayoutParams(new LinearLayout.LayoutParams(-1, ((listHeight/3)-3 )*3/5));
        refreshValue.setText(context.getResources().getString(R.string.refresh));
        refreshValue.setTextColor(Color.WHITE);
        refreshValue.setPadding(20, 0, 0, 0);
        refreshValue.setGravity(Gravity.BOTTOM);
        refreshValue.setEllipsize(TextUtils.TruncateAt.END);
        refreshValue.setMaxLines(1);
        LauncherUtils.applyTextStyle(refreshValue, (screenWidth / 16), font, 0);
        llRefresh.addView(refreshValue);

        refreshRow = new LinearLayout(context);
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(-1, ((listHeight/3)-3 )*2/5);
        refreshRow.setLayoutParams(refreshParams);
        refreshRow.setOrientation(LinearLayout.HORIZONTAL);
        llRefresh.addView(refreshRow);

        lastRefreshLabel = new TextView(context);
        LinearLayout.LayoutParams lastRefreshLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshLabelParams.setMargins(25, 0, 0, 0);
        lastRefreshLabel.setLayoutParams(lastRefreshLabelParams);
        lastRefreshLabel.setText(context.getResources().getString(R.string.lastRefresh));
        // Translucent white marks the secondary detail lines, as opposed to the solid white
        // titles.
        lastRefreshLabel.setTextColor(Color.parseColor("#66FFFFFF"));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.applyTextStyle(lastRefreshLabel, (screenWidth / 30), font, 0);
        refreshRow.addView(lastRefreshLabel);

        // Shows the timestamp that saveWeatherData writes, or the LauncherState default before the
        // first save.
        String lastRefresh = prefs.getString(LauncherState.tempLastRefreshKey, LauncherState.defaultDateTime);
        lastRefreshValue = new TextView(context);
        LinearLayout.LayoutParams lastRefreshValueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshValueParams.setMargins(10, 0, 0, 0);
        lastRefreshValue.setLayoutParams(lastRefreshValueParams);
        lastRefreshValue.setText(lastRefresh);
        lastRefreshValue.setTextColor(Color.parseColor("#66FFFFFF"));
        lastRefreshValue.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.applyTextStyle(lastRefreshValue, (screenWidth / 30), font, 0);
        refreshRow.addView(lastRefreshValue);

        LinearLayout deviderTwo = new LinearLayout(context);
        deviderTwo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin * 4, screenWidth / 200));
        deviderTwo.setBackgroundColor(Color.parseColor("#80" + hexColor));
        deviderTwo.setGravity(Gravity.CENTER);
        rootLayout.addView(deviderTwo);

        LinearLayout llCity = new LinearLayout(context);
        llCity.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin * 4, listHeight/3 - screenWidth / 200));
        llCity.setGravity(Gravity.CENTER);
        rootLayout.addView(llCity);
        llCity.setOrientation(LinearLayout.VERTICAL);

        TranslateAnimation translateAnimationt = new TranslateAnimation(1, 1f, 1, 0f, 1, 0f, 1, 0f);

        translateAnimationt.setDuration(100L);
        translateAnimationt.setStartOffset(100);
        llCity.startAnimation(translateAnimationt);

        llCity.setOnClickListener(new ChangeCityClickListener(this, backgroundLayout));

        TextView cityValueLabel = new TextView(context);
        cityValueLabel.setLayoutParams(new LinearLayout.LayoutParams(-1, ((listHeight/3)-3 )*3/5));
        cityValueLabel.setText(context.getResources().getString(R.string.changeCity));
        cityValueLabel.setTextColor(Color.WHITE);
        cityValueLabel.setPadding(20, 0, 0, 0);
        cityValueLabel.setGravity(Gravity.BOTTOM);
        cityValueLabel.setEllipsize(TextUtils.TruncateAt.END);
        cityValueLabel.setMaxLines(1);
        LauncherUtils.applyTextStyle(cityValueLabel, (screenWidth / 16), font, 0);
        llCity.addView(cityValueLabel);

        cityRow = new LinearLayout(context);
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(-1, ((listHeight/3)-3 )*2/5);
        cityRow.setLayoutParams(cityParams);
        cityRow.setOrientation(LinearLayout.HORIZONTAL);
        llCity.addView(cityRow);

        cityValue = new TextView(context);
        LinearLayout.LayoutParams cityValueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cityValueParams.setMargins(25, 0, 0, 0);
        cityValue.setLayoutParams(cityValueParams);
        // Starts with the same cached city as the header.
        cityValue.setText(fetchedName);
        cityValue.setTextColor(Color.parseColor("#66FFFFFF"));
        cityValue.setGravity(Gravity.CENTER_VERTICAL);
        cityValue.setEllipsize(TextUtils.TruncateAt.END);
        cityValue.setMaxLines(1);
        LauncherUtils.applyTextStyle(cityValue, (screenWidth / 30), font, 0);
        cityRow.addView(cityValue);

        LinearLayout deviderThree = new LinearLayout(context);
        deviderThree.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin * 4, screenWidth / 200));
        deviderThree.setBackgroundColor(Color.parseColor("#80" + hexColor));
        deviderThree.setGravity(Gravity.CENTER);
        rootLayout.addView(deviderThree);

        LinearLayout unitLayout = new LinearLayout(context);
        unitLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin * 4, (listHeight/3) - screenWidth / 200));
        unitLayout.setGravity(Gravity.CENTER);
        unitLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(unitLayout);

        TranslateAnimation translateAnimationtv = new TranslateAnimation(1, 1f, 1, 0f, 1, 0f, 1, 0f);
        translateAnimationtv.setDuration(100L);
        translateAnimationtv.setStartOffset(150);
        unitLayout.startAnimation(translateAnimationtv);

        unitLayout.setOnClickListener(new UnitPanelClickListener(this, backgroundLayout));

        TextView unitValueLabel = new TextView(context);
        unitValueLabel.setLayoutParams(new LinearLayout.LayoutParams(-1, ((listHeight/3)-3 )*3/5));
        unitValueLabel.setText(context.getResources().getString(R.string.tempUnit));
        unitValueLabel.setTextColor(Color.WHITE);
        unitValueLabel.setPadding(20, 0, 0, 0);
        unitValueLabel.setGravity(Gravity.BOTTOM);
        unitValueLabel.setEllipsize(TextUtils.TruncateAt.END);
        unitValueLabel.setMaxLines(1);
        LauncherUtils.applyTextStyle(unitValueLabel, (screenWidth / 16), font, 0);
        unitLayout.addView(unitValueLabel);

        unitRow = new LinearLayout(context);
        LinearLayout.LayoutParams unitParams = new LinearLayout.LayoutParams(-1, ((listHeight/3)-3 )*2/5);
        unitRow.setLayoutParams(unitParams);
        unitRow.setOrientation(LinearLayout.HORIZONTAL);
        unitLayout.addView(unitRow);

        unitValue = new TextView(context);
        LinearLayout.LayoutParams unitValueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        unitValueParams.setMargins(25, 0, 0, 0);
        unitValue.setLayoutParams(unitValueParams);
        // Compares against 'C' exactly; any other stored value shows the Fahrenheit label.
        if ("C".equals(prefs.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit))) {
            unitValue.setText(context.getResources().getString(R.string.celsius));
        } else {
            unitValue.setText(context.getResources().getString(R.string.fahrenheit));
        }
        unitValue.setTextColor(Color.parseColor("#66FFFFFF"));
        unitValue.setGravity(Gravity.CENTER_VERTICAL);
        unitValue.setEllipsize(TextUtils.TruncateAt.END);
        unitValue.setMaxLines(1);
        LauncherUtils.applyTextStyle(unitValue, (screenWidth / 30), font, 0);
        unitRow.addView(unitValue);

        // Plays the flip once the temperature views are on screen, so cached values appear with
        // the same animation used after each update.
        animateViewsFlip(temperatureText, descriptionText, temperatureRangeText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the outcome of a city lookup in the SearchPanelBuilder widgets, and forecastStr must
     * be non-null. An empty string switches the panel to the not-found text with the clear button.
     * Non-empty JSON shows its name field with a confirmation question and the confirm row, and
     * hides the check button.
     */
    public static void showCityResult(Context context2, String forecastStr) {
        if (!forecastStr.equals("")) {
            try {
                String tempCityName = new JSONObject(forecastStr).get("name").toString();
                SearchPanelBuilder.errorTextTop.setText(tempCityName);
                SearchPanelBuilder.errorTextBottom.setText(context2.getResources().getString(R.string.is_this_correct));
                SearchPanelBuilder.confirmRow.setVisibility(LinearLayout.VISIBLE);
                SearchPanelBuilder.checkButton.setVisibility(TextView.GONE);
                // Assigned last, so a JSONException (for example a missing name field) only prints
                // a stack trace and leaves both the panel and the previous pendingCity unchanged.
                // Nothing is saved here; ConfirmCityClickListener does that.
                pendingCity = forecastStr;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SearchPanelBuilder.errorTextTop.setText(context2.getResources().getString(R.string.unableToFindCity));
            SearchPanelBuilder.errorTextBottom.setText("");
            SearchPanelBuilder.checkButton.setVisibility(TextView.GONE);
            SearchPanelBuilder.clearButton.setVisibility(TextView.VISIBLE);
        }
    }

    /**
     * Parses a weather JSON response, persists it, and refreshes the screen if it has been built.
     * forecastStr must be non-null, and an empty string does nothing.
     */
    public static void saveWeatherData(SharedPreferences prefs, String forecastStr) {
        if (!forecastStr.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(forecastStr);
                String loadedCity = jsonObj.get("name").toString();
                // Expects weather[0].main as the condition text and main.temp as the temperature.
                // getInt truncates a decimal reading, so 21.7 becomes 21.
                String loadedCondition = ((JSONObject) jsonObj.getJSONArray("weather").get(0)).get("main").toString();
                int loadedCurrentTemp = ((JSONObject) jsonObj.get("main")).getInt("temp");
                // Min and max are not read from the response; they are derived from the current
                // temperature through jitterDown and jitterUp.
                int loadedMinTemp = LauncherUtils.jitterDown(loadedCurrentTemp);
                int loadedMaxTemp = LauncherUtils.jitterUp(loadedCurrentTemp);
                Calendar currentDate = Calendar.getInstance();
                Date date = currentDate.getTime();
                // Uses a 12-hour clock with an AM/PM marker; Locale.ENGLISH keeps the marker in
                // English whatever the device locale is.
                String savedDate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(date.getTime());

                // All parsing happens above, so a JSONException stops before any of these writes
                // and leaves stored values untouched. The same timestamp is written under both the
                // last network call and last refresh keys, and weatherChangedKey is set true.
                prefs.edit().putString(LauncherState.tempCityKey, loadedCity).apply();
                prefs.edit().putString(LauncherState.tempConditionKey, loadedCondition).apply();
                prefs.edit().putInt(LauncherState.tempCurrentKey, loadedCurrentTemp).apply();
                prefs.edit().putInt(LauncherState.tempMinKey, loadedMinTemp).apply();
                prefs.edit().putInt(LauncherState.tempMaxKey, loadedMaxTemp).apply();
                prefs.edit().putString(LauncherState.tempLastNetworkCallKey, savedDate).apply();
                prefs.edit().putString(LauncherState.tempLastRefreshKey, savedDate).apply();
                prefs.edit().putBoolean(LauncherState.weatherChangedKey, true).apply();


                // These views are static and null until onCreate has built them, so a save made
                // before the screen exists only updates preferences.
                if (locationText != null &&
                        temperatureText != null && descriptionText != null &&
                        temperatureRangeText != null && lastRefreshValue != null && cityValue != null) {
                    String fetchedUnit = prefs.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit);
                    // Only a unit of F, in either case, is converted here. The converted numbers
                    // are used for display only, and preferences keep the values as parsed.
                    if ("F".equalsIgnoreCase(fetchedUnit)) {
                        loadedCurrentTemp = LauncherUtils.celsiusToFahrenheit(loadedCurrentTemp);
                        loadedMinTemp = LauncherUtils.celsiusToFahrenheit(loadedMinTemp);
                        loadedMaxTemp = LauncherUtils.celsiusToFahrenheit(loadedMaxTemp);
                    }
                    temperatureText.setText(loadedCurrentTemp + "°" + fetchedUnit);
                    locationText.setText(loadedCity);
                    cityValue.setText(loadedCity);
                    descriptionText.setText(loadedCondition);
                    temperatureRangeText.setText(loadedMinTemp + " - " + loadedMaxTemp + "°" + fetchedUnit);
                    // Reads the timestamp back from preferences; apply() has already updated the
                    // in-memory copy, so this equals savedDate.
                    lastRefreshValue.setText(prefs.getString(LauncherState.tempLastRefreshKey, LauncherState.defaultDateTime));
                }
                animateViewsFlip(temperatureText, descriptionText, temperatureRangeText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the current temperature and range from preferences in the stored unit. The
     * description text is left as it is but still flips with the others.
     */
    public static void updateTemperatureDisplay(SharedPreferences preferences) {
        String fetchedUnit = preferences.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit);
        int temp = preferences.getInt(LauncherState.tempCurrentKey, LauncherState.defaultTemperature);
        int minTemp = preferences.getInt(LauncherState.tempMinKey, LauncherState.defaultMinTemperature);
        int maxTemp= preferences.getInt(LauncherState.tempMaxKey, LauncherState.defaultMaxTemperature);
        if (temperatureText != null && temperatureRangeText != null) {
            if ("C".equalsIgnoreCase(fetchedUnit)) {
                temperatureText.setText(temp + "°" + fetchedUnit);
                temperatureRangeText.setText(minTemp + " - " + maxTemp +  "°" + fetchedUnit);
            } else {
                temperatureText.setText(LauncherUtils.celsiusToFahrenheit(temp) + "°" + fetchedUnit);
                temperatureRangeText.setText(LauncherUtils.celsiusToFahrenheit(minTemp) + " - " + LauncherUtils.celsiusToFahrenheit(maxTemp) +  "°" + fetchedUnit);
            }
        }
        animateViewsFlip(temperatureText, descriptionText, temperatureRangeText);
    }
}
