/*
 * Click listener that takes clicks and does nothing with them.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener() {

    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
