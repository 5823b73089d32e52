package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SnackbarDismissListener implements View.OnClickListener{
    final TemperatureFragment widget;
    final Snackbar snackbar;
    SnackbarDismissListener(TemperatureFragment widget, Snackbar snakBar){
        this.widget = widget;
        snackbar=snakBar;
    }
    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
