/*
 * Builds the panel shown for an entry whose app is not found: a shaped card with a title, a close
 * icon, a message and a bottom row of two bracket buttons. The left button starts BindAppActivity
 * through BindAppClickListener, and the right one opens a store page through
 * MarketLinkClickListener. The package that store page shows is chosen by looking the entry up in
 * Launcher.appCategories and mapping the category to a fixed suggested package. If no category
 * matches, it falls back to the given name.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.BracketIconView;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class AppNotFoundPanel {
    public static RelativeLayout createAppNotFoundPanel(final Context context, int width, String packageName, String color, final Typeface typeface) {
        // For width 1080 this gives p=27, ww=810, hh=405+405=810 and ah=216. hh equals ww when ww
        // is even but is one less when it is odd, e.g. ww=811 gives 810.
        int p = width / 40;
        int ww = (width * 3) / 4;
        int hh = ww / 2 + ww / 2;
        int ah = width / 5;
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ww, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout mParent = new ShapeIconView(context, ww, hh, color);
        mParent.setLayoutParams(new RelativeLayout.LayoutParams(ww, hh));
        mParent.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(mParent);

        TextView txtTitle = new TextView(context);
        // The title row is three quarters of ww wide and p/4+hh/8 high, 607 by 6+101=107 for
        // ww=810. The rule added to lParam afterwards still applies because the view keeps this
        // same params object.
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams((ww * 3) / 4, (p / 4) + hh / 8);
        txtTitle.setLayoutParams(lParam);
        txtTitle.setY((p * 5) / 2);
        lParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtTitle.setText(context.getResources().getString(R.string.application_not_found));
        txtTitle.setTextColor(Color.WHITE);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setEllipsize(TextUtils.TruncateAt.END);
        txtTitle.setMaxLines(1);
        // The side padding here is a fixed 10 pixels rather than a multiple of p.
        txtTitle.setPadding(10, 0, 10, 0);
        LauncherUtils.applyTextStyle(txtTitle, (ww / 12),typeface, Typeface.NORMAL);
        mParent.addView(txtTitle);

        ImageView img_close = new ImageView(context);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams((p * 5), (p * 5));
        img_close.setLayoutParams(lParams);
        // The close icon sits at the card's left edge, and its click hides the shared
        // LauncherState popup through HidePopupClickListener.
        img_close.setX(1);
        img_close.setPadding((p * 3) / 2, (p * 3) / 2, (p * 3) / 2, (p * 3) / 2);
        img_close.setImageResource(R.drawable.cancel);
        mParent.addView(img_close);
        WordDrawable.show(img_close, "Close");
        img_close.setOnClickListener(new HidePopupClickListener());

        TextView txtInfo = new TextView(context);
        LinearLayout.LayoutParams mlParam = new LinearLayout.LayoutParams(
                ww - (p * 10), hh / 2);
        txtInfo.setLayoutParams(mlParam);
        txtInfo.setText(context.getResources().getString(R.string.messageappnotfnd));
        txtInfo.setX((p * 5));
        txtInfo.setLineSpacing(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                        .getDisplayMetrics()), 0.8f);
        // Y is hh/5 + 3p/8, which is 162+10=172 for hh=810 and p=27. Longer text stops at six
        // lines with an ellipsis.
        txtInfo.setY(hh / 5 + (p * 3) / 8);
        txtInfo.setTextColor(Color.WHITE);
        txtInfo.setEllipsize(TextUtils.TruncateAt.END);
        txtInfo.setMaxLines(6);
        txtInfo.setLineSpacing(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                        .getDisplayMetrics()), 0.8f);
        txtInfo.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(txtInfo, (ww / 22),typeface, Typeface.NORMAL);
		mParent.addView(txtInfo);

        // The button row shares the message box's width and x. It is hh/9 high (90) and placed at
        // 3hh/4-p/4, which is 607-6=601 for hh=810.
        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(ww - (p * 10), (hh / 9));
        RelativeLayout mAppNotFoundLayout = new RelativeLayout(context);
        mAppNotFoundLayout.setLayoutParams(rlParam);
        mAppNotFoundLayout.setX((p * 5));
        mAppNotFoundLayout.setY((hh * 3) / 4 - (p / 4));
        mParent.addView(mAppNotFoundLayout);

        // Both buttons are ah by ah/5, 216 by 43 for width 1080. The change button keeps the row's
        // left edge, and the install button is right-aligned.
        RelativeLayout li_change = new BracketIconView(context, ah, ah / 5, color);
        li_change.setLayoutParams(new RelativeLayout.LayoutParams(ah, ah / 5));
        li_change.setGravity(Gravity.CENTER);
        li_change.setBackgroundColor(Color.TRANSPARENT);
        mAppNotFoundLayout.addView(li_change);

        TextView txtChange = new TextView(context);
        txtChange.setLayoutParams(new RelativeLayout.LayoutParams(ah,
                ah / 5));
        txtChange.setText(R.string.changeApp);
        txtChange.setTextColor(Color.WHITE);
        txtChange.setGravity(Gravity.CENTER);
        txtChange.setEllipsize(TextUtils.TruncateAt.END);
        txtChange.setMaxLines(1);
        li_change.addView(txtChange);
        LauncherUtils.applyTextStyle(txtChange, (ww / 20),typeface, Typeface.NORMAL);

        li_change.setOnClickListener(new BindAppClickListener(context));

        RelativeLayout li_install = new BracketIconView(context, ah, ah / 5, color);
        rlParam = new RelativeLayout.LayoutParams(ah, ah / 5);
        li_install.setLayoutParams(rlParam);
        rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        li_install.setGravity(Gravity.CENTER);
        li_install.setBackgroundColor(Color.TRANSPARENT);
		mAppNotFoundLayout.addView(li_install);

        // An empty category matches no case, so the switch falls to default and the store link
        // uses packageName itself.
        String category = "";
        if (packageName.contains("|")) {
            // The bar is escaped because split takes a regex. The first piece known to
            // appCategories wins, e.g. for "a|b" where only b is mapped, b's category is used.
            String[] pack = packageName.split("\\|");
            for (int i = 0; i < pack.length; i++) {
                if (Launcher.appCategories.containsKey(pack[i])) {
                    category = Launcher.appCategories.get(pack[i]);
                    break;
                }
            }
        } else if (!packageName.contains("|") && packageName.contains("##")) {
            if (Launcher.appCategories.containsKey(packageName))
                category = Launcher.appCategories.get(packageName);
        }
        // Store package suggested for the app's category; unknown categories keep the given name
        String suggestedPackage = packageName;

        // Every value stored in appCategories must be non-null here, since a switch on a null
        // String throws NullPointerException.
        switch (category) {
            case "phone":
                suggestedPackage = "com.lw.win10dialer";
                break;
            case "messaging":
                suggestedPackage = "com.google.android.apps.messaging";
                break;
            case "camera":
                suggestedPackage = "com.google.android.apps.photos.scanner";
                break;
            case "calculator":
                suggestedPackage = "com.google.android.calculator";
                break;
            case "contacts":
                suggestedPackage = "com.lw.idialer";
                break;
            case "mail":
                suggestedPackage = "com.google.android.gm";
                break;
            case "calendar":
                suggestedPackage = "com.google.android.calendar";
                break;
            case "clock":
                suggestedPackage = "com.google.android.deskclock";
                break;
            case "music":
                suggestedPackage = "com.lw.metro.player";
                break;
            case "browser":
                suggestedPackage = "com.android.chrome";
                break;
            // Three categories share one suggested package through fall-through case labels.
            case "gallery":
            case "file_manager":
            case "downloads":
                suggestedPackage = "com.lw.filemanager";
                break;
            case "settings":
                suggestedPackage = "com.google.android.apps.enterprise.cpanel";
                break;

            default:
                break;
        }

		TextView txtInstall = new TextView(context);
        txtInstall.setLayoutParams(new LinearLayout.LayoutParams(ah, ah / 5));
        txtInstall.setText(context.getResources().getString(R.string.installApp));
        txtInstall.setTextColor(Color.WHITE);
        txtInstall.setGravity(Gravity.CENTER);
        txtInstall.setEllipsize(TextUtils.TruncateAt.END);
        txtInstall.setMaxLines(1);
        LauncherUtils.applyTextStyle(txtInstall, (ww / 20),typeface, Typeface.NORMAL);
        li_install.addView(txtInstall);
        // The listener captures the package chosen above, so later changes to appCategories do not
        // alter a panel that is already built.
        li_install.setOnClickListener(new MarketLinkClickListener(context, suggestedPackage));
        return layout;
    }
}
