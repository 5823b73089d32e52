/*
 * Hides the clear button and empties the drawer's search box when tapped.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener{
    final AllAppsFragment drawer;
    ClearSearchClickListener(AllAppsFragment drawer){
        this.drawer = drawer;
    }
    @Override
    public void onClick(View v) {
        // Both targets are static fields of the drawer class, so this acts on its current views
        // rather than through the stored drawer.
        AllAppsFragment.closeButton.setVisibility(View.GONE);
        AllAppsFragment.searchEditText.setText("");
    }
}
