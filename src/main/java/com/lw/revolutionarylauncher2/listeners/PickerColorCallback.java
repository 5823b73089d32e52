/*
 * Handles the colour picker result. For example, onOk masks 0xFF00FF00 to "#00FF00" and strips
 * '#', giving "00FF00", the same form the presets pass. Cancel does nothing.
 */
package com.lw.revolutionarylauncher2.listeners;

import yuku.ambilwarna.AmbilWarnaDialog;

class PickerColorCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PickerOpenListener owner;

    PickerColorCallback(PickerOpenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        String hex = String.format("#%06X", (0xFFFFFF & color));
        ThemeDialogs.applyThemeColor(owner.preferences, owner.activity, hex.substring(1));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}
