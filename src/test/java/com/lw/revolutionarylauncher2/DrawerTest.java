/*
 * Robolectric tests of the all-apps drawer in AllAppsFragment. They cover sorting into letter
 * sections, hidden apps, the grid and list adapters, launching from icons and rows, search, the
 * side letter strip, the long-press app info popup, switching view mode, package added and removed
 * broadcasts, and the banner slot. Each test first calls startWithApps. It installs five fake
 * apps, stores the list type, starts the launcher, moves the pager to page 0, and only then reads
 * the drawer's list. Checks read the fragment's static fields and the hidden-app table of
 * AppDatabase.
 */
package com.lw.revolutionarylauncher2;

import static com.lw.revolutionarylauncher2.LauncherTestSupport.find;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.findText;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.idle;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.imageOf;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.nextStartedActivity;
import static com.lw.revolutionarylauncher2.LauncherTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lw.revolutionarylauncher2.allapps.AllAppsFragment;
import com.lw.revolutionarylauncher2.apps.AppGridAdapter;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.apps.AppListAdapter;
import com.lw.revolutionarylauncher2.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Set by startWithApps, so it is null until a test calls that method.
     */
    private ListView appList;

    /**
     * The labels test the sort: a lowercase "alpha", a label starting with a digit, two A names,
     * and Zeta last.
     */
    private void startWithApps(String listType) {
        LauncherTestSupport.installApp("com.example.zeta", "com.example.zeta.Main", "Zeta");
        LauncherTestSupport.installApp("com.example.alpha", "com.example.alpha.Main", "alpha");
        LauncherTestSupport.installApp("com.example.beta", "com.example.beta.Main", "Beta");
        LauncherTestSupport.installApp("com.example.game", "com.example.game.Main", "2048");
        LauncherTestSupport.installApp("com.example.apricot", "com.example.apricot.Main", "Apricot");
        // commit() writes synchronously before start, so the drawer loads in this layout from the
        // start.
        prefs().edit().putString("LIST_SELECTED_TYPE", listType).commit();
        LauncherTestSupport.start();
        // false skips the scroll animation, and idle() lets the page settle before appList is
        // read.
        Launcher.viewPager.setCurrentItem(0, false);
        idle();
        appList = AllAppsFragment.mainLayout.findViewById(android.R.id.list);
    }

    private static List<String> labels() {
        // The labels are read from AllAppsFragment.apps, the app list in drawer order, not from
        // the views.
        List<String> labels = new ArrayList<>();
        for (AppInfo app : AllAppsFragment.apps) {
            labels.add(app.getLabel());
        }
        return labels;
    }

    private View icon(String label) {
        return LauncherTestSupport.iconOf(appList, label);
    }

    private static View popup() {
        return LauncherState.appInfoPopup;
    }

    @Test
    public void appsAreSortedInLetterSectionsWithoutTheHiddenOnes() {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // The app is hidden before start, so the first load already leaves Zeta out.
        database.addHiddenApp("com.example.zeta.Main##com.example.zeta");
        database.close();
        startWithApps("GRID_TYPE");
        // the launcher is one of the apps too
        assertEquals(Arrays.asList("2048", "alpha", "Apricot", "Beta", "Revolutionary Launcher 2"), labels());
        // Only letters that have apps get a position. Z is absent because Zeta is hidden.
        Map<String, Integer> sections = new HashMap<>();
        sections.put("#", 0);
        sections.put("A", 2);
        sections.put("B", 4);
        sections.put("R", 6);
        assertEquals(sections, AllAppsFragment.sectionPositions);
        // The grid adapter reports 8 entries for these 5 apps, so its positions count more than
        // apps alone.
        assertEquals(8, appList.getAdapter().getCount());
    }

    @Test
    public void tapOnAnIconStartsItsApp() {
        startWithApps("GRID_TYPE");
        icon("Beta").performClick();
        // Launching is checked by the started component's class name.
        assertEquals("com.example.beta.Main", nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnARowOfTheListStartsItsAppAndALetterIsNoApp() {
        startWithApps("LIST_TYPE");
        assertTrue(appList.getAdapter() instanceof AppListAdapter);
        // Position 0 is the # header and is disabled.
        assertFalse(appList.getAdapter().isEnabled(0));
        // the letter header shows its letter: 2048 is under #
        assertNotNull(findText(appList, "#"));
        // The clickable row is the label TextView's parent, clicked at its adapter position.
        View row = (View) findText(appList, "alpha").getParent();
        appList.performItemClick(row, appList.getPositionForView(row), 0);
        assertEquals("com.example.alpha", nextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void searchFiltersTheGridByLabelAndTheXClearsIt() {
        startWithApps("GRID_TYPE");
        // "AP" matches only Apricot, so matching ignores case.
        AllAppsFragment.searchEditText.setText("AP");
        assertEquals(1, appList.getAdapter().getCount());
        assertEquals(View.VISIBLE, AllAppsFragment.closeButton.getVisibility());
        // "a" matches Zeta, alpha, Beta, Apricot and the launcher's label but not 2048: 5 apps.
        AllAppsFragment.searchEditText.setText("a");
        assertEquals(5, appList.getAdapter().getCount());
        AllAppsFragment.closeButton.performClick();
        assertEquals("", AllAppsFragment.searchEditText.getText().toString());
        // After the X is tapped, all 6 installed apps show, Zeta included since nothing is hidden
        // here.
        assertEquals(6, appList.getAdapter().getCount());
        assertEquals(View.GONE, AllAppsFragment.closeButton.getVisibility());
    }

    @Test
    public void searchInTheListJumpsToTheLetter() {
        startWithApps("LIST_TYPE");
        AllAppsFragment.searchEditText.setText("b");
        // In list mode, search selects the B header instead of filtering, and it hides the letter
        // strip.
        assertEquals((int) AllAppsFragment.sectionPositions.get("B"), appList.getSelectedItemPosition());
        assertEquals(View.GONE, AllAppsFragment.sideIndexLayout.getVisibility());
    }

    @Test
    public void touchingTheLetterStripScrollsAndShowsTheLetterUntilTheFingerLifts() {
        startWithApps("GRID_TYPE");
        View strip = AllAppsFragment.sideIndexLayout;
        View root = AllAppsFragment.mainLayout;
        int[] stripAt = new int[2];
        int[] rootAt = new int[2];
        strip.getLocationInWindow(stripAt);
        root.getLocationInWindow(rootAt);
        // Window positions are subtracted so that x and y are in mainLayout's coordinates, since
        // the touches go to that view.
        float x = stripAt[0] - rootAt[0] + strip.getWidth() / 2f;
        // the third of the strip's five letters: #, A, B, R (the launcher), Z
        float y = stripAt[1] - rootAt[1] + strip.getHeight() * 2.5f / 5;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(View.VISIBLE, AllAppsFragment.alphabetIndexLayout.getVisibility());
        TextView letter = (TextView) AllAppsFragment.alphabetIndexLayout.getChildAt(0);
        assertEquals("B", letter.getText().toString());
        assertEquals(4, appList.getSelectedItemPosition());
        // One more fifth of the strip reaches the fourth letter, R, whose header is at position 6.
        y += strip.getHeight() / 5f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        assertEquals("R", letter.getText().toString());
        assertEquals(6, appList.getSelectedItemPosition());
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Lifting the finger makes the letter bubble INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, AllAppsFragment.alphabetIndexLayout.getVisibility());
    }

    @Test
    public void longPressPanelOpensInfoUninstallsHidesAndCloses() {
        startWithApps("GRID_TYPE");
        icon("Beta").performLongClick();
        assertEquals(View.VISIBLE, popup().getVisibility());
        ((View) findText(popup(), "App info").getParent()).performClick();
        Intent info = nextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), info.getData());
        // Opening app info also closes the popup.
        assertEquals(View.GONE, popup().getVisibility());

        icon("Beta").performLongClick();
        ((View) findText(popup(), "Uninstall app").getParent()).performClick();
        Intent uninstall = nextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), uninstall.getData());

        icon("Beta").performLongClick();
        // The close button is found by its cancel drawable, because it has no text.
        find(popup(), view -> view instanceof ImageView && imageOf((ImageView) view) == R.drawable.cancel).performClick();
        assertEquals(View.GONE, popup().getVisibility());

        icon("Beta").performLongClick();
        ((View) findText(popup(), "Hide app").getParent()).performClick();
        // idle() lets the reload finish before the labels and the database are checked.
        idle();
        assertEquals(View.GONE, popup().getVisibility());
        assertFalse(labels().contains("Beta"));
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // The hidden-app table holds exactly Beta's key, once.
        assertEquals(Arrays.asList("com.example.beta.Main##com.example.beta"), database.getHiddenApps());
        database.close();
    }

    @Test
    public void viewModePanelSwitchesBetweenGridAndList() {
        startWithApps("GRID_TYPE");
        // The settings button opens the view-mode popup with List view and Grid view.
        AllAppsFragment.mainLayout.findViewById(R.id.settingBgLay).performClick();
        ((View) findText(popup(), "List view")).performClick();
        idle();
        // The choice is stored as LIST_TYPE, and the drawer switches to the list adapter.
        assertEquals("LIST_TYPE", prefs().getString("LIST_SELECTED_TYPE", null));
        assertEquals(View.GONE, popup().getVisibility());
        assertTrue(appList.getAdapter() instanceof AppListAdapter);

        AllAppsFragment.mainLayout.findViewById(R.id.settingBgLay).performClick();
        ((View) findText(popup(), "Grid view")).performClick();
        idle();
        assertTrue(appList.getAdapter() instanceof AppGridAdapter);

        AllAppsFragment.mainLayout.findViewById(R.id.settingBgLay).performClick();
        ((ViewGroup) ((ViewGroup) popup()).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(View.GONE, popup().getVisibility());
    }

    @Test
    public void anInstalledOrRemovedAppShowsUpOrLeavesWithoutARestart() {
        startWithApps("GRID_TYPE");
        // The app is installed before the broadcast, so the drawer's reload finds it. The launcher
        // also sets IS_PACKAGE_ADDED_REMOVED, which BindTileTest uses to make the picker reload.
        LauncherTestSupport.installApp("com.example.new", "com.example.new.Main", "New");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")));
        idle();
        assertTrue(labels().contains("New"));
        assertTrue(prefs().getBoolean("IS_PACKAGE_ADDED_REMOVED", false));

        // Both the activity and the package are removed, so the package manager no longer returns
        // alpha.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.removeActivity(new ComponentName("com.example.alpha", "com.example.alpha.Main"));
        packages.removePackage("com.example.alpha");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")));
        idle();
        assertFalse(labels().contains("alpha"));

        // an update removes and adds its app at once: each letter stays once in the strip
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")));
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.beta")));
        idle();
        // Apricot, Beta, 2048, New, the launcher and Zeta remain, so the letters are #, A, B, N, R
        // and Z: 6. A stays because of Apricot.
        assertEquals(6, AllAppsFragment.sections.size());
    }

    @Test
    public void bannerSlotHoldsTheAdsView() {
        startWithApps("GRID_TYPE");
        ViewGroup banner = AllAppsFragment.mainLayout.findViewById(R.id.advLayout);
        // The banner layout's first child is the ads library's AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
