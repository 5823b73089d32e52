/*
 * Builds the music player panel from code-made views and drives next/previous track changes.
 * buildPlayerPanel creates a square, oval, theme-tinted panel holding album art, title and artist
 * labels, previous/play-pause/next buttons, a songs button and the time bar from buildTimeBar. It
 * stores those widgets in static fields of Launcher and PlayerFragment so other code can update
 * them later. playNext and playPrevious change Launcher.currentSongIndex within Launcher.songList,
 * save it under LauncherState.songIndexKey, start playback through LauncherUtils and swap the
 * play/pause icons. All placement is computed from panelWidth, so the panel scales with the width
 * it is given.
 */
package com.lw.revolutionarylauncher2.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.allapps.PlayerFragment;

public class PlayerViews {
    public static float touchUpX;

    public static float touchDownX;

    /**
     * Returns the outer black layer, sized panelWidth by panelHeight, with the square player
     * centred in it. themeColor must be six hex digits (RRGGBB), because it is used both as
     * "#"+themeColor and as "#4D"+themeColor. The second form gives an ARGB fill at alpha 0x4D,
     * about 30%; any other length makes Color.parseColor throw IllegalArgumentException. Each call
     * replaces Launcher's album art view, labels and button icons with new ones.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static RelativeLayout buildPlayerPanel(Context context, int panelWidth, int panelHeight, String themeColor) {
        RelativeLayout topLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        topLayer.setLayoutParams(params);
        topLayer.setBackgroundColor(Color.BLACK);
        topLayer.setGravity(Gravity.CENTER);
        topLayer.setOnClickListener(new HideViewClickListener());
        // Base spacing unit: for an 800 px panel it is 20, so strokes are 5 px (unitSize / 4) and
        // icon padding is 20 px.
        int unitSize = panelWidth / 40;
        // BASE RELATIVE LAYOUT
        RelativeLayout basePanelRL = new RelativeLayout(context);
        // The player is square, panelWidth on both sides, whatever panelHeight is; the outer
        // layer's CENTER gravity places it in the middle.
        basePanelRL.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, panelWidth));
        basePanelRL.setBackgroundColor(Color.TRANSPARENT);
        topLayer.addView(basePanelRL);
        GradientDrawable solidRectShape = new GradientDrawable();
        solidRectShape.setShape(GradientDrawable.OVAL);
        solidRectShape.setColor(Color.parseColor("#" + "4D" + themeColor));
        solidRectShape.setStroke(unitSize / 4, Color.parseColor("#" + themeColor));
        basePanelRL.setBackgroundDrawable(solidRectShape);
        // Giving the panel its own click listener makes it consume taps inside it, so they do not
        // reach the outer layer's HideViewClickListener.
        basePanelRL.setOnClickListener(new NoOpClickListener());
        basePanelRL.setOnTouchListener(new SwipeTouchListener(context));
        // INLINE RELATIVE LAYOUT
        RelativeLayout coverArtRL = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpB = new RelativeLayout.LayoutParams(panelWidth, panelWidth);
        coverArtRL.setLayoutParams(lpB);
        basePanelRL.addView(coverArtRL);
        // IMAGE VIEW
        Launcher.albumArtView = new ImageView(context);
        RelativeLayout.LayoutParams lpIV = new RelativeLayout.LayoutParams(panelWidth, panelWidth);
        Launcher.albumArtView.setLayoutParams(lpIV);
        Launcher.albumArtView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Launcher.albumArtView.setAdjustViewBounds(true);
        Launcher.albumArtView.setImageResource(R.drawable.google_play_music);
        coverArtRL.addView(Launcher.albumArtView);
        //TITLE INLINE
        Launcher.songTitleText = new TextView(context);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(panelWidth / 2, panelWidth / 16);
        Launcher.songTitleText.setLayoutParams(lpTitle);
        Launcher.songTitleText.setBackgroundColor(Color.BLACK);
        lpTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title sits two rows of panelWidth/14 above the buttons: for 800 px that is 470 -
        // 2*57 = 356. Its 50 px height ends at 406, just above the artist line.
        Launcher.songTitleText.setY(panelWidth * 3 / 4 - panelWidth / 8 - unitSize * 3 / 2 - panelWidth / 14 * 2);
        Launcher.songTitleText.setText(context.getResources().getString(R.string.song_Unknown));
        Launcher.songTitleText.setEllipsize(TextUtils.TruncateAt.END);
        // One line with an end ellipsis keeps long titles inside the fixed panelWidth/16 height.
        Launcher.songTitleText.setMaxLines(1);
        Launcher.songTitleText.setTextColor(Color.WHITE);
        Launcher.songTitleText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.songTitleText, LauncherState.sizeDiv30, Launcher.typeface, Typeface.NORMAL);
        basePanelRL.addView(Launcher.songTitleText);
        //SUBTITLE INLINE
        Launcher.singerText = new TextView(context);
        RelativeLayout.LayoutParams lpSinger = new RelativeLayout.LayoutParams(panelWidth / 2, panelWidth / 16);
        Launcher.singerText.setLayoutParams(lpSinger);
        Launcher.singerText.setBackgroundColor(Color.BLACK);
        lpSinger.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The artist line sits panelWidth/13 above the buttons: 470 - 61 = 409 for 800 px, ending
        // at 459, 11 px above them.
        Launcher.singerText.setY(panelWidth * 3 / 4 - panelWidth / 8 - unitSize * 3 / 2 - panelWidth / 13);
        Launcher.singerText.setText(context.getResources().getString(R.string.singer_Unknown));
        Launcher.singerText.setEllipsize(TextUtils.TruncateAt.END);
        Launcher.singerText.setMaxLines(1);
        Launcher.singerText.setTextColor(Color.WHITE);
        Launcher.singerText.setGravity(Gravity.CENTER);
        LauncherUtils.applyTextStyle(Launcher.singerText, LauncherState.sizeDiv30, Launcher.typeface, Typeface.NORMAL);
        basePanelRL.addView(Launcher.singerText);
        // CENTRAL BUTTON - INLINE LAYOUT
        RelativeLayout playLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpPlay = new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 8);
        playLayout.setLayoutParams(lpPlay);
        lpPlay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Top of the button row is panelWidth*3/4 - panelWidth/8 - unitSize*3/2, which for 800 px
        // is 600 - 100 - 30 = 470. The 100 px buttons therefore end 30 px above the time bar
        // placed at panelWidth*3/4.
        playLayout.setY(panelWidth * 3 / 4 - panelWidth / 8 - unitSize * 3 / 2);
        playLayout.setBackgroundColor(Color.TRANSPARENT);
        basePanelRL.addView(playLayout);
        GradientDrawable oneUpRect = new GradientDrawable();
        oneUpRect.setStroke(unitSize / 4, Color.parseColor("#" + themeColor));
        oneUpRect.setColor(Color.BLACK);
        oneUpRect.setShape(GradientDrawable.OVAL);
        playLayout.setBackgroundDrawable(oneUpRect);
        Launcher.playPauseIcon = new ImageView(context);
        RelativeLayout.LayoutParams colorsIV = new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 8);
        Launcher.playPauseIcon.setLayoutParams(colorsIV);
        // Padding of unitSize on every side shrinks the icon inside its circle: 100 px with 20 px
        // padding leaves a 60 px image for an 800 px panel.
        Launcher.playPauseIcon.setPadding(unitSize, unitSize, unitSize, unitSize);
        Launcher.playPauseIcon.setImageResource(R.drawable.play);
        playLayout.addView(Launcher.playPauseIcon);
        WordDrawable.show(Launcher.playPauseIcon, "Play/Pause");
        // The whole circular layout takes the click, not just the icon.
        playLayout.setOnClickListener(new PlayPauseClickListener(context));
        // LEFT -1 BUTTON - INLINE LAYOUT
        RelativeLayout previousLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpPrevious = new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 8);
        previousLayout.setLayoutParams(lpPrevious);
        lpPrevious.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // setX runs before layout, while getLeft() is still 0, so it acts as an offset from the
        // centred spot. For 800 px the centre button spans 350–450, and this one moves 120 px left
        // to 230–330, leaving a unitSize gap.
        previousLayout.setX(-panelWidth / 8 - unitSize);
        previousLayout.setY(panelWidth * 3 / 4 - panelWidth / 8 - unitSize * 3 / 2);
        previousLayout.setBackgroundColor(Color.TRANSPARENT);
        basePanelRL.addView(previousLayout);
        GradientDrawable oneUpRectLeft = new GradientDrawable();
        oneUpRectLeft.setStroke(unitSize / 4, Color.parseColor("#" + themeColor));
        oneUpRectLeft.setColor(Color.BLACK);
        oneUpRectLeft.setShape(GradientDrawable.OVAL);
        previousLayout.setBackgroundDrawable(oneUpRectLeft);
        Launcher.previousIcon = new ImageView(context);
        RelativeLayout.LayoutParams lpPreviousIcon = new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 8);
        Launcher.previousIcon.setLayoutParams(lpPreviousIcon);
        Launcher.previousIcon.setPadding(unitSize, unitSize, unitSize, unitSize);
        Launcher.previousIcon.setImageResource(R.drawable.previous);
        previousLayout.addView(Launcher.previousIcon);
        WordDrawable.show(Launcher.previousIcon, "Previous");
        previousLayout.setOnClickListener(new PreviousSongClickListener(context));
        // RIGHT +1 BUTTON - INLINE LAYOUT
        RelativeLayout nextLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpNext = new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 8);
        nextLayout.setLayoutParams(lpNext);
        lpNext.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Mirror of the previous button, shifted right by the same amount, to 470–570 for 800 px.
        nextLayout.setX(panelWidth / 8 + unitSize);
        nextLayout.setY(panelWidth * 3 / 4 - panelWidth / 8 - unitSize * 3 / 2);
        nextLayout.setBackgroundColor(Color.TRANSPARENT);
        basePanelRL.addView(nextLayout);
        GradientDrawable oneUpRectMiddle = new GradientDrawable();
        oneUpRectMiddle.setStroke(unitSize / 4, Color.parseColor("#" + themeColor));
        oneUpRectMiddle.setColor(Color.BLACK);
        oneUpRectMiddle.setShape(GradientDrawable.OVAL);
        nextLayout.setBackgroundDrawable(oneUpRectMiddle);
        Launcher.nextIcon = new ImageView(context);
        RelativeLayout.LayoutParams lpNextIcon = new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 8);
        Launcher.nextIcon.setLayoutParams(lpNextIcon);
        Launcher.nextIcon.setPadding(unitSize, unitSize, unitSize, unitSize);
        Launcher.nextIcon.setImageResource(R.drawable.next);
        nextLayout.addView(Launcher.nextIcon);
        WordDrawable.show(Launcher.nextIcon, "Next");
        nextLayout.setOnClickListener(new NextSongClickListener(context));
        // END OF RIGHT +1 BUTTON
        RelativeLayout centralLayoutR = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpOT = new RelativeLayout.LayoutParams(panelWidth / 7, panelWidth / 7);
        centralLayoutR.setLayoutParams(lpOT);
        lpOT.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The songs button sits at the bottom centre of the square, below the time bar.
        lpOT.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        centralLayoutR.setBackgroundColor(Color.TRANSPARENT);
        basePanelRL.addView(centralLayoutR);
        GradientDrawable twoUpCircle = new GradientDrawable();
        twoUpCircle.setShape(GradientDrawable.OVAL);
        twoUpCircle.setColor(Color.BLACK);
        twoUpCircle.setStroke(unitSize / 4, Color.parseColor("#" + themeColor));
        centralLayoutR.setBackgroundDrawable(twoUpCircle);

        PlayerFragment.playlistIcon = new ImageView(context);
        RelativeLayout.LayoutParams lpPlaylistIcon = new RelativeLayout.LayoutParams(panelWidth / 5, panelWidth / 5);
        PlayerFragment.playlistIcon.setLayoutParams(lpPlaylistIcon);
        lpPlaylistIcon.addRule(RelativeLayout.CENTER_HORIZONTAL);
        PlayerFragment.playlistIcon.setImageResource(R.drawable.playlist);
        PlayerFragment.playlistIcon.setPadding(unitSize, unitSize, unitSize, unitSize);
        centralLayoutR.addView(PlayerFragment.playlistIcon);
        WordDrawable.show(PlayerFragment.playlistIcon, "Songs");
        PlayerFragment.playlistIcon.setOnClickListener(new ToggleLayoutClickListener(context));

        // Launcher.songProgressBar is one shared view, and a view can have only one parent. If an
        // earlier panel still holds it, every view of that parent (which must be a LinearLayout)
        // is removed before buildTimeBar adds the bar again; otherwise addView would throw
        // IllegalStateException. The bar must already exist, since getParent is called on it.
        if (Launcher.songProgressBar.getParent() != null) {
            ((LinearLayout) Launcher.songProgressBar.getParent()).removeAllViews();
            basePanelRL.addView(buildTimeBar(context, panelWidth));
        } else {
            basePanelRL.addView(buildTimeBar(context, panelWidth));
        }

        return topLayer;
    }

    /**
     * Moves to the previous song. With shuffle on (the preference counts as true when unset) it
     * picks LauncherUtils.randomInt(size) instead. Otherwise it steps back one: index 3 plays
     * index 2, index 0 shows the no-previous-song toast, and an empty list shows the no-song
     * toast.
     */
    public static void playPrevious(final Context context) {
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true)) {
            int randomIndex = LauncherUtils.randomInt(Launcher.songList.size());
            if (randomIndex > Launcher.songList.size() || randomIndex < 0) {
                return;
            }

            Launcher.currentSongIndex = randomIndex;
            Launcher.currentSongPosition = 0;
            // Playback starts only when the chosen index falls inside the list, but the index and
            // position have already been assigned above.
            if (Launcher.songList.size() > 0) {
                if (Launcher.currentSongIndex >= 0 && Launcher.currentSongIndex < Launcher.songList.size()) {
                    LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                    Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                    Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                }
            }
        } else {
            if ((Launcher.currentSongIndex - 1) >= 0) {
                if (Launcher.songList.size() > 0) {
                    Launcher.currentSongIndex = Launcher.currentSongIndex - 1;
                    Launcher.currentSongPosition = 0;
                    Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                    LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                    // The scale animation runs only when all four title and artist labels and the
                    // animation itself are non-null.
                    if (Launcher.songTitleText != null && Launcher.singerText != null && Launcher.scaleAnim != null &&
                            Launcher.songTitleTextSecondary != null && Launcher.singerTextSecondary != null) {
                        Launcher.songTitleText.startAnimation(Launcher.scaleAnim);
                        Launcher.songTitleTextSecondary.startAnimation(Launcher.scaleAnim);
                        Launcher.singerText.startAnimation(Launcher.scaleAnim);
                        Launcher.singerTextSecondary.startAnimation(Launcher.scaleAnim);
                    }
                    Launcher.playPauseIcon.setImageResource(R.drawable.pause_white);
                    if (Launcher.playPauseIconSecondary != null) {
                        Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_song_to_play), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.no_previous_song_to_play), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Moves to the next song. With shuffle on it picks a random index as playPrevious does;
     * otherwise it steps forward, so index 2 of 5 plays 3. From the last song (index 4 of 5, since
     * 5 < 5 fails) it wraps to index 0, starts it and pauses at once, so the list restarts paused
     * with the play icon shown.
     */
    public static void playNext(final Context context) {
        if (Launcher.prefs.getBoolean(LauncherState.shuffleOnKey, true)) {
            int randomIndex = LauncherUtils.randomInt(Launcher.songList.size());
            // Same out-of-range guard as in playPrevious: the method returns without changing
            // anything.
            if (randomIndex > Launcher.songList.size() || randomIndex < 0) {
                return;
            }
            Launcher.currentSongIndex = randomIndex;
            Launcher.currentSongPosition = 0;
            if (Launcher.songList.size() > 0) {
                if (Launcher.currentSongIndex >= 0 && Launcher.currentSongIndex < Launcher.songList.size()) {
                    LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                    Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                    Launcher.playPauseIcon.setImageResource(R.drawable.pause_white);
                    if (Launcher.playPauseIconSecondary != null) {
                        Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                    }
                }
            }
        } else {
            if ((Launcher.currentSongIndex + 1) < (Launcher.songList.size())) {
                Launcher.currentSongIndex = Launcher.currentSongIndex + 1;
                Launcher.currentSongPosition = 0;
                Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                if (Launcher.songList.size() > 0) {
                    LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                    if (Launcher.songTitleText != null && Launcher.singerText != null && Launcher.scaleAnim != null && Launcher.songTitleTextSecondary != null && Launcher.singerTextSecondary != null) {
                        Launcher.songTitleText.startAnimation(Launcher.scaleAnim);
                        Launcher.songTitleTextSecondary.startAnimation(Launcher.scaleAnim);
                        Launcher.singerText.startAnimation(Launcher.scaleAnim);
                        Launcher.singerTextSecondary.startAnimation(Launcher.scaleAnim);
                    }
                    Launcher.playPauseIcon.setImageResource(R.drawable.pause_white);
                    if (Launcher.playPauseIconSecondary != null) {
                        Launcher.playPauseIconSecondary.setImageResource(R.drawable.pause_white);
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_song_to_play_next), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Launcher.songList.size() > 0) {
                    Launcher.currentSongIndex = 0;
                    Launcher.prefs.edit().putInt(LauncherState.songIndexKey, Launcher.currentSongIndex).apply();
                    Launcher.currentSongPosition = 0;
                    LauncherUtils.startPlayback(Launcher.currentSongIndex, Launcher.songList);
                    // Pausing right after startPlayback leaves the first song loaded but stopped,
                    // and the icons switch to play to match.
                    Launcher.mediaPlayer.pause();
                    Launcher.playPauseIcon.setImageResource(R.drawable.play);
                    if (Launcher.playPauseIconSecondary != null) {
                        Launcher.playPauseIconSecondary.setImageResource(R.drawable.play);
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_song_to_play_next), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds the time bar row: the elapsed label, the shared Launcher.songProgressBar and the
     * duration label, at child indexes 0, 1 and 2. It is three quarters of targetPanelWidth wide
     * and targetPanelWidth/18 high, placed at y = targetPanelWidth*3/4. Its x centres it on the
     * screen, e.g. screenWidth 800 and panel 800 give 400 - 300 = 100. The progress bar must have
     * no parent on entry, so callers detach it first, as buildPlayerPanel does.
     */
    public static LinearLayout buildTimeBar(Context context, int targetPanelWidth) {
        Launcher.songInfoLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lpL = new LinearLayout.LayoutParams(targetPanelWidth * 3 / 4, targetPanelWidth / 18);
        Launcher.songInfoLayout.setLayoutParams(lpL);
        Launcher.songInfoLayout.setBackgroundColor(Color.BLACK);
        Launcher.songInfoLayout.setX((Launcher.screenWidth / 2) - (targetPanelWidth * 3 / 4) / 2);
        Launcher.songInfoLayout.setY(targetPanelWidth * 3 / 4);
        Launcher.songInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Both background colours are overridden by the rounded black drawable set below, whose
        // corner radius is Launcher.unitSize*3/2.
        Launcher.songInfoLayout.setBackgroundColor(Color.TRANSPARENT);
        Launcher.songInfoLayout.setGravity(Gravity.CENTER);
        GradientDrawable oneUpRect = new GradientDrawable();
        oneUpRect.setColor(Color.BLACK);
        oneUpRect.setCornerRadius(Launcher.unitSize * 3 / 2);
        Launcher.songInfoLayout.setBackgroundDrawable(oneUpRect);
        Launcher.elapsedTimeText = new TextView(context);
        LinearLayout.LayoutParams lpElapsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, targetPanelWidth / 18);
        // Outer margins of screenWidth/20 keep the time labels away from the rounded ends.
        lpElapsed.setMargins(Launcher.screenWidth / 20, 0, 0, 0);
        Launcher.elapsedTimeText.setLayoutParams(lpElapsed);
        Launcher.elapsedTimeText.setGravity(Gravity.CENTER);
        Launcher.elapsedTimeText.setText("00:00");
        LauncherUtils.applyTextStyle(Launcher.elapsedTimeText, LauncherState.sizeDiv25, Launcher.typeface, Typeface.NORMAL);
        Launcher.elapsedTimeText.setTextColor(Color.WHITE);
        Launcher.songInfoLayout.addView(Launcher.elapsedTimeText, 0);
        Launcher.songInfoLayout.addView(Launcher.songProgressBar, 1);
        Launcher.durationText = new TextView(context);
        LinearLayout.LayoutParams lpDuration = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, targetPanelWidth / 18);
        lpDuration.setMargins(0, 0, Launcher.screenWidth / 20, 0);
        Launcher.durationText.setLayoutParams(lpDuration);
        Launcher.durationText.setGravity(Gravity.CENTER);
        Launcher.durationText.setText("00:00");
        LauncherUtils.applyTextStyle(Launcher.durationText, LauncherState.sizeDiv25, Launcher.typeface, Typeface.NORMAL);
        Launcher.durationText.setTextColor(Color.WHITE);
        Launcher.songInfoLayout.addView(Launcher.durationText, 2);
        return Launcher.songInfoLayout;
    }
}
