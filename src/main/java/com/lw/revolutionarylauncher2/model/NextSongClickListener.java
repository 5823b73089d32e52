/*
 * Advances to the next song on click by passing the stored context to PlayerViews.playNext.
 */
package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.view.View;

class NextSongClickListener implements View.OnClickListener {
    final Context context;

    NextSongClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PlayerViews.playNext(context);
    }
}
