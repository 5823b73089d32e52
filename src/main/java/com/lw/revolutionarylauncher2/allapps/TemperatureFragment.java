/*
 * Builds a weather screen in code: a full-screen RelativeLayout with min and max ring dials, six
 * ring rows of two text lines each, a center gauge, a city panel, a current-temperature label and
 * settings, home and refresh buttons. onCreateView creates the views into static fields and then
 * calls the static refreshValues, which reads weather values from SharedPreferences and writes
 * every label. refreshValues therefore needs onCreateView to have run first. setUserVisibleHint
 * refreshes again when the day changes, and onResume does so when a preference flag is set;
 * onResume also rebuilds the gauge at child index 2 so it shows the latest gaugeTemperature.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.DoubleRingView;
import com.lw.revolutionarylauncher2.progress.GaugeView;
import com.lw.revolutionarylauncher2.progress.MultiRingView;
import com.lw.revolutionarylauncher2.model.WordDrawable;

/**
 * Fragment whose whole view tree is built without XML. Every widget that refreshValues writes is
 * held in a static field, so a later onCreateView replaces those references and refreshValues then
 * updates only the newest set of views. Both setUserVisibleHint and setBackgroundDrawable are
 * deprecated APIs, whose warnings the class-level SuppressWarnings silences.
 */
@SuppressWarnings("deprecation")
public class TemperatureFragment extends androidx.fragment.app.Fragment {

    /**
     * Set from the container in onCreateView and reused by onResume to build the replacement
     * gauge; it is null when onCreateView receives no container.
     */
    Context context;

    /**
     * Ring rows, each a MultiRingView hosting two text lines; kept static so the static
     * refreshValues can reach their labels.
     */
    public static MultiRingView lowerCenterRow;
    public static MultiRingView upperLeftRow;
    public static MultiRingView upperRightRow;
    public static MultiRingView farLowerRightRow;

    /**
     * Min and max dials; each holds a rotated inner RelativeLayout with a label and a value text.
     */
    public static DoubleRingView minDial;
    public static DoubleRingView maxDial;
    public static MultiRingView lowerRightRow;
    public static MultiRingView lowerLeftRow;
    /**
     * Text lines inside the rows. In upperLeft and lowerLeft the ...Value view gets the
     * temperature range and ...SubValue the weekday name; in the other four rows it is the other
     * way round, as refreshValues sets them.
     */
    public static TextView lowerCenterValue;
    public static TextView lowerCenterSubValue;
    public static TextView upperLeftSubValue;
    public static TextView upperLeftValue;
    public static TextView lowerRightSubValue;
    public static TextView lowerRightValue;
    public static TextView lowerLeftSubValue;
    public static TextView lowerLeftValue;
    public static TextView upperRightSubValue;
    public static TextView upperRightValue;
    public static TextView farLowerRightSubValue;
    public static TextView farLowerRightValue;
    /**
     * Formatted max and min temperatures shown inside the two dials.
     */
    public static TextView maxValueView;
    public static TextView minValueView;
    //Temperature shown by the gauge dial, in the selected unit
    private static int gaugeTemperature;
    /**
     * Shows the stored city; titleView below shows the stored condition.
     */
    public static TextView subtitleView;
    public static TextView titleView;
    /**
     * Endless spin for the refresh icon, built in onCreateView.
     */
    static RotateAnimation refreshAnimation;
    /**
     * Root of the whole screen; its child order matters because onResume replaces the child at
     * index 2, which must be the gauge.
     */
    static RelativeLayout rootLayout;
    /**
     * Source of all displayed weather values; assigned in onCreateView, so refreshValues,
     * persistAndRefresh and onResume all depend on that having run.
     */
    static SharedPreferences prefs;
    /**
     * Rotated inner layouts that hold the label and value text of each dial.
     */
    static RelativeLayout minDialLayout;
    static RelativeLayout maxDialLayout;
    public static TextView currentTemperatureView;
    /**
     * Icon inside the refresh frame; the refresh click listener is attached to it rather than to
     * the frame.
     */
    public static ImageView refreshButton;

    /**
     * Builds a transparent two-line panel: titleView fills the top half and subtitleView the
     * bottom half, each a single line ellipsized at the end. With height 60 each line is 30 tall;
     * with an odd height such as 61, halfHeight is 30 and a one-pixel gap is left between the
     * lines.
     */
    private static RelativeLayout createCityPanel(Context context, int width, int height, int topPadding) {

        int halfHeight = height / 2;

        RelativeLayout cityPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, height);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // View.setY sets translationY to y minus the view's current top, and top is still 0 before
        // the first layout, so topPadding becomes a downward shift from the centered position
        // rather than an absolute y. The same holds for every setX and setY call in this class,
        // since each is made on a newly built view.
        cityPanel.setY(topPadding);

        cityPanel.setLayoutParams(panelParams);
        cityPanel.setBackgroundColor(Color.TRANSPARENT);

        titleView = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(width, halfHeight);
        titleView.setLayoutParams(titleParams);

        // The rule is added after setLayoutParams, but to the same params object, so it is still
        // read at the next layout pass.
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        titleView.setTextColor(Color.WHITE);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setGravity(Gravity.CENTER);

        LauncherUtils.applyTextStyle(titleView, Launcher.cityTextSize, Launcher.typeface, 0);

        cityPanel.addView(titleView);

        // Title, subtitle and current-temperature label each get their own OpenWeatherListener
        // instance built from the same context.
        titleView.setOnClickListener(new OpenWeatherListener(context));

        subtitleView = new TextView(context);
        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(width, halfHeight);
        subtitleView.setLayoutParams(subtitleParams);
        // Only the subtitle gets side padding, halfUnit on each side, so its text is ellipsized
        // slightly earlier than the title's.
        subtitleView.setPadding(Launcher.halfUnit, 0, Launcher.halfUnit, 0);

        subtitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // ALIGN_PARENT_BOTTOM puts the subtitle in the lower half while the title stays at the
        // top.
        subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setMaxLines(1);
        subtitleView.setGravity(Gravity.CENTER);

        LauncherUtils.applyTextStyle(subtitleView, Launcher.cityTextSize, Launcher.typeface, 0);

        cityPanel.addView(subtitleView);

        subtitleView.setOnClickListener(new OpenWeatherListener(context));

        return cityPanel;
    }

    /**
     * Factory that stores versionNumber under the argument key "val". Fragment arguments are kept
     * by the framework when the fragment is recreated, which constructor parameters are not.
     */
    public static TemperatureFragment newInstance(int versionNumber) {

        TemperatureFragment mainFragment = new TemperatureFragment();
        Bundle args = new Bundle();
        args.putInt("val", versionNumber);
        mainFragment.setArguments(args);

        return mainFragment;
    }

    /**
     * Builds the upper-right ring row at (widthFifthPlusHalf, heightHalf) and its two text lines,
     * both turned 20 degrees. The same x and y passed to the MultiRingView constructor are also
     * applied with setX and setY. Each text line is tripleWidth/4/2 tall: for width 200 that is
     * 600/4 = 150, halved to 75.
     */
    private RelativeLayout createUpperRightRow(Context context, int width, int height, String theme) {

        int tripleWidth = width + width + width;

        upperRightRow = new MultiRingView(context, width, height, theme, Launcher.widthFifthPlusHalf, Launcher.heightHalf, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        upperRightRow.setLayoutParams(rowParams);

        upperRightRow.setX(Launcher.widthFifthPlusHalf);
        upperRightRow.setY(Launcher.heightHalf);

        upperRightRow.setBackgroundColor(Color.TRANSPARENT);

        upperRightValue = new TextView(context);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        upperRightValue.setLayoutParams(valueParams);
        upperRightValue.setPadding(1, 0, 0, 1);

        // The value line sits 5/8 of tripleWidth/4 above widthHalf - middleRingInset. For width
        // 200 that is 150*5/8 = 750/8 = 93 with integer division.
        upperRightValue.setY(Launcher.widthHalf - Launcher.middleRingInset - (tripleWidth / 4) * 5 / 8);

        upperRightValue.setGravity(Gravity.CENTER);
        upperRightValue.setTextColor(Color.WHITE);

        upperRightValue.setEllipsize(TextUtils.TruncateAt.END);
        upperRightValue.setMaxLines(1);
        upperRightValue.setRotation(20);

        LauncherUtils.applyTextStyle(upperRightValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperRightRow.addView(upperRightValue);

        upperRightSubValue = new TextView(context);
        LinearLayout.LayoutParams subValueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        upperRightSubValue.setLayoutParams(subValueParams);
        upperRightSubValue.setPadding(1, 0, 0, 1);

        // The sub-value line sits widthFifth below widthHalf - outerRingInset and is raised by one
        // full text-line height (tripleWidth/4/2).
        upperRightSubValue.setY(Launcher.widthHalf - Launcher.outerRingInset + Launcher.widthFifth - (tripleWidth / 4 / 2));

        upperRightSubValue.setGravity(Gravity.CENTER);
        upperRightSubValue.setTextColor(Color.WHITE);

        upperRightSubValue.setEllipsize(TextUtils.TruncateAt.END);
        upperRightSubValue.setMaxLines(1);
        upperRightSubValue.setRotation(20);

        LauncherUtils.applyTextStyle(upperRightSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperRightRow.addView(upperRightSubValue);

        return upperRightRow;
    }

    /**
     * Builds the upper-left row at x widthFifthPlusHalf and y 0 (no setY), with both lines turned
     * -20 degrees. Unlike the upper-right row, both line offsets here are measured from
     * heightHalf.
     */
    private RelativeLayout createUpperLeftRow(Context context, int width, int height, String theme) {

        int tripleWidth = width + width + width;

        upperLeftRow = new MultiRingView(context, width, height, theme,
                Launcher.widthFifthPlusHalf, 0, 2.0f, Launcher.fiveUnits);


        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        upperLeftRow.setLayoutParams(rowParams);

        upperLeftRow.setX(Launcher.widthFifthPlusHalf);

        upperLeftRow.setBackgroundColor(Color.TRANSPARENT);

        upperLeftValue = new TextView(context);
        // RelativeLayout params here let the CENTER_HORIZONTAL rule added below take effect; the
        // line already spans the full row width.
        RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(width, tripleWidth / 4 / 2);
        upperLeftValue.setLayoutParams(valueParams);
        upperLeftValue.setPadding(1, 0, 0, 1);

        valueParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // y = heightHalf - (widthHalf - outerRingInset + widthFifth), which places the value line
        // above the sub-value line set below.
        upperLeftValue.setY(Launcher.heightHalf - ((Launcher.widthHalf - Launcher.outerRingInset) + Launcher.widthFifth));

        upperLeftValue.setGravity(Gravity.CENTER);
        upperLeftValue.setTextColor(Color.WHITE);

        upperLeftValue.setEllipsize(TextUtils.TruncateAt.END);
        upperLeftValue.setMaxLines(1);
        upperLeftValue.setRotation(-20);

        LauncherUtils.applyTextStyle(upperLeftValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperLeftRow.addView(upperLeftValue);

        upperLeftSubValue = new TextView(context);
        LinearLayout.LayoutParams subValueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        upperLeftSubValue.setLayoutParams(subValueParams);
        upperLeftSubValue.setPadding(1, 0, 0, 1);

        // The sub-value line sits at heightHalf - (widthHalf - middleRingInset), lowered by one
        // unitSize.
        upperLeftSubValue.setY(Launcher.heightHalf - (Launcher.widthHalf - Launcher.middleRingInset) + Launcher.unitSize);

        upperLeftSubValue.setGravity(Gravity.CENTER);
        upperLeftSubValue.setTextColor(Color.WHITE);

        upperLeftSubValue.setEllipsize(TextUtils.TruncateAt.END);
        upperLeftSubValue.setMaxLines(1);
        upperLeftSubValue.setRotation(-20);

        LauncherUtils.applyTextStyle(upperLeftSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperLeftRow.addView(upperLeftSubValue);

        return upperLeftRow;
    }

    /**
     * Builds the max dial at x widthFourFifths and y height/2, plus a rotated inner layout holding
     * the "max" label and the value. All sizes scale from width: for width 200 the text size is 50
     * and tripleWidth is 600, so the inner layout is 300 by 150, the label is 100 wide, and the
     * value is 200 wide starting at x 100.
     */
    private RelativeLayout createMaxDial(Context context, int width, int height, String theme) {

        int textSize = width / 4;
        int tripleWidth = width + width + width;
        int layoutWidth = tripleWidth / 2;

        int layoutHeight = tripleWidth / 4;
        int halfHeight = height / 2;

        maxDial = new DoubleRingView(context, width, height, theme,
                Launcher.widthFourFifths, halfHeight, 2.0f, Launcher.twoAndHalfUnits);

        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(width, height);
        maxDial.setLayoutParams(dialParams);

        maxDial.setX(Launcher.widthFourFifths);
        maxDial.setY(halfHeight);

        maxDial.setBackgroundColor(Color.TRANSPARENT);

        maxDialLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        maxDialLayout.setLayoutParams(layoutParams);

        // The inner layout is centered vertically in the dial. A 90-degree rotation turns it on
        // end around its own center, since the default pivot is the view's center.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        maxDialLayout.setRotation(90);

        maxDial.addView(maxDialLayout);

        TextView maxLabel = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutHeight);
        maxLabel.setLayoutParams(labelParams);

        maxLabel.setGravity(Gravity.CENTER);
        maxLabel.setText(context.getResources().getString(R.string.max));
        maxLabel.setTextColor(Color.WHITE);
        maxLabel.setEllipsize(TextUtils.TruncateAt.END);
        maxLabel.setMaxLines(1);

        LauncherUtils.applyTextStyle(maxLabel, textSize, Launcher.typeface, 0);

        maxDialLayout.addView(maxLabel);

        maxValueView = new TextView(context);
        // The value takes the remaining two thirds of the width and is shifted right by the
        // label's third, so the two do not overlap.
        RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(layoutWidth * 2 / 3, layoutHeight);
        maxValueView.setLayoutParams(valueParams);

        maxValueView.setX(layoutWidth / 3);

        maxValueView.setGravity(Gravity.CENTER_VERTICAL);
        maxValueView.setTextColor(Color.WHITE);
        maxValueView.setEllipsize(TextUtils.TruncateAt.END);
        maxValueView.setMaxLines(1);

        LauncherUtils.applyTextStyle(maxValueView, textSize, Launcher.typeface, 0);

        maxDialLayout.addView(maxValueView);

        return maxDial;
    }

    /**
     * Mirror of createMaxDial placed at x 0, with the inner layout rotated -90 degrees. The value
     * also gets a left padding of sixthUnit that the max value lacks.
     */
    private static RelativeLayout createMinDial(Context context, int width, int height, String theme) {

        int textSize = width / 4;
        int tripleWidth = width + width + width;
        int layoutWidth = tripleWidth / 2;

        int layoutHeight = tripleWidth / 4;
        int halfHeight = height / 2;

        minDial = new DoubleRingView(context, width, height, theme,
                0, halfHeight, 2.0f, Launcher.twoAndHalfUnits);

        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(width, height);
        minDial.setLayoutParams(dialParams);

        minDial.setY(halfHeight);

        minDial.setBackgroundColor(Color.TRANSPARENT);

        minDialLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        minDialLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        minDialLayout.setRotation(-90);

        minDial.addView(minDialLayout);

        TextView minLabel = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(layoutWidth / 3, layoutHeight);
        minLabel.setLayoutParams(labelParams);

        minLabel.setGravity(Gravity.CENTER);
        minLabel.setText(context.getResources().getString(R.string.min));
        minLabel.setTextColor(Color.WHITE);
        minLabel.setEllipsize(TextUtils.TruncateAt.END);
        minLabel.setMaxLines(1);

        LauncherUtils.applyTextStyle(minLabel, textSize, Launcher.typeface, 0);

        minDialLayout.addView(minLabel);

        minValueView = new TextView(context);
        RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(layoutWidth * 2 / 3, layoutHeight);
        minValueView.setLayoutParams(valueParams);

        minValueView.setX(layoutWidth / 3);
        minValueView.setPadding(Launcher.sixthUnit, 0, 0, 0);

        minValueView.setGravity(Gravity.CENTER_VERTICAL);
        minValueView.setTextColor(Color.WHITE);
        minValueView.setEllipsize(TextUtils.TruncateAt.END);
        minValueView.setMaxLines(1);

        LauncherUtils.applyTextStyle(minValueView, textSize, Launcher.typeface, 0);

        minDialLayout.addView(minValueView);

        return minDial;
    }

    /**
     * Reads unit, city, condition, current, min and max from prefs, falling back to the
     * LauncherState defaults, and writes every label. Stored temperatures are treated as Celsius:
     * when the unit is "C" in any case they are shown as they are, otherwise each goes through
     * celsiusToFahrenheit. Every label ends with "°" plus the unit string exactly as stored, so
     * unit "c" with a current value of 20 gives "20°c".
     */
    public static void refreshValues() {

        String tempUnit = prefs.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit);
        String tempCity = prefs.getString(LauncherState.tempCityKey, LauncherState.defaultCity);
        String tempCondition = prefs.getString(LauncherState.tempConditionKey, LauncherState.defaultCondition);
        int currentTemp = prefs.getInt(LauncherState.tempCurrentKey, LauncherState.defaultTemperature);

        int minTemp = prefs.getInt(LauncherState.tempMinKey, LauncherState.defaultMinTemperature);
        int maxTemp = prefs.getInt(LauncherState.tempMaxKey, LauncherState.defaultMaxTemperature);

        subtitleView.setText(tempCity);
        titleView.setText(tempCondition);

        // Weekday names for arguments 1 to 6 go to one line per row: upperLeft gets 1, lowerRight
        // 2, lowerLeft 3, upperRight 4, farLowerRight 5 and lowerCenter 6.
        upperLeftSubValue.setText(LauncherUtils.getShortWeekdayName(1));
        lowerRightValue.setText(LauncherUtils.getShortWeekdayName(2));
        lowerLeftSubValue.setText(LauncherUtils.getShortWeekdayName(3));
        upperRightValue.setText(LauncherUtils.getShortWeekdayName(4));
        farLowerRightValue.setText(LauncherUtils.getShortWeekdayName(5));
        lowerCenterValue.setText(LauncherUtils.getShortWeekdayName(6));

        // equalsIgnoreCase returns false for a null unit as well as for "F" or any other string,
        // so all of these take the conversion branch.
        if ("C".equalsIgnoreCase(tempUnit)) {

            // gaugeTemperature is read only when a gauge is constructed, so the gauge already on
            // screen does not change here; onResume rebuilds it.
            gaugeTemperature = currentTemp;
            currentTemperatureView.setText(currentTemp + "°" + tempUnit);

            minValueView.setText(minTemp + "°" + tempUnit);
            maxValueView.setText(maxTemp + "°" + tempUnit);

            // Each range line makes its own jitterDown and jitterUp calls on currentTemp, so the
            // six ranges are computed independently. The format is "low - high°unit".
            upperLeftValue.setText(LauncherUtils.jitterDown(currentTemp) + " - " + LauncherUtils.jitterUp(currentTemp) + "°" + tempUnit);

            lowerRightSubValue.setText(LauncherUtils.jitterDown(currentTemp) + " - " + LauncherUtils.jitterUp(currentTemp) + "°" + tempUnit);

            lowerLeftValue.setText(LauncherUtils.jitterDown(currentTemp) + " - " + LauncherUtils.jitterUp(currentTemp) + "°" + tempUnit);

            upperRightSubValue.setText(LauncherUtils.jitterDown(currentTemp) + " - " + LauncherUtils.jitterUp(currentTemp) + "°" + tempUnit);

            farLowerRightSubValue.setText(LauncherUtils.jitterDown(currentTemp) + " - " + LauncherUtils.jitterUp(currentTemp) + "°" + tempUnit);

            lowerCenterSubValue.setText(LauncherUtils.jitterDown(currentTemp) + " - " + LauncherUtils.jitterUp(currentTemp) + "°" + tempUnit);
        }

        else {

            // Current, min and max are converted once each. The range lines below convert the
            // jittered Celsius values, so the jitter is applied before conversion.
            int currentFahrenheit = LauncherUtils.celsiusToFahrenheit(currentTemp);
            int minFahrenheit = LauncherUtils.celsiusToFahrenheit(minTemp);
            int maxFahrenheit = LauncherUtils.celsiusToFahrenheit(maxTemp);

            gaugeTemperature = currentFahrenheit;
            currentTemperatureView.setText(currentFahrenheit + "°" + tempUnit);

            minValueView.setText(minFahrenheit + "°" + tempUnit);
            maxValueView.setText(maxFahrenheit + "°" + tempUnit);

            upperLeftValue.setText(LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp)) + " - "
                    + LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp)) + "°" + tempUnit);

            lowerRightSubValue.setText(LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp)) + " - "
                    + LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp)) + "°" + tempUnit);

            lowerLeftValue.setText(LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp)) + " - "
                    + LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp)) + "°" + tempUnit);

            upperRightSubValue.setText(LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp)) + " - "
                    + LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp)) + "°" + tempUnit);

            farLowerRightSubValue.setText(LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp)) + " - "
                    + LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp)) + "°" + tempUnit);

            lowerCenterSubValue.setText(LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp)) + " - "
                    + LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp)) + "°" + tempUnit);

        }

    }

    /**
     * Builds the whole screen and then fills it. Settings goes in first, the min dial is inserted
     * at 0, the six rows are appended, the max dial is inserted at 1 and the gauge at 2. This
     * leaves the order min, max, gauge, settings, rows, then the city panel, label, home and
     * refresh. Children draw in index order, so the gauge is drawn beneath everything after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //if container is not null, return the context from it, else return null
        context = container != null ? container.getContext() : null;
        // The static prefs is assigned here, and the static methods read it later.
        prefs = LauncherUtils.getPreferences(context);

        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(Launcher.screenWidth, Launcher.screenHeight);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        // The song-completed flag is reset to false each time the view is built; apply updates
        // memory at once and writes to disk asynchronously.
        prefs.edit().putBoolean(LauncherState.songCompletedKey, false).apply();

        RelativeLayout settingsButton = new RelativeLayout(context);
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize);
        settingsButton.setLayoutParams(settingsParams);

        settingsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The button is centered horizontally and moved up by half its size, so only its lower
        // half shows at the top edge.
        settingsButton.setY(-Launcher.halfButtonSize);

        rootLayout.addView(settingsButton);

        GradientDrawable settingsBackground = new GradientDrawable();
        settingsBackground.setShape(GradientDrawable.OVAL);
        // themeColor is used as six hex digits: "#" + themeColor gives the opaque stroke and "#4D"
        // + themeColor the fill with alpha 0x4D (77 of 255, about 30%). Color.parseColor throws
        // IllegalArgumentException if either string is malformed.
        settingsBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        settingsBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        settingsButton.setBackgroundDrawable(settingsBackground);

        int settingsPadding = Launcher.oneAndHalfUnits;

        ImageView settingsIcon = new ImageView(context);
        settingsIcon.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize));
        settingsIcon.setImageResource(R.drawable.settings);
        settingsIcon.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);

        settingsButton.addView(settingsIcon);
        WordDrawable.show(settingsIcon, "Settings");

        // The settings listener is on the icon, not on the round frame; the home button below
        // attaches its listener to the frame instead.
        settingsIcon.setOnClickListener(new WeatherClickListener(this));

        // Dials are widthFifthMinusHalf wide and rows widthFifthMinusUnit wide, all heightHalf
        // tall; each create method places its own view with setX and setY.
        rootLayout.addView(createMinDial(context, Launcher.widthFifthMinusHalf, Launcher.heightHalf, Launcher.themeColor), 0);
        rootLayout.addView(createUpperLeftRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        rootLayout.addView(createUpperRightRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        rootLayout.addView(createLowerRightRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        rootLayout.addView(createFarLowerRightRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        rootLayout.addView(createLowerLeftRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        rootLayout.addView(createLowerCenterRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        rootLayout.addView(createMaxDial(context, Launcher.widthFifthMinusHalf, Launcher.heightHalf, Launcher.themeColor), 1);

        //Create the Current Temperature Dial
        int dialSize = ((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit;
        // The gauge diameter is twice (widthHalf - dialInset) plus halfUnit, and its top is
        // heightHalf minus half that, which centers it on heightHalf. For example, with widthHalf
        // 540, dialInset 100 and halfUnit 8 the size is 888 and half is 444; integer division
        // drops a pixel when the size is odd.
        int halfDialSize = (((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit) / 2;
        // The gauge is built before refreshValues runs at the end of this method, so it receives
        // the gaugeTemperature left by the previous refresh, or 0 if none has run yet; onResume
        // later replaces it.
        rootLayout.addView(createStyledDial(context, dialSize, dialSize, Launcher.heightHalf - halfDialSize, Launcher.typeface, Launcher.themeColor), 2);

        //Add the city details panel
        rootLayout.addView(createCityPanel(context, Launcher.widthQuarter, Launcher.heightFifteenth, Launcher.heightEighth));

        //Add the current temperature
        rootLayout.addView(createCurrentTemperatureView(context, Launcher.dialInset, Launcher.heightTwentieth, Launcher.heightFiftyFifth));

        RelativeLayout homeButton = new RelativeLayout(context);
        RelativeLayout.LayoutParams homeParams = new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize);
        homeButton.setLayoutParams(homeParams);
        homeButton.setBackgroundColor(Color.TRANSPARENT);

        // Home is aligned to the parent's bottom, then shifted right by doubleUnit and up by
        // oneAndHalfUnits.
        homeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        homeButton.setX(Launcher.doubleUnit);
        homeButton.setY(-Launcher.oneAndHalfUnits);

        rootLayout.addView(homeButton);

        GradientDrawable homeBackground = new GradientDrawable();
        homeBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        homeBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        homeBackground.setShape(GradientDrawable.OVAL);
        homeButton.setBackgroundDrawable(homeBackground);

        homeButton.setOnClickListener(new PagerSecondClickListener(this));

        int homePadding = Launcher.oneAndHalfUnits;

        ImageView homeIcon = new ImageView(context);
        homeIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        homeIcon.setImageResource(R.drawable.home);
        homeIcon.setPadding(homePadding, homePadding, homePadding, homePadding);

        homeButton.addView(homeIcon);
        WordDrawable.show(homeIcon, "Home");

        RelativeLayout refreshFrame = new RelativeLayout(context);
        RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize);
        refreshFrame.setLayoutParams(refreshParams);

        refreshParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        refreshFrame.setBackgroundColor(Color.TRANSPARENT);

        // The refresh frame mirrors home: its x leaves doubleUnit between its right edge and the
        // screen's right edge.
        refreshFrame.setX(Launcher.screenWidth - Launcher.buttonSize - Launcher.doubleUnit);
        refreshFrame.setY(-Launcher.oneAndHalfUnits);

        rootLayout.addView(refreshFrame);

        GradientDrawable refreshBackground = new GradientDrawable();
        refreshBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        refreshBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        refreshBackground.setShape(GradientDrawable.OVAL);
        refreshFrame.setBackgroundDrawable(refreshBackground);

        int refreshPadding = Launcher.oneAndHalfUnits;

        refreshButton = new ImageView(context);
        RelativeLayout.LayoutParams refreshIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshButton.setLayoutParams(refreshIconParams);
        refreshButton.setImageResource(R.drawable.refresh_white);
        refreshButton.setPadding(refreshPadding, refreshPadding, refreshPadding, refreshPadding);

        refreshFrame.addView(refreshButton);
        WordDrawable.show(refreshButton, "Refresh");

        // The refresh listener receives this fragment and is attached to the icon inside the
        // frame.
        refreshButton.setOnClickListener(new WeatherRefreshClickListener(this));

        // Absolute pivot (halfButtonSize, halfButtonSize) is the center of a buttonSize square.
        // The animation makes one full turn every 300 ms at constant speed and repeats without
        // end.
        refreshAnimation = new RotateAnimation(0f, 360f, Launcher.halfButtonSize, Launcher.halfButtonSize);
        refreshAnimation.setInterpolator(new LinearInterpolator());
        refreshAnimation.setRepeatCount(RotateAnimation.INFINITE);
        refreshAnimation.setDuration(300);

        // Fills all labels now that every view field and prefs have been assigned.
        refreshValues();

        return rootLayout;
    }

    /**
     * Wraps a GaugeView built with the current gaugeTemperature on a black oval background,
     * centered horizontally and shifted down by topPadding. Calling it again is the only way the
     * gauge gets a new temperature.
     */
    static RelativeLayout createStyledDial(Context context, int width, int height, int topPadding, Typeface typeface, String theme) {

        RelativeLayout dial = new GaugeView(context, width, height, theme, gaugeTemperature, typeface);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(width, height);
        dialParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dial.setY(topPadding);

        dial.setLayoutParams(dialParams);

        GradientDrawable dialBackground = new GradientDrawable();
        dialBackground.setShape(GradientDrawable.OVAL);
        dialBackground.setColor(Color.BLACK);

        dial.setBackgroundDrawable(dialBackground);

        return dial;
    }

    /**
     * Builds the far lower-right row at (widthTwoFifths, heightHalf); neither of its lines is
     * rotated. The sub-value line is raised by a quarter of tripleWidth/4: for width 200 that is
     * 150/4 = 37.
     */
    private RelativeLayout createFarLowerRightRow(Context context, int width, int height, String theme) {

        int tripleWidth = width + width + width;

        farLowerRightRow = new MultiRingView(context, width, height, theme, Launcher.widthTwoFifths, Launcher.heightHalf, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        farLowerRightRow.setLayoutParams(rowParams);

        farLowerRightRow.setX(Launcher.widthTwoFifths);
        farLowerRightRow.setY(Launcher.heightHalf);

        farLowerRightRow.setBackgroundColor(Color.TRANSPARENT);

        farLowerRightValue = new TextView(context);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        farLowerRightValue.setLayoutParams(valueParams);
        farLowerRightValue.setPadding(1, 0, 0, 1);

        // The value line sits 3/8 of tripleWidth/4 above widthHalf - middleRingInset, lowered by
        // quarterUnit. For width 200 that is 150*3/8 = 450/8 = 56.
        farLowerRightValue.setY(Launcher.widthHalf - Launcher.middleRingInset - (tripleWidth / 4) * 3 / 8 + Launcher.quarterUnit);

        farLowerRightValue.setGravity(Gravity.CENTER);
        farLowerRightValue.setTextColor(Color.WHITE);

        farLowerRightValue.setEllipsize(TextUtils.TruncateAt.END);
        farLowerRightValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(farLowerRightValue, Launcher.rowTextSize, Launcher.typeface, 0);

        farLowerRightRow.addView(farLowerRightValue);

        farLowerRightSubValue = new TextView(context);
        LinearLayout.LayoutParams subValueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        farLowerRightSubValue.setLayoutParams(subValueParams);
        farLowerRightSubValue.setPadding(1, 0, 0, 1);

        farLowerRightSubValue.setY(Launcher.widthHalf - Launcher.outerRingInset + Launcher.widthFifth - (tripleWidth / 4 / 4));

        farLowerRightSubValue.setGravity(Gravity.CENTER);
        farLowerRightSubValue.setTextColor(Color.WHITE);

        farLowerRightSubValue.setEllipsize(TextUtils.TruncateAt.END);
        farLowerRightSubValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(farLowerRightSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        farLowerRightRow.addView(farLowerRightSubValue);

        return farLowerRightRow;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers work, and even then persistAndRefresh refreshes at
        // most once per day.
        if (isVisibleToUser) {
            persistAndRefresh();
        }
    }

    /**
     * Refreshes only when the current day string differs from the saved one, and saves the new day
     * before refreshing, so a second call on the same day does nothing. The default "32" matches
     * no day of the month, so the first call always refreshes. It needs prefs, and so needs
     * onCreateView to have run.
     */
    private void persistAndRefresh() {
        String dayOfMonth = LauncherUtils.getCurrentDay();
        if (!dayOfMonth.equals(prefs.getString(LauncherState.savedDate1Key, "32"))) {

            //Save the day of month in shared preferences
            prefs.edit().putString(LauncherState.savedDate1Key,
                    dayOfMonth).apply();

            refreshValues();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // weatherChangedKey is a one-shot flag: it is cleared before refreshing, so later resumes
        // skip the refresh until something sets it again.
        if (prefs.getBoolean(LauncherState.weatherChangedKey, false)) {

            prefs.edit().putBoolean(LauncherState.weatherChangedKey, false).apply();

            refreshValues();
        }

        //Remove the background dial
        if (rootLayout != null) {
            // The gauge is replaced on every resume, whether or not the flag was set. getChildAt
            // returns null for an out-of-range index, so a root with fewer than three children is
            // left alone. removeViewAt(2) relies on the order built in onCreateView; inserting a
            // child before index 2 would remove the wrong view.
            if (rootLayout.getChildAt(2) != null) {
                rootLayout.removeViewAt(2);

                //Create the Current Temperature Dial again
                int dialSize = ((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit;
                int halfDialSize = (((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit) / 2;
                // The gauge is rebuilt with the same size and offset as in onCreateView, so it now
                // gets the gaugeTemperature set by the latest refreshValues.
                rootLayout.addView(createStyledDial(context, dialSize, dialSize, Launcher.heightHalf - halfDialSize, Launcher.typeface, Launcher.themeColor), 2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    /**
     * Single-line label, centered in the parent and moved down by topPadding, with a text size of
     * halfButtonSize; refreshValues fills in its text.
     */
    private static TextView createCurrentTemperatureView(Context context, int width, int height, int topPadding) {

        currentTemperatureView = new TextView(context);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(width, height);
        currentTemperatureView.setLayoutParams(viewParams);

        viewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        currentTemperatureView.setTextColor(Color.WHITE);
        currentTemperatureView.setY(topPadding);

        currentTemperatureView.setEllipsize(TextUtils.TruncateAt.END);
        currentTemperatureView.setMaxLines(1);
        currentTemperatureView.setBackgroundColor(Color.TRANSPARENT);

        currentTemperatureView.setGravity(Gravity.CENTER);

        LauncherUtils.applyTextStyle(currentTemperatureView, Launcher.halfButtonSize, Launcher.typeface, 0);

        currentTemperatureView.setOnClickListener(new OpenWeatherListener(context));
        return currentTemperatureView;
    }

    /**
     * Builds the lower-center row at (widthThreeFifths, heightHalf). It uses the same line offsets
     * as the upper-right row, but both lines are turned -20 degrees.
     */
    private RelativeLayout createLowerCenterRow(Context context, int width, int height, String theme) {

        int tripleWidth = width + width + width;

        lowerCenterRow = new MultiRingView(context, width, height, theme,
                Launcher.widthThreeFifths, Launcher.heightHalf, 2.0f, Launcher.fiveUnits);


        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        lowerCenterRow.setLayoutParams(rowParams);

        lowerCenterRow.setX(Launcher.widthThreeFifths);
        lowerCenterRow.setY(Launcher.heightHalf);

        lowerCenterRow.setBackgroundColor(Color.TRANSPARENT);

        lowerCenterValue = new TextView(context);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        lowerCenterValue.setLayoutParams(valueParams);

        lowerCenterValue.setY(Launcher.widthHalf - Launcher.middleRingInset - (tripleWidth / 4) * 5 / 8);
        lowerCenterValue.setPadding(1, 0, 0, 1);

        lowerCenterValue.setGravity(Gravity.CENTER);
        lowerCenterValue.setTextColor(Color.WHITE);

        lowerCenterValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerCenterValue.setMaxLines(1);
        lowerCenterValue.setRotation(-20);

        LauncherUtils.applyTextStyle(lowerCenterValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerCenterRow.addView(lowerCenterValue);

        lowerCenterSubValue = new TextView(context);
        LinearLayout.LayoutParams subValueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        lowerCenterSubValue.setLayoutParams(subValueParams);
        lowerCenterSubValue.setPadding(1, 0, 0, 1);

        lowerCenterSubValue.setY(Launcher.widthHalf - Launcher.outerRingInset + Launcher.widthFifth - (tripleWidth / 4 / 2));

        lowerCenterSubValue.setGravity(Gravity.CENTER);
        lowerCenterSubValue.setTextColor(Color.WHITE);

        lowerCenterSubValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerCenterSubValue.setMaxLines(1);
        lowerCenterSubValue.setRotation(-20);

        LauncherUtils.applyTextStyle(lowerCenterSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerCenterRow.addView(lowerCenterSubValue);

        return lowerCenterRow;
    }

    /**
     * Builds the lower-left row at x widthThreeFifths and y 0, with lines turned +20 degrees. Its
     * value offset matches the upper-left row's, but the sub-value uses innerRingInset where
     * upper-left uses middleRingInset.
     */
    private RelativeLayout createLowerLeftRow(Context context, int width, int height, String theme) {

        int tripleWidth = width + width + width;

        lowerLeftRow = new MultiRingView(context, width, height, theme, Launcher.widthThreeFifths, 0, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        lowerLeftRow.setLayoutParams(rowParams);

        lowerLeftRow.setX(Launcher.widthThreeFifths);

        lowerLeftRow.setBackgroundColor(Color.TRANSPARENT);

        lowerLeftValue = new TextView(context);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        lowerLeftValue.setLayoutParams(valueParams);
        lowerLeftValue.setY(Launcher.heightHalf - ((Launcher.widthHalf - Launcher.outerRingInset) + Launcher.widthFifth));
        lowerLeftValue.setPadding(1, 0, 0, 1);

        lowerLeftValue.setGravity(Gravity.CENTER);
        lowerLeftValue.setTextColor(Color.WHITE);

        lowerLeftValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerLeftValue.setMaxLines(1);
        lowerLeftValue.setRotation(20);

        LauncherUtils.applyTextStyle(lowerLeftValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerLeftRow.addView(lowerLeftValue);

        lowerLeftSubValue = new TextView(context);
        LinearLayout.LayoutParams subValueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        lowerLeftSubValue.setLayoutParams(subValueParams);

        lowerLeftSubValue.setY(Launcher.heightHalf - (Launcher.widthHalf - Launcher.innerRingInset) + Launcher.unitSize);

        lowerLeftSubValue.setPadding(1, 0, 0, 1);

        lowerLeftSubValue.setGravity(Gravity.CENTER);
        lowerLeftSubValue.setTextColor(Color.WHITE);

        lowerLeftSubValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerLeftSubValue.setMaxLines(1);
        lowerLeftSubValue.setRotation(20);

        LauncherUtils.applyTextStyle(lowerLeftSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerLeftRow.addView(lowerLeftSubValue);

        return lowerLeftRow;
    }

    /**
     * Builds the lower-right row at x widthTwoFifths and y 0; neither line is rotated. The
     * sub-value line is added first, so where the two overlap it is drawn beneath the value line.
     */
    private RelativeLayout createLowerRightRow(Context context, int width, int height, String theme) {

        int tripleWidth = width + width + width;

        lowerRightRow = new MultiRingView(context, width, height, theme, Launcher.widthTwoFifths, 0, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        lowerRightRow.setLayoutParams(rowParams);

        lowerRightRow.setX(Launcher.widthTwoFifths);

        lowerRightRow.setBackgroundColor(Color.TRANSPARENT);

        lowerRightSubValue = new TextView(context);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        lowerRightSubValue.setLayoutParams(valueParams);
        lowerRightSubValue.setPadding(1, 0, 0, 1);

        // The sub-value line uses the upper-left value position raised by a further width/6; for
        // width 200 that is 33.
        lowerRightSubValue.setY(Launcher.heightHalf - ((Launcher.widthHalf - Launcher.outerRingInset) + Launcher.widthFifth) - width / 6);

        lowerRightSubValue.setGravity(Gravity.CENTER);
        lowerRightSubValue.setTextColor(Color.WHITE);

        lowerRightSubValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerRightSubValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(lowerRightSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerRightRow.addView(lowerRightSubValue);

        lowerRightValue = new TextView(context);
        LinearLayout.LayoutParams subValueParams = new LinearLayout.LayoutParams(width, tripleWidth / 4 / 2);
        lowerRightValue.setLayoutParams(subValueParams);
        lowerRightValue.setPadding(1, 0, 0, 1);

        // The value line sits one unitSize above heightHalf - (widthHalf - innerRingInset), below
        // the sub-value line.
        lowerRightValue.setY(Launcher.heightHalf - (Launcher.widthHalf - Launcher.innerRingInset) - Launcher.unitSize);

        lowerRightValue.setGravity(Gravity.CENTER);
        lowerRightValue.setTextColor(Color.WHITE);

        lowerRightValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerRightValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(lowerRightValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerRightRow.addView(lowerRightValue);

        return lowerRightRow;
    }

    //Style and show the SnackBar
    public static void showSnackbar(View contextView, String msg, int length, String theme) {
        // Snackbar.make looks up a suitable parent from contextView and throws
        // IllegalArgumentException if it finds none, so the view must be attached to a window
        // hierarchy.
        Snackbar snackbar = Snackbar.make(contextView, msg, length);
        snackbar.setActionTextColor(Color.WHITE);

        View snackBarView = snackbar.getView();
        // The background is "#" + theme, so theme must be six or eight hex digits or parseColor
        // throws.
        snackBarView.setBackgroundColor(Color.parseColor("#" + theme));

        // The action is set before show; its label comes from R.string.dismiss, and its listener
        // holds this snackbar instance.
        snackbar.setAction(contextView.getResources().getString(R.string.dismiss), new SnackbarDismissListener(snackbar));
        snackbar.show();
    }
}
