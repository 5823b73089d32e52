/*
 * Watches the search box and returns the dialog to its search state when the query is edited after
 * being sent.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher{

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // editing the query resets the dialog to its search state
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // CheckCityListener hides Check when it sends a query. Any edit after that clears the
        // confirm row, Clear and both errors and shows Check again. While Check is visible, edits
        // change nothing here.
        if (SearchPanelBuilder.checkButton.getVisibility() != View.VISIBLE) {
            SearchPanelBuilder.confirmRow.setVisibility(View.GONE);
            SearchPanelBuilder.checkButton.setVisibility(View.VISIBLE);
            SearchPanelBuilder.clearButton.setVisibility(View.GONE);
            SearchPanelBuilder.errorTextBottom.setText("");
            SearchPanelBuilder.errorTextTop.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
