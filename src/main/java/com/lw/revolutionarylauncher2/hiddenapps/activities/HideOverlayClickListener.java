/*
 * On click, sets HiddenAppsActivity's static dialogBack overlay to GONE, so it is hidden and takes
 * no layout space.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener
{
    final HiddenAppsActivity activity;

    @Override
    public void onClick(View view)
    {
        HiddenAppsActivity.dialogBack.setVisibility(View.GONE);
    }

    HideOverlayClickListener(HiddenAppsActivity hiddenappsactivity)
    {
        activity = hiddenappsactivity;

    }
}
