/*
 * Returns to the previous song on click by passing the stored context to PlayerViews.playPrevious.
 */
package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.view.View;

class PreviousSongClickListener implements View.OnClickListener {
    final Context context;

    PreviousSongClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PlayerViews.playPrevious(context);
    }
}
