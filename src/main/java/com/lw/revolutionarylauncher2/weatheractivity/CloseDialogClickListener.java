/*
 * Hides the shared overlay layout that setupDialog stored in LauncherState, without saving
 * anything.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class CloseDialogClickListener implements View.OnClickListener {
    CloseDialogClickListener() {
    }

    @Override
    public void onClick(View view) {
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
