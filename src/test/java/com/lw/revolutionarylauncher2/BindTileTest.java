/*
 * Robolectric tests of binding apps to home tiles. A long press opens the app info popup, its
 * change button starts BindAppActivity, and picking an app stores its "activity##package" key in
 * the tile table of AppDatabase. The tests also cover the picker's list mode, search and letter
 * drag, back, app info, launching a tile from its candidate apps, and the install suggestion for a
 * tile whose app is missing. LauncherTestSupport installs fake apps, starts the launcher and
 * reports started activities.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.findTagged;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.findText;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.follow;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.nextStartedActivity;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lw.revolutionarylauncher2.allapps.PlayerFragment;
import com.lw.revolutionarylauncher2.bindappactivity.BindAppActivity;
import com.lw.revolutionarylauncher2.database.AppDatabase;
import com.lw.revolutionarylauncher2.database.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindTileTest {

    /**
     * This is the key form a bound tile keeps in its ACTIVITY_AND_PKG_STR_TAG tag.
     */
    private static final String BETA = "com.example.beta.Main##com.example.beta";

    /**
     * The labels give the letters A, B, D, K and Z. The launcher itself also shows up, under R.
     */
    private static void installApps() {
        LauncherTestSupport.installApp("com.example.alpha", "com.example.alpha.Main", "Alpha");
        LauncherTestSupport.installApp("com.example.beta", "com.example.beta.Main", "Beta");
        LauncherTestSupport.installApp("com.example.delta", "com.example.delta.Main", "Delta");
        LauncherTestSupport.installApp("com.example.kappa", "com.example.kappa.Main", "Kappa");
        LauncherTestSupport.installApp("com.example.zeta", "com.example.zeta.Main", "Zeta");
    }

    private static View tile(String number) {
        // Tiles are found in PlayerFragment.rootLayout by their TILE_NUM tag, a number passed as a
        // string.
        return findTagged(PlayerFragment.rootLayout, R.string.TILE_NUM, number);
    }

    // Long press on the tile, then the options' change button
    private static Activity bindAppFor(String tileNumber) {
        tile(tileNumber).performLongClick();
        // Checking the popup first makes a failure point at the long press rather than at the tap.
        assertEquals(View.VISIBLE, LauncherState.appInfoPopup.getVisibility());
        tapText(LauncherState.appInfoPopup, "Change app");
        return follow(BindAppActivity.class);
    }

    private static String storedTile(int number) {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // Tiles are numbered from 1 and the list from 0, so tile 4 is index 3. getPackageName
        // returns the whole "activity##package" key, as the list test shows.
        Tile tile = database.getTiles().get(number - 1);
        database.close();
        return tile.getPackageName();
    }

    @Test
    public void aTappedAppIsBoundToTheTileAndStaysThereAfterARestart() {
        installApps();
        LauncherTestSupport.start();
        Activity bindApp = bindAppFor("4");
        ListView list = bindApp.findViewById(android.R.id.list);
        LauncherTestSupport.iconOf(list, "Beta").performClick();
        // Picking an app finishes the picker and confirms the binding with a toast.
        assertTrue(bindApp.isFinishing());
        assertEquals("Beta is set on the tile", ShadowToast.getTextOfLatestToast());

        // A pause and resume makes the launcher pick up the binding, so tapping tile 4 now starts
        // Beta.
        LauncherTestSupport.controller.pause().resume();
        idle();
        tile("4").performClick();
        assertEquals("com.example.beta", nextStartedActivity().getComponent().getPackageName());

        // Destroying and starting again shows the binding was saved: the tile's tags come back
        // with Beta's key and label.
        LauncherTestSupport.controller.pause().stop().destroy();
        LauncherTestSupport.start();
        assertEquals(BETA, tile("4").getTag(R.string.ACTIVITY_AND_PKG_STR_TAG));
        assertEquals("Beta", tile("4").getTag(R.string.ALL_APP_APP_NAME));
    }

    @Test
    public void inTheListARowIsBoundAndALetterIsNoApp() {
        installApps();
        // commit() writes synchronously before start, so the launcher sees the list type from its
        // first load.
        prefs().edit().putString("LIST_SELECTED_TYPE", "LIST_TYPE").commit();
        LauncherTestSupport.start();
        // an app was installed since: the list is loaded anew, still as a list
        prefs().edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", true).commit();
        Activity bindApp = bindAppFor("2");
        ListView list = bindApp.findViewById(android.R.id.list);
        // The picker uses its own AppListAdapter from the bindappactivity package, not the
        // drawer's one.
        assertTrue(list.getAdapter() instanceof com.lw.revolutionarylauncher2.bindappactivity.AppListAdapter);
        // Position 0 is a letter header, so it is disabled and binds nothing.
        assertFalse(list.getAdapter().isEnabled(0));
        // The clickable row is the parent of the label's TextView, and it is clicked at its own
        // adapter position.
        View row = (View) findText(list, "Delta").getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("com.example.delta.Main##com.example.delta", storedTile(2));
    }

    @Test
    public void searchAndDragJumpToTheLettersOfTheList() {
        installApps();
        LauncherTestSupport.start();
        // an app was installed since: the list is loaded on create and again on resume, each letter once
        prefs().edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", true).commit();
        Activity bindApp = bindAppFor("4");
        ListView list = bindApp.findViewById(android.R.id.list);
        ((EditText) bindApp.findViewById(R.id.bindappsearchEt)).setText("k");
        // rows: A, Alpha, B, Beta, D, Delta, K, Kappa, R (the launcher), ...
        assertEquals(6, list.getSelectedItemPosition());

        View screen = bindApp.getWindow().getDecorView();
        float x = screen.getWidth() / 2f;
        float top = screen.getHeight() / 4f;
        // The letter follows the distance dragged as a share of the list height, with six letters
        // (A, B, D, K, R, Z) a sixth each. A twelfth falls in the first sixth, so the selection is
        // A's header at row 0.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, top, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, top + list.getHeight() / 12f, 0));
        assertEquals(0, list.getSelectedItemPosition());
        // a quarter of the list's height runs through one and a half of its six letters: A, B
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, top + list.getHeight() / 4f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, top + list.getHeight() / 4f, 0));
        // Row 2 is the B header, after A and Alpha.
        assertEquals(2, list.getSelectedItemPosition());
    }

    @Test
    public void backLeavesTheTileAsItWas() {
        installApps();
        LauncherTestSupport.start();
        Activity bindApp = bindAppFor("4");
        // Back finishes the picker without binding, so tile 4 keeps the default package the test
        // expects.
        bindApp.onBackPressed();
        assertTrue(bindApp.isFinishing());
        assertEquals("com.android.chrome", storedTile(4));
    }

    @Test
    public void appInfoOpensTheDetailsOfTheTilesInstalledApp() {
        // Only the dialer is installed. Tile 1 resolves to it, and App info opens that package's
        // details screen.
        LauncherTestSupport.installApp("com.android.dialer", "com.android.dialer.DialtactsActivity", "Phone");
        LauncherTestSupport.start();
        tile("1").performLongClick();
        tapText(LauncherState.appInfoPopup, "App info");
        Intent details = nextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.android.dialer"), details.getData());

        // Tile 2's app is not installed, so App info only shows the not-found toast.
        tile("2").performLongClick();
        tapText(LauncherState.appInfoPopup, "App info");
        assertEquals("Application not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTileStartsTheFirstInstalledAppOfItsCandidates() {
        // Both candidates are installed, yet the TwelveKeyDialer class starts. The tile's
        // candidate order decides, not the install order.
        LauncherTestSupport.installApp("com.android.dialer", "com.android.dialer.DialtactsActivity", "Phone");
        LauncherTestSupport.installApp("com.android.contacts", "com.android.contacts.activities.TwelveKeyDialer", "Dialer");
        LauncherTestSupport.start();
        tile("1").performClick();
        assertEquals("com.android.contacts.activities.TwelveKeyDialer",
                nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTileWhoseAppIsMissingOffersToChangeOrInstallTheSuggestedApp() {
        installApps();
        LauncherTestSupport.start();
        // None of tile 1's candidates is installed here, so a tap opens the popup offering to
        // install the suggested package or change the app.
        tile("1").performClick();
        assertNotNull(findText(LauncherState.appInfoPopup, "Application not found"));
        tapText(LauncherState.appInfoPopup, "Install app");
        assertEquals(Uri.parse("market://details?id=com.lw.win10dialer"), nextStartedActivity().getData());

        tile("1").performClick();
        tapText(LauncherState.appInfoPopup, "Change app");
        Activity bindApp = follow(BindAppActivity.class);
        // The change path binds Alpha to tile 1 just like a long press would.
        LauncherTestSupport.iconOf(bindApp.findViewById(android.R.id.list), "Alpha").performClick();
        assertEquals("com.example.alpha.Main##com.example.alpha", storedTile(1));
    }

    @Test
    public void aMissingSettingsAppSuggestsTheSettingsApp() {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // The tile is rewritten before start, so tile 5 points at a settings app that is not
        // installed. The install button then suggests the package asserted below.
        database.updateTile(5, "Settings", "com.android.settings.Settings##com.android.settings");
        database.close();
        LauncherTestSupport.start();
        tile("5").performClick();
        tapText(LauncherState.appInfoPopup, "Install app");
        assertEquals(Uri.parse("market://details?id=com.google.android.apps.enterprise.cpanel"),
                nextStartedActivity().getData());
    }
}
