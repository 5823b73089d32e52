/*
 * Renders each language row as white-on-black style text, using a caller-given hex colour, a black
 * background, and a size and typeface passed in at construction.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;

import java.util.List;

class LanguageListAdapter extends ArrayAdapter<String> {
    final int textSize;
    final String colorHex;
    final Typeface typeface;
    final LanguageSetting setting;

    LanguageListAdapter(LanguageSetting setting, Context context, int resource, List list, String colorHex, int textSize, Typeface typeface) {
        super(context, resource, list);
        this.setting = setting;
        this.colorHex = colorHex;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The cast holds only when the row layout resource is a plain TextView, which is what
        // ArrayAdapter expects.
        TextView tv = (TextView) super.getView(i, view, viewGroup);
        // colorHex is expected without a leading '#', for example "FFFFFF"; a malformed value
        // makes parseColor throw.
        tv.setTextColor(Color.parseColor("#" + colorHex));
        tv.setBackgroundColor(Color.BLACK);
        // The text size is divided by 25 with integer truncation, so 1000 gives 40 and any value
        // under 25 gives 0.
        LauncherUtils.applyTextStyle(tv, textSize / 25, typeface, 0);
        return tv;
    }
}
