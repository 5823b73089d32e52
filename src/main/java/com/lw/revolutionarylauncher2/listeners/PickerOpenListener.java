/*
 * Opens the colour picker dialog on each click, starting at green. Its PickerColorCallback reads
 * this listener's preferences and activity fields to apply the chosen colour, so those fields must
 * stay package-visible, while context only builds the dialog.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class PickerOpenListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;
    final Context context;

    PickerOpenListener(Context context, SharedPreferences preferences, Activity activity) {
        this.context=context;
        this.preferences=preferences;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, Color.GREEN,
                new PickerColorCallback(this));
        dialog.show();
    }
}
