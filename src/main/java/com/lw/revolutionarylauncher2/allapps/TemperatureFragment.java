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

@SuppressWarnings("deprecation")
public class TemperatureFragment extends androidx.fragment.app.Fragment {

    Context context;

    public static MultiRingView lowerCenterRow;
    public static MultiRingView upperLeftRow;
    public static MultiRingView upperRightRow;
    public static MultiRingView farLowerRightRow;

    public static DoubleRingView minDial;
    public static DoubleRingView maxDial;
    public static MultiRingView lowerRightRow;
    public static MultiRingView lowerLeftRow;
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
    public static TextView maxValueView;
    public static TextView minValueView;
    //Temperature shown by the gauge dial, in the selected unit
    private static int jpk;
    public static TextView subtitleView;
    public static TextView titleView;
    static RotateAnimation wexdr;
    static RelativeLayout hgftd;
    static SharedPreferences gy;
    static RelativeLayout minDialLayout;
    static RelativeLayout maxDialLayout;
    public static TextView currentTemperatureView;
    public static ImageView forDrefresh;

    private static RelativeLayout createCityPanel(Context context, int width, int height, int topPadding) {

        int unit = width / 4;
        int jksoa = width + width + width;
        int ksoa = jksoa / 2;

        int ldikn = jksoa / 4;
        int backIconSize = height / 2;

        RelativeLayout eowvw = new RelativeLayout(context);
        RelativeLayout.LayoutParams lprpp = new RelativeLayout.LayoutParams(width, height);
        lprpp.addRule(RelativeLayout.CENTER_IN_PARENT);

        eowvw.setY(topPadding);

        eowvw.setLayoutParams(lprpp);
        eowvw.setBackgroundColor(Color.TRANSPARENT);

        titleView = new TextView(context);
        RelativeLayout.LayoutParams kfofk = new RelativeLayout.LayoutParams(width, backIconSize);
        titleView.setLayoutParams(kfofk);

        kfofk.addRule(RelativeLayout.CENTER_HORIZONTAL);

        titleView.setTextColor(Color.WHITE);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setGravity(Gravity.CENTER);

        LauncherUtils.applyTextStyle(titleView, Launcher.cityTextSize, Launcher.typeface, 0);

        eowvw.addView(titleView);

        titleView.setOnClickListener(new OpenWeatherListener(context));

        subtitleView = new TextView(context);
        RelativeLayout.LayoutParams koserx = new RelativeLayout.LayoutParams(width, backIconSize);
        subtitleView.setLayoutParams(koserx);
        subtitleView.setPadding(Launcher.halfUnit, 0, Launcher.halfUnit, 0);

        koserx.addRule(RelativeLayout.CENTER_HORIZONTAL);
        koserx.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setMaxLines(1);
        subtitleView.setGravity(Gravity.CENTER);

        LauncherUtils.applyTextStyle(subtitleView, Launcher.cityTextSize, Launcher.typeface, 0);

        eowvw.addView(subtitleView);

        subtitleView.setOnClickListener(new OpenWeatherListenerCopy(context));

        return eowvw;
    }

    public static TemperatureFragment newInstance(int versionNumber) {

        TemperatureFragment mainFragment = new TemperatureFragment();
        Bundle args = new Bundle();
        args.putInt("val", versionNumber);
        mainFragment.setArguments(args);

        return mainFragment;
    }

    private RelativeLayout createUpperRightRow(Context context, int width, int height, String theme) {

        int bsfvd = width + width + width;
        int ksoa = bsfvd / 4;

        upperRightRow = new MultiRingView(context, width, height, theme, Launcher.widthFifthPlusHalf, Launcher.heightHalf, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        upperRightRow.setLayoutParams(wewef);

        upperRightRow.setX(Launcher.widthFifthPlusHalf);
        upperRightRow.setY(Launcher.heightHalf);

        upperRightRow.setBackgroundColor(Color.TRANSPARENT);

        upperRightValue = new TextView(context);
        LinearLayout.LayoutParams pfokpf = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        upperRightValue.setLayoutParams(pfokpf);
        upperRightValue.setPadding(1, 0, 0, 1);

        upperRightValue.setY(Launcher.widthHalf - Launcher.middleRingInset - (bsfvd / 4) * 5 / 8);

        upperRightValue.setGravity(Gravity.CENTER);
        upperRightValue.setTextColor(Color.WHITE);

        upperRightValue.setEllipsize(TextUtils.TruncateAt.END);
        upperRightValue.setMaxLines(1);
        upperRightValue.setRotation(20);

        LauncherUtils.applyTextStyle(upperRightValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperRightRow.addView(upperRightValue);

        upperRightSubValue = new TextView(context);
        LinearLayout.LayoutParams koerkg = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        upperRightSubValue.setLayoutParams(koerkg);
        upperRightSubValue.setPadding(1, 0, 0, 1);

        upperRightSubValue.setY(Launcher.widthHalf - Launcher.outerRingInset + Launcher.widthFifth - (bsfvd / 4 / 2));

        upperRightSubValue.setGravity(Gravity.CENTER);
        upperRightSubValue.setTextColor(Color.WHITE);

        upperRightSubValue.setEllipsize(TextUtils.TruncateAt.END);
        upperRightSubValue.setMaxLines(1);
        upperRightSubValue.setRotation(20);

        LauncherUtils.applyTextStyle(upperRightSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperRightRow.addView(upperRightSubValue);

        return upperRightRow;
    }

    private RelativeLayout createUpperLeftRow(Context context, int width, int height, String theme) {

        int bsfvd = width + width + width;
        int ksoa = bsfvd / 4;

        upperLeftRow = new MultiRingView(context, width, height, theme,
                Launcher.widthFifthPlusHalf, 0, 2.0f, Launcher.fiveUnits);


        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        upperLeftRow.setLayoutParams(wewef);

        upperLeftRow.setX(Launcher.widthFifthPlusHalf);

        upperLeftRow.setBackgroundColor(Color.TRANSPARENT);

        upperLeftValue = new TextView(context);
        RelativeLayout.LayoutParams pfokpf = new RelativeLayout.LayoutParams(width, bsfvd / 4 / 2);
        upperLeftValue.setLayoutParams(pfokpf);
        upperLeftValue.setPadding(1, 0, 0, 1);

        pfokpf.addRule(RelativeLayout.CENTER_HORIZONTAL);
        upperLeftValue.setY(Launcher.heightHalf - ((Launcher.widthHalf - Launcher.outerRingInset) + Launcher.widthFifth));

        upperLeftValue.setGravity(Gravity.CENTER);
        upperLeftValue.setTextColor(Color.WHITE);

        upperLeftValue.setEllipsize(TextUtils.TruncateAt.END);
        upperLeftValue.setMaxLines(1);
        upperLeftValue.setRotation(-20);

        LauncherUtils.applyTextStyle(upperLeftValue, Launcher.rowTextSize, Launcher.typeface, 0);

        upperLeftRow.addView(upperLeftValue);

        upperLeftSubValue = new TextView(context);
        LinearLayout.LayoutParams koerkg = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        upperLeftSubValue.setLayoutParams(koerkg);
        upperLeftSubValue.setPadding(1, 0, 0, 1);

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

    private RelativeLayout createMaxDial(Context context, int width, int height, String theme) {

        int unit = width / 4;
        int jksoa = width + width + width;
        int ksoa = jksoa / 2;

        int ldikn = jksoa / 4;
        int backIconSize = height / 2;

        maxDial = new DoubleRingView(context, width, height, theme,
                Launcher.widthFourFifths, backIconSize, 2.0f, Launcher.twoAndHalfUnits);

        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        maxDial.setLayoutParams(wewef);

        maxDial.setX(Launcher.widthFourFifths);
        maxDial.setY(backIconSize);

        maxDial.setBackgroundColor(Color.TRANSPARENT);

        maxDialLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams wefwef = new RelativeLayout.LayoutParams(ksoa, ldikn);
        maxDialLayout.setLayoutParams(wefwef);

        wefwef.addRule(RelativeLayout.CENTER_VERTICAL);

        maxDialLayout.setRotation(90);

        maxDial.addView(maxDialLayout);

        TextView kodcmx = new TextView(context);
        RelativeLayout.LayoutParams eofok = new RelativeLayout.LayoutParams(ksoa / 3, ldikn);
        kodcmx.setLayoutParams(eofok);

        kodcmx.setGravity(Gravity.CENTER);
        kodcmx.setText(context.getResources().getString(R.string.max));
        kodcmx.setTextColor(Color.WHITE);
        kodcmx.setEllipsize(TextUtils.TruncateAt.END);
        kodcmx.setMaxLines(1);

        LauncherUtils.applyTextStyle(kodcmx, unit, Launcher.typeface, 0);

        maxDialLayout.addView(kodcmx);

        maxValueView = new TextView(context);
        RelativeLayout.LayoutParams eofok1 = new RelativeLayout.LayoutParams(ksoa * 2 / 3, ldikn);
        maxValueView.setLayoutParams(eofok1);

        maxValueView.setX(ksoa / 3);

        maxValueView.setGravity(Gravity.CENTER_VERTICAL);
        maxValueView.setTextColor(Color.WHITE);
        maxValueView.setEllipsize(TextUtils.TruncateAt.END);
        maxValueView.setMaxLines(1);

        LauncherUtils.applyTextStyle(maxValueView, unit, Launcher.typeface, 0);

        maxDialLayout.addView(maxValueView);

        return maxDial;
    }

    private static RelativeLayout createMinDial(Context context, int width, int height, String theme) {

        int unit = width / 4;
        int jksoa = width + width + width;
        int ksoa = jksoa / 2;

        int ldikn = jksoa / 4;
        int backIconSize = height / 2;

        minDial = new DoubleRingView(context, width, height, theme,
                0, backIconSize, 2.0f, Launcher.twoAndHalfUnits);

        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        minDial.setLayoutParams(wewef);

        minDial.setY(backIconSize);

        minDial.setBackgroundColor(Color.TRANSPARENT);

        minDialLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams wefwef = new RelativeLayout.LayoutParams(ksoa, ldikn);
        minDialLayout.setLayoutParams(wefwef);
        wefwef.addRule(RelativeLayout.CENTER_VERTICAL);

        minDialLayout.setRotation(-90);

        minDial.addView(minDialLayout);

        TextView minValue = new TextView(context);
        RelativeLayout.LayoutParams eofok = new RelativeLayout.LayoutParams(ksoa / 3, ldikn);
        minValue.setLayoutParams(eofok);

        minValue.setGravity(Gravity.CENTER);
        minValue.setText(context.getResources().getString(R.string.min));
        minValue.setTextColor(Color.WHITE);
        minValue.setEllipsize(TextUtils.TruncateAt.END);
        minValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(minValue, unit, Launcher.typeface, 0);

        minDialLayout.addView(minValue);

        minValueView = new TextView(context);
        RelativeLayout.LayoutParams eofok1 = new RelativeLayout.LayoutParams(ksoa * 2 / 3, ldikn);
        minValueView.setLayoutParams(eofok1);

        minValueView.setX(ksoa / 3);
        minValueView.setPadding(Launcher.sixthUnit, 0, 0, 0);

        minValueView.setGravity(Gravity.CENTER_VERTICAL);
        minValueView.setTextColor(Color.WHITE);
        minValueView.setEllipsize(TextUtils.TruncateAt.END);
        minValueView.setMaxLines(1);

        LauncherUtils.applyTextStyle(minValueView, unit, Launcher.typeface, 0);

        minDialLayout.addView(minValueView);

        return minDial;
    }

    public static void refreshValues() {

        String tempUnit = gy.getString(LauncherState.tempUnitKey, LauncherState.defaultUnit);
        String tempCity = gy.getString(LauncherState.tempCityKey, LauncherState.defaultCity);
        String tempCondition = gy.getString(LauncherState.tempConditionKey, LauncherState.defaultCondition);
        int currentTemp = gy.getInt(LauncherState.tempCurrentKey, LauncherState.defaultTemperature);

        int minTemp = gy.getInt(LauncherState.tempMinKey, LauncherState.defaultMinTemperature);
        int maxTemp = gy.getInt(LauncherState.tempMaxKey, LauncherState.defaultMaxTemperature);

        subtitleView.setText(tempCity);
        titleView.setText(tempCondition);

        upperLeftSubValue.setText(LauncherUtils.getShortWeekdayName(1));
        lowerRightValue.setText(LauncherUtils.getShortWeekdayName(2));
        lowerLeftSubValue.setText(LauncherUtils.getShortWeekdayName(3));
        upperRightValue.setText(LauncherUtils.getShortWeekdayName(4));
        farLowerRightValue.setText(LauncherUtils.getShortWeekdayName(5));
        lowerCenterValue.setText(LauncherUtils.getShortWeekdayName(6));

        if ("C".equalsIgnoreCase(tempUnit)) {

            jpk = currentTemp;
            currentTemperatureView.setText(currentTemp + "°" + tempUnit);

            minValueView.setText(minTemp + "°" + tempUnit);
            maxValueView.setText(maxTemp + "°" + tempUnit);

            int wfefhm = LauncherUtils.jitterDown(currentTemp);
            int dskko = LauncherUtils.jitterUp(currentTemp);
            upperLeftValue.setText(wfefhm + " - " + dskko + "°" + tempUnit);

            int gygm = LauncherUtils.jitterDown(currentTemp);
            int gjdgfj = LauncherUtils.jitterUp(currentTemp);
            lowerRightSubValue.setText(gygm + " - " + gjdgfj + "°" + tempUnit);

            int fmmf = LauncherUtils.jitterDown(currentTemp);
            int lcdlk = LauncherUtils.jitterUp(currentTemp);
            lowerLeftValue.setText(fmmf + " - " + lcdlk + "°" + tempUnit);

            int skdsl = LauncherUtils.jitterDown(currentTemp);
            int dskjfdjfg = LauncherUtils.jitterUp(currentTemp);
            upperRightSubValue.setText(skdsl + " - " + dskjfdjfg + "°" + tempUnit);

            int dddd = LauncherUtils.jitterDown(currentTemp);
            int vvsvvs = LauncherUtils.jitterUp(currentTemp);
            farLowerRightSubValue.setText(dddd + " - " + vvsvvs + "°" + tempUnit);

            int zzzzz = LauncherUtils.jitterDown(currentTemp);
            int xxxxx = LauncherUtils.jitterUp(currentTemp);
            lowerCenterSubValue.setText(zzzzz + " - " + xxxxx + "°" + tempUnit);
        }

        else {

            int gdfjfdjfg = LauncherUtils.celsiusToFahrenheit(currentTemp);
            int fsdokfodk = LauncherUtils.celsiusToFahrenheit(minTemp);
            int dsjkjdsok = LauncherUtils.celsiusToFahrenheit(maxTemp);

            jpk = gdfjfdjfg;
            currentTemperatureView.setText(gdfjfdjfg + "°" + tempUnit);

            minValueView.setText(fsdokfodk + "°" + tempUnit);
            maxValueView.setText(dsjkjdsok + "°" + tempUnit);

            int gfdjfd = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp));
            int eefe = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp));
            upperLeftValue.setText(gfdjfd + " - " + eefe + "°" + tempUnit);

            int chkd = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp));
            int dxdsk = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp));
            lowerRightSubValue.setText(chkd + " - " + dxdsk + "°" + tempUnit);

            int dkls = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp));
            int xdssk = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp));
            lowerLeftValue.setText(dkls + " - " + xdssk + "°" + tempUnit);

            int xddshh = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp));
            int xhsxjjj = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp));
            upperRightSubValue.setText(xddshh + " - " + xhsxjjj + "°" + tempUnit);

            int xlxoi = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp));
            int ksdokodokw = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp));
            farLowerRightSubValue.setText(xlxoi + " - " + ksdokodokw + "°" + tempUnit);

            int sdfukuy = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterDown(currentTemp));
            int dsjllddsk = LauncherUtils.celsiusToFahrenheit(LauncherUtils.jitterUp(currentTemp));
            lowerCenterSubValue.setText(sdfukuy + " - " + dsjllddsk + "°" + tempUnit);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //if container is not null, return the context from it, else return null
        context = container != null ? container.getContext() : null;
        gy = LauncherUtils.getPreferences(context);

        hgftd = new RelativeLayout(context);
        RelativeLayout.LayoutParams qwdqd = new RelativeLayout.LayoutParams(Launcher.screenWidth, Launcher.screenHeight);
        hgftd.setLayoutParams(qwdqd);
        hgftd.setBackgroundColor(Color.TRANSPARENT);

        gy.edit().putBoolean(LauncherState.songCompletedKey, false).apply();

        RelativeLayout bhkjgfe = new RelativeLayout(context);
        RelativeLayout.LayoutParams qwfef = new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize);
        bhkjgfe.setLayoutParams(qwfef);

        qwfef.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bhkjgfe.setY(-Launcher.halfButtonSize);

        hgftd.addView(bhkjgfe);

        GradientDrawable qwd = new GradientDrawable();
        qwd.setShape(GradientDrawable.OVAL);
        qwd.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        qwd.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        bhkjgfe.setBackgroundDrawable(qwd);

        int logoPadding = Launcher.oneAndHalfUnits;

        ImageView logoIcon = new ImageView(context);
        logoIcon.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize));
        logoIcon.setImageResource(R.drawable.settings);
        logoIcon.setPadding(logoPadding, logoPadding, logoPadding, logoPadding);

        bhkjgfe.addView(logoIcon);

        logoIcon.setOnClickListener(new WeatherClickListener(this));

        hgftd.addView(createMinDial(context, Launcher.widthFifthMinusHalf, Launcher.heightHalf, Launcher.themeColor), 0);
        hgftd.addView(createUpperLeftRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        hgftd.addView(createUpperRightRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        hgftd.addView(createLowerRightRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        hgftd.addView(createFarLowerRightRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        hgftd.addView(createLowerLeftRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        hgftd.addView(createLowerCenterRow(context, Launcher.widthFifthMinusUnit, Launcher.heightHalf, Launcher.themeColor));
        hgftd.addView(createMaxDial(context, Launcher.widthFifthMinusHalf, Launcher.heightHalf, Launcher.themeColor), 1);

        //Create the Current Temperature Dial
        int beifnwi = ((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit;
        int ldkcxv = (((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit) / 2;
        hgftd.addView(createStyledDial(context, beifnwi, beifnwi, Launcher.heightHalf - ldkcxv, Launcher.typeface, Launcher.themeColor), 2);

        //Add the city details panel
        hgftd.addView(createCityPanel(context, Launcher.widthQuarter, Launcher.heightFifteenth, Launcher.heightEighth));

        //Add the current temperature
        hgftd.addView(createCurrentTemperatureView(context, Launcher.dialInset, Launcher.heightTwentieth, Launcher.heightFiftyFifth));

        RelativeLayout wekfo = new RelativeLayout(context);
        RelativeLayout.LayoutParams dwfeme = new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize);
        wekfo.setLayoutParams(dwfeme);
        wekfo.setBackgroundColor(Color.TRANSPARENT);

        dwfeme.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        wekfo.setX(Launcher.doubleUnit);
        wekfo.setY(-Launcher.oneAndHalfUnits);

        hgftd.addView(wekfo);

        GradientDrawable fkd = new GradientDrawable();
        fkd.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        fkd.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        fkd.setShape(GradientDrawable.OVAL);
        wekfo.setBackgroundDrawable(fkd);

        wekfo.setOnClickListener(new PagerSecondClickListener(this));

        int hgfdhg = Launcher.oneAndHalfUnits;

        ImageView rfrresh = new ImageView(context);
        rfrresh.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rfrresh.setImageResource(R.drawable.home);
        rfrresh.setPadding(hgfdhg, hgfdhg, hgfdhg, hgfdhg);

        wekfo.addView(rfrresh);

        RelativeLayout aqswe = new RelativeLayout(context);
        RelativeLayout.LayoutParams eweoi = new RelativeLayout.LayoutParams(Launcher.buttonSize, Launcher.buttonSize);
        aqswe.setLayoutParams(eweoi);

        eweoi.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        aqswe.setBackgroundColor(Color.TRANSPARENT);

        aqswe.setX(Launcher.screenWidth - Launcher.buttonSize - Launcher.doubleUnit);
        aqswe.setY(-Launcher.oneAndHalfUnits);

        hgftd.addView(aqswe);

        GradientDrawable wemdoi = new GradientDrawable();
        wemdoi.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        wemdoi.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        wemdoi.setShape(GradientDrawable.OVAL);
        aqswe.setBackgroundDrawable(wemdoi);

        int ddd = Launcher.oneAndHalfUnits;

        forDrefresh = new ImageView(context);
        RelativeLayout.LayoutParams fewfww = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        forDrefresh.setLayoutParams(fewfww);
        forDrefresh.setImageResource(R.drawable.refresh_white);
        forDrefresh.setPadding(ddd, ddd, ddd, ddd);

        aqswe.addView(forDrefresh);

        forDrefresh.setOnClickListener(new WeatherViewClickListener(this));

        wexdr = new RotateAnimation(0f, 360f, Launcher.halfButtonSize, Launcher.halfButtonSize);
        wexdr.setInterpolator(new LinearInterpolator());
        wexdr.setRepeatCount(RotateAnimation.INFINITE);
        wexdr.setDuration(300);

        refreshValues();

        return hgftd;
    }

    static RelativeLayout createStyledDial(Context context, int width, int height, int topPadding, Typeface typeface, String theme) {

        RelativeLayout dwefq = new GaugeView(context, width, height, theme, jpk, typeface);
        RelativeLayout.LayoutParams dwef = new RelativeLayout.LayoutParams(width, height);
        dwef.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dwefq.setY(topPadding);

        dwefq.setLayoutParams(dwef);

        GradientDrawable eeowp = new GradientDrawable();
        eeowp.setShape(GradientDrawable.OVAL);
        eeowp.setColor(Color.BLACK);

        dwefq.setBackgroundDrawable(eeowp);

        return dwefq;
    }

    private RelativeLayout createFarLowerRightRow(Context context, int width, int height, String theme) {

        int bsfvd = width + width + width;
        int ksoa = bsfvd / 4;

        farLowerRightRow = new MultiRingView(context, width, height, theme, Launcher.widthTwoFifths, Launcher.heightHalf, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        farLowerRightRow.setLayoutParams(wewef);

        farLowerRightRow.setX(Launcher.widthTwoFifths);
        farLowerRightRow.setY(Launcher.heightHalf);

        farLowerRightRow.setBackgroundColor(Color.TRANSPARENT);

        farLowerRightValue = new TextView(context);
        LinearLayout.LayoutParams pfokpf = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        farLowerRightValue.setLayoutParams(pfokpf);
        farLowerRightValue.setPadding(1, 0, 0, 1);

        farLowerRightValue.setY(Launcher.widthHalf - Launcher.middleRingInset - (bsfvd / 4) * 3 / 8 + Launcher.quarterUnit);

        farLowerRightValue.setGravity(Gravity.CENTER);
        farLowerRightValue.setTextColor(Color.WHITE);

        farLowerRightValue.setEllipsize(TextUtils.TruncateAt.END);
        farLowerRightValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(farLowerRightValue, Launcher.rowTextSize, Launcher.typeface, 0);

        farLowerRightRow.addView(farLowerRightValue);

        farLowerRightSubValue = new TextView(context);
        LinearLayout.LayoutParams koerkg = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        farLowerRightSubValue.setLayoutParams(koerkg);
        farLowerRightSubValue.setPadding(1, 0, 0, 1);

        farLowerRightSubValue.setY(Launcher.widthHalf - Launcher.outerRingInset + Launcher.widthFifth - (bsfvd / 4 / 4));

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
        if (isVisibleToUser) {
            persistAndRefresh();
        }
    }

    private void persistAndRefresh() {
        String doyMonth = LauncherUtils.getCurrentDay();
        if (!doyMonth.equals(gy.getString(LauncherState.savedDate1Key, "32"))) {

            //Save the day of month in shared preferences
            gy.edit().putString(LauncherState.savedDate1Key,
                    doyMonth).apply();

            refreshValues();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (gy.getBoolean(LauncherState.weatherChangedKey, false)) {

            gy.edit().putBoolean(LauncherState.weatherChangedKey, false).apply();

            refreshValues();
        }

        //Remove the background dial
        if (hgftd != null) {
            if (hgftd.getChildAt(2) != null) {
                hgftd.removeViewAt(2);

                //Create the Current Temperature Dial again
                int beifnwi = ((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit;
                int ldkcxv = (((Launcher.widthHalf - Launcher.dialInset) * 2) + Launcher.halfUnit) / 2;
                hgftd.addView(createStyledDial(context, beifnwi, beifnwi, Launcher.heightHalf - ldkcxv, Launcher.typeface, Launcher.themeColor), 2);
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

    private static TextView createCurrentTemperatureView(Context context, int width, int height, int topPadding) {

        currentTemperatureView = new TextView(context);
        RelativeLayout.LayoutParams kfofk = new RelativeLayout.LayoutParams(width, height);
        currentTemperatureView.setLayoutParams(kfofk);

        kfofk.addRule(RelativeLayout.CENTER_IN_PARENT);

        currentTemperatureView.setTextColor(Color.WHITE);
        currentTemperatureView.setY(topPadding);

        currentTemperatureView.setEllipsize(TextUtils.TruncateAt.END);
        currentTemperatureView.setMaxLines(1);
        currentTemperatureView.setBackgroundColor(Color.TRANSPARENT);

        currentTemperatureView.setGravity(Gravity.CENTER);

        LauncherUtils.applyTextStyle(currentTemperatureView, Launcher.halfButtonSize, Launcher.typeface, 0);

        currentTemperatureView.setOnClickListener(new OpenWeatherListenerAlt(context));
        return currentTemperatureView;
    }

    private RelativeLayout createLowerCenterRow(Context context, int width, int height, String theme) {

        int bsfvd = width + width + width;
        int ksoa = bsfvd / 4;

        lowerCenterRow = new MultiRingView(context, width, height, theme,
                Launcher.widthThreeFifths, Launcher.heightHalf, 2.0f, Launcher.fiveUnits);


        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        lowerCenterRow.setLayoutParams(wewef);

        lowerCenterRow.setX(Launcher.widthThreeFifths);
        lowerCenterRow.setY(Launcher.heightHalf);

        lowerCenterRow.setBackgroundColor(Color.TRANSPARENT);

        lowerCenterValue = new TextView(context);
        LinearLayout.LayoutParams pfokpf = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        lowerCenterValue.setLayoutParams(pfokpf);

        lowerCenterValue.setY(Launcher.widthHalf - Launcher.middleRingInset - (bsfvd / 4) * 5 / 8);
        lowerCenterValue.setPadding(1, 0, 0, 1);

        lowerCenterValue.setGravity(Gravity.CENTER);
        lowerCenterValue.setTextColor(Color.WHITE);

        lowerCenterValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerCenterValue.setMaxLines(1);
        lowerCenterValue.setRotation(-20);

        LauncherUtils.applyTextStyle(lowerCenterValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerCenterRow.addView(lowerCenterValue);

        lowerCenterSubValue = new TextView(context);
        LinearLayout.LayoutParams koerkg = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        lowerCenterSubValue.setLayoutParams(koerkg);
        lowerCenterSubValue.setPadding(1, 0, 0, 1);

        lowerCenterSubValue.setY(Launcher.widthHalf - Launcher.outerRingInset + Launcher.widthFifth - (bsfvd / 4 / 2));

        lowerCenterSubValue.setGravity(Gravity.CENTER);
        lowerCenterSubValue.setTextColor(Color.WHITE);

        lowerCenterSubValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerCenterSubValue.setMaxLines(1);
        lowerCenterSubValue.setRotation(-20);

        LauncherUtils.applyTextStyle(lowerCenterSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerCenterRow.addView(lowerCenterSubValue);

        return lowerCenterRow;
    }

    private RelativeLayout createLowerLeftRow(Context context, int width, int height, String theme) {

        int bsfvd = width + width + width;
        int ksoa = bsfvd / 4;

        lowerLeftRow = new MultiRingView(context, width, height, theme, Launcher.widthThreeFifths, 0, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        lowerLeftRow.setLayoutParams(wewef);

        lowerLeftRow.setX(Launcher.widthThreeFifths);

        lowerLeftRow.setBackgroundColor(Color.TRANSPARENT);

        lowerLeftValue = new TextView(context);
        LinearLayout.LayoutParams pfokpf = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        lowerLeftValue.setLayoutParams(pfokpf);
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
        LinearLayout.LayoutParams koerkg = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        lowerLeftSubValue.setLayoutParams(koerkg);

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

    private RelativeLayout createLowerRightRow(Context context, int width, int height, String theme) {

        int bsfvd = width + width + width;
        int ksoa = bsfvd / 4;

        lowerRightRow = new MultiRingView(context, width, height, theme, Launcher.widthTwoFifths, 0, 2.0f, Launcher.fiveUnits);
        RelativeLayout.LayoutParams wewef = new RelativeLayout.LayoutParams(width, height);
        lowerRightRow.setLayoutParams(wewef);

        lowerRightRow.setX(Launcher.widthTwoFifths);

        lowerRightRow.setBackgroundColor(Color.TRANSPARENT);

        lowerRightSubValue = new TextView(context);
        LinearLayout.LayoutParams pfokpf = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        lowerRightSubValue.setLayoutParams(pfokpf);
        lowerRightSubValue.setPadding(1, 0, 0, 1);

        lowerRightSubValue.setY(Launcher.heightHalf - ((Launcher.widthHalf - Launcher.outerRingInset) + Launcher.widthFifth) - width / 6);

        lowerRightSubValue.setGravity(Gravity.CENTER);
        lowerRightSubValue.setTextColor(Color.WHITE);

        lowerRightSubValue.setEllipsize(TextUtils.TruncateAt.END);
        lowerRightSubValue.setMaxLines(1);

        LauncherUtils.applyTextStyle(lowerRightSubValue, Launcher.rowTextSize, Launcher.typeface, 0);

        lowerRightRow.addView(lowerRightSubValue);

        lowerRightValue = new TextView(context);
        LinearLayout.LayoutParams koerkg = new LinearLayout.LayoutParams(width, bsfvd / 4 / 2);
        lowerRightValue.setLayoutParams(koerkg);
        lowerRightValue.setPadding(1, 0, 0, 1);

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
        Snackbar snackbar = Snackbar.make(contextView, msg, length);
        snackbar.setActionTextColor(Color.WHITE);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.parseColor("#" + theme));

        snackbar.setAction(contextView.getResources().getString(R.string.dismiss), new SnackbarDismissListener(snackbar));
        snackbar.show();
    }
}
