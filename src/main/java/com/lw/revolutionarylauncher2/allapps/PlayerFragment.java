package com.lw.revolutionarylauncher2.allapps;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lw.revolutionarylauncher2.AppIconTouchListener;
import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.database.Tile;
import com.lw.revolutionarylauncher2.model.LetterIndexView;
import com.lw.revolutionarylauncher2.progress.AnimatedSweepView;
import com.lw.revolutionarylauncher2.progress.DoubleRingView;
import com.lw.revolutionarylauncher2.progress.MultiRingView;
import com.lw.revolutionarylauncher2.progress.RingSweepView;
import com.lw.revolutionarylauncher2.progress.VolumeMeter;
import com.lw.revolutionarylauncher2.clock.AmPmClock;
import com.lw.revolutionarylauncher2.clock.AnalogClock;
import com.lw.revolutionarylauncher2.clock.DigitalClock;

public class PlayerFragment extends Fragment {

    public static RelativeLayout batteryLayout, bottomPanel, coverLayout, rootLayout, settingsWheel, titleLayout;

    public static ImageView aeroIcon, batteryIcon, bluetoothIcon, clockIcon, dataIcon, extraIcon, playlistIcon, wifiIcon;

    public static RotateAnimation rotateIn, rotateOut;

    public static TextView albumText, artistText, playLabel, titleText;

    public static VolumeMeter volumeControl;

    public static DoubleRingView brightnessBar, soundBar;

    public static MultiRingView leftPanel, middlePanel, playPanel, previousPanel,
            repeatPanel, rightPanel;

    public static RingSweepView brightnessControl;

    public static int brightness;

    static Context appContext;

    static Handler handler = new Handler();

    private static Runnable updateTask = new StatusRefreshTask();

    Bundle arguments;

    int position;

    public static PlayerFragment newInstance(int value) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RelativeLayout createLeftPanel(Context context, int width, int height,
            String color) {
        int localTextGap = width / 2;
        int localLabelDist = width * 3 / 4;
        this.leftPanel = new MultiRingView(context, width, height, color,
                Launcher.widthTwoFifths, Launcher.heightHalf, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams localWheelblock = new RelativeLayout.LayoutParams(width,
                height);
        this.leftPanel.setLayoutParams(localWheelblock);
        this.leftPanel.setX(Launcher.widthTwoFifths);
        this.leftPanel.setY(Launcher.heightHalf);
        this.leftPanel.setBackgroundColor(Color.TRANSPARENT);

        DigitalClock localPrevtap = new DigitalClock(context, Launcher.prefs);
        RelativeLayout.LayoutParams localTexlay = new RelativeLayout.LayoutParams(
                width * 7 / 8, localLabelDist);
        localPrevtap.setLayoutParams(localTexlay);
        localTexlay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localPrevtap.setY(Launcher.widthHalf - Launcher.widthTwelfth - localLabelDist * 5 / 8
                - Launcher.sixthUnit);
        localPrevtap.setGravity(Gravity.CENTER);
        localPrevtap.setTextColor(Color.WHITE);
        localPrevtap.setEllipsize(TextUtils.TruncateAt.END);
        localPrevtap.setMaxLines(1);
        LauncherUtils.applyTextStyle(localPrevtap, Launcher.titleSize, Launcher.typeface, 0);
        this.leftPanel.addView(localPrevtap);
        localPrevtap.setOnClickListener(new SecondarySettingsClickListener(this, context));
        AmPmClock localNextinfotxt = new AmPmClock(context, Launcher.prefs);
        RelativeLayout.LayoutParams localPreviousClick = new RelativeLayout.LayoutParams(
                localLabelDist, localTextGap);
        localNextinfotxt.setLayoutParams(localPreviousClick);
        localPreviousClick.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localNextinfotxt.setY(Launcher.widthHalf - Launcher.widthTwelfth - localLabelDist * 5 / 8
                + localTextGap - Launcher.quarterUnit);
        localNextinfotxt.setGravity(Gravity.CENTER);
        localNextinfotxt.setTextColor(Color.WHITE);
        localNextinfotxt.setEllipsize(TextUtils.TruncateAt.END);
        localNextinfotxt.setMaxLines(1);
        LauncherUtils.applyTextStyle(localNextinfotxt, Launcher.subTextSize, Launcher.typeface, 0);
        this.leftPanel.addView(localNextinfotxt);
        localNextinfotxt.setOnClickListener(new TertiarySettingsClickListener(this, context));
        return this.leftPanel;
    }

    private RelativeLayout createPlayPanel(Context context, int width, int height,
            String color) {
        int localTextGap = width / 2;
        int localLabelDist = width * 3 / 4;
        this.playPanel = new MultiRingView(context, width, height, color,
                Launcher.widthTwoFifths, 0.0F, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(
                width, height);
        this.playPanel.setLayoutParams(localBucket);
        this.playPanel.setX(Launcher.widthTwoFifths);
        this.playPanel.setBackgroundColor(Color.TRANSPARENT);
        int localPadding = Launcher.oneAndHalfUnits + Launcher.sixthUnit;
        Launcher.playPauseIconSecondary = new ImageView(context);
        RelativeLayout.LayoutParams localTexparam = new RelativeLayout.LayoutParams(
                localLabelDist, localLabelDist);
        Launcher.playPauseIconSecondary.setLayoutParams(localTexparam);
        localTexparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.playPauseIconSecondary.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.sideWidth
                - Launcher.widthFifth - localLabelDist / 2);
        Launcher.playPauseIconSecondary.setPadding(localPadding, localPadding,
                localPadding, localPadding);
        Launcher.playPauseIconSecondary.setImageResource(R.drawable.play);
        this.playPanel.addView(Launcher.playPauseIconSecondary);
        Launcher.playPauseIconSecondary.setOnClickListener(new PlayPauseClickListener(this, context));
        this.playLabel = new TextView(context);
        RelativeLayout.LayoutParams localTextParams = new RelativeLayout.LayoutParams(
                width, width);
        this.playLabel.setLayoutParams(localTextParams);
        this.playLabel.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.widthTwelfth
                - localTextGap);
        this.playLabel.setTextColor(Color.WHITE);
        this.playLabel.setEllipsize(TextUtils.TruncateAt.END);
        this.playLabel.setMaxLines(1);
        this.playLabel.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(this.playLabel, Launcher.largeSize, Launcher.typeface, 0);
        this.playPanel.addView(this.playLabel);
        this.playLabel.setOnClickListener(new SettingsFallbackClickListener(this, context));
        return this.playPanel;
    }

    private RelativeLayout createMiddlePanel(Context context, int width, int height,
            String color) {
        this.middlePanel = new MultiRingView(context, width, height, color,
                Launcher.widthFifthPlusHalf, Launcher.heightHalf, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams localParams = new RelativeLayout.LayoutParams(width, height);
        this.middlePanel.setLayoutParams(localParams);
        this.middlePanel.setX(Launcher.widthFifthPlusHalf);
        this.middlePanel.setY(Launcher.heightHalf);
        this.middlePanel.setBackgroundColor(Color.TRANSPARENT);
        return this.middlePanel;
    }

    private RelativeLayout createPreviousPanel(Context context, int width, int height,
            String color) {
        int localLabelDist = width * 3 / 4;
        this.previousPanel = new MultiRingView(context, width, height, color,
                Launcher.widthFifthPlusHalf, 0.0F, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(
                width, height);
        this.previousPanel.setLayoutParams(localBucket);
        this.previousPanel.setX(Launcher.widthFifthPlusHalf);
        this.previousPanel.setBackgroundColor(Color.TRANSPARENT);
        int localPadding = Launcher.doubleUnit;
        ImageView localPrevimg = new ImageView(context);
        RelativeLayout.LayoutParams localTexparam = new RelativeLayout.LayoutParams(
                localLabelDist, localLabelDist);
        localPrevimg.setLayoutParams(localTexparam);
        localTexparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localPrevimg.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.sideWidth
                - Launcher.widthFifth - localLabelDist / 4);
        localPrevimg.setPadding(localPadding, localPadding, localPadding, localPadding);
        localPrevimg.setImageResource(R.drawable.previous);
        this.previousPanel.addView(localPrevimg);
        localPrevimg.setOnClickListener(new StoragePermissionToggleListener(this, context));
        RelativeLayout localNextimg = new RelativeLayout(context);
        RelativeLayout.LayoutParams localTexlay = new RelativeLayout.LayoutParams(
                localLabelDist, localLabelDist);
        localNextimg.setLayoutParams(localTexlay);
        localTexlay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localNextimg.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.widthTwelfth
                - Launcher.unitSize);
        this.previousPanel.addView(localNextimg);
        int localClicktap = Launcher.oneAndHalfUnits + Launcher.quarterUnit;
        ImageView localShuffleimg = new ImageView(context);
        localShuffleimg
                .setLayoutParams(new RelativeLayout.LayoutParams(localLabelDist, localLabelDist));
        localShuffleimg.setImageResource(R.drawable.shuffle_white);
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true))
            localShuffleimg.setColorFilter(Color.parseColor("#" + color));
        else
            localShuffleimg.setColorFilter(-1);
        localShuffleimg.setPadding(localClicktap, localClicktap, localClicktap, localClicktap);
        localNextimg.addView(localShuffleimg);
        localNextimg.setOnClickListener(new ColorFilterToggleListener(this, localShuffleimg,
                color));
        return this.previousPanel;
    }

    private RelativeLayout createSettingsWheel(Context context, int width, int height,
            String color) {
        int halfWidth = width / 2;
        int quarterWidth = width / 4;
        int iconSize = width / 6;
        int eighthWidth = width / 8;
        int iconOffset = width / 14;
        int halfHeight = height / 2;
        int sixthHeight = height / 6;
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(width,
                height);
        layout.setLayoutParams(layout_params);
        layout.setX(-halfWidth);
        layout.setY(Launcher.oneAndHalfUnits);
        this.rotateIn = new RotateAnimation(-180.0F, 0.0F, halfWidth, halfHeight);
        this.rotateIn.setInterpolator(new LinearInterpolator());
        this.rotateIn.setDuration(800L);
        this.rotateIn.setFillEnabled(true);
        this.rotateIn.setFillAfter(true);
        this.rotateOut = new RotateAnimation(0.0F, -180.0F, halfWidth, halfHeight);
        this.rotateOut.setDuration(800L);
        this.rotateOut.setInterpolator(new LinearInterpolator());
        this.rotateOut.setFillEnabled(true);
        this.rotateOut.setFillAfter(true);
        this.settingsWheel = new RelativeLayout(context);
        RelativeLayout.LayoutParams localWheelparam = new RelativeLayout.LayoutParams(
                width, height);
        this.settingsWheel.setLayoutParams(localWheelparam);
        this.settingsWheel.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(this.settingsWheel);
        this.settingsWheel.setVisibility(View.INVISIBLE);
        this.settingsWheel.startAnimation(this.rotateOut);
        Launcher.prefs.edit().putBoolean(LauncherState.toolsOpenKey, false).apply();
        RelativeLayout localSettingsparam = new RelativeLayout(appContext);
        localSettingsparam.setLayoutParams(new RelativeLayout.LayoutParams(quarterWidth, quarterWidth));
        localSettingsparam.setBackgroundColor(Color.TRANSPARENT);
        localSettingsparam.setX(halfWidth + Launcher.halfUnit);
        localSettingsparam.setY(Launcher.heightTenth);
        layout.addView(localSettingsparam);
        GradientDrawable circle1 = new GradientDrawable();
        circle1.setShape(GradientDrawable.OVAL);
        circle1.setColor(Color.parseColor("#4D" + color));
        circle1.setStroke(Launcher.quarterUnit, Color.parseColor("#" + color));
        localSettingsparam.setBackgroundDrawable(circle1);
        int padding = Launcher.threeQuarterUnit;
        ImageView localSettingimg = new ImageView(context);
        RelativeLayout.LayoutParams localSettingimgparam = new RelativeLayout.LayoutParams(quarterWidth, quarterWidth);
        localSettingimg.setLayoutParams(localSettingimgparam);
        localSettingimgparam.addRule(RelativeLayout.CENTER_VERTICAL);
        localSettingimg.setImageResource(R.drawable.tools_white);
        localSettingimg.setPadding(padding, padding, padding, padding);
        localSettingsparam.addView(localSettingimg);
        localSettingimg.setOnClickListener(new ToggleVisibilityListener(this));
        // The four toggle buttons sit on an arc around the wheel's centre.
        double centerX = halfWidth;
        double radius = halfWidth - eighthWidth;
        double centerY = halfHeight;
        Double bluetoothClick = Double.valueOf(centerX + Math.cos(-1.1780972450961724) * radius);
        Double bluetoothRClick = Double.valueOf(Math.sin(-1.1780972450961724) * radius + centerY);
        RelativeLayout btCircle = new RelativeLayout(context);
        btCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, sixthHeight));
        btCircle.setX(bluetoothClick.intValue() - iconOffset);
        btCircle.setY(bluetoothRClick.intValue() - iconOffset);
        settingsWheel.addView(btCircle);
        GradientDrawable btbgd = new GradientDrawable();
        btbgd.setStroke(0, Color.parseColor("#" + color));
        btbgd.setColor(Color.BLACK);
        btbgd.setShape(GradientDrawable.OVAL);
        btCircle.setBackgroundDrawable(btbgd);
        bluetoothIcon = new ImageView(context);
        RelativeLayout.LayoutParams btimgParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        this.bluetoothIcon.setLayoutParams(btimgParam);
        this.bluetoothIcon.setImageResource(R.drawable.bt_white_on);
        btCircle.addView(this.bluetoothIcon);
        this.bluetoothIcon.setOnClickListener(new BluetoothSettingsClickListener(this, context));
        Double wifiClick = Double.valueOf(centerX + Math.cos(-0.39269908169872414) * radius);
        Double wifiRClick = Double.valueOf(centerY + Math.sin(-0.39269908169872414) * radius);
        RelativeLayout wifiCircle = new RelativeLayout(context);
        wifiCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        wifiCircle.setX(wifiClick.intValue() - iconOffset);
        wifiCircle.setY(wifiRClick.intValue() - iconOffset);
        settingsWheel.addView(wifiCircle);
        wifiCircle.setBackgroundDrawable(btbgd);
        wifiIcon = new ImageView(context);
        RelativeLayout.LayoutParams wifiimgParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        wifiIcon.setLayoutParams(wifiimgParam);
        wifiIcon.setImageResource(R.drawable.wifi_white);
        wifiCircle.addView(wifiIcon);
        wifiIcon.setOnClickListener(new WifiSettingsClickListener(this, context));
        Double dataClick = Double.valueOf(Math.cos(0.39269908169872414) * radius + centerX);
        Double dataRClick = Double.valueOf(centerY + Math.sin(0.39269908169872414) * radius);
        RelativeLayout dataCircle = new RelativeLayout(context);
        dataCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        dataCircle.setX(dataClick.intValue() - iconOffset);
        dataCircle.setY(dataRClick.intValue() - iconOffset);
        settingsWheel.addView(dataCircle);
        dataCircle.setBackgroundDrawable(btbgd);
        dataIcon = new ImageView(context);
        RelativeLayout.LayoutParams dataimgParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        dataIcon.setLayoutParams(dataimgParam);
        dataIcon.setImageResource(R.drawable.data_white);
        dataCircle.addView(dataIcon);
        dataIcon.setOnClickListener(new DataSettingsClickListener(this));
        Double auroClick = Double.valueOf(centerX + Math.cos(1.1780972450961724) * radius);
        Double auroRClick = Double.valueOf(centerY + radius * Math.sin(1.1780972450961724));
        RelativeLayout auroCircle = new RelativeLayout(context);
        auroCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        auroCircle.setX(auroClick.intValue() - iconOffset);
        auroCircle.setY(auroRClick.intValue() - iconOffset);
        settingsWheel.addView(auroCircle);
        auroCircle.setBackgroundDrawable(btbgd);
        aeroIcon = new ImageView(context);
        RelativeLayout.LayoutParams aeroParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        aeroIcon.setLayoutParams(aeroParam);
        aeroIcon.setImageResource(R.drawable.aero_white);
        if (LauncherUtils.isAirplaneModeOn(context))
            aeroIcon.setColorFilter(Color.parseColor("#" + color));
        else
            aeroIcon.setColorFilter(-1);
        auroCircle.addView(aeroIcon);
        aeroIcon.setOnClickListener(new AirplaneSettingsClickListener(this, context));
        return layout;
    }

    private RelativeLayout createBrightnessBar(Context context, int width, int height,
            String color) {
        int localEdit = height / 2;
        this.brightnessBar = new DoubleRingView(context, width, height, color,
                Launcher.widthFourFifths, localEdit, 2.0F, Launcher.twoAndHalfUnits);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(width, height);
        this.brightnessBar.setLayoutParams(localBucket);
        this.brightnessBar.setX(Launcher.widthFourFifths);
        this.brightnessBar.setY(localEdit);
        this.brightnessBar.setBackgroundColor(Color.TRANSPARENT);
        return this.brightnessBar;
    }

    private RelativeLayout createVolumeBar(Context context, int width, int height,
            String color) {
        int localEdit = height / 2;
        this.soundBar = new DoubleRingView(context, width, height, color, 0.0F,
                localEdit, 2.0F, Launcher.twoAndHalfUnits);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(width, height);
        this.soundBar.setLayoutParams(localBucket);
        this.soundBar.setY(localEdit);
        this.soundBar.setBackgroundColor(Color.TRANSPARENT);
        return this.soundBar;
    }

    private void buildTopMenu() {
        RelativeLayout controllayout = new RelativeLayout(appContext);
        controllayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controllayout
                .getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        controllayout.setY(-Launcher.halfButtonSize);
        rootLayout.addView(controllayout);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        circle.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        controllayout.setBackgroundDrawable(circle);

        int localPadding = Launcher.oneAndHalfUnits;
        ImageView settingsimg = new ImageView(appContext);
        settingsimg.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        settingsimg.setImageResource(R.drawable.settings);
        settingsimg.setPadding(localPadding, localPadding, localPadding, localPadding);
        controllayout.addView(settingsimg);
        settingsimg.setOnClickListener(new ReplaceViewClickListener(this));

        int localSensimg = Launcher.iconBoxSize + Launcher.halfUnit;
        RelativeLayout sensorimg = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams sensorFade = new RelativeLayout.LayoutParams(localSensimg,
                localSensimg);
        sensorimg.setLayoutParams(sensorFade);
        sensorimg.setBackgroundColor(Color.TRANSPARENT);
        sensorimg.setX(Launcher.screenWidth - Launcher.buttonSize - Launcher.unitSize);
        sensorimg.setY(Launcher.heightTenth + Launcher.unitSize);
        rootLayout.addView(sensorimg);

        GradientDrawable backpressback = new GradientDrawable();
        backpressback.setShape(GradientDrawable.OVAL);
        backpressback.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        backpressback.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        sensorimg.setBackgroundDrawable(backpressback);

        int sensorPadding = Launcher.oneAndHalfUnits;
        clockIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams backimgpadding = new RelativeLayout.LayoutParams(
                localSensimg, localSensimg);
        clockIcon.setLayoutParams(backimgpadding);
        backimgpadding.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            clockIcon.setImageResource(R.drawable.clock);
        } else {
            clockIcon.setImageResource(R.drawable.music_node);
        }
        clockIcon
                .setPadding(sensorPadding, sensorPadding, sensorPadding, sensorPadding);
        sensorimg.addView(clockIcon);
        clockIcon.setOnClickListener(new ClockToggleListener(this));

        RelativeLayout menugap = new RelativeLayout(appContext);
        menugap.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        menugap.setBackgroundColor(Color.RED);
        menugap.setX(Launcher.doubleUnit);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) menugap
                .getLayoutParams();
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menugap.setY(-Launcher.oneAndHalfUnits);
        rootLayout.addView(menugap);

        GradientDrawable circleCapture = new GradientDrawable();
        circleCapture.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        circleCapture.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        circleCapture.setShape(GradientDrawable.OVAL);
        menugap.setBackgroundDrawable(circleCapture);
        menugap.setOnClickListener(new PagerFirstClickListener(this));

        int clickPadding = Launcher.oneAndHalfUnits;
        ImageView menuimg = new ImageView(appContext);
        menuimg.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        menuimg.setImageResource(R.drawable.menu_white);
        menuimg.setPadding(clickPadding, clickPadding, clickPadding, clickPadding);
        menugap.addView(menuimg);

        RelativeLayout temimg = new RelativeLayout(appContext);
        temimg.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        temimg.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) temimg.getLayoutParams();
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        temimg.setX(Launcher.screenWidth - Launcher.buttonSize - Launcher.doubleUnit);
        temimg.setY(-Launcher.oneAndHalfUnits);
        rootLayout.addView(temimg);

        GradientDrawable circleRev = new GradientDrawable();
        circleRev.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        circleRev.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        circleRev.setShape(GradientDrawable.OVAL);
        temimg.setBackgroundDrawable(circleRev);
        temimg.setOnClickListener(new PagerThirdClickListener(this));

        int clickLayout = Launcher.oneAndHalfUnits;
        ImageView therimg = new ImageView(appContext);
        therimg.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        therimg.setImageResource(R.drawable.weather_icon_white);
        therimg.setPadding(clickLayout, clickLayout, clickLayout, clickLayout);
        temimg.addView(therimg);
    }

    private void addCoverViews() {
        int localTexPadding = Launcher.widthFifthMinusUnit;
        int localAdj = localTexPadding / 8;
        int localCirdiame = localTexPadding * 3 / 4;
        int localPrevTV = Launcher.widthHalf - Launcher.sideWidth + Launcher.widthFifth;
        int localClickTV = localCirdiame * 3 / 4;
        int localNextImage = Launcher.widthHalf - Launcher.widthTwelfth - localClickTV
                - Launcher.unitSize;
        this.middlePanel.addView(createMenuButton(appContext, localCirdiame, localCirdiame,
                localAdj, localPrevTV - localClickTV, Launcher.tiles.get(0), Launcher.unitSize));
        this.middlePanel.addView(createMenuButton(appContext, localCirdiame, localCirdiame,
                localAdj, localNextImage, Launcher.tiles.get(1), Launcher.unitSize));
        this.leftPanel.addView(createMenuButton(appContext, localCirdiame, localCirdiame, localAdj,
                Launcher.widthHalf - Launcher.sideWidth + Launcher.widthFifth - localCirdiame / 2,
                Launcher.tiles.get(4), Launcher.unitSize));
        int localPlaytap = Launcher.widthHalf - Launcher.sideWidth + Launcher.widthFifth
                - localClickTV;
        int localListImage = Launcher.widthHalf - Launcher.widthTwelfth - localClickTV
                - Launcher.unitSize;
        this.rightPanel.addView(createMenuButton(appContext, localCirdiame, localCirdiame,
                localAdj, localPlaytap, Launcher.tiles.get(2), Launcher.unitSize));
        this.rightPanel.addView(createMenuButton(appContext, localCirdiame, localCirdiame,
                localAdj, localListImage, Launcher.tiles.get(3), Launcher.unitSize));
    }

    @Override
    public void onStart() {
        super.onStart();
        updateTask.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(updateTask);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container != null)
            appContext = container.getContext();
        else
            appContext = null;
        Launcher.prefs.edit().putBoolean(LauncherState.songCompletedKey, false).apply();
        this.rootLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.rootLayout.setLayoutParams(localBucket);
        this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        this.rootLayout.addView(createSettingsWheel(appContext,
                Launcher.screenWidth * 3 / 8 + Launcher.largeSize, Launcher.heightQuarter,
                Launcher.themeColor), 0);
        this.rootLayout.addView(createVolumeBar(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 1);
        this.rootLayout.addView(createVolumeControl(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 2);
        this.rootLayout.addView(createPreviousPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 3);
        this.rootLayout.addView(createMiddlePanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 4);
        this.rootLayout.addView(createPlayPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 5);
        this.rootLayout.addView(createLeftPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 6);
        this.rootLayout.addView(createRepeatPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 7);
        this.rootLayout.addView(createRightPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 8);
        this.rootLayout.addView(createBrightnessBar(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 9);
        this.rootLayout.addView(createBrightnessControl(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 10);
        int batterySize = Launcher.screenWidth * 5 / 8 + Launcher.widthTwelfth;
        this.rootLayout.addView(createBatteryLayout(appContext, batterySize, batterySize,
                Launcher.heightHalf - batterySize / 2), 11);
        int clockSize = Launcher.widthHalf + Launcher.largeSize;
        int clockTop = Launcher.heightHalf - clockSize / 2;
        this.rootLayout.addView(createTitleLayout(appContext, clockSize, clockSize, clockTop), 12);
        this.rootLayout.addView(createCoverLayout(appContext, clockSize, clockSize, clockTop), 13);
        buildTopMenu();
        soundBar.startAnimation(Launcher.slideInFromLeftAnim);
        volumeControl.startAnimation(Launcher.slideInFromLeftAnim);
        previousPanel.startAnimation(Launcher.slideDownFirstAnim);
        this.playPanel.startAnimation(Launcher.slideDownSecondAnim);
        repeatPanel.startAnimation(Launcher.slideDownThirdAnim);
        middlePanel.startAnimation(Launcher.slideUpFirstAnim);
        this.leftPanel.startAnimation(Launcher.slideUpSecondAnim);
        rightPanel.startAnimation(Launcher.slideUpThirdAnim);
        brightnessBar.startAnimation(Launcher.slideInFromRightAnim);
        brightnessControl.startAnimation(Launcher.slideInFromRightAnim);
        if (Launcher.tiles == null)
            new LoadSongsTask(appContext).execute(new String[0]);
        else
            addCoverViews();

        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED)
                new LauncherUtils.SongLoadTask().execute(new Void[0]);
        } else {
            new LauncherUtils.SongLoadTask().execute(new Void[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.arguments = bundle;
        super.onCreate(bundle);
        if (getArguments() != null)
            this.position = getArguments().getInt("val");
        else
            this.position = 1;
    }

    private static RelativeLayout createCoverLayout(Context context, int width, int height,
                                                    int top) {
        int localAlbumClick = width / 2;
        int localTextTitle = height / 2;
        int localTextBar = height / 8;
        int localTextArtist = width * 3 / 4;
        int localTextP = (localAlbumClick - width / 23) * 2;
        bottomPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams localArtparam = new RelativeLayout.LayoutParams(
                localTextP, localTextP);
        bottomPanel.setLayoutParams(localArtparam);
        localArtparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomPanel.setY(top + (width - localTextP) / 2);
        if (Launcher.prefs.getBoolean(LauncherState.musicOnKey, true))
            bottomPanel.setVisibility(View.VISIBLE);
        else
            bottomPanel.setVisibility(View.INVISIBLE);
        coverLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams localImageparam = new RelativeLayout.LayoutParams(
                localTextP, localTextP);
        coverLayout.setLayoutParams(localImageparam);
        coverLayout.setBackgroundColor(Color.TRANSPARENT);
        bottomPanel.addView(coverLayout);
        coverLayout.setOnClickListener(new StoragePermissionClickListener(context));
        RelativeLayout blackblock = new RelativeLayout(context);
        blackblock.setLayoutParams(new RelativeLayout.LayoutParams(localTextP, localTextP));
        coverLayout.addView(blackblock);
        GradientDrawable circle = new GradientDrawable();
        circle.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        circle.setColor(Color.BLACK);
        circle.setShape(GradientDrawable.OVAL);
        coverLayout.setBackgroundDrawable(circle);
        blackblock.setBackgroundDrawable(circle);
        Launcher.albumArtViewSecondary = new ImageView(context);
        RelativeLayout.LayoutParams localArtIMparam = new RelativeLayout.LayoutParams(
                localTextP, localTextP);
        Launcher.albumArtViewSecondary.setLayoutParams(localArtIMparam);
        localArtIMparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.albumArtViewSecondary.setImageResource(R.drawable.google_play_music);
        Launcher.albumArtViewSecondary.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Launcher.albumArtViewSecondary.setAdjustViewBounds(true);
        coverLayout.addView(Launcher.albumArtViewSecondary);
        RelativeLayout greyblock = new RelativeLayout(context);
        greyblock.setLayoutParams(new RelativeLayout.LayoutParams(localTextP, localTextP));
        coverLayout.addView(greyblock);
        GradientDrawable circle2 = new GradientDrawable();
        circle2.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        circle2.setColor(Color.parseColor("#99000000"));
        circle2.setShape(GradientDrawable.OVAL);
        coverLayout.setBackgroundDrawable(circle2);
        greyblock.setBackgroundDrawable(circle2);
        coverLayout.addView(
                createTimeLayout(context, localAlbumClick, localTextBar, height
                        * 3 / 4 - Launcher.unitSize));
        int lineHeight = height / 10;
        Launcher.songTitleTextSecondary = new TextView(context);
        RelativeLayout.LayoutParams localParam = new RelativeLayout.LayoutParams(
                localTextArtist, lineHeight);
        Launcher.songTitleTextSecondary.setLayoutParams(localParam);
        localParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int localTitleY = localTextTitle - lineHeight - Launcher.unitSize;
        Launcher.songTitleTextSecondary.setY(localTitleY);
        Launcher.songTitleTextSecondary.setText(context.getResources().getString(R.string.unknown));
        Launcher.songTitleTextSecondary.setTextColor(Color.WHITE);
        Launcher.songTitleTextSecondary.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        Launcher.songTitleTextSecondary.setSingleLine(true);
        Launcher.songTitleTextSecondary.setMarqueeRepeatLimit(500);
        Launcher.songTitleTextSecondary.setSelected(true);
        Launcher.songTitleTextSecondary.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.songTitleTextSecondary, Launcher.marqueeTextSize, Launcher.typeface, 0);
        coverLayout.addView(Launcher.songTitleTextSecondary);
        Launcher.singerTextSecondary = new TextView(context);
        RelativeLayout.LayoutParams artistTParam = new RelativeLayout.LayoutParams(
                localTextArtist, lineHeight);
        Launcher.singerTextSecondary.setLayoutParams(artistTParam);
        artistTParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.singerTextSecondary.setY(localTextTitle);
        Launcher.singerTextSecondary.setText(context.getResources().getString(R.string.unknown));
        Launcher.singerTextSecondary.setTextColor(Color.WHITE);
        Launcher.singerTextSecondary.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        Launcher.singerTextSecondary.setSingleLine(true);
        Launcher.singerTextSecondary.setMarqueeRepeatLimit(500);
        Launcher.singerTextSecondary.setSelected(true);
        Launcher.singerTextSecondary.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.singerTextSecondary, Launcher.marqueeTextSize, Launcher.typeface, 0);
        coverLayout.addView(Launcher.singerTextSecondary);
        Launcher.songPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootparam = new RelativeLayout.LayoutParams(Launcher.screenWidth,
                Launcher.screenHeight);
        Launcher.songPanel.setLayoutParams(rootparam);
        Launcher.songPanel.setVisibility(View.INVISIBLE);
        Launcher.songPanel.setBackgroundColor(Color.WHITE);
        Launcher.mainBackground.addView(Launcher.songPanel);
        Launcher.songPanel.setOnClickListener(new NoOpClickListener());
        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, Launcher.buttonSize);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tv.setLayoutParams(textParams);
        tv.setId(R.id.all_song_tv_id);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#" + Launcher.themeColor));
        tv.setText(R.string.all_Songs);
        tv.setPadding(0, 0, 0, 0);
        LauncherUtils.applyTextStyle(tv, LauncherState.sizeDiv18, Launcher.typeface, 0);
        tv.setTextColor(Color.WHITE);
        Launcher.songPanel.addView(tv);
        Launcher.songListView = new ListView(context);
        RelativeLayout.LayoutParams islistParams = new RelativeLayout.LayoutParams(
                Launcher.screenWidth - Launcher.sideWidth, Launcher.screenHeight);
        islistParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        islistParams.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        Launcher.songListView.setLayoutParams(islistParams);
        Launcher.songListView.setVerticalScrollBarEnabled(false);
        Launcher.songPanel.addView(Launcher.songListView);
        Launcher.songLetterIndex = new LetterIndexView(context);
        RelativeLayout.LayoutParams isgridParams = new RelativeLayout.LayoutParams(Launcher.sideWidth,
                Launcher.screenHeight);
        isgridParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        isgridParams.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        Launcher.songLetterIndex.setLayoutParams(isgridParams);
        Launcher.songPanel.addView(Launcher.songLetterIndex);
        Launcher.emptyStateText = new TextView(context);
        RelativeLayout.LayoutParams listemptyParams = new RelativeLayout.LayoutParams(-2,
                -2);
        listemptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.emptyStateText.setLayoutParams(listemptyParams);
        Launcher.emptyStateText.setVisibility(View.GONE);
        Launcher.emptyStateText.setText(R.string.no_song_in_the_list);
        LauncherUtils.applyTextStyle(Launcher.emptyStateText, LauncherState.sizeDiv16, Launcher.typeface, 0);
        Launcher.emptyStateText.setTextColor(Color.BLACK);
        Launcher.songPanel.addView(Launcher.emptyStateText);
        Launcher.letterBubbleText = new TextView(context);
        RelativeLayout.LayoutParams Itextparam = new RelativeLayout.LayoutParams(
                Launcher.letterBoxSize, Launcher.letterBoxSize);
        Itextparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.letterBubbleText.setLayoutParams(Itextparam);
        Launcher.letterBubbleText.setVisibility(View.GONE);
        Launcher.letterBubbleText.setText("A");
        Launcher.letterBubbleText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.letterBubbleText, Launcher.letterTextSize, Launcher.typeface, 0);
        Launcher.letterBubbleText.setTextColor(Color.WHITE);
        Launcher.songPanel.addView(Launcher.letterBubbleText);
        GradientDrawable Icircle = new GradientDrawable();
        Icircle.setShape(GradientDrawable.OVAL);
        Icircle.setColor(Color.parseColor("#" + Launcher.themeColor));
        Launcher.letterBubbleText.setBackgroundDrawable(Icircle);
        Launcher.currentSongIndex = Launcher.prefs.getInt(LauncherState.songIndexKey, 0);
        Launcher.currentSongPosition = Launcher.prefs.getInt(LauncherState.currentSongPositionKey, 0);
        return bottomPanel;
    }

    private static RelativeLayout createTimeLayout(Context context, int width, int height,
                                                   int top) {
        RelativeLayout localPlaylayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams localPlayparam = new RelativeLayout.LayoutParams(width,
                height);
        localPlaylayout.setLayoutParams(localPlayparam);
        localPlayparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localPlaylayout.setY(top);
        localPlaylayout.setGravity(Gravity.CENTER);
        localPlaylayout.setOnClickListener(new StoragePermissionRequestListener(context));
        localPlaylayout.addView(createTimeView(context));

        return localPlaylayout;
    }

    private static RelativeLayout createTitleLayout(Context context, int width, int height,
                                                    int top) {
        int localAlbumClick = height / 2;
        int localAlbumParam = height / 5;
        int localImaParam = height / 4;
        int localAdj = height / 7;
        int localArtistImage = width / 4;
        int localAlbumImageP = width / 6;
        RelativeLayout localClocklayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams localClockparam = new RelativeLayout.LayoutParams(width,
                height);
        localClocklayout.setLayoutParams(localClockparam);
        localClocklayout.setY(top);
        localClockparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams localTitleparam = new RelativeLayout.LayoutParams(
                width, height);
        titleLayout.setLayoutParams(localTitleparam);
        localClocklayout.addView(titleLayout);
        titleText = new TextView(context);
        RelativeLayout.LayoutParams localTextTitle = new RelativeLayout.LayoutParams(
                localArtistImage, localAlbumParam);
        titleText.setLayoutParams(localTextTitle);
        localTextTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setY(localImaParam - Launcher.quarterUnit);
        titleText.setText(LauncherUtils.getCurrentDay());
        titleText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxLines(1);
        titleText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(titleText, localAlbumImageP, Launcher.typeface, 0);
        titleLayout.addView(titleText);
        titleText.setOnClickListener(new CalendarAppsClickListener(context));
        artistText = new TextView(context);
        RelativeLayout.LayoutParams localArtistparam = new RelativeLayout.LayoutParams(
                width * 5 / 8 - Launcher.unitSize, localAdj);
        artistText.setLayoutParams(localArtistparam);
        localArtistparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        artistText.setY(Launcher.unitSize + localAlbumClick + Launcher.threeQuarterUnit);
        artistText.setText(LauncherUtils.getCurrentWeekdayName());
        artistText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
        artistText.setEllipsize(TextUtils.TruncateAt.END);
        artistText.setMaxLines(1);
        artistText.setGravity(Gravity.CENTER);
        int localSmallText = width / 14;
        LauncherUtils.applyTextStyle(artistText, localSmallText, Launcher.typeface, 0);
        titleLayout.addView(artistText);
        artistText.setOnClickListener(new CalendarAppsAltClickListener(context));
        albumText = new TextView(context);
        RelativeLayout.LayoutParams localAlbumparam = new RelativeLayout.LayoutParams(
                width * 3 / 8 + Launcher.halfUnit, localAdj);
        albumText.setLayoutParams(localAlbumparam);
        localAlbumparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        albumText.setY(localAlbumClick + Launcher.quarterUnit + localAdj);
        albumText.setText(LauncherUtils.getCurrentMonthName());
        albumText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
        albumText.setEllipsize(TextUtils.TruncateAt.END);
        albumText.setMaxLines(1);
        albumText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(albumText, localSmallText, Launcher.typeface, 0);
        titleLayout.addView(albumText);
        albumText.setOnClickListener(new CalendarAppsOtherClickListener(context));
        RelativeLayout localClock = new AnalogClock(context, width, height,
                Launcher.themeColor);
        RelativeLayout.LayoutParams localClockParam = new RelativeLayout.LayoutParams(
                width, height);
        localClock.setLayoutParams(localClockParam);
        localClockParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        localClock.setBackgroundColor(Color.TRANSPARENT);
        titleLayout.addView(localClock);
        localClock.setOnClickListener(new LauncherActionClickListener(context));
        return localClocklayout;
    }

    private static LinearLayout createTimeView(Context context) {
        Launcher.songTimeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams localTimeParam = new LinearLayout.LayoutParams(-2,
                -2);
        Launcher.songTimeLayout.setLayoutParams(localTimeParam);
        Launcher.songTimeLayout.setOrientation(0);
        Launcher.songTimeLayout.setGravity(Gravity.CENTER);
        Launcher.currentTimeText = new TextView(context);
        LinearLayout.LayoutParams localTivteparam = new LinearLayout.LayoutParams(-2,
                -2);
        localTivteparam.setMargins(Launcher.quarterUnit, 0, 0, 0);
        Launcher.currentTimeText.setLayoutParams(localTivteparam);
        Launcher.currentTimeText.setGravity(Gravity.CENTER);
        Launcher.currentTimeText.setText("00:00");
        LauncherUtils.applyTextStyle(Launcher.currentTimeText, Launcher.timeTextSize, Launcher.typeface, 0);
        Launcher.currentTimeText.setTextColor(Color.WHITE);
        Launcher.songTimeLayout.addView(Launcher.currentTimeText, 0);
        TextView localSlashText = new TextView(context);
        LinearLayout.LayoutParams localSlashParam = new LinearLayout.LayoutParams(
                -2, -2);
        localSlashText.setLayoutParams(localSlashParam);
        localSlashText.setGravity(Gravity.CENTER);
        localSlashText.setText(" / ");
        LauncherUtils.applyTextStyle(localSlashText, Launcher.timeTextSize, Launcher.typeface, 0);
        localSlashText.setTextColor(Color.WHITE);
        Launcher.songTimeLayout.addView(localSlashText, 1);
        Launcher.totalTimeText = new TextView(context);
        LinearLayout.LayoutParams localTextE = new LinearLayout.LayoutParams(-2,
                -2);
        localTextE.setMargins(0, 0, Launcher.quarterUnit, 0);
        Launcher.totalTimeText.setLayoutParams(localTextE);
        Launcher.totalTimeText.setGravity(Gravity.CENTER);
        Launcher.totalTimeText.setText("00:00");
        LauncherUtils.applyTextStyle(Launcher.totalTimeText, Launcher.timeTextSize, Launcher.typeface, 0);
        Launcher.totalTimeText.setTextColor(Color.WHITE);
        Launcher.songTimeLayout.addView(Launcher.totalTimeText, 2);
        return Launcher.songTimeLayout;
    }

    static void playPrevious(Context context) {
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true)) {
            int randomIndex = LauncherUtils.randomInt(Launcher.songList.size());
            if (randomIndex > Launcher.songList.size() || randomIndex < 0)
                return;
            Launcher.currentSongIndex = randomIndex;
            Launcher.currentSongPosition = 0;
            if (Launcher.songList.size() > 0
                    && Launcher.currentSongIndex >= 0
                    && Launcher.currentSongIndex < Launcher.songList.size())
            {
                LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex)
                        .apply();
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
            }

        } else if (Launcher.currentSongIndex - 1 >= 0) {
            if (Launcher.songList.size() > 0) {
                Launcher.currentSongIndex = (Launcher.currentSongIndex - 1);
                Launcher.currentSongPosition = 0;
                Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                if (Launcher.songTitleText != null && Launcher.singerText != null
                        && Launcher.scaleAnim != null
                        && Launcher.songTitleTextSecondary != null && Launcher.singerTextSecondary != null) {
                    Launcher.songTitleText.startAnimation(Launcher.scaleAnim);
                    Launcher.songTitleTextSecondary.startAnimation(Launcher.scaleAnim);
                    Launcher.singerText.startAnimation(Launcher.scaleAnim);
                    Launcher.singerTextSecondary.startAnimation(Launcher.scaleAnim);
                }
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
            } else {
                Toast.makeText(context,
                        context.getResources().getString(R.string.no_song_to_play),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context,
                    context.getResources().getString(
                            R.string.no_previous_song_to_play), Toast.LENGTH_SHORT).show();
        }
    }

    static void playNext(Context context) {
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true)) {
            int randomIndex = LauncherUtils.randomInt(Launcher.songList.size());
            if (randomIndex > Launcher.songList.size() || randomIndex < 0)
                return;
            Launcher.currentSongIndex = randomIndex;
            Launcher.currentSongPosition = 0;
            if (Launcher.songList.size() > 0
                    && Launcher.currentSongIndex >= 0
                    && Launcher.currentSongIndex < Launcher.songList.size())
            {
                LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
            }
        } else if (Launcher.currentSongIndex + 1 < Launcher.songList.size()) {
            Launcher.currentSongIndex = (Launcher.currentSongIndex + 1);
            Launcher.currentSongPosition = 0;
            Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
            if (Launcher.songList.size() > 0) {
                LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                if (Launcher.songTitleText != null && Launcher.singerText != null
                        && Launcher.scaleAnim != null
                        && Launcher.songTitleTextSecondary != null && Launcher.singerTextSecondary != null) {
                    Launcher.songTitleText.startAnimation(Launcher.scaleAnim);
                    Launcher.songTitleTextSecondary.startAnimation(Launcher.scaleAnim);
                    Launcher.singerText.startAnimation(Launcher.scaleAnim);
                    Launcher.singerTextSecondary.startAnimation(Launcher.scaleAnim);
                }
                Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
            } else {
                Toast.makeText(context,
                        context.getResources().getString(R.string.no_song_to_play_next),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (Launcher.songList.size() > 0) {
            Launcher.currentSongIndex = 0;
            Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
            Launcher.currentSongPosition = 0;
            LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
            Launcher.mediaPlayer.pause();
            Launcher.playPauseIconSecondary.setImageResource(R.drawable.play);
        } else {
            Toast.makeText(context,
                    context.getResources().getString(R.string.no_song_to_play_next),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static RelativeLayout createBatteryLayout(Context context, int width, int height,
                                                     int top) {
        int localPlayImageParam = height / 8;
        int localTextParam = width / 6;
        batteryLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(
                width, height);
        localBucket.addRule(RelativeLayout.CENTER_HORIZONTAL);
        batteryLayout.setY(top);
        batteryLayout.setLayoutParams(localBucket);
        float f1 = LauncherUtils.getBatteryPercent(context) * 3.6F;
        batteryLayout.addView(createProgressRing(context, f1), 0);
        batteryIcon = new ImageView(context);
        RelativeLayout.LayoutParams localTextParams = new RelativeLayout.LayoutParams(
                localTextParam, localPlayImageParam);
        batteryIcon.setLayoutParams(localTextParams);
        localTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (LauncherUtils.isCharging(context))
            batteryIcon.setImageResource(R.drawable.battery_new);
        else
            batteryIcon.setImageResource(R.drawable.battery_white);
        batteryLayout.addView(batteryIcon);
        batteryIcon.setOnClickListener(new BatteryUsageClickListener(context));
        return batteryLayout;
    }

    private RelativeLayout createRepeatPanel(Context context, int width, int height,
            String color) {
        int localLabelDist = width * 3 / 4;
        this.repeatPanel = new MultiRingView(context, width, height, color,
                Launcher.widthThreeFifths, 0.0F, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams localBucket = new RelativeLayout.LayoutParams(
                width, height);
        this.repeatPanel.setLayoutParams(localBucket);
        this.repeatPanel.setX(Launcher.widthThreeFifths);
        this.repeatPanel.setBackgroundColor(Color.TRANSPARENT);
        int localPadding = Launcher.doubleUnit;
        ImageView localNextimg = new ImageView(context);
        RelativeLayout.LayoutParams localTexparam = new RelativeLayout.LayoutParams(
                localLabelDist, localLabelDist);
        localNextimg.setLayoutParams(localTexparam);
        localTexparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localNextimg.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.sideWidth
                - Launcher.widthFifth - localLabelDist / 4);
        localNextimg.setPadding(localPadding, localPadding, localPadding, localPadding);
        localNextimg.setImageResource(R.drawable.next);
        this.repeatPanel.addView(localNextimg);
        localNextimg.setOnClickListener(new PermissionClickListener(this, context));
        RelativeLayout localPrevimg = new RelativeLayout(context);
        RelativeLayout.LayoutParams localTexlay = new RelativeLayout.LayoutParams(
                localLabelDist, localLabelDist);
        localPrevimg.setLayoutParams(localTexlay);
        localPrevimg.setBackgroundColor(Color.TRANSPARENT);
        localTexlay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        localPrevimg.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.widthTwelfth
                - Launcher.unitSize);
        this.repeatPanel.addView(localPrevimg);
        int localClicktap = Launcher.oneAndHalfUnits + Launcher.quarterUnit;
        ImageView localRepeatimg = new ImageView(context);
        localRepeatimg.setLayoutParams(
                new RelativeLayout.LayoutParams(localLabelDist, localLabelDist));
        localRepeatimg.setImageResource(R.drawable.repeat_white);
        if (Launcher.prefs.getBoolean(LauncherState.repeatOnKey, true))
            localRepeatimg.setColorFilter(Color.parseColor("#" + color));
        else
            localRepeatimg.setColorFilter(-1);
        localRepeatimg.setPadding(localClicktap, localClicktap, localClicktap, localClicktap);
        localPrevimg.addView(localRepeatimg);
        localPrevimg.setOnClickListener(new ColorToggleClickListener(this, localRepeatimg,
                color));
        return this.repeatPanel;
    }

    private static RelativeLayout createProgressRing(Context context, float sweepAngle) {
        int localInfoParam = Launcher.screenWidth * 5 / 8 + Launcher.widthTwelfth;
        RelativeLayout localTextView = new AnimatedSweepView(context, localInfoParam,
                localInfoParam, Launcher.themeColor, sweepAngle);
        RelativeLayout.LayoutParams localTexparam = new RelativeLayout.LayoutParams(
                localInfoParam, localInfoParam);
        localTextView.setLayoutParams(localTexparam);
        localTexparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        localTextView.setBackgroundColor(Color.TRANSPARENT);
        return localTextView;
    }

    private RelativeLayout createVolumeControl(Context context, int width, int height,
            String color) { //创建音量
        int localSound = width / 2;
        int localBucket = height / 2;
        int localAPI = width / 4;
        this.volumeControl = new VolumeMeter(context, width, height, color,
                Launcher.audioManager);
        RelativeLayout.LayoutParams localWheelblock = new RelativeLayout.LayoutParams(
                width, height);
        this.volumeControl.setLayoutParams(localWheelblock);
        this.volumeControl.setY(localBucket);
        this.volumeControl.setBackgroundColor(Color.TRANSPARENT);
        int localDp = Launcher.unitSize;
        ImageView localSoundimg = new ImageView(context);
        RelativeLayout.LayoutParams localSoundimgparam = new RelativeLayout.LayoutParams(
                localSound, localSound);
        localSoundimg.setLayoutParams(localSoundimgparam);
        localSoundimg.setX(width * 3 / 8);
        localSoundimgparam.addRule(RelativeLayout.CENTER_VERTICAL);
        localSoundimg.setImageResource(R.drawable.sound_icon);
        localSoundimg.setPadding(localDp, localDp, localDp, localDp);
        this.soundBar.addView(localSoundimg);
        RelativeLayout volincimg = new RelativeLayout(context);
        volincimg
                .setLayoutParams(new RelativeLayout.LayoutParams(localSound, localSound));
        volincimg.setX(localSound);
        volincimg.setY(localBucket - Launcher.widthQuarter - localAPI - Launcher.halfUnit);
        this.soundBar.addView(volincimg);
        int localVolincpad = Launcher.unitSize + Launcher.quarterUnit;

        ImageView localVolincimg = new ImageView(context);
        localVolincimg.setLayoutParams(
                new RelativeLayout.LayoutParams(localSound, localSound));
        localVolincimg.setImageResource(R.drawable.vol_increase);
        localVolincimg.setPadding(localVolincpad, localVolincpad, localVolincpad, localVolincpad);
        volincimg.addView(localVolincimg);
        volincimg.setOnClickListener(new VolumeUpClickListener(this));
        volincimg.setOnLongClickListener(new VolumeUpLongClickListener(this));

        RelativeLayout volminimg = new RelativeLayout(context);
        volminimg
                .setLayoutParams(new RelativeLayout.LayoutParams(localSound, localSound));
        volminimg.setX(localSound);
        volminimg.setY(localBucket + Launcher.widthQuarter - localAPI + Launcher.halfUnit);
        this.soundBar.addView(volminimg);
        ImageView localVolminimg = new ImageView(context);
        localVolminimg.setLayoutParams(
                new RelativeLayout.LayoutParams(localSound, localSound));
        localVolminimg.setImageResource(R.drawable.vol_reduce);
        localVolminimg.setPadding(localVolincpad, localVolincpad, localVolincpad, localVolincpad);
        volminimg.addView(localVolminimg);
        volminimg.setOnClickListener(new VolumeDownClickListener(this));
        volminimg.setOnLongClickListener(new VolumeMuteLongClickListener(this));
        return this.volumeControl;
    }

    private RelativeLayout createBrightnessControl(Context context, int width, int height,
            String color) { //创建屏幕亮度控制
        int halfWidth = width / 2;
        int quarterWidth = width / 4;
        int eighthWidth = width / 8;
        int halfHeight = height / 2;
        brightnessControl = new RingSweepView(context, width, height, color, Launcher.widthFourFifths);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        brightnessControl.setLayoutParams(params);
        brightnessControl.setX(Launcher.screenWidth * 4 / 5 + Launcher.unitSize);
        brightnessControl.setY(halfHeight);
        brightnessControl.setBackgroundColor(Color.TRANSPARENT);
        int dp = Launcher.unitSize;
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(halfWidth, halfWidth);
        imageView.setLayoutParams(imageParams);
        imageView.setX(eighthWidth);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setImageResource(R.drawable.brightness_icon);
        imageView.setPadding(dp, dp, dp, dp);
        brightnessBar.addView(imageView);

        brightness = (int) LauncherUtils.getScreenBrightness(context);
        ContentResolver cResolver = context.getContentResolver();
        Window window = Launcher.activity.getWindow();

        RelativeLayout increaseLayout = new RelativeLayout(context);
        increaseLayout.setLayoutParams(new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        increaseLayout.setBackgroundColor(Color.TRANSPARENT);
        increaseLayout.setX(Launcher.halfUnit);
        increaseLayout.setY(halfHeight - Launcher.widthQuarter - quarterWidth - Launcher.halfUnit);
        brightnessBar.addView(increaseLayout);
        int imgPadding = Launcher.unitSize + Launcher.quarterUnit;

        ImageView increaseImage = new ImageView(context);
        increaseImage.setLayoutParams(
                new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        increaseImage.setImageResource(R.drawable.vol_increase);
        increaseImage.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        increaseLayout.addView(increaseImage);
        increaseLayout.setOnClickListener(new BrightnessUpClickListener(this, context, cResolver, window));

        RelativeLayout decreaseLayout = new RelativeLayout(context);
        decreaseLayout
                .setLayoutParams(new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        decreaseLayout.setBackgroundColor(Color.TRANSPARENT);
        decreaseLayout.setX(Launcher.halfUnit);
        decreaseLayout.setY(halfHeight + Launcher.widthQuarter - quarterWidth + Launcher.halfUnit);
        brightnessBar.addView(decreaseLayout);
        ImageView decreaseImage = new ImageView(context);
        decreaseImage.setLayoutParams(
                new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        decreaseImage.setImageResource(R.drawable.vol_reduce);
        decreaseImage.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        decreaseLayout.addView(decreaseImage);
        decreaseLayout.setOnClickListener(new BrightnessDownClickListener(this, context, cResolver, window));
        return brightnessControl;
    }

    private static RelativeLayout createMenuButton(Context context, int width, int height,
            int x, int y, Tile tile, int unit) {
        int localRy = width * 3 / 4;
        RelativeLayout localRys = new RelativeLayout(context);
        localRys.setLayoutParams(new RelativeLayout.LayoutParams(width,
                height));
        localRys.setX(x);
        localRys.setY(y);
        localRys.setGravity(Gravity.CENTER);
        LauncherUtils.setTileTags(localRys, tile.getLabel(), tile.getPackageName(),
                tile.getActivityName());
        localRys.setOnClickListener(new AppIconTouchListener());
        localRys.setOnLongClickListener(new AppIconTouchListener());
        RelativeLayout localRy1 = new RelativeLayout(context);
        localRy1.setLayoutParams(
                new RelativeLayout.LayoutParams(localRy, localRy));
        localRy1.setGravity(Gravity.CENTER);
        localRys.addView(localRy1);
        int localShowLayer = Launcher.quarterUnit;
        ImageView localPlaysImg = new ImageView(context);
        localPlaysImg.setLayoutParams(
                new RelativeLayout.LayoutParams(localRy, localRy));
        int iconSizePercent = Launcher.prefs.getInt(LauncherState.iconSizeKey,
                LauncherState.defaultIconSize);
        int localIc = Launcher.doubleUnit - unit * iconSizePercent / 100;
        localPlaysImg.setPadding(localIc, localIc, localIc, localIc);
        localRy1.addView(localPlaysImg);
        LauncherUtils.loadTileIcon(context, localPlaysImg, tile.getPackageName());
        return localRys;
    }

    private RelativeLayout createRightPanel(Context context, int width, int height,
            String color) {
        this.rightPanel = new MultiRingView(context, width, height, color,
                Launcher.widthThreeFifths, Launcher.heightHalf, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams localFloatparam = new RelativeLayout.LayoutParams(
                width, height);
        this.rightPanel.setLayoutParams(localFloatparam);
        this.rightPanel.setX(Launcher.widthThreeFifths);
        this.rightPanel.setY(Launcher.heightHalf);
        this.rightPanel.setBackgroundColor(Color.TRANSPARENT);
        return this.rightPanel;
    }

    public class LoadSongsTask extends AsyncTask<String, Void, String> {
        LoadSongsTask(Context context) {
        }

        @Override
        protected String doInBackground(String... params) {
            Launcher.tiles = LauncherUtils.loadTileList(PlayerFragment.appContext);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            PlayerFragment.this.addCoverViews();
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
