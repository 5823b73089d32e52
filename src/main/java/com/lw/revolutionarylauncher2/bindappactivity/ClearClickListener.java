/*
 * Clears the search field and hides the clear button when tapped; emptying the field also makes
 * SearchTextWatcher scroll the list back to the top.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final BindAppActivity activity;

    ClearClickListener(BindAppActivity parentActivity) {
        activity = parentActivity;
    }

    public void onClick(View view) {
        BindAppActivity.clearButton.setVisibility(View.GONE);
        BindAppActivity.searchField.setText("");
    }
}
