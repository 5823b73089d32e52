/*
 * Tests the launcher's music player under Robolectric. startWithSongs gives MediaStore four
 * 30-second songs and starts the launcher. The tests then click the play, next, previous, repeat
 * and shuffle controls on both panels and the popup's button, and touch the seek bar and the
 * letter index. Playback state lives in static fields of Launcher, such as mediaPlayer, songList,
 * currentSongIndex and the title views, and in preferences for the index, position, repeat and
 * shuffle. Time passes only as the tests idle the main looper, which is how songs reach their end
 * and the time labels update.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.imageOf;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lw.revolutionarylauncher2.allapps.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /**
     * Kept so the audio focus test can use the launcher as its focus listener.
     */
    private Launcher launcher;

    private void startWithSongs() {
        // Songs are given out of order as Gamma, Alpha, 7 Rings and Beta, each 30000 ms long.
        LauncherTestSupport.installSongs(new Object[]{"Gamma", "Gina", "/music/gamma.mp3", 30000},
                new Object[]{"Alpha", "Ann", "/music/alpha.mp3", 30000},
                new Object[]{"7 Rings", "Ari", "/music/rings.mp3", 30000},
                new Object[]{"Beta", "Bob", "/music/beta.mp3", 30000});
        launcher = LauncherTestSupport.start();
    }

    /**
     * Moves the main looper's clock, so playback positions and posted updates advance by that many
     * seconds.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The popup's play button is the parent view of playPauseIcon.
     */
    private static View popupPlayButton() {
        return (View) Launcher.playPauseIcon.getParent();
    }

    /**
     * Checks that the player runs and that both title views show the same song.
     */
    private static void assertPlaying(String title) {
        assertTrue(Launcher.mediaPlayer.isPlaying());
        assertEquals(title, Launcher.songTitleText.getText().toString());
        assertEquals(title, Launcher.songTitleTextSecondary.getText().toString());
    }

    @Test
    public void bothPanelsShowTheCurrentSongOfTheSortedList() {
        startWithSongs();
        // Sorted by title the list is 7 Rings, Alpha, Beta, Gamma: the title starting with a digit
        // comes first and is the current song on start.
        assertEquals("7 Rings", Launcher.songList.get(0).getTitle());
        assertEquals("Gamma", Launcher.songList.get(3).getTitle());
        assertEquals("7 Rings", Launcher.songTitleText.getText().toString());
        assertEquals("7 Rings", Launcher.songTitleTextSecondary.getText().toString());
        assertEquals("Ari", Launcher.singerText.getText().toString());
        assertEquals("Ari", Launcher.singerTextSecondary.getText().toString());
        assertEquals(R.drawable.google_play_music, imageOf(Launcher.albumArtViewSecondary));
    }

    @Test
    public void pauseKeepsThePositionAndPlayResumesFromIt() {
        startWithSongs();
        Launcher.playPauseIconSecondary.performClick();
        assertPlaying("7 Rings");
        assertEquals(R.drawable.pause_white, imageOf(Launcher.playPauseIconSecondary));
        // After 4 seconds, pausing saves position 4000 ms, and the popup's button then resumes at
        // second 4, not from the start.
        advance(4);
        Launcher.playPauseIconSecondary.performClick();
        assertFalse(Launcher.mediaPlayer.isPlaying());
        assertEquals(4000, prefs().getInt(LauncherState.currentSongPositionKey, 0));
        popupPlayButton().performClick();
        idle();
        assertTrue(Launcher.mediaPlayer.isPlaying());
        assertEquals(4, Launcher.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void playWithoutSongsSaysSo() {
        // With no songs the permission is still granted, so the provider answers with an empty
        // cursor and play only shows a toast and the empty-state text.
        LauncherTestSupport.installSongs();
        LauncherTestSupport.start();
        Launcher.playPauseIconSecondary.performClick();
        assertEquals("No song to play", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, Launcher.emptyStateText.getVisibility());
    }

    @Test
    public void withoutStorageItAsksAndARefusalShowsTheEmptyList() {
        // There is no installSongs call here, so storage permission is not granted and the first
        // play asks for it. A denial delivered with request code 23 hides the list and shows the
        // empty state.
        launcher = LauncherTestSupport.start();
        Launcher.playPauseIconSecondary.performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        launcher.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, Launcher.emptyStateText.getVisibility());
        assertEquals(View.GONE, Launcher.songListView.getVisibility());
    }

    @Test
    public void nextAndPreviousOnBothPanels() {
        startWithSongs();
        // Child 0 of repeatPanel moves forward from 7 Rings to Alpha. The popup's next and
        // previous buttons go to Beta and back, and child 0 of previousPanel returns to 7 Rings,
        // whose index 0 is saved.
        PlayerFragment.repeatPanel.getChildAt(0).performClick();
        assertPlaying("Alpha");
        ((View) Launcher.nextIcon.getParent()).performClick();
        assertPlaying("Beta");
        ((View) Launcher.previousIcon.getParent()).performClick();
        assertPlaying("Alpha");
        PlayerFragment.previousPanel.getChildAt(0).performClick();
        assertPlaying("7 Rings");
        assertEquals(0, prefs().getInt(LauncherState.songIndexKey, -1));
    }

    @Test
    public void nextPastTheLastSongGoesBackToTheFirstPaused() {
        startWithSongs();
        // From index 3, the last song, next wraps to index 0 and leaves the player paused, with
        // the play drawable on both buttons.
        Launcher.currentSongIndex = 3;
        ((View) Launcher.nextIcon.getParent()).performClick();
        assertEquals(0, Launcher.currentSongIndex);
        assertFalse(Launcher.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, imageOf(Launcher.playPauseIcon));
        assertEquals(R.drawable.play, imageOf(Launcher.playPauseIconSecondary));
    }

    @Test
    public void repeatAndShuffleTogglesDecideWhatPlaysAtTheEnd() {
        startWithSongs();
        Launcher.playPauseIconSecondary.performClick();
        // 31 seconds is past the 30-second song, so 7 Rings ends and Alpha follows.
        advance(31);
        assertPlaying("Alpha");

        // With repeat on, Alpha's end plays Alpha again.
        PlayerFragment.repeatPanel.getChildAt(1).performClick();
        assertTrue(prefs().getBoolean(LauncherState.repeatOnKey, false));
        advance(31);
        assertPlaying("Alpha");

        // Repeat is turned off and shuffle on. The shuffle icon gets the green SRC_ATOP tint, and
        // some song is still playing after the current one ends.
        PlayerFragment.repeatPanel.getChildAt(1).performClick();
        PlayerFragment.previousPanel.getChildAt(1).performClick();
        assertTrue(prefs().getBoolean(LauncherState.shuffleOnKey, false));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#00FF00"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) ((ViewGroup) PlayerFragment.previousPanel.getChildAt(1)).getChildAt(0)).getColorFilter());
        advance(31);
        assertTrue(Launcher.mediaPlayer.isPlaying());

        // With shuffle off again, playback started directly at the last song ends at index 0 and
        // stopped, as next does past the last song.
        PlayerFragment.previousPanel.getChildAt(1).performClick();
        Launcher.currentSongIndex = 3;
        Launcher.currentSongPosition = 0;
        LauncherUtils.startPlayback(3, Launcher.songList);
        advance(31);
        assertEquals(0, Launcher.currentSongIndex);
        assertFalse(Launcher.mediaPlayer.isPlaying());
    }

    @Test
    public void seekBarFollowsThePlayAndSeeksWhenDragged() {
        startWithSongs();
        // The cover is clicked and the looper idled before playing, and the touch below uses the
        // bar's laid-out width.
        PlayerFragment.coverLayout.performClick();
        idle();
        Launcher.playPauseIconSecondary.performClick();
        // the time is shown once a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // At 3.5 s both labels show 00:03 and the total shows 00:30. 3 of 30 seconds is one tenth,
        // and the bar reads 10.
        assertEquals("00:03", Launcher.elapsedTimeText.getText().toString());
        assertEquals("00:03", Launcher.currentTimeText.getText().toString());
        assertEquals("00:30", Launcher.totalTimeText.getText().toString());
        assertEquals(10, Launcher.songProgressBar.getProgress());

        View bar = Launcher.songProgressBar;
        // x is the middle of the track between the paddings, so the tap seeks to half of 30
        // seconds, 15.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
        assertEquals(15, Launcher.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void songListPlaysATappedSongAndItsIndexJumpsToALetter() {
        startWithSongs();
        PlayerFragment.coverLayout.performClick();
        idle();
        PlayerFragment.playlistIcon.performClick();
        assertEquals(View.VISIBLE, Launcher.songPanel.getVisibility());
        idle();

        View index = Launcher.songLetterIndex;
        // The index height is split into 27 equal bands. 'B' - 'A' + 1.5 is 2.5, the middle of the
        // third band, which shows the bubble "B" and selects Beta at position 2 of the sorted
        // list.
        float y = index.getHeight() * ("B".charAt(0) - 'A' + 1.5f) / 27;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("B", Launcher.letterBubbleText.getText().toString());
        assertEquals(View.VISIBLE, Launcher.letterBubbleText.getVisibility());
        assertEquals(2, Launcher.songListView.getSelectedItemPosition());
        // Lifting the finger hides the bubble again.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.INVISIBLE, Launcher.letterBubbleText.getVisibility());

        // Clicking position 3 plays Gamma; the playlist icon then hides the song panel.
        Launcher.songListView.performItemClick(null, 3, 3);
        assertPlaying("Gamma");
        PlayerFragment.playlistIcon.performClick();
        assertEquals(View.INVISIBLE, Launcher.songPanel.getVisibility());
    }

    @Test
    public void audioFocusLossPausesAndItsReturnResumes() {
        startWithSongs();
        Launcher.playPauseIconSecondary.performClick();
        // Launcher implements OnAudioFocusChangeListener, so its handler is called directly: a
        // transient loss pauses the song and a gain resumes the same song.
        AudioManager.OnAudioFocusChangeListener focus = launcher;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(Launcher.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertPlaying("7 Rings");
    }
}
