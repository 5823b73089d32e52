/*
 * Closes the reset-password screen by finishing its activity whenever the attached view is tapped.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.view.View;

class ResetPasswordCloseListener implements View.OnClickListener {
    final ResetPasswordLockScreen screen;

    ResetPasswordCloseListener(ResetPasswordLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.finish();
    }
}
