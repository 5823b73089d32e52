/*
 * Checks the launcher's weather page and the weather screen against values seeded in preferences
 * and answers from a local HTTP server. A fresh server is started before each test and stopped
 * after it. storeWeather seeds city, condition, temperatures and the last fetch time, so each test
 * controls whether the cached weather counts as stale. The page is driven through static views on
 * TemperatureFragment, the screen through WeatherActivity, and the city and unit panels through
 * LauncherState.overlayLayout. idle() runs after each tap that starts a fetch so its result is
 * applied before the assertions.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.drawn;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.find;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.findText;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.lw.revolutionarylauncher2.allapps.TemperatureFragment;
import com.lw.revolutionarylauncher2.progress.GaugeView;
import com.lw.revolutionarylauncher2.weatheractivity.WeatherActivity;
import com.lw.revolutionarylauncher2.weatheractivity.WeatherCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private HttpServer weatherService;

    @Before
    public void startTheWeatherService() {
        weatherService = LauncherTestSupport.startWeatherService();
    }

    @After
    public void stopTheWeatherService() {
        // A delay of 0 makes stop return without waiting for open exchanges.
        weatherService.stop(0);
    }

    private static String hoursAgo(int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR, -hours);
        // A 12-hour pattern with an AM/PM marker. Locale.ENGLISH keeps the marker text fixed even
        // when another test has changed the default locale.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(time.getTime());
    }

    private static void storeWeather(String city, int current, String unit, String lastNetworkCall) {
        // Temperatures are seeded in Celsius, with min 5 below and max 5 above current. For
        // current 20, for example, min is 15 and max is 25.
        prefs().edit().putString(LauncherState.tempCityKey, city).putString(LauncherState.tempConditionKey, "Clear")
                .putInt(LauncherState.tempCurrentKey, current).putInt(LauncherState.tempMinKey, current - 5)
                .putInt(LauncherState.tempMaxKey, current + 5).putString(LauncherState.tempUnitKey, unit)
                .putString(LauncherState.tempLastNetworkCallKey, lastNetworkCall).commit();
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    // The weather screen, opened by a tap on the weather page's city
    private static WeatherActivity openWeatherScreen() {
        LauncherTestSupport.start();
        TemperatureFragment.subtitleView.performClick();
        // Tapping the city on the weather page starts WeatherActivity, and follow returns that
        // started activity.
        return (WeatherActivity) LauncherTestSupport.follow(WeatherActivity.class);
    }

    private static View overlay() {
        return LauncherState.overlayLayout;
    }

    @Test
    public void pageShowsTheStoredWeatherInTheChosenUnit() {
        // With unit F the stored Celsius values are converted: -40 stays -40, min -45 gives
        // -45*9/5+32 = -49 and max -35 gives -31. "--" as the last call leaves the page on the
        // stored values.
        storeWeather("Paris", -40, "F", "--");
        LauncherTestSupport.start();
        assertEquals("Paris", text(TemperatureFragment.subtitleView));
        assertEquals("Clear", text(TemperatureFragment.titleView));
        assertEquals("-40°F", text(TemperatureFragment.currentTemperatureView));
        assertEquals("-49°F", text(TemperatureFragment.minValueView));
        assertEquals("-31°F", text(TemperatureFragment.maxValueView));
    }

    @Test
    public void celsiusIsConvertedToTheNearestFahrenheit() {
        // 21 gives 69.8 and shows 70; 16 gives 60.8 and shows 61; 26 gives 78.8 and shows 79. Each
        // value is rounded to the nearest degree, not truncated.
        storeWeather("Paris", 21, "F", "--");
        LauncherTestSupport.start();
        assertEquals("70°F", text(TemperatureFragment.currentTemperatureView));
        assertEquals("61°F", text(TemperatureFragment.minValueView));
        assertEquals("79°F", text(TemperatureFragment.maxValueView));
    }

    @Test
    public void pageRefreshFetchesAStaleWeather() {
        // The last fetch is three hours old, so the refresh must fetch again. The server's answer
        // replaces the lowercase city, the condition and the temperature, and the weather-changed
        // flag is set.
        storeWeather("london", 30, "C", hoursAgo(3));
        LauncherTestSupport.start();
        TemperatureFragment.refreshButton.performClick();
        idle();
        assertEquals("London", text(TemperatureFragment.subtitleView));
        assertEquals("Clouds", text(TemperatureFragment.titleView));
        assertEquals("11°C", text(TemperatureFragment.currentTemperatureView));
        assertTrue(prefs().getBoolean(LauncherState.weatherChangedKey, false));
        // A successful fetch stamps a new last-call time, so the cache is fresh again.
        assertFalse(WeatherCache.isCacheStale(prefs()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gaugeLooksTheSameOnEveryDraw() {
        storeWeather("Paris", 20, "C", hoursAgo(1));
        LauncherTestSupport.start();
        View gauge = find(TemperatureFragment.subtitleView.getRootView(), view -> view instanceof GaugeView);
        // Two draws of the gauge must be identical, so its drawing cannot vary between frames.
        assertTrue(drawn(gauge).sameAs(drawn(gauge)));
    }

    @Test
    public void pageRefreshOfAFreshWeatherOnlyStampsTheRefresh() {
        // The time is kept so the test can check that a one-hour-old fetch is left untouched.
        String lastCall = hoursAgo(1);
        storeWeather("Tokyo", 30, "C", lastCall);
        LauncherTestSupport.start();
        TemperatureFragment.refreshButton.performClick();
        idle();
        assertEquals("30°C", text(TemperatureFragment.currentTemperatureView));
        assertEquals(lastCall, prefs().getString(LauncherState.tempLastNetworkCallKey, null));
        // Only the last-refresh time is written; the stored temperature and the last-call time
        // stay the same.
        assertNotNull(prefs().getString(LauncherState.tempLastRefreshKey, null));
    }

    @Test
    public void weatherIsStaleAfterTwoHoursOrWithoutAFetch() {
        storeWeather("Paris", 10, "C", hoursAgo(1));
        // The cut-off lies between one and three hours old. The default date-time, used when no
        // fetch has ever been made, also counts as stale.
        assertFalse(WeatherCache.isCacheStale(prefs()));
        storeWeather("Paris", 10, "C", hoursAgo(3));
        assertTrue(WeatherCache.isCacheStale(prefs()));
        storeWeather("Paris", 10, "C", LauncherState.defaultDateTime);
        assertTrue(WeatherCache.isCacheStale(prefs()));
    }

    @Test
    public void offlineRefreshesSayToConnect() {
        WeatherActivity screen = openWeatherScreen();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both the page refresh and the screen refresh must show the
        // connect message instead of fetching.
        shadowOf(network).setActiveNetworkInfo(null);
        TemperatureFragment.refreshButton.performClick();
        idle();
        // The page's message appears in the launcher's window, which is why the launcher
        // controller's decor view is searched.
        assertNotNull(findText(LauncherTestSupport.controller.get().getWindow().getDecorView(),
                "Please connect to the internet"));
        ((View) findText(screen.getWindow().getDecorView(), "Refresh").getParent()).performClick();
        idle();
        assertNotNull(findText(screen.getWindow().getDecorView(), "Please connect to the internet"));
    }

    @Test
    public void screenRefreshFetchesAStaleWeather() {
        // Five hours old, so the refresh fetches. The answer's 29 must reach both the screen text
        // and the stored current temperature.
        storeWeather("Cairo", 10, "C", hoursAgo(5));
        WeatherActivity screen = openWeatherScreen();
        ((View) findText(screen.getWindow().getDecorView(), "Refresh").getParent()).performClick();
        idle();
        assertEquals("29°C", text(WeatherActivity.temperatureText));
        assertEquals(29, prefs().getInt(LauncherState.tempCurrentKey, 0));
        // The last-refresh label must no longer show the default date-time.
        assertFalse(text(WeatherActivity.lastRefreshValue).equals(LauncherState.defaultDateTime));
    }

    @Test
    public void changingTheCityAsksToConfirmAFoundCity() {
        WeatherActivity screen = openWeatherScreen();
        ((View) findText(screen.getWindow().getDecorView(), "Change city").getParent()).performClick();
        assertEquals(View.VISIBLE, overlay().getVisibility());
        EditText query = (EditText) find(overlay(), view -> view instanceof EditText);
        query.setText("paris");
        // Check searches the typed city. A match is shown back with a confirmation question, and
        // Yes stores the city, closes the panel and updates the range text.
        findText(overlay(), "Check").performClick();
        idle();
        assertNotNull(findText(overlay(), "Paris"));
        assertNotNull(findText(overlay(), "Is this correct?"));
        findText(overlay(), "Yes").performClick();
        assertEquals(View.GONE, overlay().getVisibility());
        assertEquals("Paris", prefs().getString(LauncherState.tempCityKey, null));
        assertEquals("Paris", text(WeatherActivity.locationText));
        // The range text is "min - max" followed by the unit; 15 and 25 with C give "15 - 25°C".
        assertEquals(prefs().getInt(LauncherState.tempMinKey, 0) + " - " + prefs().getInt(LauncherState.tempMaxKey, 0) + "°C",
                text(WeatherActivity.temperatureRangeText));
    }

    @Test
    public void aCityNotFoundSaysSoAndEditingTheQuerySearchesAgain() {
        WeatherActivity screen = openWeatherScreen();
        ((View) findText(screen.getWindow().getDecorView(), "Change city").getParent()).performClick();
        // An empty query is rejected with a toast before any search.
        findText(overlay(), "Check").performClick();
        assertEquals("Please enter a city name", ShadowToast.getTextOfLatestToast());

        EditText query = (EditText) find(overlay(), view -> view instanceof EditText);
        query.setText("Atlantis");
        View check = (View) findText(overlay(), "Check").getParent();
        View clear = (View) findText(overlay(), "Clear").getParent();
        findText(overlay(), "Check").performClick();
        idle();
        assertNotNull(findText(overlay(), "Unable to find this city"));
        // After a failed search Check is hidden and Clear is shown.
        assertEquals(View.GONE, check.getVisibility());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Editing the query swaps the two controls back, so a new search can be made.
        query.setText("Atlantis2");
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(View.GONE, clear.getVisibility());

        findText(overlay(), "Check").performClick();
        idle();
        findText(overlay(), "Clear").performClick();
        assertEquals("", query.getText().toString());
        assertEquals(View.VISIBLE, check.getVisibility());
        // The default here is "London", so this passes both when the key is absent and when it
        // holds "London". What it rules out is that a city which was not found gets stored.
        assertEquals("London", prefs().getString(LauncherState.tempCityKey, "London"));
    }

    @Test
    public void theUnitSwitchStoresItAndConvertsTheValues() {
        storeWeather("Paris", 20, "C", hoursAgo(1));
        WeatherActivity screen = openWeatherScreen();
        assertEquals("20°C", text(WeatherActivity.temperatureText));
        ((View) findText(screen.getWindow().getDecorView(), "Temperature unit").getParent()).performClick();
        // Choosing Fahrenheit stores "F" and converts the shown values: 20 becomes 68 and the
        // range 15 - 25 becomes 59 - 77, and the panel closes.
        findText(overlay(), "Fahrenheit").performClick();
        assertEquals("F", prefs().getString(LauncherState.tempUnitKey, null));
        assertEquals("Fahrenheit", text(WeatherActivity.unitValue));
        assertEquals("68°F", text(WeatherActivity.temperatureText));
        assertEquals("59 - 77°F", text(WeatherActivity.temperatureRangeText));
        assertEquals(View.GONE, overlay().getVisibility());
    }

    @Test
    public void backClosesTheOpenPanelFirst() {
        WeatherActivity screen = openWeatherScreen();
        ((View) findText(screen.getWindow().getDecorView(), "Change city").getParent()).performClick();
        // The first back press only closes the open panel and leaves the screen running; the
        // second one finishes it.
        screen.onBackPressed();
        assertEquals(View.GONE, overlay().getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
