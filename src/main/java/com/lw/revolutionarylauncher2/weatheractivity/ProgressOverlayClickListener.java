/*
 * Swallows clicks on the progress overlay. Because it has a listener the view is clickable, so
 * taps stop at it and never reach the views underneath.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

class ProgressOverlayClickListener implements View.OnClickListener {

    final WeatherActivity activity;

    ProgressOverlayClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
