/*
 * Click handler for the temperature-unit control. When the device is online, it fills the shared
 * overlay with a freshly built unit panel and shows it; otherwise it asks the user to connect. The
 * panel is built from the weather activity's static context, screen width, colour and font, so
 * those must be set before a click arrives.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

class UnitPanelClickListener implements View.OnClickListener {

    final WeatherActivity activity;
    final RelativeLayout layout;

    UnitPanelClickListener(WeatherActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;

    }

    @Override
    public void onClick(View v) {
        if (LauncherUtils.isNetworkConnected(WeatherActivity.context)) {
            // The overlay's first child must be a RelativeLayout container, and clearing it first
            // leaves only one panel inside.
            RelativeLayout rlayout = (RelativeLayout) LauncherState.overlayLayout.getChildAt(0);
            rlayout.removeAllViews();
            rlayout.addView(UnitPanelBuilder.buildUnitPanel(WeatherActivity.context, WeatherActivity.screenWidth,
                    WeatherActivity.hexColor, WeatherActivity.font));
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);
        } else {
            String snackbarStr = WeatherActivity.context.getResources().getString(R.string.connectToInternet);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                LauncherUtils.showSnackbar(layout, snackbarStr, WeatherActivity.hexColor);
            } else {
                Toast.makeText(WeatherActivity.context, snackbarStr, Toast.LENGTH_SHORT).show();
            }
        }


    }
}
