/*
 * Starts the weather screen from the stored context when the view is tapped.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.weatheractivity.WeatherActivity;

class OpenWeatherListener implements View.OnClickListener{
    final Context context;
    OpenWeatherListener(Context context){
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        // No new-task flag is added, so the stored context must be one that can start activities
        // without it.
        Intent intent = new Intent(context, WeatherActivity.class);
        context.startActivity(intent);
    }
}
