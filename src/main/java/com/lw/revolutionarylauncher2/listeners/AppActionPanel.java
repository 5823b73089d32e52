/*
 * Builds the app action panel: a square shaped card holding the app name, a close icon and three
 * stacked bracket buttons wired to UninstallListener, HideAppListener and AppInfoClickListener.
 * Every size and offset is derived from the given width, so the layout scales with it. The
 * listeners get either the raw packName or its "##"-split fields, so the format of that string
 * decides what each action targets. openAppDetails is the shared helper that AppInfoClickListener
 * calls to open the system details screen.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.BracketIconView;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class AppActionPanel {
    /**
     * Opens the system details screen for one package by putting its name into a "package:" URI,
     * e.g. "package:com.example.app". It is package-private and is reached through
     * AppInfoClickListener.
     */
    static void openAppDetails(String packageName, Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }

    public static RelativeLayout createAppActionPanel(final Context mContext, int mWidth, final String appName, final String packName, final String color, final SharedPreferences mPref, final Typeface typeface) {
        // All geometry derives from mWidth, with integer division truncating at each step. For
        // 1080 this gives p=27, ww=1080-162=918, hw=459, offset=114 and ah=(459+114)/5=114.
        int p = mWidth / 40;
        int ww = mWidth - (p * 6);
        int hw = ww / 2;
        int offset = ww / 8;
        int ah = (hw + offset) / 5;

        RelativeLayout mLayout = new RelativeLayout(mContext);
        mLayout.setLayoutParams(new RelativeLayout.LayoutParams(ww, ViewGroup.LayoutParams.WRAP_CONTENT));

         // The shaped card is a ww by ww square. Later children are placed on it by absolute X and
         // Y, and the title also uses a horizontal-centering rule.
         RelativeLayout mParent = new ShapeIconView(mContext, ww, ww, color);
         mParent.setLayoutParams(new RelativeLayout.LayoutParams(ww, ww));
         mParent.setBackgroundColor(Color.TRANSPARENT);
         mLayout.addView(mParent);

        // Splits packName on "##". AppInfoClickListener treats the second field as the package, so
        // "a##com.example.app" targets com.example.app, while a string without "##" gives one
        // field and opens no details screen.
        final String[] nameArray1 = packName.split("##");

        TextView txt_info_name = new TextView(mContext);
        // The title is three quarters of the card wide and offset-1 high, 688 by 113 for a 918
        // card, and its single line is cut with an ellipsis.
        txt_info_name.setLayoutParams(new RelativeLayout.LayoutParams((ww * 3) / 4, offset - 1));
        ((RelativeLayout.LayoutParams) txt_info_name.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Y is 5p/2 + p/4, which is 67+6=73 for p=27, because integer division truncates each term
        // separately.
        txt_info_name.setY((p * 5) / 2 + p / 4);
        txt_info_name.setText(appName);
        txt_info_name.setTextColor(Color.WHITE);
        txt_info_name.setEllipsize(TextUtils.TruncateAt.END);
        txt_info_name.setMaxLines(1);
        txt_info_name.setGravity(Gravity.CENTER);
        txt_info_name.setPadding(p / 2, p / 2, p / 2, 0);
        LauncherUtils.applyTextStyle(txt_info_name, ww / 15,typeface, Typeface.NORMAL);
        mParent.addView(txt_info_name);

        ImageView img_close = new ImageView(mContext);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams((p * 5), (p * 5));
        img_close.setLayoutParams(lParams);
        img_close.setX((p * 3) / 8);
        img_close.setY(p / 4);
        // The close icon is a 5p square with 3p/2 padding on every side, so for p=27 the image is
        // drawn in 135-2*40=55 pixels.
        img_close.setPadding((p * 3) / 2, (p * 3) / 2, (p * 3) / 2, (p * 3) / 2);
        img_close.setImageResource(R.drawable.cancel);
        mParent.addView(img_close);
        WordDrawable.show(img_close, "Close");
        img_close.setOnClickListener(new HideOverlayListener());

        // Each button is ww/2+offset wide and ah high, 573 by 114 for a 918 card. The X below is
        // half the card minus half the button, 459-286=173, which centers it.
        RelativeLayout li_uninstall_app = new BracketIconView(mContext, ww / 2 + offset, ah, color);
        li_uninstall_app.setLayoutParams(new RelativeLayout.LayoutParams(ww / 2 + offset, ah));
        li_uninstall_app.setBackgroundColor(Color.TRANSPARENT);
        mParent.addView(li_uninstall_app);
        li_uninstall_app.setX((ww / 2) - ((ww / 2 + offset) / 2));
        // The three buttons sit at ww/4+3p/2, hw+3p/4 and 3ww/4. For ww=918 and p=27 these are
        // 269, 479 and 688, so they stack with gaps of about 210 pixels.
        li_uninstall_app.setY(ww / 4 + (p * 3) / 2);

        TextView txt_uninstall = new TextView(mContext);
        txt_uninstall.setLayoutParams(new RelativeLayout.LayoutParams(ww / 2 + offset - p, ViewGroup.LayoutParams.MATCH_PARENT));
        ((RelativeLayout.LayoutParams) txt_uninstall.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        txt_uninstall.setText(mContext.getResources().getString(R.string.uninstallApp));
        txt_uninstall.setTextColor(Color.WHITE);
        txt_uninstall.setGravity(Gravity.CENTER);
        txt_uninstall.setEllipsize(TextUtils.TruncateAt.END);
        txt_uninstall.setMaxLines(1);
        LauncherUtils.applyTextStyle(txt_uninstall, ww / 18,typeface, Typeface.NORMAL);
        li_uninstall_app.addView(txt_uninstall);
        // Uninstall gets the split fields plus the preferences, whereas the hide button below gets
        // the unsplit packName.
        li_uninstall_app.setOnClickListener(new UninstallListener(nameArray1, mContext, mPref));

        RelativeLayout li_apply_app = new BracketIconView(mContext, ww / 2 + offset, ah, color);
        li_apply_app.setLayoutParams(new RelativeLayout.LayoutParams(ww / 2 + offset, ah));
        li_apply_app.setBackgroundColor(Color.TRANSPARENT);
        mParent.addView(li_apply_app);
        li_apply_app.setX((ww / 2) - ((ww / 2 + offset) / 2));
        li_apply_app.setY(hw + (p * 3) / 4);

        TextView txt_apply = new TextView(mContext);
        txt_apply.setLayoutParams(new RelativeLayout.LayoutParams(ww / 2 + offset - p, ViewGroup.LayoutParams.MATCH_PARENT));
        ((RelativeLayout.LayoutParams) txt_apply.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        txt_apply.setText(mContext.getResources().getString(R.string.hideapp));
        txt_apply.setTextColor(Color.WHITE);
        txt_apply.setGravity(Gravity.CENTER);
        txt_apply.setEllipsize(TextUtils.TruncateAt.END);
        txt_apply.setMaxLines(1);
        li_apply_app.addView(txt_apply);
        LauncherUtils.applyTextStyle(txt_apply, ww / 18,typeface, Typeface.NORMAL);
        li_apply_app.setOnClickListener(new HideAppListener(mContext, packName));

        RelativeLayout li_app_info = new BracketIconView(mContext, ww / 2 + offset, ah, color);
        li_app_info.setLayoutParams(new RelativeLayout.LayoutParams(ww / 2 + offset, ah));
        li_app_info.setBackgroundColor(Color.TRANSPARENT);
        mParent.addView(li_app_info);
        li_app_info.setX((ww / 2) - ((ww / 2 + offset) / 2));
        li_app_info.setY((ww * 3) / 4);

        TextView txt_app_info = new TextView(mContext);
        txt_app_info.setLayoutParams(new RelativeLayout.LayoutParams(ww / 2 + offset - p, ViewGroup.LayoutParams.MATCH_PARENT));
        ((RelativeLayout.LayoutParams) txt_app_info.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        txt_app_info.setText(mContext.getResources().getString(R.string.appInfo));
        txt_app_info.setTextColor(Color.WHITE);
        txt_app_info.setGravity(Gravity.CENTER);
        txt_app_info.setEllipsize(TextUtils.TruncateAt.END);
        txt_app_info.setMaxLines(1);
        li_app_info.addView(txt_app_info);
        LauncherUtils.applyTextStyle(txt_app_info, ww / 18,typeface, Typeface.NORMAL);
        li_app_info.setOnClickListener(new AppInfoClickListener(nameArray1, mContext));

        return mLayout;
    }
}
