/*
 * Dismisses the snackbar passed in when the view this listener is set on is tapped.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SnackbarDismissListener implements View.OnClickListener{
    final Snackbar snackbar;
    SnackbarDismissListener(Snackbar snakBar){
        snackbar=snakBar;
    }
    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
