package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final Context context;

    NextPageClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PlayerViews.playNext(context);
    }
}
