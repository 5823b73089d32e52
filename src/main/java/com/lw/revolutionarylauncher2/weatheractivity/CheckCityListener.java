/*
 * Sends the search box text when Check is tapped. The text goes into SearchPanelBuilder.cityQuery,
 * Check is hidden, and a WeatherCache.WeatherFetchTask runs with that text. An empty box gives a
 * toast instead.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.R;

class CheckCityListener implements View.OnClickListener{

    final Context context;

    CheckCityListener(Context ctx){
        context = ctx;
    }

    // respond to click on '[Check]'
    @Override
    public void onClick(View v) {
        SearchPanelBuilder.cityQuery = SearchPanelBuilder.searchEdit.getText().toString();
        // Only the exact empty string is refused. A query made only of spaces is still sent.
        if (!SearchPanelBuilder.cityQuery.equals("")) {
            SearchPanelBuilder.checkButton.setVisibility(View.GONE);
            new WeatherCache.WeatherFetchTask(context, WeatherActivity.prefs, false,true).execute(SearchPanelBuilder.cityQuery);
        } else{
            Toast.makeText(context,context.getResources().getString(R.string.enterCityName),Toast.LENGTH_SHORT).show();
        }
    }
}
