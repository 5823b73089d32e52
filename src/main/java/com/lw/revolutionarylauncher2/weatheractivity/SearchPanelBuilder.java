/*
 * Builds the change-city dialog entirely in code, with every size derived from the screen width,
 * and keeps its working views in static fields. The listeners in this package use those fields to
 * drive a small state machine. Check sends a query and hides itself. Clear and No reset the box.
 * Typing after a send brings back the search state. The outer container closes the dialog on an
 * outside tap, while the square panel inside absorbs its own taps.
 */
package com.lw.revolutionarylauncher2.weatheractivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.BracketIconView;
import com.lw.revolutionarylauncher2.progress.ShapeIconView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

class SearchPanelBuilder {
    /**
     * These static references point at the views of the most recently built panel. Each call to
     * buildSearchPanel replaces them, so the listeners only ever act on the latest dialog.
     */
    static EditText searchEdit;
    static LinearLayout confirmRow;
    public static BracketIconView clearButton;
    public static BracketIconView checkButton;
    static TextView clearText;
    static TextView checkCityText;
    static TextView errorTextTop;
    static TextView errorTextBottom;
    /**
     * CheckCityListener sets this from the search box just before it starts a fetch.
     */
    static String cityQuery;

    /**
     * hexColor must be hex digits without a leading '#', because it is parsed with "#" added in
     * front. A bad value makes Color.parseColor throw.
     */
    static RelativeLayout buildSearchPanel(Context context, int screenWidth, String hexColor, android.graphics.Typeface font){

        // Worked example for screenWidth 1080: marginSize 27, lineWidth 5, panelSize 1080 - 162 =
        // 918, so width is 918 and height is 459.
        int marginSize = (screenWidth / 40);
        int lineWidth = marginSize/5;
        int panelSize = screenWidth - marginSize*6;
        int width = panelSize;
        int height = panelSize/2;
        // Integer maths for width 918: (459 + 114) / 7 = 81, which is one row height used by the
        // input, error, button and confirm rows.
        int rowHeight = (height + width/8)/7;

        // the container for the panel
        RelativeLayout backgroundPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundPanel.setLayoutParams(panelParams);

        // any touch outside the actual panel hides it
        backgroundPanel.setOnClickListener(
                new CloseDialogClickListener()
        );

        // create the panel that is the dialog background
        RelativeLayout panel = new ShapeIconView(context, width, width, hexColor);
        // The panel is a width-by-width square. height, which is width / 2, is used only as a
        // coordinate, for example to place the error rows and to centre the confirm row.
        RelativeLayout.LayoutParams panelLayoutParams = new RelativeLayout.LayoutParams(width, width);
        panel.setLayoutParams(panelLayoutParams);
        panel.setBackgroundColor(Color.TRANSPARENT);
        backgroundPanel.addView(panel);
        // The panel takes taps on itself so they don't fall through to backgroundPanel, whose
        // listener would close the dialog.
        panel.setOnClickListener(
                new NoOpClickListener()
        );

        // the title
        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((3*width)/4, width/8);
        title.setLayoutParams(titleParams);
        // For width 918 the title is 688 by 114 and sits 81 pixels from the top.
        title.setY(3*marginSize);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        title.setText(context.getResources().getString(R.string.changeCity));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        // set font
        LauncherUtils.applyTextStyle(title,width/12, font, Typeface.NORMAL);
        panel.addView(title);

        // 'X' button to close the dialog
        ImageView closeButton = new ImageView(context);
        RelativeLayout.LayoutParams closeButParams = new RelativeLayout.LayoutParams(5*marginSize, 5*marginSize);
        closeButton.setLayoutParams(closeButParams);
        closeButton.setX(3*marginSize/8);
        closeButton.setY(marginSize/4);
        // The button is 135 pixels square at screenWidth 1080. A padding of 40 on each side leaves
        // 55 pixels for the cancel icon.
        closeButton.setPadding(3*marginSize/2,3*marginSize/2,3*marginSize/2,3*marginSize/2);
        closeButton.setImageResource(R.drawable.cancel);
        panel.addView(closeButton);
        WordDrawable.show(closeButton, "Close");
        closeButton.setOnClickListener(
                new CloseDialogClickListener()
        );

        // row for search box is here
        RelativeLayout inputRow = new RelativeLayout(context);
        // For width 918 the row is 573 by 121 (81 * 3 / 2) and starts at y = 306 - 54 = 252.
        RelativeLayout.LayoutParams inputRowParams = new RelativeLayout.LayoutParams(width*5/8, rowHeight*3/2);
        inputRow.setLayoutParams(inputRowParams);
        inputRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        inputRow.setY((width/3)-(2*marginSize));
        panel.addView(inputRow);

        // create the rounded border box for search
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(lineWidth, Color.parseColor("#"+hexColor));
        // The corner radius is a fixed 25 raw pixels and does not scale with the screen width like
        // the other sizes.
        gradientDrawable.setCornerRadius(25);
        inputRow.setBackgroundDrawable(gradientDrawable);

        // search line
        searchEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        editParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        searchEdit.setLayoutParams(editParams);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        searchEdit.setHint(context.getResources().getString(R.string.search));
        searchEdit.setHintTextColor(Color.WHITE);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setEllipsize(TextUtils.TruncateAt.END);
        // LengthFilter caps the query at 50 characters. Longer typed or pasted text is cut off.
        InputFilter[] filter = {new InputFilter.LengthFilter(50)};
        searchEdit.setFilters(filter);
        searchEdit.setMaxLines(1);
        searchEdit.setTextColor(Color.WHITE);
        inputRow.addView(searchEdit);
        // set font for search line
        LauncherUtils.applyTextStyle(searchEdit,width/20, font, Typeface.NORMAL);

        // two layers of empty lines to create space for error messages
        RelativeLayout errorRowTop = new RelativeLayout(context);
        RelativeLayout.LayoutParams errorRowTopParams = new RelativeLayout.LayoutParams(width, rowHeight);
        errorRowTop.setLayoutParams(errorRowTopParams);
        errorRowTop.setGravity(Gravity.CENTER);
        // For width 918 the top error row starts at y 446 and the bottom one at 446 + 81 = 527, so
        // the two lines stack one row apart.
        errorRowTop.setY(height-(marginSize/2));
        panel.addView(errorRowTop);
        // error message
        errorTextTop = new TextView(context);
        RelativeLayout.LayoutParams errorMsgTopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        errorMsgTopParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        errorTextTop.setLayoutParams(errorMsgTopParams);
        errorTextTop.setText("");

        errorTextTop.setTextColor(Color.RED);
        errorTextTop.setGravity(Gravity.CENTER);
        errorTextTop.setEllipsize(TextUtils.TruncateAt.END);
        errorTextTop.setMaxLines(1);
        errorRowTop.addView(errorTextTop);
        // set font
        LauncherUtils.applyTextStyle(errorTextTop,width/24, font, Typeface.NORMAL);

        // error message
        RelativeLayout errorRowBottom = new RelativeLayout(context);
        RelativeLayout.LayoutParams errorRowBottomParams = new RelativeLayout.LayoutParams(width, rowHeight);
        errorRowBottom.setLayoutParams(errorRowBottomParams);
        errorRowBottom.setGravity(Gravity.CENTER);
        errorRowBottom.setY(height+rowHeight-(marginSize/2));
        panel.addView(errorRowBottom);
        errorTextBottom = new TextView(context);
        RelativeLayout.LayoutParams errorMsgBottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        errorMsgBottomParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        errorTextBottom.setLayoutParams(errorMsgBottomParams);

        errorTextBottom.setTextColor(Color.RED);
        errorTextBottom.setGravity(Gravity.CENTER);
        errorTextBottom.setEllipsize(TextUtils.TruncateAt.END);
        errorTextBottom.setMaxLines(1);
        errorRowBottom.addView(errorTextBottom);
        // set font
        LauncherUtils.applyTextStyle(errorTextBottom,width/24, font, Typeface.NORMAL);

        // row for Check button is here
        RelativeLayout checkButtonRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams checkRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
        checkButtonRow.setLayoutParams(checkRowParams);
        checkButtonRow.setGravity(Gravity.CENTER);
        // For width 918 this row sits at y 688, below the error lines.
        checkButtonRow.setY((3*width/4));
        panel.addView(checkButtonRow);

        // Clear button is here
        clearButton = new BracketIconView(context, width/3, rowHeight, hexColor);
        RelativeLayout.LayoutParams clearButParams = new RelativeLayout.LayoutParams(width/3, rowHeight);
        clearButton.setLayoutParams(clearButParams);
        clearButton.setBackgroundColor(Color.TRANSPARENT);
        clearButton.setGravity(Gravity.CENTER);
        // Clear starts hidden and shares the centred row with Check. ClearInputListener and
        // SearchTextWatcher hide it again whenever they bring Check back.
        clearButton.setVisibility(View.GONE);
        checkButtonRow.addView(clearButton);
        clearText = new TextView(context);
        RelativeLayout.LayoutParams clearTextParams = new RelativeLayout.LayoutParams((width/3)-marginSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        clearText.setLayoutParams(clearTextParams);
        clearText.setText(context.getResources().getString(R.string.clear));
        clearText.setTextColor(Color.WHITE);
        clearText.setGravity(Gravity.CENTER);
        clearText.setEllipsize(TextUtils.TruncateAt.END);
        clearText.setMaxLines(1);
        // This padding is in raw pixels and does not scale with the screen width.
        clearText.setPadding(20,5,20,5);
        clearButton.addView(clearText);
        // set font
        LauncherUtils.applyTextStyle(clearText,width/20, font, Typeface.NORMAL);

        // Check button is here
        checkButton = new BracketIconView(context, width/3, rowHeight, hexColor);
        RelativeLayout.LayoutParams checkButParams = new RelativeLayout.LayoutParams(width/3, rowHeight);
        checkButton.setLayoutParams(checkButParams);
        checkButton.setBackgroundColor(Color.TRANSPARENT);
        checkButton.setGravity(Gravity.CENTER);
        checkButtonRow.addView(checkButton);
        checkCityText = new TextView(context);
        RelativeLayout.LayoutParams checkTextParams = new RelativeLayout.LayoutParams((width/3)-marginSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        checkCityText.setLayoutParams(checkTextParams);
        checkCityText.setText(context.getResources().getString(R.string.checkCity));
        checkCityText.setTextColor(Color.WHITE);
        checkCityText.setGravity(Gravity.CENTER);
        checkCityText.setEllipsize(TextUtils.TruncateAt.END);
        checkCityText.setMaxLines(1);
        checkCityText.setPadding(20,5,20,5);
        checkButton.addView(checkCityText);
        // set font
        LauncherUtils.applyTextStyle(checkCityText,width/20, font, Typeface.NORMAL);

        // row for confirmation is here
        confirmRow = new LinearLayout(context);
        // For width 918 the row is 688 - 40 = 648 wide.
        LinearLayout.LayoutParams confirmRowParams = new LinearLayout.LayoutParams((3*width/4)-(3*marginSize/2), rowHeight);
        confirmRow.setLayoutParams(confirmRowParams);
        // Since height is width / 2, this x is the panel's half width minus the row's half width,
        // which centres the row: 459 - 324 = 135.
        confirmRow.setX(height-(((3*width/4)-(3*marginSize/2))/2));
        // The confirm row covers the same band as the Check row, a quarter margin lower. It starts
        // hidden so only one set of buttons shows there at a time.
        confirmRow.setY((3*width/4)+(marginSize/4));
        confirmRow.setVisibility(View.GONE);
        confirmRow.setOrientation(LinearLayout.HORIZONTAL);
        confirmRow.setGravity(Gravity.CENTER);
        panel.addView(confirmRow);

        // Yes button is here
        BracketIconView yesButton = new BracketIconView(context, 6*marginSize, rowHeight, hexColor);
        LinearLayout.LayoutParams yesButParams = new LinearLayout.LayoutParams(6*marginSize, rowHeight);
        yesButton.setLayoutParams(yesButParams);
        // With Yes's right margin and No's left margin, both 2 * marginSize, the buttons end up 4
        // * marginSize apart, which is 108 pixels at screenWidth 1080.
        yesButParams.setMargins(0,0,2*marginSize,0);
        yesButton.setBackgroundColor(Color.TRANSPARENT);
        yesButton.setGravity(Gravity.CENTER);
        confirmRow.addView(yesButton);
        TextView yesText = new TextView(context);
        RelativeLayout.LayoutParams yesTextParams = new RelativeLayout.LayoutParams(6*marginSize, rowHeight);
        yesText.setLayoutParams(yesTextParams);
        yesText.setText(context.getResources().getString(R.string.yes));
        yesText.setTextColor(Color.WHITE);
        yesText.setEllipsize(TextUtils.TruncateAt.END);
        yesText.setMaxLines(1);
        yesText.setGravity(Gravity.CENTER);
        // set font
        LauncherUtils.applyTextStyle(yesText,width/18, font, Typeface.NORMAL);
        yesButton.addView(yesText);
        // The listener sits on the text view, which is exactly the button's size (6 * marginSize
        // by rowHeight). A tap anywhere on Yes therefore reaches it.
        yesText.setOnClickListener(
                new ConfirmCityClickListener()
        );

        // No button is here
        BracketIconView noButton = new BracketIconView(context, 6*marginSize, rowHeight, hexColor);
        LinearLayout.LayoutParams noButParams = new LinearLayout.LayoutParams(6*marginSize, rowHeight);
        noButton.setLayoutParams(noButParams);
        noButParams.setMargins(2*marginSize,0,0,0);
        noButton.setBackgroundColor(Color.TRANSPARENT);
        noButton.setGravity(Gravity.CENTER);
        noButton.setGravity(Gravity.CENTER);
        confirmRow.addView(noButton);
        TextView noText = new TextView(context);
        // No's text reuses Yes's layout params, so both labels are the same size.
        noText.setLayoutParams(yesTextParams);
        noText.setText(context.getResources().getString(R.string.no));
        noText.setTextColor(Color.WHITE);
        noText.setGravity(Gravity.CENTER);
        noText.setEllipsize(TextUtils.TruncateAt.END);
        noText.setMaxLines(1);
        // set font
        LauncherUtils.applyTextStyle(noText,width/18, font, Typeface.NORMAL);
        noButton.addView(noText);
        // With the listener on noText, ClearCityListener handles No and resets the search state.
        noText.setOnClickListener(
                new ClearCityListener()
        );

        checkCityText.setOnClickListener(
                new CheckCityListener(context)
        );

        clearText.setOnClickListener(
                new ClearInputListener()
        );

        // Text listeners are attached last. By the time any of them can fire, every static field
        // they read has been assigned above.
        searchEdit.addTextChangedListener(
                new SearchTextWatcher()
        );

        // The outer container is returned rather than the square panel, so the caller's overlay
        // gets the click-to-close wrapper.
        return backgroundPanel;
    }
}
