/*
 * Handles No on the city confirmation: it empties the search box, hides the Yes/No row, shows
 * Check again and clears both error lines, so the user can start a new search.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

class ClearCityListener implements View.OnClickListener{

    // respond to click on 'No'
    @Override
    public void onClick(View v) {
        SearchPanelBuilder.searchEdit.setText("");
        SearchPanelBuilder.confirmRow.setVisibility(View.GONE);

        SearchPanelBuilder.checkButton.setVisibility(View.VISIBLE);
        SearchPanelBuilder.errorTextBottom.setText("");
        SearchPanelBuilder.errorTextTop.setText("");
    }
}
