/*
 * Handles Clear: it empties the search box, hides Clear and shows Check again so another city can
 * be entered.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

class ClearInputListener implements View.OnClickListener{

    // respond to click on 'Clear'
    @Override
    public void onClick(View v) {
        SearchPanelBuilder.searchEdit.setText("");
        SearchPanelBuilder.clearButton.setVisibility(View.GONE);

        SearchPanelBuilder.checkButton.setVisibility(View.VISIBLE);
    }
}
