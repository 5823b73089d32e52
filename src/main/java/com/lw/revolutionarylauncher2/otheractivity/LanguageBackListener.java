/*
 * Closes the language screen when its back control is clicked, by finishing the activity it holds.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.view.View;

class LanguageBackListener implements View.OnClickListener {
    final LanguageSetting setting;

    LanguageBackListener(LanguageSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        setting.finish();
    }
}
