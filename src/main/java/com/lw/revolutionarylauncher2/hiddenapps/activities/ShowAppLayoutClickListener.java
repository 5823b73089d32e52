/*
 * On click, builds a password layout with PasswordLayoutBuilder from HiddenAppsActivity's static
 * width and typeface. It then positions the layout from gridSize, adds it to the shared dialogBack
 * overlay and makes the overlay visible. HideOverlayClickListener hides that overlay again.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.lw.revolutionarylauncher2.hiddenapps.PasswordLayoutBuilder;

class ShowAppLayoutClickListener implements View.OnClickListener
{
    final HiddenAppsActivity activity;
    final SharedPreferences prefs;
    final int gridSize;

    @Override
    public void onClick(View view)
    {
        LinearLayout layout = PasswordLayoutBuilder.buildPasswordLayout(activity.context, HiddenAppsActivity.width, prefs,
                HiddenAppsActivity.typeface);
        // Integer division sets the offset, e.g. gridSize 300 puts the layout at x 150, y 50.
        layout.setX(gridSize / 2);
        layout.setY(gridSize / 6);
        HiddenAppsActivity.dialogBack.addView(layout);
        HiddenAppsActivity.dialogBack.setVisibility(View.VISIBLE);
    }

    ShowAppLayoutClickListener(HiddenAppsActivity hiddenappsactivity, SharedPreferences sharedpreferences, int i)
    {
        activity = hiddenappsactivity;
        prefs = sharedpreferences;
        gridSize = i;

    }
}
