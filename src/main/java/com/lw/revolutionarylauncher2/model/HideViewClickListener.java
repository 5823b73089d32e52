/*
 * Hides the shared app info popup on click; GONE also removes it from layout.
 */
package com.lw.revolutionarylauncher2.model;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class HideViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LauncherState.appInfoPopup.setVisibility(View.GONE);
    }
}
