/*
 * Shows the security-question screen. onCreateView inflates a fixed layout and sizes its header,
 * scroll area and bottom bar from the screen size. It tints text and outlines with the theme color
 * from shared preferences and applies the text style to each radio button. Choosing an answer and
 * pressing the done button are handled by SecurityQuestionRadioListener and
 * SecurityQuestionSaveListener, each given this fragment. getButtonText turns a radio group child
 * into its label.
 */
package com.lw.revolutionarylauncher2.hiddenapps.passcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.hiddenapps.activities.ConfigureActivity;

public class SecurityQuestionFragment extends androidx.fragment.app.Fragment{



    public static String emptyAnswer="";


    SharedPreferences prefs;
    String themeColor;

    int screenWidth;
    int screenHeight;
    int headerHeight;
    int scrollHeight;
    int bottomHeight;
    int margin;


    /**
     * Stores the page index under "val". onCreate reads it back and falls back to 1 when the
     * fragment has no arguments.
     */
    public static SecurityQuestionFragment newInstance(int index) {
        SecurityQuestionFragment secQueFragment = new SecurityQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        secQueFragment.setArguments(args);
        return secQueFragment;
    }
    int index;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);

        index = 1;

        if (getArguments() != null) {
            index = getArguments().getInt("val");
        }

    }


    TextView doneButton;
    String selectedAnswer="";

    ScrollView scrollView;



    Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        context = getActivity();

        View v1;
        LayoutInflater inflater1 = inflater;


        v1 = inflater1.inflate(com.lw.revolutionarylauncher2.R.layout.security_que_layout,container, false);


        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;


        // On a 1080x1920 screen, headerHeight is 384, bottomHeight is 240 and margin is 36. The
        // scroll area gets what is left after the header and one and a half bottom bars: 1920 -
        // 384 - 360 = 1176.
        headerHeight = screenHeight/5;
        bottomHeight = screenHeight/8;
        margin = screenWidth/30;

        scrollHeight = screenHeight - headerHeight - (bottomHeight + bottomHeight/2);


        prefs = context.getSharedPreferences("com.lw.revolutionarylauncher2", 0);
        // The color is stored as hex without "#", because every use below adds the prefix. A value
        // that Color.parseColor cannot read makes each of those calls throw.
        themeColor = prefs.getString("THEME_COLOR", "00FF00");



        TextView headerText1 = (TextView) v1.findViewById(R.id.textView3);

        LauncherUtils.applyTextStyle(headerText1, LauncherState.sizeDiv16, ConfigureActivity.typeface, 0);





        LinearLayout backgroundLay = (LinearLayout)v1.findViewById(R.id.imageBackLay);


        // Draws an oval ring, 10 pixels wide in the theme color, behind the image area.
        GradientDrawable idDrawable = new GradientDrawable();
        idDrawable.setStroke(10, Color.parseColor("#"+themeColor));
        idDrawable.setShape(GradientDrawable.OVAL);
        idDrawable.setCornerRadius(5);
        backgroundLay.setBackgroundDrawable(idDrawable);






        LinearLayout headerLayout = (LinearLayout) v1.findViewById(R.id.headerLayQue);

        LinearLayout.LayoutParams headerParaC = new LinearLayout.LayoutParams(screenWidth,headerHeight);
        // The header spans the full screen width, with a top gap of half the margin (18 pixels at
        // width 1080).
        headerParaC.setMargins(0,margin/2,0,0);
        headerLayout.setLayoutParams(headerParaC);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setOrientation(LinearLayout.VERTICAL);




        scrollView = (ScrollView) v1.findViewById(R.id.scrollView);

        LinearLayout.LayoutParams scrollParaC = new LinearLayout.LayoutParams(screenWidth,scrollHeight);
        scrollParaC.setMargins(0,margin,0,0);
        scrollView.setLayoutParams(scrollParaC);






        LinearLayout bottomLayout = (LinearLayout) v1.findViewById(R.id.bottomLayout);


        LinearLayout.LayoutParams bottomParaC = new LinearLayout.LayoutParams(screenWidth,bottomHeight);
        bottomParaC.setMargins(0,0,margin,0);
        bottomLayout.setLayoutParams(bottomParaC);

        // Children of the bottom bar stack vertically, are centred vertically and sit at its right
        // edge, inset by margin.
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);



        TextView selectQueTv = (TextView) v1.findViewById(R.id.selectQueTv);

        // The question prompt gets theme-colored text and a 2-pixel rounded outline in the same
        // color.
        selectQueTv.setTextColor(Color.parseColor("#"+themeColor));



        LauncherUtils.applyTextStyle(selectQueTv, LauncherState.sizeDiv18, ConfigureActivity.typeface, 0);


        GradientDrawable selectQueTvBg = new GradientDrawable();
        selectQueTvBg.setStroke(2, Color.parseColor("#"+themeColor));
        selectQueTvBg.setShape(GradientDrawable.RECTANGLE);
        selectQueTvBg.setCornerRadius(10);
        selectQueTv.setBackgroundDrawable(selectQueTvBg);



        doneButton = (TextView) v1.findViewById(R.id.doneBtn);


        // The width is a fixed 150 pixels. The height is half the bottom bar, 120 pixels on a
        // 1920-pixel-high screen.
        LinearLayout.LayoutParams doneButtonParaC = new LinearLayout.LayoutParams(150,bottomHeight/2);
        doneButtonParaC.setMargins(0,0,margin,0);
        doneButton.setLayoutParams(doneButtonParaC);

        doneButton.setText(context.getResources().getString(R.string.next));


        LauncherUtils.applyTextStyle(doneButton, LauncherState.sizeDiv25, ConfigureActivity.typeface, 0);


        doneButton.setTextColor(Color.parseColor("#"+themeColor));

        doneButton.setGravity(Gravity.CENTER);

        GradientDrawable ok = new GradientDrawable();
        ok.setShape(GradientDrawable.RECTANGLE);
        ok.setCornerRadius(10);
        ok.setStroke(2, Color.parseColor("#"+themeColor));
        doneButton.setBackgroundDrawable(ok);


        RadioGroup radioGroup = (RadioGroup)v1.findViewById(R.id.radioGroup);

        int childCount = radioGroup.getChildCount();



        // Only direct children that are RadioButtons get the text style; any other child is
        // skipped.
        for (int i = 0; i < childCount; i++) {
            View radioButtonElement = radioGroup.getChildAt(i);
            if (radioButtonElement instanceof RadioButton){
                LauncherUtils.applyTextStyle((RadioButton) radioButtonElement, LauncherState.sizeDiv22, ConfigureActivity.typeface, 0);
            }
        }



        // Selection changes and done-button clicks are handled outside this class, and each
        // handler receives this fragment instance.
        radioGroup.setOnCheckedChangeListener(new SecurityQuestionRadioListener(SecurityQuestionFragment.this));


        doneButton.setOnClickListener(new SecurityQuestionSaveListener(SecurityQuestionFragment.this));


        return v1;

    }


    /**
     * Treats id as a child position in radioGroup, not a view id. getChildAt returns null for a
     * position outside 0 to childCount-1, which gives an empty string, as does a button with null
     * text. The child found at that position is cast to RadioButton.
     */
    String getButtonText(int id,RadioGroup radioGroup) {

        String buttonText = "";
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(id);


        if(radioButton!=null&&radioButton.getText()!= null){
            buttonText = String.valueOf(radioButton.getText());
        }
        return  buttonText;
    }






    Bundle savedState;


}
