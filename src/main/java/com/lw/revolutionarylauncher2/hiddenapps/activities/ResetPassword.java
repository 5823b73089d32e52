/*
 * First step of resetting the passcode: the screen shows the stored security question and checks
 * the typed answer against the stored one. onCreate reads theme color, font and screen size from
 * the launcher preferences and styles every view with them. A single onClick handles three views:
 * the done button (answer check), the close image and the hint label. A correct answer opens
 * ResetPasswordLockScreen on top, and that screen later finishes this one through the static
 * activeActivity.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class ResetPassword extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate so that ResetPasswordLockScreen can finish this screen once a new passcode
     * has been saved.
     */
    public static Activity activeActivity;
    /**
     * contentHeight is the display height minus the status bar height. It sizes the title view in
     * onCreate.
     */
    public static int screenWidth, contentHeight;
    public static Typeface appFont;
    /**
     * Hex color text without a leading '#', read from THEME_COLOR. Every use adds '#' before
     * passing it to Color.parseColor.
     */
    public static String themeColor;
    EditText answerField;
    TextView questionView, doneButton, hintView;
    ImageView closeImage;
    Context context;
    SharedPreferences prefs;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneBtn:
                // The comparison ignores case, so a stored "Blue" accepts "blue" or "BLUE". When
                // no answer is stored, the default "none" is compared instead.
                String getStoredAns = prefs.getString("SAVED_SECURITY_ANS", "none");
                String getAns = answerField.getText().toString();
                if (getStoredAns.equalsIgnoreCase(getAns)) {
                    Intent openResetUI = new Intent(ResetPassword.this, ResetPasswordLockScreen.class);
                    // This screen is not finished here. It stays underneath until the passcode
                    // screen finishes it, or until the user closes it.
                    startActivity(openResetUI);
                } else {
                    // On a mismatch, the hint label becomes visible so that the user can tap it.
                    hintView.setVisibility(View.VISIBLE);
                    Toast.makeText(ResetPassword.this, getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.imageView:
                // The close image only finishes this screen, returning to whatever opened it.
                finish();
                break;
            case R.id.hintTv:
                // Reveal the first letter of the stored answer as a hint
                String answerr = prefs.getString("SAVED_SECURITY_ANS", "none");
                // For example, a stored answer "Blue" shows the answerHint string followed by "
                // B".
                hintView.setText(getResources().getString(R.string.answerHint) + " " + answerr.charAt(0));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);

        activeActivity = this;
        context = this;
        // This is the same preferences file that ResetPasswordLockScreen writes SAVED_PASSWORD
        // into. The keys read here are THEME_COLOR, SAVED_SECURITY_ANS and SAVED_SECURITY_QUE.
        prefs = context.getSharedPreferences("com.lw.revolutionarylauncher2", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        themeColor = prefs.getString("THEME_COLOR", "00FF00");

        appFont = LauncherUtils.loadTypeface(activeActivity, prefs);

        // For example, a 1920-pixel-tall display with a 72-pixel status bar gives contentHeight
        // 1848.
        contentHeight = getResources().getDisplayMetrics().heightPixels - LauncherUtils.getStatusBarHeight(context);

        LauncherUtils.applyFullscreenWindow(activeActivity);
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#000000"));
        }

        TextView textView = (TextView) findViewById(R.id.textView);
        // A width of 0 with weight 1 lets the title take the row's leftover width. The height is a
        // fourteenth of contentHeight, e.g. 1848 / 14 = 132 px.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, contentHeight / 14, 1));
        LauncherUtils.applyTextStyle(textView, LauncherState.sizeDiv10, appFont, Typeface.NORMAL);

        answerField = (EditText) findViewById(R.id.editText);
        LauncherUtils.applyTextStyle(answerField, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);

        questionView = (TextView) findViewById(R.id.textView4);

        doneButton = (TextView) findViewById(R.id.doneBtn);
        closeImage = (ImageView) findViewById(R.id.imageView);
        WordDrawable.show(closeImage, "Close");
        hintView = (TextView) findViewById(R.id.hintTv);
        // The hint label, textView2 and textView5 all use the theme color, while the other views
        // keep their layout colors.
        hintView.setTextColor(Color.parseColor("#" + themeColor));
        LauncherUtils.applyTextStyle(hintView, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);
        doneButton.setOnClickListener(this);
        LauncherUtils.applyTextStyle(doneButton, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);
        closeImage.setOnClickListener(this);
        hintView.setOnClickListener(this);
        LauncherUtils.applyTextStyle(hintView, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTextColor(Color.parseColor("#" + themeColor));
        LauncherUtils.applyTextStyle(textView2, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setTextColor(Color.parseColor("#" + themeColor));
        LauncherUtils.applyTextStyle(textView5, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);
        // The question, the answer field and the done button each get their own rounded rectangle
        // with a 2-px theme-colored stroke, rather than sharing one drawable instance.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(10);
        shape.setStroke(2, Color.parseColor("#" + themeColor));
        questionView.setBackgroundDrawable(shape);
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setShape(GradientDrawable.RECTANGLE);
        shape2.setCornerRadius(10);
        shape2.setStroke(2, Color.parseColor("#" + themeColor));
        answerField.setBackgroundDrawable(shape2);
        GradientDrawable shape3 = new GradientDrawable();
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(10);
        shape3.setStroke(2, Color.parseColor("#" + themeColor));
        doneButton.setBackgroundDrawable(shape3);

        // Shows "no question" when no security question has been saved.
        String getSecQue = prefs.getString("SAVED_SECURITY_QUE", "no question");
        questionView.setText(getSecQue);
        LauncherUtils.applyTextStyle(questionView, LauncherState.sizeDiv20, appFont, Typeface.NORMAL);

    }

}
