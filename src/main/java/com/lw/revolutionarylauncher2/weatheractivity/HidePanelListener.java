package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherState;

class HidePanelListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
