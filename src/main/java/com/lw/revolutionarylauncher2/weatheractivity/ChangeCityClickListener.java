/*
 * Opens the change-city dialog from the weather screen. With a network connection it puts a newly
 * built search panel into the overlay's inner holder and shows the overlay. Without one it shows a
 * connect-to-internet message, as a Snackbar on API 22 and above and as a Toast below that.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

class ChangeCityClickListener implements View.OnClickListener{

    final WeatherActivity activity;
    final RelativeLayout layout;

    ChangeCityClickListener(WeatherActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    // open the change-city dialog on click
    @Override
    public void onClick(View view) {
        if (LauncherUtils.isNetworkConnected(WeatherActivity.context)) {
            // fill the overlay with the city search panel
            RelativeLayout panel = (RelativeLayout) LauncherState.overlayLayout.getChildAt(0);
            // The holder is cleared first because each opening builds a whole new panel. Without
            // this, panels from earlier openings would pile up.
            panel.removeAllViews();
            RelativeLayout searchPanel = SearchPanelBuilder.buildSearchPanel(WeatherActivity.context, WeatherActivity.screenWidth, WeatherActivity.hexColor, WeatherActivity.font);
            panel.addView(searchPanel);
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);
        } else{
            String msg = WeatherActivity.context.getResources().getString(R.string.connectToInternet);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                LauncherUtils.showSnackbar(layout, msg, WeatherActivity.hexColor);
            } else{
                Toast.makeText(WeatherActivity.context,msg,Toast.LENGTH_SHORT).show();
            }
        }
    }
}
