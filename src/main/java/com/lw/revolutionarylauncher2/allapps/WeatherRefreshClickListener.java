/*
 * Refreshes the weather widget when its refresh control is tapped. With a network connection it
 * does one of two things: it starts a weather fetch when the cache is stale, or it records the
 * current time as the last refresh and spins the refresh button. It then replays a click animation
 * on each weather view that exists and rebuilds the dial. Without a connection it shows a
 * connection message instead. All views and settings come from static fields of the temperature
 * fragment, which must be set before the first tap.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.weatheractivity.WeatherCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class WeatherRefreshClickListener implements View.OnClickListener{
    final TemperatureFragment widget;
    WeatherRefreshClickListener(TemperatureFragment widget){
        this.widget = widget;
    }
    @Override
    public void onClick(View v) {
        if(LauncherUtils.isNetworkConnected(widget.context)){
            // The button's current animation starts at once. When the cache is fresh, it is
            // replaced by a new rotation below and restarted.
            TemperatureFragment.refreshButton.startAnimation(TemperatureFragment.refreshAnimation);
            Date currentTime;
            String lastRefreshTime;
            boolean isCacheStale = WeatherCache.isCacheStale(TemperatureFragment.prefs);
            String defaultLocationName;

            // A stale cache triggers a fetch for the city saved in preferences, falling back to
            // the default city when none is saved.
            if (isCacheStale) {
                defaultLocationName = TemperatureFragment.prefs.getString(LauncherState.tempCityKey, LauncherState.defaultCity);
                new WeatherCache.WeatherFetchTask(widget.context, TemperatureFragment.prefs, true, false).execute(defaultLocationName);
            } else {
                // With a fresh cache nothing is fetched; only the refresh time is updated and the
                // button spins.
                currentTime = Calendar.getInstance().getTime();
                // The pattern uses a 12-hour clock with an AM/PM marker. The English locale keeps
                // that marker the same whatever the device locale.
                lastRefreshTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentTime);
                TemperatureFragment.prefs.edit().putString(LauncherState.tempLastRefreshKey, lastRefreshTime).apply();
                // Rotates a full turn about the point (halfButtonSize, halfButtonSize) in the
                // button's own coordinates. That point is the centre when the button is twice that
                // size.
                TemperatureFragment.refreshAnimation = new RotateAnimation(0.0F, 360.0F,
                        Launcher.halfButtonSize, Launcher.halfButtonSize);
                TemperatureFragment.refreshAnimation.setInterpolator(new LinearInterpolator());
                // A repeat count of 2 plays the turn three times, 300 ms each, about 900 ms in
                // all.
                TemperatureFragment.refreshAnimation.setRepeatCount(2);
                TemperatureFragment.refreshAnimation.setDuration(300L);
                TemperatureFragment.refreshButton.startAnimation(TemperatureFragment.refreshAnimation);
            }
            // Each view gets its own freshly loaded animation instance, and null views are
            // skipped.
            if(TemperatureFragment.minDialLayout !=null){
                TemperatureFragment.minDialLayout.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.maxDialLayout!=null){
                TemperatureFragment.maxDialLayout.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.upperLeftValue!=null){
                TemperatureFragment.upperLeftValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.upperLeftSubValue!=null){
                TemperatureFragment.upperLeftSubValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.lowerRightValue!=null){
                TemperatureFragment.lowerRightValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.lowerRightSubValue!=null){
                TemperatureFragment.lowerRightSubValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.lowerLeftValue!=null){
                TemperatureFragment.lowerLeftValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.lowerLeftSubValue!=null){
                TemperatureFragment.lowerLeftSubValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.upperRightValue!=null){
                TemperatureFragment.upperRightValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.upperRightSubValue!=null){
                TemperatureFragment.upperRightSubValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.farLowerRightValue!=null){
                TemperatureFragment.farLowerRightValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.farLowerRightSubValue!=null){
                TemperatureFragment.farLowerRightSubValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.lowerCenterValue!=null){
                TemperatureFragment.lowerCenterValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.lowerCenterSubValue!=null){
                TemperatureFragment.lowerCenterSubValue.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }

            // The dial sits at child index 2 of the root layout. It is removed and a new one
            // inserted at the same index, so the other children keep their order.
            if(TemperatureFragment.rootLayout!=null && TemperatureFragment.rootLayout.getChildAt(2)!=null){
                TemperatureFragment.rootLayout.removeViewAt(2);

                // For example, widthHalf 540, dialInset 60 and halfUnit 20 give (480 * 2) + 20 =
                // 980. The dial is then 980 by 980, and the fourth argument is heightHalf - 490.
                int finalDialWidth = ((Launcher.widthHalf-Launcher.dialInset)* 2)+ Launcher.halfUnit;
                TemperatureFragment.rootLayout.addView(TemperatureFragment.createStyledDial(widget.context, finalDialWidth,
                        finalDialWidth, Launcher.heightHalf- finalDialWidth / 2,
                        Launcher.typeface, Launcher.themeColor), 2);
            }

            // The current temperature, title and subtitle replay the same click animation after
            // the dial is rebuilt.
            if(TemperatureFragment.currentTemperatureView!=null){
                TemperatureFragment.currentTemperatureView.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.titleView!=null){
                TemperatureFragment.titleView.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
            if(TemperatureFragment.subtitleView!=null){
                TemperatureFragment.subtitleView.startAnimation(AnimationUtils.loadAnimation(widget.context, R.anim.weather_click));
            }
        } else{
            // Offline, nothing is fetched or animated; only the message is shown.
            String message = widget.context.getResources().getString(R.string.connectToInternet);
            // API 22 and newer get a long themed snackbar on the root layout; older versions get a
            // short toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                TemperatureFragment.showSnackbar(TemperatureFragment.rootLayout, message, Snackbar.LENGTH_LONG, Launcher.themeColor);
            } else {
                Toast.makeText(widget.context,message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
