package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {

    final WeatherActivity activity;

    NoOpClickListener2(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
