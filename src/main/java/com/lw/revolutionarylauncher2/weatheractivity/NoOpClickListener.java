/*
 * Click handler whose onClick does nothing, so a view can be clickable without acting.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
