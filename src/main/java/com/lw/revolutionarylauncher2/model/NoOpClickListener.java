package com.lw.revolutionarylauncher2.model;

import android.view.View;

/**
 * Setting this listener makes a view clickable, so it takes clicks that would otherwise reach
 * views behind it.
 */
class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Consumes the click without doing anything.
    }
}
