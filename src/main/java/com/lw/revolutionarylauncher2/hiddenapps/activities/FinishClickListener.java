/*
 * Closes the hidden-apps screen when the view it is attached to is clicked, by calling finish on
 * the activity it holds.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final HiddenAppsActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

    FinishClickListener(HiddenAppsActivity hiddenappsactivity)
    {
        activity = hiddenappsactivity;

    }
}
