/*
 * Handles each edit of the drawer's search text according to the list type stored in preferences.
 * In grid mode it filters the apps through the drawer's search filter. In other modes it scrolls
 * the list to the typed text and hides the side index while a query is present. In both modes the
 * clear button is hidden for empty text and shown otherwise.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lw.revolutionarylauncher2.Launcher;

class SearchTextWatcher implements TextWatcher {
    final AllAppsFragment drawer;
    SearchTextWatcher(AllAppsFragment drawer){
        this.drawer = drawer;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The type is read on every edit, so a mode change applies from the next keystroke. A
        // missing preference counts as grid mode.
        String type = Launcher.prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE");
        if(type.equals("GRID_TYPE")){
            // Filtering waits until section positions exist. Before that, the text changes the
            // clear button but filters nothing.
            if (AllAppsFragment.sectionPositions != null && s!=null) {
                AllAppsFragment.applySearchFilter(drawer, s.toString());
            }
            if(s!=null && s.toString().isEmpty()){
                AllAppsFragment.closeButton.setVisibility(View.GONE);
            } else{
                AllAppsFragment.closeButton.setVisibility(View.VISIBLE);
            }
        } else {
            if(AllAppsFragment.apps != null && AllAppsFragment.listAdapter!=null){
                drawer.scrollToLetter(s.toString());
                // This is hidden here, but the empty-text check below shows it again when the
                // query is cleared. The side index therefore ends visible only for empty text.
                AllAppsFragment.sideIndexLayout.setVisibility(View.GONE);
            }

            if(s!=null && s.toString().isEmpty()){
                AllAppsFragment.closeButton.setVisibility(View.GONE);
                AllAppsFragment.sideIndexLayout.setVisibility(View.VISIBLE);
            } else{
                AllAppsFragment.closeButton.setVisibility(View.VISIBLE);
                AllAppsFragment.sideIndexLayout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
}
