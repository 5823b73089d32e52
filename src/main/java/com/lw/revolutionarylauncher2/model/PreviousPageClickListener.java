package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
    final Context context;

    PreviousPageClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PlayerViews.playPrevious(context);
    }
}
