package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class HideDialogClickListener implements View.OnClickListener {
    HideDialogClickListener() {
    }

    @Override
    public void onClick(View view) {
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
