/*
 * Closes the font style screen when its back control is clicked, by finishing the activity it
 * holds.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.view.View;

class FontStyleBackListener implements View.OnClickListener {
    final FontStyleSetting setting;

    FontStyleBackListener(FontStyleSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        setting.finish();
    }
}
