/*
 * Collects a new four-digit passcode twice on an on-screen keypad and saves it once both entries
 * match. onCreateView builds a prompt, a box of four "_" slots and four key rows: 1 to 9 in
 * threes, then a double-width 0 and a clear key. Each digit key's listener calls the static
 * enterDigit and then vibrate2, while the clear key resets the rightmost filled slot. Views, digit
 * values, preferences and the first-entry flag are static, so the listeners share them. They are
 * only usable after onCreateView has run.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ConfigureActivity;

public class SetPasswordFragment extends androidx.fragment.app.Fragment{

    /**
     * Set to the host activity in onCreateView. The key listeners also use it to load their click
     * animation.
     */
    static Context appContext;
    static int screenWidth;
    static int screenHeight;
    int headerHeight;
    int digitWidth;
    int spacing;
    int padding;
    int keyWidth;
    int keyHeight;

    /**
     * Shows the "set password" prompt, and switches to "enter again" once the first four digits
     * are in.
     */
    static TextView passwordLabel;

    /**
     * firstEntry holds the completed first entry. isFirstEntry is true until that entry is
     * complete and is set back to true in each onCreate.
     */
    static String firstEntry;
    static boolean isFirstEntry;

    /**
     * Each slot shows "_" when empty and "*" when filled. enterDigit and ClearKeyListener decide
     * which slot to act on from this text alone.
     */
    static TextView firstDigit;
    static TextView secondDigit;
    static TextView thirdDigit;
    static TextView fourthDigit;

    /**
     * The digits behind the four slots, kept as strings and joined in slot order to form the
     * passcode.
     */
    static String firstValue = "";
    static String secondValue = "";
    static String thirdValue = "";
    static String fourthValue = "";

    int index;
    static String themeColor;

    static SharedPreferences prefs;

    /**
     * Stores the page index under "val". onCreate reads it back, defaulting to 1 when there are no
     * arguments.
     */
    public static SetPasswordFragment newInstance(int paramInt)
    {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", paramInt);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Vibrates for 100 ms on each key press unless the IS_APP_VIB preference is false; it defaults
     * to true. Any exception, including one from prefs or appContext not yet being set, is caught
     * and printed. So vibration never stops the rest of a key press.
     */
    final void vibrate2() {
        try
        {
            if (prefs.getBoolean("IS_APP_VIB", true))
            {
                Vibrator v = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Each new fragment starts at the first of the two entries, even though firstEntry and the
        // digit values are static and may still hold data from an earlier instance.
        isFirstEntry = true;
        index = 1;

        if (getArguments() != null) {
            index = getArguments().getInt("val");
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity();

        View v1;
        LayoutInflater inflater1 = inflater;


        v1 = inflater1.inflate(com.lw.revolutionarylauncher2.R.layout.set_password_layout,container, false);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;



        // At a width of 1080: headerHeight is 236, spacing 36, padding 108, digitWidth 180 and
        // keyWidth 360. keyHeight is an eighth of the height, 240 on a 1920-pixel screen.
        headerHeight = screenWidth/5 + 20;
        spacing = screenWidth/30;
        padding = screenWidth/10;
        digitWidth = screenWidth/6;
        keyWidth = screenWidth/3;
        keyHeight = screenHeight/8;

        // SAVED_PASSWORD and IS_APP_VIB are read from and written to this preferences file, the
        // same one the security-question screen reads.
        prefs = appContext.getSharedPreferences("com.lw.revolutionarylauncher2", 0);
        themeColor = prefs.getString("THEME_COLOR", "00FF00");

        TextView headerText1 = (TextView) v1.findViewById(R.id.textView3);


        LauncherUtils.applyTextStyle(headerText1, LauncherState.sizeDiv16, ConfigureActivity.typeface, 0);




        LinearLayout backgroundLay = (LinearLayout)v1.findViewById(R.id.backgroundImgApp);

        GradientDrawable idDrawable = new GradientDrawable();
        idDrawable.setStroke(10, Color.parseColor("#"+themeColor));
        idDrawable.setShape(GradientDrawable.OVAL);
        idDrawable.setCornerRadius(5);
        backgroundLay.setBackgroundDrawable(idDrawable);




        LinearLayout nextLayoutUI_parent = (LinearLayout)v1.findViewById(R.id.nextLayoutUI);

        // Created in code and added to the inflated nextLayoutUI container. It holds the prompt
        // and the digit box, with padding as its bottom margin.
        LinearLayout nextLayoutUI = new LinearLayout(appContext);

        LinearLayout.LayoutParams nextLayoutUIParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        nextLayoutUIParam.setMargins(0, 0, 0, padding);
        nextLayoutUI.setLayoutParams(nextLayoutUIParam);
        nextLayoutUI.setGravity(Gravity.CENTER);
        nextLayoutUI.setOrientation(LinearLayout.VERTICAL);


        nextLayoutUI_parent.addView(nextLayoutUI);






        passwordLabel = new TextView(appContext);
        // The label is a third of a key high, 80 pixels when keyHeight is 240.
        LinearLayout.LayoutParams passwordLabel_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, keyHeight/3);
        passwordLabel.setLayoutParams(passwordLabel_param);
        passwordLabel.setGravity(Gravity.CENTER);
        passwordLabel.setTextColor(Color.parseColor("#"+themeColor));

        LauncherUtils.applyTextStyle(passwordLabel, LauncherState.sizeDiv25, ConfigureActivity.typeface, 0);

        passwordLabel.setText(appContext.getResources().getString(R.string.setPassword));

        nextLayoutUI.addView(passwordLabel);




        LinearLayout digitView = new LinearLayout(getContext());

        // The digit box is the screen width minus one digit width wide, and digitWidth/2 +
        // digitWidth/3 high. For example, at width 1080 it is 900 by 150 (90 + 60).
        LinearLayout.LayoutParams digitViewParaC = new LinearLayout.LayoutParams(screenWidth-digitWidth,digitWidth/2 + digitWidth/3);
        digitViewParaC.setMargins(0,padding/2,0,padding/2);
        digitView.setLayoutParams(digitViewParaC);

        digitView.setGravity(Gravity.CENTER);

        digitView.setOrientation(LinearLayout.HORIZONTAL);



        GradientDrawable digitViewLayoutBg = new GradientDrawable();
        digitViewLayoutBg.setStroke(2, Color.parseColor("#"+themeColor));
        digitViewLayoutBg.setShape(GradientDrawable.RECTANGLE);
        digitViewLayoutBg.setCornerRadius(7);
        digitView.setBackgroundDrawable(digitViewLayoutBg);

        nextLayoutUI.addView(digitView);


        firstDigit = new TextView(appContext);
        LinearLayout.LayoutParams firstDigitParaC = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        firstDigit.setLayoutParams(firstDigitParaC);
        firstDigit.setGravity(Gravity.CENTER);
        firstDigit.setTextColor(Color.parseColor("#"+themeColor));

        LauncherUtils.applyTextStyle(firstDigit, LauncherState.sizeDiv25, ConfigureActivity.typeface, 0);

        firstDigit.setText("_");


        digitView.addView(firstDigit);


        secondDigit = new TextView(appContext);
        LinearLayout.LayoutParams secondDigitParaC = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins put one spacing between each pair of neighbouring slots: both sides of the
        // second slot, the right of the third, and none on the fourth.
        secondDigitParaC.setMargins(spacing, 0, spacing, 0);
        secondDigit.setLayoutParams(secondDigitParaC);
        secondDigit.setGravity(Gravity.CENTER);
        secondDigit.setTextColor(Color.parseColor("#"+themeColor));

        LauncherUtils.applyTextStyle(secondDigit, LauncherState.sizeDiv25, ConfigureActivity.typeface, 0);

        secondDigit.setText("_");

        digitView.addView(secondDigit);


        thirdDigit = new TextView(appContext);
        LinearLayout.LayoutParams thirdDigitParaC = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        thirdDigitParaC.setMargins(0, 0, spacing, 0);
        thirdDigit.setLayoutParams(thirdDigitParaC);
        thirdDigit.setGravity(Gravity.CENTER);
        thirdDigit.setTextColor(Color.parseColor("#"+themeColor));

        LauncherUtils.applyTextStyle(thirdDigit, LauncherState.sizeDiv25, ConfigureActivity.typeface, 0);

        thirdDigit.setText("_");

        digitView.addView(thirdDigit);




        fourthDigit = new TextView(appContext);
        LinearLayout.LayoutParams fourthDigitParaC = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fourthDigitParaC.setMargins(0, 0, 0, 0);
        fourthDigit.setLayoutParams(fourthDigitParaC);
        fourthDigit.setGravity(Gravity.CENTER);
        fourthDigit.setTextColor(Color.parseColor("#"+themeColor));

        LauncherUtils.applyTextStyle(fourthDigit, LauncherState.sizeDiv25, ConfigureActivity.typeface, 0);

        fourthDigit.setText("_");


        digitView.addView(fourthDigit);




        LinearLayout keysLayout1 = new LinearLayout(getContext());

        // Each key row spans the screen width and one key height. Three keys of keyWidth, a third
        // of the width, fill it.
        LinearLayout.LayoutParams keysParaC = new LinearLayout.LayoutParams(screenWidth,keyHeight);
        keysLayout1.setLayoutParams(keysParaC);
        keysLayout1.setGravity(Gravity.CENTER);
        keysLayout1.setOrientation(LinearLayout.HORIZONTAL);



        // Key rows go into the same inflated parent after nextLayoutUI, so they follow the prompt
        // and digit box in that parent's order.
        nextLayoutUI_parent.addView(keysLayout1);




        String OneTextString = "1";

        LinearLayout oneKeyLayout;


        oneKeyLayout = createKey(keysLayout1, OneTextString, keyWidth, keyHeight);


        oneKeyLayout.setOnClickListener(new OneKeyListener(this));




        String TwoTextString = "2";

        LinearLayout twoKeyLayout;


        twoKeyLayout = createKey(keysLayout1, TwoTextString, keyWidth, keyHeight);


        twoKeyLayout.setOnClickListener(new TwoKeyListener(this));



        String ThreeTextString = "3";

        LinearLayout threeKeyLayout;


        threeKeyLayout = createKey(keysLayout1, ThreeTextString, keyWidth, keyHeight);


        threeKeyLayout.setOnClickListener(new ThreeKeyListener(this));





        LinearLayout keysLayout2 = new LinearLayout(getContext());

        LinearLayout.LayoutParams keysParaC2 = new LinearLayout.LayoutParams(screenWidth,keyHeight);
        keysLayout2.setLayoutParams(keysParaC2);
        keysLayout2.setGravity(Gravity.CENTER);
        keysLayout2.setOrientation(LinearLayout.HORIZONTAL);


        nextLayoutUI_parent.addView(keysLayout2);


        String FourTextString = "4";

        LinearLayout fourKeyLayout;


        fourKeyLayout = createKey(keysLayout2, FourTextString, keyWidth, keyHeight);


        fourKeyLayout.setOnClickListener(new FourKeyListener(this));



        String FiveTextString = "5";

        LinearLayout fiveKeyLayout;


        fiveKeyLayout = createKey(keysLayout2, FiveTextString, keyWidth, keyHeight);


        fiveKeyLayout.setOnClickListener(new FiveKeyListener(this));



        String SixTextString = "6";

        LinearLayout sixKeyLayout;


        sixKeyLayout = createKey(keysLayout2, SixTextString, keyWidth, keyHeight);


        sixKeyLayout.setOnClickListener(new SixKeyListener(this));




        LinearLayout keysLayout3 = new LinearLayout(getContext());

        LinearLayout.LayoutParams keysParaC3 = new LinearLayout.LayoutParams(screenWidth, keyHeight);
        keysLayout3.setLayoutParams(keysParaC3);
        keysLayout3.setOrientation(LinearLayout.HORIZONTAL);

        keysLayout3.setGravity(Gravity.CENTER);


        nextLayoutUI_parent.addView(keysLayout3);


        String SevenTextString = "7";

        LinearLayout sevenKeyLayout;

        sevenKeyLayout = createKey(keysLayout3, SevenTextString, keyWidth, keyHeight);

        sevenKeyLayout.setOnClickListener(new SevenKeyListener(this));



        String EightTextString = "8";

        LinearLayout eightKeyLayout;


        eightKeyLayout = createKey(keysLayout3, EightTextString, keyWidth, keyHeight);


        eightKeyLayout.setOnClickListener(new EightKeyListener(this));



        String NineTextString = "9";

        LinearLayout nineKeyLayout;


        nineKeyLayout = createKey(keysLayout3, NineTextString, keyWidth, keyHeight);


        nineKeyLayout.setOnClickListener(new NineKeyListener(this));




        LinearLayout keysLayout4 = new LinearLayout(getContext());

        LinearLayout.LayoutParams keysParaC4 = new LinearLayout.LayoutParams(screenWidth, keyHeight);
        keysLayout4.setLayoutParams(keysParaC4);

        keysLayout4.setGravity(Gravity.CENTER);


        keysLayout4.setOrientation(LinearLayout.HORIZONTAL);



        nextLayoutUI_parent.addView(keysLayout4);




        String ZeroTextString = "0";

        LinearLayout zeroKeyLayout;

        // The zero key is two keys wide, so 0 and the clear key together fill the last row like
        // three keys.
        zeroKeyLayout = createKey(keysLayout4, ZeroTextString, keyWidth * 2, keyHeight);


        zeroKeyLayout.setOnClickListener(new ZeroKeyListener(this));



        // The clear key's label comes from the clr string resource, while each digit key shows its
        // digit.
        String clearTextString = appContext.getResources().getString(R.string.clr);

        LinearLayout clearKeyLayout;

        clearKeyLayout = createKey(keysLayout4, clearTextString, keyWidth, keyHeight);


        clearKeyLayout.setOnClickListener(new ClearKeyListener(this));


        return v1;

    }


    /**
     * Wraps each key in a padded vertical layout, adds it to baseLayout and returns the wrapper.
     * Callers attach the click listener to the wrapper, so the view each listener animates is the
     * wrapper with its text inside.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private LinearLayout createKey(LinearLayout baseLayout,String text,int width,int height) {

        LinearLayout linearLayout = new LinearLayout(appContext);
        android.view.ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(width, height);

        linearLayout.setLayoutParams(param);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(5, 5, 5, 5);

        baseLayout.addView(linearLayout);



        TextView textView = new TextView(appContext);

        // The text view gets the same width and height as its wrapper, which sits inside the
        // wrapper's 5-pixel padding.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        textView.setLayoutParams(params);

        textView.setText(text);
        textView.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
        textView.setGravity(Gravity.CENTER);


        LauncherUtils.applyTextStyle(textView, LauncherState.sizeDiv16, ConfigureActivity.typeface, 0);



        textView.setTextColor(Color.WHITE);

        textView.setBackgroundColor(Color.parseColor("#"+themeColor));

        linearLayout.addView(textView);

        return linearLayout;


    }

    /**
     * Called by every digit key with its digit. It fills the leftmost "_" slot, storing the digit
     * and showing "*". If all four slots are already filled, nothing is stored. Once the fourth
     * slot is filled, the four values are joined and checked.
     */
    static void enterDigit(String keyValue)
    {
        if(firstDigit.getText().toString().equalsIgnoreCase("_"))
        {
            firstValue = keyValue;
            firstDigit.setText("*");
        }else if(secondDigit.getText().toString().equalsIgnoreCase("_"))
        {
            secondValue = keyValue;
            secondDigit.setText("*");
        }else if(thirdDigit.getText().toString().equalsIgnoreCase("_"))
        {
            thirdValue = keyValue;
            thirdDigit.setText("*");
        }else if(fourthDigit.getText().toString().equalsIgnoreCase("_"))
        {
            fourthValue = keyValue;
            fourthDigit.setText("*");
        }

        // Runs on the press that fills the fourth slot, and again on any later press while that
        // slot still shows "*".
        if(!fourthDigit.getText().toString().equalsIgnoreCase("_"))
        {
            String password = firstValue + secondValue + thirdValue + fourthValue;
            // First complete entry: remember it, clear all slots and values, change the prompt and
            // wait for the confirmation. For example, pressing 1-2-3-4 stores "1234".
            if(isFirstEntry)
            {
                firstEntry = password;

                firstValue = "";
                secondValue = "";
                thirdValue = "";
                fourthValue = "";
                firstDigit.setText("_");
                secondDigit.setText("_");
                thirdDigit.setText("_");
                fourthDigit.setText("_");

                passwordLabel.setText(appContext.getResources().getString(R.string.enterAgain));

                isFirstEntry = false;

            } else if(firstEntry.equals(password))
            {
                // The confirmation matched: show a toast, save the passcode under SAVED_PASSWORD
                // and move the ConfigureActivity pager to page 1. The slots keep showing "*", so
                // another key press fills nothing and repeats this branch with the same digits.
                Toast.makeText(appContext,appContext.getResources().getString(R.string.passSet),Toast.LENGTH_SHORT).show();
                prefs.edit().putString("SAVED_PASSWORD",password).apply();

                ConfigureActivity.pager.setCurrentItem(1);


            }else
            {
                // Mismatch, for example "1243" after "1234": clear the slots and values, turn the
                // slots gray and show a toast. isFirstEntry stays false, so the next four digits
                // are compared with the same first entry, and entering "1234" then saves.
                firstValue = "";
                secondValue = "";
                thirdValue = "";
                fourthValue = "";
                firstDigit.setText("_");
                secondDigit.setText("_");
                thirdDigit.setText("_");
                fourthDigit.setText("_");

                firstDigit.setTextColor(Color.GRAY);
                secondDigit.setTextColor(Color.GRAY);
                thirdDigit.setTextColor(Color.GRAY);
                fourthDigit.setTextColor(Color.GRAY);


                Toast.makeText(appContext,appContext.getResources().getString(R.string.passDoesNotMatch),Toast.LENGTH_SHORT).show();
            }
        }
    }

    Bundle savedState;
}
