/*
 * Builds the launcher's media-player page as a Fragment. onCreateView assembles one full-screen
 * RelativeLayout holding several parts: custom panel views for volume, brightness, playback and
 * app tiles, a rotating wheel of connectivity toggles, a battery ring, a clock face and an
 * album-cover disc. Most of these views are kept in static fields here or on Launcher so other
 * code can reach them without a fragment reference. Sizes come from screen-derived constants on
 * Launcher, and colours come from a six-digit hex theme string. The static playPrevious and
 * playNext move Launcher.currentSongIndex, persist it to preferences and start playback. onStart
 * and onStop run and cancel a shared Runnable, and tile shortcuts are added either at once or
 * after a background load.
 */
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
import com.lw.revolutionarylauncher2.model.WordDrawable;

public class PlayerFragment extends Fragment {

    /**
     * Layout containers assigned while the views are built; every call to onCreateView replaces
     * them with fresh instances, because the builders assign these static fields each time.
     */
    public static RelativeLayout batteryLayout, coverPanel, coverLayout, rootLayout, settingsWheel, clockLayout;

    /**
     * Icon views assigned during construction. batteryIcon's drawable depends on charging state,
     * aeroIcon's tint depends on airplane mode, and clockIcon shows one of two drawables depending
     * on musicOnKey.
     */
    public static ImageView aeroIcon, batteryIcon, bluetoothIcon, clockIcon, dataIcon, extraIcon, playlistIcon, wifiIcon;

    /**
     * Half-turn animations for the settings wheel, built in createSettingsWheel and pivoting on
     * the wheel's centre. Both set fillAfter, so the wheel keeps the end rotation of whichever
     * animation ran last.
     */
    public static RotateAnimation rotateIn, rotateOut;

    /**
     * Text views filled by createClockLayout (day, weekday, month) and createPlayPanel
     * (batteryLabel).
     */
    public static TextView monthText, weekdayText, batteryLabel, dayText;

    public static VolumeMeter volumeControl;

    /**
     * Each bar must exist before its control is built, because createVolumeControl and
     * createBrightnessControl add their icons and buttons into soundBar and brightnessBar rather
     * than into their own views.
     */
    public static DoubleRingView brightnessBar, soundBar;

    /**
     * Five panels in two rows of three positions: previous, play and repeat on top at y 0, and the
     * lower left, middle and right panels at heightHalf. Each is placed at the same x and y
     * offsets that its constructor receives.
     */
    public static MultiRingView lowerMiddlePanel, lowerLeftPanel, playPanel, previousPanel,
            repeatPanel, lowerRightPanel;

    public static RingSweepView brightnessControl;

    /**
     * Screen brightness read when the brightness control is built, truncated to int by the cast.
     */
    public static int brightness;

    /**
     * Context of the container given to onCreateView, or null when there is none. It is used by
     * buildTopMenu, by addCoverViews, by the tools button and by LoadTilesTask, none of which
     * receive a context argument.
     */
    static Context appContext;

    static Handler handler = new Handler();

    /**
     * Static like handler, so every instance of this fragment shares the one task and the one
     * queue that onStop clears.
     */
    private static Runnable updateTask = new StatusRefreshTask();

    /**
     * Holds the saved-state bundle passed to onCreate, not the fragment arguments set by
     * newInstance.
     */
    Bundle arguments;

    /**
     * The "val" argument from newInstance, or 1 when the fragment was created without arguments.
     */
    int position;

    /**
     * Stores value in the argument bundle under "val". Fragment arguments survive re-creation by
     * the system, and onCreate reads the value back into position.
     */
    public static PlayerFragment newInstance(int value) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the lower middle panel with a DigitalClock line and an AmPmClock line stacked beneath
     * it. Each line gets its own ClockTextClickListener bound to this fragment. The fifth tile is
     * added to this panel later by addCoverViews.
     */
    private RelativeLayout createLowerMiddlePanel(Context context, int width, int height,
            String color) {
        int halfWidth = width / 2;
        int threeQuarterWidth = width * 3 / 4;
        lowerMiddlePanel = new MultiRingView(context, width, height, color,
                Launcher.widthTwoFifths, Launcher.heightHalf, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width,
                height);
        lowerMiddlePanel.setLayoutParams(panelParams);
        lowerMiddlePanel.setX(Launcher.widthTwoFifths);
        lowerMiddlePanel.setY(Launcher.heightHalf);
        lowerMiddlePanel.setBackgroundColor(Color.TRANSPARENT);

        DigitalClock digitalClock = new DigitalClock(context, Launcher.prefs);
        RelativeLayout.LayoutParams digitalClockParams = new RelativeLayout.LayoutParams(
                width * 7 / 8, threeQuarterWidth);
        digitalClock.setLayoutParams(digitalClockParams);
        // addRule changes the params object the view already holds. It still takes effect because
        // the view has not been measured or laid out yet.
        digitalClockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Panel-relative top of the clock line. The AmPmClock uses the same base plus halfWidth -
        // quarterUnit, so the two tops sit halfWidth - quarterUnit + sixthUnit apart. Integer
        // division truncates: for width 160, threeQuarterWidth is 120 and 120 * 5 / 8 is 75.
        digitalClock.setY(Launcher.widthHalf - Launcher.widthTwelfth - threeQuarterWidth * 5 / 8
                - Launcher.sixthUnit);
        digitalClock.setGravity(Gravity.CENTER);
        digitalClock.setTextColor(Color.WHITE);
        digitalClock.setEllipsize(TextUtils.TruncateAt.END);
        digitalClock.setMaxLines(1);
        LauncherUtils.applyTextStyle(digitalClock, Launcher.titleSize, Launcher.typeface, 0);
        lowerMiddlePanel.addView(digitalClock);
        digitalClock.setOnClickListener(new ClockTextClickListener(this, context));
        AmPmClock amPmClock = new AmPmClock(context, Launcher.prefs);
        RelativeLayout.LayoutParams amPmClockParams = new RelativeLayout.LayoutParams(
                threeQuarterWidth, halfWidth);
        amPmClock.setLayoutParams(amPmClockParams);
        amPmClockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        amPmClock.setY(Launcher.widthHalf - Launcher.widthTwelfth - threeQuarterWidth * 5 / 8
                + halfWidth - Launcher.quarterUnit);
        amPmClock.setGravity(Gravity.CENTER);
        amPmClock.setTextColor(Color.WHITE);
        amPmClock.setEllipsize(TextUtils.TruncateAt.END);
        amPmClock.setMaxLines(1);
        LauncherUtils.applyTextStyle(amPmClock, Launcher.subTextSize, Launcher.typeface, 0);
        lowerMiddlePanel.addView(amPmClock);
        amPmClock.setOnClickListener(new ClockTextClickListener(this, context));
        return lowerMiddlePanel;
    }

    /**
     * Builds the top middle panel with the play/pause icon and the battery label. The icon is
     * stored in Launcher.playPauseIconSecondary and starts on the play drawable; playPrevious and
     * playNext later switch it between play and pause.
     */
    private RelativeLayout createPlayPanel(Context context, int width, int height,
            String color) {
        int halfWidth = width / 2;
        int threeQuarterWidth = width * 3 / 4;
        playPanel = new MultiRingView(context, width, height, color,
                Launcher.widthTwoFifths, 0.0F, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                width, height);
        playPanel.setLayoutParams(panelParams);
        playPanel.setX(Launcher.widthTwoFifths);
        playPanel.setBackgroundColor(Color.TRANSPARENT);
        // The inset shrinks the drawn image inside its square box of threeQuarterWidth per side;
        // larger padding gives a smaller visible icon.
        int padding = Launcher.oneAndHalfUnits + Launcher.sixthUnit;
        Launcher.playPauseIconSecondary = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                threeQuarterWidth, threeQuarterWidth);
        Launcher.playPauseIconSecondary.setLayoutParams(iconParams);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Vertical position is derived from screen-centre and side-width constants; horizontal
        // centring comes from the CENTER_HORIZONTAL rule added above.
        Launcher.playPauseIconSecondary.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.sideWidth
                - Launcher.widthFifth - threeQuarterWidth / 2);
        Launcher.playPauseIconSecondary.setPadding(padding, padding,
                padding, padding);
        Launcher.playPauseIconSecondary.setImageResource(R.drawable.play);
        playPanel.addView(Launcher.playPauseIconSecondary);
        WordDrawable.show(Launcher.playPauseIconSecondary, "Play/Pause");
        Launcher.playPauseIconSecondary.setOnClickListener(new PlayPauseClickListener(this, context));
        // A square label, width by width, whose text is not set here; taps on it go to
        // SettingsFallbackClickListener.
        batteryLabel = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                width, width);
        batteryLabel.setLayoutParams(labelParams);
        batteryLabel.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.widthTwelfth
                - halfWidth);
        batteryLabel.setTextColor(Color.WHITE);
        batteryLabel.setEllipsize(TextUtils.TruncateAt.END);
        batteryLabel.setMaxLines(1);
        batteryLabel.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(batteryLabel, Launcher.largeSize, Launcher.typeface, 0);
        playPanel.addView(batteryLabel);
        batteryLabel.setOnClickListener(new SettingsFallbackClickListener(this, context));
        return playPanel;
    }

    /**
     * Lower-left panel, built empty. Its two tiles arrive through addCoverViews once
     * Launcher.tiles is available.
     */
    private RelativeLayout createLowerLeftPanel(Context context, int width, int height,
            String color) {
        lowerLeftPanel = new MultiRingView(context, width, height, color,
                Launcher.widthFifthPlusHalf, Launcher.heightHalf, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, height);
        lowerLeftPanel.setLayoutParams(panelParams);
        lowerLeftPanel.setX(Launcher.widthFifthPlusHalf);
        lowerLeftPanel.setY(Launcher.heightHalf);
        lowerLeftPanel.setBackgroundColor(Color.TRANSPARENT);
        return lowerLeftPanel;
    }

    /**
     * Builds the top-left panel with the previous-track icon and a shuffle toggle. It mirrors
     * createRepeatPanel, which uses the same offsets for the next icon and the repeat toggle.
     */
    private RelativeLayout createPreviousPanel(Context context, int width, int height,
            String color) {
        int threeQuarterWidth = width * 3 / 4;
        previousPanel = new MultiRingView(context, width, height, color,
                Launcher.widthFifthPlusHalf, 0.0F, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                width, height);
        previousPanel.setLayoutParams(panelParams);
        previousPanel.setX(Launcher.widthFifthPlusHalf);
        previousPanel.setBackgroundColor(Color.TRANSPARENT);
        int padding = Launcher.doubleUnit;
        ImageView previousIcon = new ImageView(context);
        RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(
                threeQuarterWidth, threeQuarterWidth);
        previousIcon.setLayoutParams(previousParams);
        previousParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        previousIcon.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.sideWidth
                - Launcher.widthFifth - threeQuarterWidth / 4);
        previousIcon.setPadding(padding, padding, padding, padding);
        previousIcon.setImageResource(R.drawable.previous);
        WordDrawable.show(previousIcon, "Previous");
        previousPanel.addView(previousIcon);
        previousIcon.setOnClickListener(new PreviousSongClickListener(this, context));
        // The toggle is a container holding the icon, so the click listener sits on the container
        // and the icon only shows state.
        RelativeLayout shuffleButton = new RelativeLayout(context);
        RelativeLayout.LayoutParams shuffleParams = new RelativeLayout.LayoutParams(
                threeQuarterWidth, threeQuarterWidth);
        shuffleButton.setLayoutParams(shuffleParams);
        shuffleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shuffleButton.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.widthTwelfth
                - Launcher.unitSize);
        previousPanel.addView(shuffleButton);
        int shufflePadding = Launcher.oneAndHalfUnits + Launcher.quarterUnit;
        ImageView shuffleIcon = new ImageView(context);
        shuffleIcon
                .setLayoutParams(new RelativeLayout.LayoutParams(threeQuarterWidth, threeQuarterWidth));
        shuffleIcon.setImageResource(R.drawable.shuffle_white);
        // The shuffle flag counts as on when the key has never been written (default true). The
        // listener receives the icon and the colour so it can re-tint the icon when shuffle
        // changes.
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true))
            shuffleIcon.setColorFilter(Color.parseColor("#" + color));
        else
            shuffleIcon.setColorFilter(Color.WHITE);
        shuffleIcon.setPadding(shufflePadding, shufflePadding, shufflePadding, shufflePadding);
        shuffleButton.addView(shuffleIcon);
        WordDrawable.show(shuffleIcon, "Shuffle");
        shuffleButton.setOnClickListener(new ShuffleToggleListener(this, shuffleIcon,
                color));
        return previousPanel;
    }

    /**
     * Builds the wheel of four connectivity toggles plus the tools button that opens and closes
     * it. The returned layout is shifted so the wheel's centre sits on the parent's left edge. The
     * wheel starts hidden and turned away. SettingsWheelToggleListener later plays rotateIn or
     * rotateOut about that same centre.
     */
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
                height);
        layout.setLayoutParams(layoutParams);
        // The wheel's centre is at (halfWidth, halfHeight) inside this layout. Moving the layout
        // left by halfWidth puts that centre on the parent's left edge, so only the right half of
        // the wheel can show.
        layout.setX(-halfWidth);
        layout.setY(Launcher.oneAndHalfUnits);
        // Pivot values are absolute pixels inside the wheel. rotateIn turns from -180 to 0 degrees
        // and rotateOut turns the opposite way, each over 800 ms at a constant rate.
        rotateIn = new RotateAnimation(-180.0F, 0.0F, halfWidth, halfHeight);
        rotateIn.setInterpolator(new LinearInterpolator());
        rotateIn.setDuration(800L);
        rotateIn.setFillEnabled(true);
        rotateIn.setFillAfter(true);
        rotateOut = new RotateAnimation(0.0F, -180.0F, halfWidth, halfHeight);
        rotateOut.setDuration(800L);
        rotateOut.setInterpolator(new LinearInterpolator());
        rotateOut.setFillEnabled(true);
        rotateOut.setFillAfter(true);
        settingsWheel = new RelativeLayout(context);
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(
                width, height);
        settingsWheel.setLayoutParams(wheelParams);
        settingsWheel.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(settingsWheel);
        // Starting rotateOut on the hidden wheel leaves it at the turned-away end state, through
        // fillAfter. Writing toolsOpenKey as false makes the stored flag match, so every rebuild
        // opens with the wheel closed.
        settingsWheel.setVisibility(View.INVISIBLE);
        settingsWheel.startAnimation(rotateOut);
        Launcher.prefs.edit().putBoolean(LauncherState.toolsOpenKey, false).apply();
        // Uses appContext rather than the context argument. onCreateView passes appContext as that
        // argument, so both are the same object there.
        RelativeLayout toolsButton = new RelativeLayout(appContext);
        toolsButton.setLayoutParams(new RelativeLayout.LayoutParams(quarterWidth, quarterWidth));
        toolsButton.setBackgroundColor(Color.TRANSPARENT);
        // Placed at halfWidth + halfUnit inside a layout shifted by -halfWidth, so the button ends
        // up halfUnit from the parent's left edge.
        toolsButton.setX(halfWidth + Launcher.halfUnit);
        toolsButton.setY(Launcher.heightTenth);
        layout.addView(toolsButton);
        GradientDrawable toolsBackground = new GradientDrawable();
        toolsBackground.setShape(GradientDrawable.OVAL);
        // Color.parseColor reads "#4D" + color as #AARRGGBB and "#" + color as #RRGGBB. color must
        // therefore be exactly six hex digits; any other length makes parseColor throw
        // IllegalArgumentException.
        toolsBackground.setColor(Color.parseColor("#4D" + color));
        toolsBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + color));
        toolsButton.setBackgroundDrawable(toolsBackground);
        int padding = Launcher.threeQuarterUnit;
        ImageView toolsIcon = new ImageView(context);
        RelativeLayout.LayoutParams toolsIconParams = new RelativeLayout.LayoutParams(quarterWidth, quarterWidth);
        toolsIcon.setLayoutParams(toolsIconParams);
        toolsIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toolsIcon.setImageResource(R.drawable.tools_white);
        toolsIcon.setPadding(padding, padding, padding, padding);
        toolsButton.addView(toolsIcon);
        WordDrawable.show(toolsIcon, "Tools");
        toolsIcon.setOnClickListener(new SettingsWheelToggleListener(this));
        // The four toggle buttons sit on an arc around the wheel's centre.
        double centerX = halfWidth;
        // Each toggle sits at centre + (cos a, sin a) × radius. Screen y grows downward, so the
        // two negative angles put Bluetooth and Wi-Fi above the centre, and their positive mirrors
        // put data and airplane below it. For width 400, centre x is 200, radius is 200 - 50 = 150
        // and iconOffset is 400 / 14 = 28.
        double radius = halfWidth - eighthWidth;
        double centerY = halfHeight;
        // intValue truncates toward zero. Subtracting iconOffset then moves the circle's top-left
        // corner up and left of the computed arc point.
        Double bluetoothX = Double.valueOf(centerX + Math.cos(-1.1780972450961724) * radius);
        Double bluetoothY = Double.valueOf(Math.sin(-1.1780972450961724) * radius + centerY);
        RelativeLayout bluetoothCircle = new RelativeLayout(context);
        bluetoothCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, sixthHeight));
        bluetoothCircle.setX(bluetoothX.intValue() - iconOffset);
        bluetoothCircle.setY(bluetoothY.intValue() - iconOffset);
        settingsWheel.addView(bluetoothCircle);
        // This single drawable becomes the background of all four toggle circles, so they share
        // one shape and fill.
        GradientDrawable iconBackground = new GradientDrawable();
        iconBackground.setStroke(0, Color.parseColor("#" + color));
        iconBackground.setColor(Color.BLACK);
        iconBackground.setShape(GradientDrawable.OVAL);
        bluetoothCircle.setBackgroundDrawable(iconBackground);
        bluetoothIcon = new ImageView(context);
        RelativeLayout.LayoutParams bluetoothParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        bluetoothIcon.setLayoutParams(bluetoothParams);
        bluetoothIcon.setImageResource(R.drawable.bt_white_on);
        bluetoothCircle.addView(bluetoothIcon);
        WordDrawable.show(bluetoothIcon, "Bluetooth");
        bluetoothIcon.setOnClickListener(new BluetoothSettingsClickListener(this, context));
        Double wifiX = Double.valueOf(centerX + Math.cos(-0.39269908169872414) * radius);
        Double wifiY = Double.valueOf(centerY + Math.sin(-0.39269908169872414) * radius);
        RelativeLayout wifiCircle = new RelativeLayout(context);
        wifiCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        wifiCircle.setX(wifiX.intValue() - iconOffset);
        wifiCircle.setY(wifiY.intValue() - iconOffset);
        settingsWheel.addView(wifiCircle);
        wifiCircle.setBackgroundDrawable(iconBackground);
        wifiIcon = new ImageView(context);
        RelativeLayout.LayoutParams wifiParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        wifiIcon.setLayoutParams(wifiParams);
        wifiIcon.setImageResource(R.drawable.wifi_white);
        wifiCircle.addView(wifiIcon);
        WordDrawable.show(wifiIcon, "Wi-Fi");
        wifiIcon.setOnClickListener(new WifiSettingsClickListener(this, context));
        Double dataX = Double.valueOf(Math.cos(0.39269908169872414) * radius + centerX);
        Double dataY = Double.valueOf(centerY + Math.sin(0.39269908169872414) * radius);
        RelativeLayout dataCircle = new RelativeLayout(context);
        dataCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        dataCircle.setX(dataX.intValue() - iconOffset);
        dataCircle.setY(dataY.intValue() - iconOffset);
        settingsWheel.addView(dataCircle);
        dataCircle.setBackgroundDrawable(iconBackground);
        dataIcon = new ImageView(context);
        RelativeLayout.LayoutParams dataParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        dataIcon.setLayoutParams(dataParams);
        dataIcon.setImageResource(R.drawable.data_white);
        dataCircle.addView(dataIcon);
        WordDrawable.show(dataIcon, "Data");
        dataIcon.setOnClickListener(new DataSettingsClickListener(this));
        Double airplaneX = Double.valueOf(centerX + Math.cos(1.1780972450961724) * radius);
        Double airplaneY = Double.valueOf(centerY + radius * Math.sin(1.1780972450961724));
        RelativeLayout airplaneCircle = new RelativeLayout(context);
        airplaneCircle.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        airplaneCircle.setX(airplaneX.intValue() - iconOffset);
        airplaneCircle.setY(airplaneY.intValue() - iconOffset);
        settingsWheel.addView(airplaneCircle);
        airplaneCircle.setBackgroundDrawable(iconBackground);
        aeroIcon = new ImageView(context);
        RelativeLayout.LayoutParams airplaneParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        aeroIcon.setLayoutParams(airplaneParams);
        aeroIcon.setImageResource(R.drawable.aero_white);
        // The airplane icon is tinted with the theme colour when airplane mode is on at build time
        // and white otherwise; nothing in this method re-tints it afterwards.
        if (LauncherUtils.isAirplaneModeOn(context))
            aeroIcon.setColorFilter(Color.parseColor("#" + color));
        else
            aeroIcon.setColorFilter(Color.WHITE);
        airplaneCircle.addView(aeroIcon);
        WordDrawable.show(aeroIcon, "Airplane");
        aeroIcon.setOnClickListener(new AirplaneSettingsClickListener(this, context));
        return layout;
    }

    /**
     * Right-hand bar at widthFourFifths, pushed down by half its own height.
     * createBrightnessControl later adds the brightness icon and the up and down buttons into this
     * bar.
     */
    private RelativeLayout createBrightnessBar(Context context, int width, int height,
            String color) {
        int halfHeight = height / 2;
        brightnessBar = new DoubleRingView(context, width, height, color,
                Launcher.widthFourFifths, halfHeight, 2.0F, Launcher.twoAndHalfUnits);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(width, height);
        brightnessBar.setLayoutParams(barParams);
        brightnessBar.setX(Launcher.widthFourFifths);
        brightnessBar.setY(halfHeight);
        brightnessBar.setBackgroundColor(Color.TRANSPARENT);
        return brightnessBar;
    }

    /**
     * Left-hand bar at x 0, pushed down by half its height. createVolumeControl adds the speaker
     * icon and the volume buttons into it.
     */
    private RelativeLayout createVolumeBar(Context context, int width, int height,
            String color) {
        int halfHeight = height / 2;
        soundBar = new DoubleRingView(context, width, height, color, 0.0F,
                halfHeight, 2.0F, Launcher.twoAndHalfUnits);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(width, height);
        soundBar.setLayoutParams(barParams);
        soundBar.setY(halfHeight);
        soundBar.setBackgroundColor(Color.TRANSPARENT);
        return soundBar;
    }

    /**
     * Adds four round buttons straight to rootLayout after its indexed children, so they draw
     * above everything else. Settings goes at top centre, the clock/music toggle at the top right,
     * and the apps and weather buttons at the two bottom corners. Each button has a translucent
     * theme fill and a solid theme stroke, and rootLayout must already exist.
     */
    private void buildTopMenu() {
        RelativeLayout settingsButton = new RelativeLayout(appContext);
        settingsButton.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        RelativeLayout.LayoutParams settingsParams = (RelativeLayout.LayoutParams) settingsButton
                .getLayoutParams();
        settingsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Before layout a view's top is 0, so setY here works as a translation. After
        // CENTER_HORIZONTAL places the button, it is lifted by half its size, leaving half of it
        // above the parent's top edge.
        settingsButton.setY(-Launcher.halfButtonSize);
        rootLayout.addView(settingsButton);

        GradientDrawable settingsBackground = new GradientDrawable();
        settingsBackground.setShape(GradientDrawable.OVAL);
        settingsBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        settingsBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        settingsButton.setBackgroundDrawable(settingsBackground);

        int settingsPadding = Launcher.oneAndHalfUnits;
        ImageView settingsIcon = new ImageView(appContext);
        settingsIcon.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        settingsIcon.setImageResource(R.drawable.settings);
        settingsIcon.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
        settingsButton.addView(settingsIcon);
        WordDrawable.show(settingsIcon, "Settings");
        settingsIcon.setOnClickListener(new OpenSettingsClickListener(this));

        int toggleSize = Launcher.iconBoxSize + Launcher.halfUnit;
        RelativeLayout clockToggle = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(toggleSize,
                toggleSize);
        clockToggle.setLayoutParams(toggleParams);
        clockToggle.setBackgroundColor(Color.TRANSPARENT);
        // Right-aligned by arithmetic rather than a layout rule: screenWidth - buttonSize -
        // unitSize.
        clockToggle.setX(Launcher.screenWidth - Launcher.buttonSize - Launcher.unitSize);
        clockToggle.setY(Launcher.heightTenth + Launcher.unitSize);
        rootLayout.addView(clockToggle);

        GradientDrawable toggleBackground = new GradientDrawable();
        toggleBackground.setShape(GradientDrawable.OVAL);
        toggleBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        toggleBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        clockToggle.setBackgroundDrawable(toggleBackground);

        int togglePadding = Launcher.oneAndHalfUnits;
        clockIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams clockIconParams = new RelativeLayout.LayoutParams(
                toggleSize, toggleSize);
        clockIcon.setLayoutParams(clockIconParams);
        clockIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // With the music flag on (the default when unset), the toggle shows the clock drawable;
        // otherwise it shows the music drawable. ClockToggleListener receives this fragment.
        if (Launcher.prefs.getBoolean(LauncherState.musicOnKey, true)) {
            clockIcon.setImageResource(R.drawable.clock);
        } else {
            clockIcon.setImageResource(R.drawable.music_node);
        }
        clockIcon
                .setPadding(togglePadding, togglePadding, togglePadding, togglePadding);
        clockToggle.addView(clockIcon);
        WordDrawable.show(clockIcon, "Clock/Music");
        clockIcon.setOnClickListener(new ClockToggleListener(this));

        RelativeLayout drawerButton = new RelativeLayout(appContext);
        drawerButton.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        // The oval drawable set below replaces this background colour, so the red is never shown
        // once that call has run.
        drawerButton.setBackgroundColor(Color.RED);
        drawerButton.setX(Launcher.doubleUnit);
        RelativeLayout.LayoutParams drawerParams = (RelativeLayout.LayoutParams) drawerButton
                .getLayoutParams();
        drawerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Aligned to the parent's bottom by the rule, then lifted by oneAndHalfUnits through the
        // same translation effect as setY above.
        drawerButton.setY(-Launcher.oneAndHalfUnits);
        rootLayout.addView(drawerButton);

        GradientDrawable drawerBackground = new GradientDrawable();
        drawerBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        drawerBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        drawerBackground.setShape(GradientDrawable.OVAL);
        drawerButton.setBackgroundDrawable(drawerBackground);
        // The listener is on the button, not the icon. The full-size icon has no listener, and an
        // ImageView is not clickable by default, so taps on it fall through to the button.
        drawerButton.setOnClickListener(new PagerFirstClickListener(this));

        int drawerPadding = Launcher.oneAndHalfUnits;
        ImageView drawerIcon = new ImageView(appContext);
        drawerIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        drawerIcon.setImageResource(R.drawable.menu_white);
        drawerIcon.setPadding(drawerPadding, drawerPadding, drawerPadding, drawerPadding);
        drawerButton.addView(drawerIcon);
        WordDrawable.show(drawerIcon, "Apps");

        RelativeLayout weatherButton = new RelativeLayout(appContext);
        weatherButton.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.buttonSize,
                Launcher.buttonSize));
        weatherButton.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams weatherParams = (RelativeLayout.LayoutParams) weatherButton.getLayoutParams();
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Mirrors the drawer button: doubleUnit in from the right edge instead of the left.
        weatherButton.setX(Launcher.screenWidth - Launcher.buttonSize - Launcher.doubleUnit);
        weatherButton.setY(-Launcher.oneAndHalfUnits);
        rootLayout.addView(weatherButton);

        GradientDrawable weatherBackground = new GradientDrawable();
        weatherBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        weatherBackground.setColor(Color.parseColor("#4D" + Launcher.themeColor));
        weatherBackground.setShape(GradientDrawable.OVAL);
        weatherButton.setBackgroundDrawable(weatherBackground);
        weatherButton.setOnClickListener(new PagerThirdClickListener(this));

        int weatherPadding = Launcher.oneAndHalfUnits;
        ImageView weatherIcon = new ImageView(appContext);
        weatherIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        weatherIcon.setImageResource(R.drawable.weather_icon_white);
        weatherIcon.setPadding(weatherPadding, weatherPadding, weatherPadding, weatherPadding);
        weatherButton.addView(weatherIcon);
        WordDrawable.show(weatherIcon, "Weather");
    }

    /**
     * Adds the five app tiles to the three lower panels: tiles 0 and 1 on the left, tile 4 in the
     * middle, and tiles 2 and 3 on the right. Launcher.tiles must hold at least five entries, and
     * all three panels must already exist. It is called from onCreateView, or from
     * LoadTilesTask.onPostExecute after a background load.
     */
    private void addCoverViews() {
        int panelWidth = Launcher.widthFifthMinusUnit;
        // Centres a tile that is three quarters of the panel width: for panelWidth 160, tileSize
        // is 120 and tileX is 20, leaving 20 px on each side.
        int tileX = panelWidth / 8;
        int tileSize = panelWidth * 3 / 4;
        // outerY and innerY give two different vertical slots inside a panel. The first tile of
        // each side panel is drawn a further tileOffset above outerY.
        int outerY = Launcher.widthHalf - Launcher.sideWidth + Launcher.widthFifth;
        int tileOffset = tileSize * 3 / 4;
        int innerY = Launcher.widthHalf - Launcher.widthTwelfth - tileOffset
                - Launcher.unitSize;
        lowerLeftPanel.addView(createTileButton(appContext, tileSize, tileSize,
                tileX, outerY - tileOffset, Launcher.tiles.get(0), Launcher.unitSize));
        lowerLeftPanel.addView(createTileButton(appContext, tileSize, tileSize,
                tileX, innerY, Launcher.tiles.get(1), Launcher.unitSize));
        lowerMiddlePanel.addView(createTileButton(appContext, tileSize, tileSize, tileX,
                Launcher.widthHalf - Launcher.sideWidth + Launcher.widthFifth - tileSize / 2,
                Launcher.tiles.get(4), Launcher.unitSize));
        // outerRightY equals the left panel's outerY - tileOffset, and innerRightY repeats the
        // innerY formula. This keeps the right tiles level with the left ones.
        int outerRightY = Launcher.widthHalf - Launcher.sideWidth + Launcher.widthFifth
                - tileOffset;
        int innerRightY = Launcher.widthHalf - Launcher.widthTwelfth - tileOffset
                - Launcher.unitSize;
        lowerRightPanel.addView(createTileButton(appContext, tileSize, tileSize,
                tileX, outerRightY, Launcher.tiles.get(2), Launcher.unitSize));
        lowerRightPanel.addView(createTileButton(appContext, tileSize, tileSize,
                tileX, innerRightY, Launcher.tiles.get(3), Launcher.unitSize));
    }

    /**
     * Runs the shared task once straight away, on the calling thread, each time the fragment
     * starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateTask.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any queued runs of the task so it stops while the fragment is not started; a run
        // already in progress is not interrupted.
        handler.removeCallbacks(updateTask);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // appContext is refreshed on every view build and becomes null when no container is
        // supplied. All the builders below then receive that value.
        if (container != null)
            appContext = container.getContext();
        else
            appContext = null;
        // Clears the song-completed flag each time the view is built.
        Launcher.prefs.edit().putBoolean(LauncherState.songCompletedKey, false).apply();
        rootLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // Explicit indexes fix the drawing order, with higher indexes on top. Order matters: the
        // volume bar (1) and brightness bar (9) are built before their controls (2 and 10) because
        // those builders add buttons into the bars. The three lower panels must also exist before
        // addCoverViews runs below.
        rootLayout.addView(createSettingsWheel(appContext,
                Launcher.screenWidth * 3 / 8 + Launcher.largeSize, Launcher.heightQuarter,
                Launcher.themeColor), 0);
        rootLayout.addView(createVolumeBar(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 1);
        rootLayout.addView(createVolumeControl(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 2);
        rootLayout.addView(createPreviousPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 3);
        rootLayout.addView(createLowerLeftPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 4);
        rootLayout.addView(createPlayPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 5);
        rootLayout.addView(createLowerMiddlePanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 6);
        rootLayout.addView(createRepeatPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 7);
        rootLayout.addView(createLowerRightPanel(appContext, Launcher.widthFifthMinusUnit,
                Launcher.heightHalf, Launcher.themeColor), 8);
        rootLayout.addView(createBrightnessBar(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 9);
        rootLayout.addView(createBrightnessControl(appContext, Launcher.widthFifthMinusHalf,
                Launcher.heightHalf, Launcher.themeColor), 10);
        // Uses the same size formula as createProgressRing, so the ring fills this box. The top is
        // heightHalf - batterySize / 2, which centres the box on the screen's vertical middle. For
        // screenWidth 1080 and widthTwelfth 90, the size is 675 + 90 = 765.
        int batterySize = Launcher.screenWidth * 5 / 8 + Launcher.widthTwelfth;
        rootLayout.addView(createBatteryLayout(appContext, batterySize, batterySize,
                Launcher.heightHalf - batterySize / 2), 11);
        int clockSize = Launcher.widthHalf + Launcher.largeSize;
        int clockTop = Launcher.heightHalf - clockSize / 2;
        rootLayout.addView(createClockLayout(appContext, clockSize, clockSize, clockTop), 12);
        // The cover uses the same box as the clock and sits one index above it, so whenever the
        // cover is visible it is drawn over the clock face.
        rootLayout.addView(createCoverLayout(appContext, clockSize, clockSize, clockTop), 13);
        buildTopMenu();
        // The side pairs share animation objects: soundBar and volumeControl both use
        // slideInFromLeftAnim, and the brightness pair both use slideInFromRightAnim. The top and
        // bottom rows use the first, second and third variants for each panel in turn.
        soundBar.startAnimation(Launcher.slideInFromLeftAnim);
        volumeControl.startAnimation(Launcher.slideInFromLeftAnim);
        previousPanel.startAnimation(Launcher.slideDownFirstAnim);
        playPanel.startAnimation(Launcher.slideDownSecondAnim);
        repeatPanel.startAnimation(Launcher.slideDownThirdAnim);
        lowerLeftPanel.startAnimation(Launcher.slideUpFirstAnim);
        lowerMiddlePanel.startAnimation(Launcher.slideUpSecondAnim);
        lowerRightPanel.startAnimation(Launcher.slideUpThirdAnim);
        brightnessBar.startAnimation(Launcher.slideInFromRightAnim);
        brightnessControl.startAnimation(Launcher.slideInFromRightAnim);
        // When no tiles have been loaded yet, LoadTilesTask reads them off the main thread and
        // adds the tile views when it finishes. Otherwise the cached list is used at once.
        if (Launcher.tiles == null)
            new LoadTilesTask(appContext).execute(new String[0]);
        else
            addCoverViews();

        return rootLayout;
    }

    /**
     * Loads the song list once the activity exists. It needs appContext, so it relies on
     * onCreateView having run first.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // From Android M onward, storage access is a runtime permission, so songs load only when
        // READ_EXTERNAL_STORAGE has already been granted; nothing here requests it. Older releases
        // grant it at install, so the task always runs there.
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
        // Keeps the saved-state bundle before delegating to the superclass; position is taken from
        // the argument bundle, not from this one.
        this.arguments = bundle;
        super.onCreate(bundle);
        if (getArguments() != null)
            this.position = getArguments().getInt("val");
        else
            this.position = 1;
    }

    /**
     * Builds the album-cover disc that overlays the clock, holding the art, a time row and the
     * title and artist lines. As a side effect it also creates the full-screen song list panel and
     * adds it to Launcher.mainBackground, outside this fragment's root, and restores the current
     * song index and position from preferences.
     */
    private static RelativeLayout createCoverLayout(Context context, int width, int height,
                                                    int top) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int timeBarHeight = height / 8;
        int textWidth = width * 3 / 4;
        // Slightly smaller than the box: for width 600, 600 / 23 is 26, so coverSize is (300 - 26)
        // × 2 = 548. The y offset (600 - 548) / 2 = 26 then centres the disc vertically in the
        // clock's box.
        int coverSize = (halfWidth - width / 23) * 2;
        coverPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams coverPanelParams = new RelativeLayout.LayoutParams(
                coverSize, coverSize);
        coverPanel.setLayoutParams(coverPanelParams);
        coverPanelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        coverPanel.setY(top + (width - coverSize) / 2);
        // The disc is shown only while the music flag is on (default true when unset), which
        // leaves the clock beneath it visible otherwise.
        if (Launcher.prefs.getBoolean(LauncherState.musicOnKey, true))
            coverPanel.setVisibility(View.VISIBLE);
        else
            coverPanel.setVisibility(View.INVISIBLE);
        coverLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(
                coverSize, coverSize);
        coverLayout.setLayoutParams(coverParams);
        coverLayout.setBackgroundColor(Color.TRANSPARENT);
        coverPanel.addView(coverLayout);
        coverLayout.setOnClickListener(new OpenPlayerClickListener(context));
        // Children stack in add order: a black disc, then the album art, then a shaded disc over
        // the art, then the time row and the two text lines on top. coverLayout's own background
        // is set twice, and the shade drawable set second is the one kept.
        RelativeLayout blackCircle = new RelativeLayout(context);
        blackCircle.setLayoutParams(new RelativeLayout.LayoutParams(coverSize, coverSize));
        coverLayout.addView(blackCircle);
        GradientDrawable blackBackground = new GradientDrawable();
        blackBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        blackBackground.setColor(Color.BLACK);
        blackBackground.setShape(GradientDrawable.OVAL);
        coverLayout.setBackgroundDrawable(blackBackground);
        blackCircle.setBackgroundDrawable(blackBackground);
        // Stored on Launcher so playback code can swap the artwork. CENTER_CROP fills the square,
        // and the oval shade above it rounds it visually.
        Launcher.albumArtViewSecondary = new ImageView(context);
        RelativeLayout.LayoutParams albumArtParams = new RelativeLayout.LayoutParams(
                coverSize, coverSize);
        Launcher.albumArtViewSecondary.setLayoutParams(albumArtParams);
        albumArtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.albumArtViewSecondary.setImageResource(R.drawable.google_play_music);
        Launcher.albumArtViewSecondary.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Launcher.albumArtViewSecondary.setAdjustViewBounds(true);
        coverLayout.addView(Launcher.albumArtViewSecondary);
        RelativeLayout shadeCircle = new RelativeLayout(context);
        shadeCircle.setLayoutParams(new RelativeLayout.LayoutParams(coverSize, coverSize));
        coverLayout.addView(shadeCircle);
        GradientDrawable shadeBackground = new GradientDrawable();
        shadeBackground.setStroke(Launcher.quarterUnit, Color.parseColor("#" + Launcher.themeColor));
        shadeBackground.setColor(Color.parseColor("#99000000"));
        shadeBackground.setShape(GradientDrawable.OVAL);
        coverLayout.setBackgroundDrawable(shadeBackground);
        shadeCircle.setBackgroundDrawable(shadeBackground);
        // The time row is half the box wide and an eighth of it tall, with its top at three
        // quarters of the height minus unitSize, so it sits in the lower part of the disc.
        coverLayout.addView(
                createTimeLayout(context, halfWidth, timeBarHeight, height
                        * 3 / 4 - Launcher.unitSize));
        int lineHeight = height / 10;
        Launcher.songTitleTextSecondary = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                textWidth, lineHeight);
        Launcher.songTitleTextSecondary.setLayoutParams(titleParams);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title ends unitSize above the vertical centre, and the artist line starts exactly at
        // the centre, giving a small gap between the two lines.
        int titleY = halfHeight - lineHeight - Launcher.unitSize;
        Launcher.songTitleTextSecondary.setY(titleY);
        Launcher.songTitleTextSecondary.setText(context.getResources().getString(R.string.unknown));
        Launcher.songTitleTextSecondary.setTextColor(Color.WHITE);
        // A marquee scrolls only on a single-line TextView that is selected or focused, so
        // setSingleLine and setSelected(true) are both needed for long titles to move.
        Launcher.songTitleTextSecondary.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        Launcher.songTitleTextSecondary.setSingleLine(true);
        Launcher.songTitleTextSecondary.setMarqueeRepeatLimit(500);
        Launcher.songTitleTextSecondary.setSelected(true);
        Launcher.songTitleTextSecondary.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.songTitleTextSecondary, Launcher.marqueeTextSize, Launcher.typeface, 0);
        coverLayout.addView(Launcher.songTitleTextSecondary);
        Launcher.singerTextSecondary = new TextView(context);
        RelativeLayout.LayoutParams artistParams = new RelativeLayout.LayoutParams(
                textWidth, lineHeight);
        Launcher.singerTextSecondary.setLayoutParams(artistParams);
        artistParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Launcher.singerTextSecondary.setY(halfHeight);
        Launcher.singerTextSecondary.setText(context.getResources().getString(R.string.unknown));
        Launcher.singerTextSecondary.setTextColor(Color.WHITE);
        Launcher.singerTextSecondary.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        Launcher.singerTextSecondary.setSingleLine(true);
        Launcher.singerTextSecondary.setMarqueeRepeatLimit(500);
        Launcher.singerTextSecondary.setSelected(true);
        Launcher.singerTextSecondary.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.singerTextSecondary, Launcher.marqueeTextSize, Launcher.typeface, 0);
        coverLayout.addView(Launcher.singerTextSecondary);
        // A full-screen white panel for the song list, hidden until shown elsewhere and attached
        // to Launcher.mainBackground rather than to this fragment's root.
        Launcher.songPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams songPanelParams = new RelativeLayout.LayoutParams(Launcher.screenWidth,
                Launcher.screenHeight);
        Launcher.songPanel.setLayoutParams(songPanelParams);
        Launcher.songPanel.setVisibility(View.INVISIBLE);
        Launcher.songPanel.setBackgroundColor(Color.WHITE);
        Launcher.mainBackground.addView(Launcher.songPanel);
        // A click listener makes the panel clickable, so taps that land on it are consumed instead
        // of reaching the views beneath while it is shown.
        Launcher.songPanel.setOnClickListener(new NoOpClickListener());
        TextView songListHeader = new TextView(context);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Launcher.buttonSize);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        songListHeader.setLayoutParams(headerParams);
        // This id is what the BELOW rules of the list and the letter index refer to, so it must be
        // set before those views are laid out.
        songListHeader.setId(R.id.all_song_tv_id);
        songListHeader.setGravity(Gravity.CENTER);
        songListHeader.setBackgroundColor(Color.parseColor("#" + Launcher.themeColor));
        songListHeader.setText(R.string.all_Songs);
        songListHeader.setPadding(0, 0, 0, 0);
        LauncherUtils.applyTextStyle(songListHeader, LauncherState.sizeDiv18, Launcher.typeface, 0);
        songListHeader.setTextColor(Color.WHITE);
        Launcher.songPanel.addView(songListHeader);
        // The list leaves a right-hand strip of sideWidth for the letter index, which is aligned
        // to the parent's right edge below the same header.
        Launcher.songListView = new ListView(context);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                Launcher.screenWidth - Launcher.sideWidth, Launcher.screenHeight);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        listParams.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        Launcher.songListView.setLayoutParams(listParams);
        Launcher.songListView.setVerticalScrollBarEnabled(false);
        Launcher.songPanel.addView(Launcher.songListView);
        Launcher.songLetterIndex = new LetterIndexView(context);
        RelativeLayout.LayoutParams letterIndexParams = new RelativeLayout.LayoutParams(Launcher.sideWidth,
                Launcher.screenHeight);
        letterIndexParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        letterIndexParams.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        Launcher.songLetterIndex.setLayoutParams(letterIndexParams);
        Launcher.songPanel.addView(Launcher.songLetterIndex);
        // The empty-list message and the letter bubble both start GONE, taking no space, and are
        // centred in the panel when shown.
        Launcher.emptyStateText = new TextView(context);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.emptyStateText.setLayoutParams(emptyParams);
        Launcher.emptyStateText.setVisibility(View.GONE);
        Launcher.emptyStateText.setText(R.string.no_song_in_the_list);
        LauncherUtils.applyTextStyle(Launcher.emptyStateText, LauncherState.sizeDiv16, Launcher.typeface, 0);
        Launcher.emptyStateText.setTextColor(Color.BLACK);
        Launcher.songPanel.addView(Launcher.emptyStateText);
        Launcher.letterBubbleText = new TextView(context);
        RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(
                Launcher.letterBoxSize, Launcher.letterBoxSize);
        bubbleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.letterBubbleText.setLayoutParams(bubbleParams);
        Launcher.letterBubbleText.setVisibility(View.GONE);
        Launcher.letterBubbleText.setText("A");
        Launcher.letterBubbleText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.letterBubbleText, Launcher.letterTextSize, Launcher.typeface, 0);
        Launcher.letterBubbleText.setTextColor(Color.WHITE);
        Launcher.songPanel.addView(Launcher.letterBubbleText);
        GradientDrawable bubbleBackground = new GradientDrawable();
        bubbleBackground.setShape(GradientDrawable.OVAL);
        bubbleBackground.setColor(Color.parseColor("#" + Launcher.themeColor));
        Launcher.letterBubbleText.setBackgroundDrawable(bubbleBackground);
        // Restores the saved song index and playback position, both 0 when never stored.
        Launcher.currentSongIndex = Launcher.prefs.getInt(LauncherState.songIndexKey, 0);
        Launcher.currentSongPosition = Launcher.prefs.getInt(LauncherState.currentSongPositionKey, 0);
        return coverPanel;
    }

    /**
     * Wraps the time row in a fixed-size box of the given width and height, centred horizontally
     * at top. Taps anywhere in the box go to StoragePermissionRequestListener.
     */
    private static RelativeLayout createTimeLayout(Context context, int width, int height,
                                                   int top) {
        RelativeLayout timeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(width,
                height);
        timeLayout.setLayoutParams(timeParams);
        timeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        timeLayout.setY(top);
        timeLayout.setGravity(Gravity.CENTER);
        timeLayout.setOnClickListener(new StoragePermissionRequestListener(context));
        timeLayout.addView(createTimeView(context));

        return timeLayout;
    }

    /**
     * Builds the clock face: three theme-coloured date texts (day, weekday, month) with an analog
     * clock added last. The clock fills the whole frame and is drawn over the texts. Each date
     * text opens the calendar apps listener, and the analog clock has its own listener.
     */
    private static RelativeLayout createClockLayout(Context context, int width, int height,
                                                    int top) {
        int halfHeight = height / 2;
        int dayHeight = height / 5;
        int quarterHeight = height / 4;
        int lineHeight = height / 7;
        int dayWidth = width / 4;
        // Text sizes scale with the box: for width 600, the day text is 100 and the weekday and
        // month texts are 600 / 14 = 42.
        int dayTextSize = width / 6;
        RelativeLayout clockFrame = new RelativeLayout(context);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(width,
                height);
        clockFrame.setLayoutParams(frameParams);
        clockFrame.setY(top);
        frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clockLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(
                width, height);
        clockLayout.setLayoutParams(clockParams);
        clockFrame.addView(clockLayout);
        dayText = new TextView(context);
        RelativeLayout.LayoutParams dayParams = new RelativeLayout.LayoutParams(
                dayWidth, dayHeight);
        dayText.setLayoutParams(dayParams);
        dayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dayText.setY(quarterHeight - Launcher.quarterUnit);
        dayText.setText(LauncherUtils.getCurrentDay());
        dayText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
        dayText.setEllipsize(TextUtils.TruncateAt.END);
        dayText.setMaxLines(1);
        dayText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(dayText, dayTextSize, Launcher.typeface, 0);
        clockLayout.addView(dayText);
        dayText.setOnClickListener(new CalendarAppsClickListener(context));
        weekdayText = new TextView(context);
        RelativeLayout.LayoutParams weekdayParams = new RelativeLayout.LayoutParams(
                width * 5 / 8 - Launcher.unitSize, lineHeight);
        weekdayText.setLayoutParams(weekdayParams);
        weekdayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The weekday line starts just below the centre (unitSize + threeQuarterUnit down), and
        // the month line starts one lineHeight plus quarterUnit below the centre.
        weekdayText.setY(Launcher.unitSize + halfHeight + Launcher.threeQuarterUnit);
        weekdayText.setText(LauncherUtils.getCurrentWeekdayName());
        weekdayText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
        weekdayText.setEllipsize(TextUtils.TruncateAt.END);
        weekdayText.setMaxLines(1);
        weekdayText.setGravity(Gravity.CENTER);
        int smallTextSize = width / 14;
        LauncherUtils.applyTextStyle(weekdayText, smallTextSize, Launcher.typeface, 0);
        clockLayout.addView(weekdayText);
        weekdayText.setOnClickListener(new CalendarAppsClickListener(context));
        monthText = new TextView(context);
        RelativeLayout.LayoutParams monthParams = new RelativeLayout.LayoutParams(
                width * 3 / 8 + Launcher.halfUnit, lineHeight);
        monthText.setLayoutParams(monthParams);
        monthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        monthText.setY(halfHeight + Launcher.quarterUnit + lineHeight);
        monthText.setText(LauncherUtils.getCurrentMonthName());
        monthText.setTextColor(Color.parseColor("#" + Launcher.themeColor));
        monthText.setEllipsize(TextUtils.TruncateAt.END);
        monthText.setMaxLines(1);
        monthText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(monthText, smallTextSize, Launcher.typeface, 0);
        clockLayout.addView(monthText);
        monthText.setOnClickListener(new CalendarAppsClickListener(context));
        // Added after the texts and centred over the full frame, so it is drawn on top of them.
        RelativeLayout analogClock = new AnalogClock(context, width, height,
                Launcher.themeColor);
        RelativeLayout.LayoutParams analogClockParams = new RelativeLayout.LayoutParams(
                width, height);
        analogClock.setLayoutParams(analogClockParams);
        analogClockParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        analogClock.setBackgroundColor(Color.TRANSPARENT);
        clockLayout.addView(analogClock);
        analogClock.setOnClickListener(new AnalogClockClickListener(context));
        return clockFrame;
    }

    /**
     * Builds the "current / total" row as three wrap-content texts in a horizontal LinearLayout.
     * The number texts are stored on Launcher so playback code can update them. The explicit
     * indexes 0, 1 and 2 fix their left-to-right order, and both numbers start at "00:00".
     */
    private static LinearLayout createTimeView(Context context) {
        Launcher.songTimeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        Launcher.songTimeLayout.setLayoutParams(timeParams);
        Launcher.songTimeLayout.setOrientation(LinearLayout.HORIZONTAL);
        Launcher.songTimeLayout.setGravity(Gravity.CENTER);
        Launcher.currentTimeText = new TextView(context);
        LinearLayout.LayoutParams currentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The outer margins pad only the outside ends, left of the current time and right of the
        // total, so the slash stays snug between them.
        currentParams.setMargins(Launcher.quarterUnit, 0, 0, 0);
        Launcher.currentTimeText.setLayoutParams(currentParams);
        Launcher.currentTimeText.setGravity(Gravity.CENTER);
        Launcher.currentTimeText.setText("00:00");
        LauncherUtils.applyTextStyle(Launcher.currentTimeText, Launcher.timeTextSize, Launcher.typeface, 0);
        Launcher.currentTimeText.setTextColor(Color.WHITE);
        Launcher.songTimeLayout.addView(Launcher.currentTimeText, 0);
        TextView slashText = new TextView(context);
        LinearLayout.LayoutParams slashParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        slashText.setLayoutParams(slashParams);
        slashText.setGravity(Gravity.CENTER);
        slashText.setText(" / ");
        LauncherUtils.applyTextStyle(slashText, Launcher.timeTextSize, Launcher.typeface, 0);
        slashText.setTextColor(Color.WHITE);
        Launcher.songTimeLayout.addView(slashText, 1);
        Launcher.totalTimeText = new TextView(context);
        LinearLayout.LayoutParams totalParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        totalParams.setMargins(0, 0, Launcher.quarterUnit, 0);
        Launcher.totalTimeText.setLayoutParams(totalParams);
        Launcher.totalTimeText.setGravity(Gravity.CENTER);
        Launcher.totalTimeText.setText("00:00");
        LauncherUtils.applyTextStyle(Launcher.totalTimeText, Launcher.timeTextSize, Launcher.typeface, 0);
        Launcher.totalTimeText.setTextColor(Color.WHITE);
        Launcher.songTimeLayout.addView(Launcher.totalTimeText, 2);
        return Launcher.songTimeLayout;
    }

    /**
     * Steps to the previous song. With shuffle on (the default when unset), it jumps to a random
     * index instead of stepping back, so previous and next behave alike. Otherwise it moves back
     * one and shows a message at the start of the list or when the list is empty.
     * Launcher.playPauseIconSecondary is used without a check, so this must run after
     * createPlayPanel.
     */
    static void playPrevious(Context context) {
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true)) {
            // Playback happens only for an index in 0 to size - 1, because of the range check
            // below. With an empty list nothing plays and no message is shown.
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
                // The new index is saved to preferences, so createCoverLayout restores it on the
                // next rebuild.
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
                // Launcher.songTitleText and Launcher.singerText are not created in this class.
                // The scale animation runs only when all five references exist, so an unbuilt view
                // skips the animation rather than throwing.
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

    /**
     * Advances to the next song. With shuffle on, it picks a random index exactly as playPrevious
     * does. Otherwise it steps forward one. At the end of a non-empty list it wraps to the first
     * song, left paused, and it shows a message when the list is empty.
     */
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
            // Wrap-around: playback starts at index 0 and is paused at once, so the first song is
            // ready but silent, and the icon goes back to play.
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

    /**
     * Builds a centred square holding a progress ring for the battery level and a battery icon.
     * The ring is added at index 0 so the icon draws over it. The icon shows a charging drawable
     * when the device is charging and a plain one otherwise.
     */
    public static RelativeLayout createBatteryLayout(Context context, int width, int height,
                                                     int top) {
        int iconHeight = height / 8;
        int iconWidth = width / 6;
        batteryLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(
                width, height);
        batteryParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        batteryLayout.setY(top);
        batteryLayout.setLayoutParams(batteryParams);
        // Maps a 0–100 percentage onto degrees of a full circle: 75 gives 75 × 3.6 = 270 degrees
        // of sweep.
        float sweepAngle = LauncherUtils.getBatteryPercent(context) * 3.6F;
        batteryLayout.addView(createProgressRing(context, sweepAngle), 0);
        batteryIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                iconWidth, iconHeight);
        batteryIcon.setLayoutParams(iconParams);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (LauncherUtils.isCharging(context))
            batteryIcon.setImageResource(R.drawable.battery_new);
        else
            batteryIcon.setImageResource(R.drawable.battery_white);
        batteryLayout.addView(batteryIcon);
        WordDrawable.show(batteryIcon, "Battery");
        batteryIcon.setOnClickListener(new BatteryUsageClickListener(context));
        return batteryLayout;
    }

    /**
     * Builds the top-right panel with the next-track icon and a repeat toggle, using the same
     * offsets as createPreviousPanel. The repeat flag counts as on when unset, and
     * RepeatToggleListener receives the icon and colour so it can re-tint it.
     */
    private RelativeLayout createRepeatPanel(Context context, int width, int height,
            String color) {
        int threeQuarterWidth = width * 3 / 4;
        repeatPanel = new MultiRingView(context, width, height, color,
                Launcher.widthThreeFifths, 0.0F, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                width, height);
        repeatPanel.setLayoutParams(panelParams);
        repeatPanel.setX(Launcher.widthThreeFifths);
        repeatPanel.setBackgroundColor(Color.TRANSPARENT);
        int padding = Launcher.doubleUnit;
        ImageView nextIcon = new ImageView(context);
        RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(
                threeQuarterWidth, threeQuarterWidth);
        nextIcon.setLayoutParams(nextParams);
        nextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nextIcon.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.sideWidth
                - Launcher.widthFifth - threeQuarterWidth / 4);
        nextIcon.setPadding(padding, padding, padding, padding);
        nextIcon.setImageResource(R.drawable.next);
        repeatPanel.addView(nextIcon);
        WordDrawable.show(nextIcon, "Next");
        nextIcon.setOnClickListener(new NextSongClickListener(this, context));
        RelativeLayout repeatButton = new RelativeLayout(context);
        RelativeLayout.LayoutParams repeatParams = new RelativeLayout.LayoutParams(
                threeQuarterWidth, threeQuarterWidth);
        repeatButton.setLayoutParams(repeatParams);
        repeatButton.setBackgroundColor(Color.TRANSPARENT);
        repeatParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        repeatButton.setY(Launcher.heightHalf - Launcher.widthHalf + Launcher.widthTwelfth
                - Launcher.unitSize);
        repeatPanel.addView(repeatButton);
        int repeatPadding = Launcher.oneAndHalfUnits + Launcher.quarterUnit;
        ImageView repeatIcon = new ImageView(context);
        repeatIcon.setLayoutParams(
                new RelativeLayout.LayoutParams(threeQuarterWidth, threeQuarterWidth));
        repeatIcon.setImageResource(R.drawable.repeat_white);
        if (Launcher.prefs.getBoolean(LauncherState.repeatOnKey, true))
            repeatIcon.setColorFilter(Color.parseColor("#" + color));
        else
            repeatIcon.setColorFilter(Color.WHITE);
        repeatIcon.setPadding(repeatPadding, repeatPadding, repeatPadding, repeatPadding);
        repeatButton.addView(repeatIcon);
        WordDrawable.show(repeatIcon, "Repeat");
        repeatButton.setOnClickListener(new RepeatToggleListener(this, repeatIcon,
                color));
        return repeatPanel;
    }

    /**
     * Wraps the sweep view in a square whose size matches the battery box computed in
     * onCreateView, so the ring fills that box when centred in it.
     */
    private static RelativeLayout createProgressRing(Context context, float sweepAngle) {
        int ringSize = Launcher.screenWidth * 5 / 8 + Launcher.widthTwelfth;
        RelativeLayout ring = new AnimatedSweepView(context, ringSize,
                ringSize, Launcher.themeColor, sweepAngle);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(
                ringSize, ringSize);
        ring.setLayoutParams(ringParams);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ring.setBackgroundColor(Color.TRANSPARENT);
        return ring;
    }

    /**
     * Creates the VolumeMeter that is returned to the caller, but puts the speaker icon and both
     * volume buttons inside soundBar. soundBar must therefore already exist, and onCreateView
     * builds it first.
     */
    private RelativeLayout createVolumeControl(Context context, int width, int height,
            String color) { //创建音量
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int quarterWidth = width / 4;
        volumeControl = new VolumeMeter(context, width, height, color,
                Launcher.audioManager);
        RelativeLayout.LayoutParams meterParams = new RelativeLayout.LayoutParams(
                width, height);
        volumeControl.setLayoutParams(meterParams);
        volumeControl.setY(halfHeight);
        volumeControl.setBackgroundColor(Color.TRANSPARENT);
        int iconPadding = Launcher.unitSize;
        ImageView soundIcon = new ImageView(context);
        RelativeLayout.LayoutParams soundIconParams = new RelativeLayout.LayoutParams(
                halfWidth, halfWidth);
        soundIcon.setLayoutParams(soundIconParams);
        // The speaker icon is half the width wide and starts three eighths in. For width 160 it
        // spans x 60 to 140 and is centred vertically by the rule.
        soundIcon.setX(width * 3 / 8);
        soundIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        soundIcon.setImageResource(R.drawable.sound_icon);
        soundIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        soundBar.addView(soundIcon);
        RelativeLayout volumeUpButton = new RelativeLayout(context);
        volumeUpButton
                .setLayoutParams(new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        volumeUpButton.setX(halfWidth);
        // The two buttons are halfWidth tall, which is 2 × quarterWidth. Their centres therefore
        // fall at halfHeight - widthQuarter - halfUnit and halfHeight + widthQuarter + halfUnit,
        // placed symmetrically above and below the bar's middle.
        volumeUpButton.setY(halfHeight - Launcher.widthQuarter - quarterWidth - Launcher.halfUnit);
        soundBar.addView(volumeUpButton);
        int buttonPadding = Launcher.unitSize + Launcher.quarterUnit;

        ImageView volumeUpIcon = new ImageView(context);
        volumeUpIcon.setLayoutParams(
                new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        volumeUpIcon.setImageResource(R.drawable.vol_increase);
        volumeUpIcon.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        volumeUpButton.addView(volumeUpIcon);
        WordDrawable.show(volumeUpIcon, "Louder");
        // A tap raises the volume and a long press uses a separate listener on the same button.
        // The down button pairs a tap with VolumeMuteLongClickListener in the same way.
        volumeUpButton.setOnClickListener(new VolumeUpClickListener(this));
        volumeUpButton.setOnLongClickListener(new VolumeUpLongClickListener(this));

        RelativeLayout volumeDownButton = new RelativeLayout(context);
        volumeDownButton
                .setLayoutParams(new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        volumeDownButton.setX(halfWidth);
        volumeDownButton.setY(halfHeight + Launcher.widthQuarter - quarterWidth + Launcher.halfUnit);
        soundBar.addView(volumeDownButton);
        ImageView volumeDownIcon = new ImageView(context);
        volumeDownIcon.setLayoutParams(
                new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        volumeDownIcon.setImageResource(R.drawable.vol_reduce);
        volumeDownIcon.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        volumeDownButton.addView(volumeDownIcon);
        WordDrawable.show(volumeDownIcon, "Quieter");
        volumeDownButton.setOnClickListener(new VolumeDownClickListener(this));
        volumeDownButton.setOnLongClickListener(new VolumeMuteLongClickListener(this));
        return volumeControl;
    }

    /**
     * Creates the RingSweepView that is returned, but puts the brightness icon and both buttons
     * inside brightnessBar, which must already exist. The current brightness is read into the
     * static field before the listeners are attached.
     */
    private RelativeLayout createBrightnessControl(Context context, int width, int height,
            String color) { //创建屏幕亮度控制
        int halfWidth = width / 2;
        int quarterWidth = width / 4;
        int eighthWidth = width / 8;
        int halfHeight = height / 2;
        brightnessControl = new RingSweepView(context, width, height, color, Launcher.widthFourFifths);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        brightnessControl.setLayoutParams(params);
        // Placed unitSize right of screenWidth × 4 / 5, while the bar beneath it sits at
        // widthFourFifths.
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
        // Launcher.activity must be non-null here, because its Window is taken now and handed to
        // both brightness listeners together with the content resolver.
        Window window = Launcher.activity.getWindow();

        RelativeLayout increaseLayout = new RelativeLayout(context);
        increaseLayout.setLayoutParams(new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        increaseLayout.setBackgroundColor(Color.TRANSPARENT);
        increaseLayout.setX(Launcher.halfUnit);
        // Same symmetric spacing as the volume buttons: the button centres lie widthQuarter +
        // halfUnit above and below the bar's middle.
        increaseLayout.setY(halfHeight - Launcher.widthQuarter - quarterWidth - Launcher.halfUnit);
        brightnessBar.addView(increaseLayout);
        int imgPadding = Launcher.unitSize + Launcher.quarterUnit;

        ImageView increaseImage = new ImageView(context);
        increaseImage.setLayoutParams(
                new RelativeLayout.LayoutParams(halfWidth, halfWidth));
        increaseImage.setImageResource(R.drawable.vol_increase);
        increaseImage.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        increaseLayout.addView(increaseImage);
        WordDrawable.show(increaseImage, "Brighter");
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
        WordDrawable.show(decreaseImage, "Dimmer");
        decreaseLayout.setOnClickListener(new BrightnessDownClickListener(this, context, cResolver, window));
        return brightnessControl;
    }

    /**
     * Builds one tappable tile for an app entry at (x, y) inside its panel. The label, package and
     * activity names are stored as tags, and AppIconTouchListener handles both tap and long press.
     * The icon is then loaded by package name into a square three quarters of the tile width.
     */
    private static RelativeLayout createTileButton(Context context, int width, int height,
            int x, int y, Tile tile, int unit) {
        int iconSize = width * 3 / 4;
        RelativeLayout tileButton = new RelativeLayout(context);
        tileButton.setLayoutParams(new RelativeLayout.LayoutParams(width,
                height));
        tileButton.setX(x);
        tileButton.setY(y);
        tileButton.setGravity(Gravity.CENTER);
        // The tags carry the app identity on the view itself, so the shared listener class needs
        // no per-tile state.
        LauncherUtils.setTileTags(tileButton, tile.getLabel(), tile.getPackageName(),
                tile.getActivityName());
        tileButton.setOnClickListener(new AppIconTouchListener());
        tileButton.setOnLongClickListener(new AppIconTouchListener());
        RelativeLayout iconFrame = new RelativeLayout(context);
        iconFrame.setLayoutParams(
                new RelativeLayout.LayoutParams(iconSize, iconSize));
        iconFrame.setGravity(Gravity.CENTER);
        tileButton.addView(iconFrame);
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(
                new RelativeLayout.LayoutParams(iconSize, iconSize));
        // The padding shrinks as the stored icon-size percentage grows. For example, with
        // doubleUnit 40, unit 20 and 50 percent, the padding is 40 - 20 × 50 / 100 = 30; at 100
        // percent it is 20. The multiply happens before the integer division.
        int iconSizePercent = Launcher.prefs.getInt(LauncherState.iconSizeKey,
                LauncherState.defaultIconSize);
        int iconPadding = Launcher.doubleUnit - unit * iconSizePercent / 100;
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        iconFrame.addView(iconView);
        LauncherUtils.loadTileIcon(context, iconView, tile.getPackageName());
        return tileButton;
    }

    /**
     * Lower-right panel, built empty. addCoverViews later adds tiles 2 and 3 to it.
     */
    private RelativeLayout createLowerRightPanel(Context context, int width, int height,
            String color) {
        lowerRightPanel = new MultiRingView(context, width, height, color,
                Launcher.widthThreeFifths, Launcher.heightHalf, 2.0F, Launcher.fiveUnits);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                width, height);
        lowerRightPanel.setLayoutParams(panelParams);
        lowerRightPanel.setX(Launcher.widthThreeFifths);
        lowerRightPanel.setY(Launcher.heightHalf);
        lowerRightPanel.setBackgroundColor(Color.TRANSPARENT);
        return lowerRightPanel;
    }

    /**
     * Loads the tile list off the main thread, then adds the tile views on the main thread. It is
     * an inner class so onPostExecute can call addCoverViews on the fragment that started it.
     */
    public class LoadTilesTask extends AsyncTask<String, Void, String> {
        /**
         * The context argument is not stored; doInBackground reads the static appContext instead.
         */
        LoadTilesTask(Context context) {
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread and writes the shared Launcher.tiles, so later view builds
            // reuse the list instead of loading it again. The returned result is always null.
            Launcher.tiles = LauncherUtils.loadTileList(PlayerFragment.appContext);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after loading, where adding views is allowed. It adds tiles
            // to the panels held in the static fields at that moment.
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
