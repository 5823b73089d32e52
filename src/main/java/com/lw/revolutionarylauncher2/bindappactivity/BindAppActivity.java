/*
 * Shows the launchable apps grouped under first-letter headers, either as a list or as a grid,
 * chosen by the LIST_SELECTED_TYPE preference. Tapping an app passes its package and name to
 * LauncherUtils.saveTile and closes the screen. onCreate sizes the views from the screen width and
 * starts a background load, and the load's onPostExecute builds the rows, sectionIndex and
 * letterPositions. The search field, the finger drag and the side letter badge all read those
 * indexes, so they only work after a load has finished. State is kept in static fields so the
 * separate listener classes can reach it, and onResume reloads when the IS_PACKAGE_ADDED_REMOVED
 * flag is set.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.apps.AppListEntry;
import com.lw.revolutionarylauncher2.apps.LabelEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class BindAppActivity extends ListActivity {

    /**
     * Set to this activity in onCreate; the static copies let the load tasks and the listener
     * classes reach the activity, its context and its views.
     */
    public static Activity hostActivity;
    public static Context appContext;

    public static SharedPreferences prefs;
    public static RelativeLayout mainLayout;

    private static LinearLayout searchLayout;
    private static ImageView searchIcon;
    public static EditText searchField;
    static ImageView clearButton;
    private static LinearLayout searchBackLayout;

    private static LinearLayout progressLayout;
    static LinearLayout sideIndexLayout;
    static TextView sideIndexText;

    /**
     * Hex colour without the leading '#', which every use here prepends before Color.parseColor.
     */
    public static String themeColor;
    public static Typeface typeface;

    private GestureDetector gestureDetector;
    /**
     * Running drag position in pixels, moved by GestureListener; only scrollOffsetY picks the
     * section, but both must be non-negative for a sync to happen.
     */
    static float scrollOffsetX;
    static float scrollOffsetY;
    /**
     * The list view's height, refreshed on every touch, and the section count, set by
     * updateSearchBackground; together they split the height into equal bands, one per letter.
     */
    private static int scrollExtent;
    private static int sectionCount;

    private static AppListAdapter listAdapter = new AppListAdapter();
    private static ListView listView;

    public static ArrayList<AppInfo> appList;
    /**
     * One entry per section in load order, as {upper-case letter, first position, last position},
     * counted over header and app entries; syncSideIndex reads only the letter.
     */
    private static List<Object[]> sectionIndex = new ArrayList<>();
    /**
     * Maps an upper-case letter to the adapter position of its header: the header row in list
     * mode, or the grid row from the cumulative row counts in grid mode.
     */
    static HashMap<String, Integer> letterPositions = new HashMap<>();
    private static Set<String> pendingKeys = new LinkedHashSet<>();

    /**
     * Maps an upper-case letter to its apps, filled only by the grid load and passed to
     * AppGridAdapter; sectionRowCounts holds the grid rows each letter takes, header included.
     */
    static HashMap<String, ArrayList<AppInfo>> appsByLetter;
    private static LinkedHashMap<String, Integer> sectionRowCounts;
    static AppGridAdapter gridAdapter;

    /**
     * Screen width drives most sizes below; usableHeight is the screen height minus the status
     * bar, and unitSize is a sixtieth of the width, so 1080 px gives 18.
     */
    static int screenWidth;
    static int usableHeight;
    static int unitSize;

    /**
     * Maps the vertical drag offset to a section band and jumps there. With a 1200 px list and 24
     * sections each band is 50 px, so an offset of 130 gives index 2, the third section; the
     * position of its letter's header is selected and the letter is shown in the badge. An index
     * outside sectionIndex, such as from a drag past the bottom, changes nothing.
     */
    static void syncSideIndex() {
        int index = (int) (scrollOffsetY / (scrollExtent / (double) sectionCount));
        boolean indexOnBounds = index >= 0 && index < sectionIndex.size();
        if (indexOnBounds) {
            Object[] selectedLetter = sectionIndex.get(index);
            int pos = letterPositions.get(selectedLetter[0]);
            listView.setSelection(pos);
            sideIndexText.setText(String.valueOf(selectedLetter[0]));
        }
    }

    /**
     * Resets pendingKeys and stores the section count that syncSideIndex divides by, so it must
     * run after every load. Only when at least one section exists does it give the search box a
     * theme-coloured rounded outline and the side badge a theme-coloured rounded fill; with no
     * apps the old backgrounds stay.
     */
    private static void updateSearchBackground() {
        pendingKeys.clear();
        sectionCount = sectionIndex.size();
        if (sectionCount >= 1) {
            GradientDrawable searchBg = new GradientDrawable();
            searchBg.setShape(GradientDrawable.RECTANGLE);
            searchBg.setColor(Color.TRANSPARENT);
            searchBg.setStroke(5, Color.parseColor("#" + themeColor));
            searchBg.setCornerRadius(25.0F);
            searchBackLayout.setBackgroundDrawable(searchBg);

            GradientDrawable indexBg = new GradientDrawable();
            indexBg.setShape(GradientDrawable.RECTANGLE);
            indexBg.setStroke(0, Color.parseColor("#FFFFFF"));
            indexBg.setColor(Color.parseColor("#" + themeColor));
            indexBg.setCornerRadius(25.0F);
            sideIndexLayout.setBackgroundDrawable(indexBg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bindapp);

        appContext = this;
        hostActivity = this;

        prefs = LauncherUtils.getPreferences(appContext);
        themeColor = LauncherUtils.getThemeColor(prefs);
        typeface = LauncherUtils.loadTypeface(hostActivity, prefs);

        screenWidth = LauncherUtils.getScreenWidth(appContext);
        usableHeight = LauncherUtils.getScreenHeight(appContext) - LauncherUtils.getStatusBarHeight(appContext);
        unitSize = screenWidth / 60;

        LauncherUtils.applyFullscreenWindow(hostActivity);
        LauncherUtils.applyLanguage(hostActivity, prefs);

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayFragTwo);
        mainLayout.setBackgroundColor(Color.BLACK);

        searchLayout = (LinearLayout) findViewById(R.id.searchLay);
        // The search bar is a seventh of the screen width tall, and the search and clear icons are
        // squares half that size.
        searchLayout.getLayoutParams().height = screenWidth / 7;

        searchBackLayout = (LinearLayout) findViewById(R.id.searchViewBack);

        searchIcon = (ImageView) findViewById(R.id.searchIv);
        searchIcon.getLayoutParams().width = (screenWidth / 7) / 2;
        searchIcon.getLayoutParams().height = (screenWidth / 7) / 2;

        searchField = (EditText) findViewById(R.id.bindappsearchEt);
        LauncherUtils.applyTextStyle(searchField, LauncherState.sizeDiv20, typeface, Typeface.NORMAL);
        searchField.addTextChangedListener(new SearchTextWatcher(this));

        clearButton = (ImageView) findViewById(R.id.imageViewClose);
        clearButton.getLayoutParams().width = (screenWidth / 7) / 2;
        clearButton.getLayoutParams().height = (screenWidth / 7) / 2;
        clearButton.setOnClickListener(new ClearClickListener(this));

        sideIndexLayout = (LinearLayout) findViewById(R.id.alphabetSideIndex);
        // The letter badge is a square a sixth of the screen width, centred over the list, so 180
        // px on a 1080 px screen.
        RelativeLayout.LayoutParams indexParams =
                new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
        indexParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sideIndexLayout.setLayoutParams(indexParams);

        sideIndexText = (TextView) findViewById(R.id.alphabetSideIndexTextView);
        sideIndexText.setTextColor(Color.BLACK);
        LauncherUtils.applyTextStyle(sideIndexText, LauncherState.sizeDiv16, typeface, Typeface.BOLD);

        progressLayout = (LinearLayout) findViewById(R.id.progressBarLay);
        pendingKeys = new HashSet<>();

        // New maps on each create; LinkedHashMap keeps letters in the order the load first meets
        // them, which sets the grid's section order and the cumulative positions.
        appsByLetter = new LinkedHashMap<>();
        sectionRowCounts = new LinkedHashMap<>();

        // The layout defaults to the grid when the preference was never set; any other value loads
        // the plain list.
        String listType = prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE");
        if (listType.equals("GRID_TYPE")) {
            new GridLoadTask(appContext).execute();
        } else {
            new ListLoadTask(appContext).execute();
        }

        gestureDetector = new GestureDetector(appContext, new GestureListener(this));

        listView = getListView();
        listView.setOnScrollListener(new ScrollListener(this));
    }

    // A drag of the finger runs through the letters of the list
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The height is read at touch time so the section bands match the list's current size; the
        // event still goes on to super, so normal scrolling and item clicks keep working.
        scrollExtent = listView.getHeight();
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Reads the package and app name stored as tags on the tapped row, saves them, hides the
        // launcher's app info popup if one exists and closes this screen. If any step throws, the
        // activity still closes and the popup is still hidden, but no toast is shown.
        try {
            String pkgName = String.valueOf(v.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG));
            String appName = String.valueOf(v.getTag(R.string.ALL_APP_APP_NAME));

            LauncherUtils.saveTile(appContext, pkgName, appName);

            if (LauncherState.appInfoPopup != null) {
                LauncherState.appInfoPopup.setVisibility(View.GONE);
            }

            hostActivity.finish();

            // The message is the app name followed by the changedAppMsg string.
            String msg = v.getTag(R.string.ALL_APP_APP_NAME)
                    + " " + appContext.getResources().getString(R.string.changedAppMsg);
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            hostActivity.finish();
            if (LauncherState.appInfoPopup != null) {
                LauncherState.appInfoPopup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so the app list is rebuilt once each time the flag
        // is set rather than on every resume.
        boolean packageChanged = prefs.getBoolean("IS_PACKAGE_ADDED_REMOVED", false);
        if (packageChanged) {
            prefs.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", false).apply();
            if (prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
                new GridLoadTask(appContext).execute();
            } else {
                new ListLoadTask(appContext).execute();
            }
        }
    }

    /**
     * Jumps to the section of the query's first character, upper-cased, so "chr" selects the C
     * header. An empty query returns to the top; a first character with no section leaves the list
     * where it is.
     */
    public static void scrollToLetter(String query) {
        if (query.equals("")) {
            listView.setSelection(0);
        } else {
            String firstChar = query.substring(0, 1).toUpperCase();
            for (String key : letterPositions.keySet()) {
                if (key.equals(firstChar)) {
                    int pos = letterPositions.get(firstChar);
                    listView.setSelection(pos);
                    return;
                }
            }
        }
    }

    /**
     * Loads apps off the UI thread, then builds the plain list: a SectionRow header before each
     * run of apps sharing a first letter, then an AppRow for each app.
     */
    private static class ListLoadTask extends AsyncTask<String, Void, String> {
        Context context;

        public ListLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            // Only the query runs in the background; views and the shared indexes are touched only
            // in onPostExecute on the UI thread.
            appList = LauncherUtils.queryLaunchableApps(appContext);
            return null;
        }

        protected void onPreExecute() {
        }

        protected void onProgressUpdate(Void... values) {
        }

        protected void onPostExecute(String result) {
            sectionIndex.clear();
            letterPositions.clear();
            List<AppListAdapter.ListRow> rows = new ArrayList<>();
            Pattern digitPattern = Pattern.compile("[0-9]");

            String prevLabel = null;
            int posCounter = 0;

            // The section letter is the label's first character, '.' for an empty label and '#'
            // for a digit. Tracing "Apple", "alarm", "Bank": header A at 0, apps at 1 and 2; at
            // "Bank" the entry {A, 0, 2} is recorded and posCounter becomes 3, so B's header is at
            // 3, its app at 4, and the closing entry is {B, 3, 4}.
            for (AppInfo info : appList) {
                String label;
                if (!info.getLabel().isEmpty()) {
                    label = info.getLabel().substring(0, 1);
                } else {
                    label = ".";
                }

                // Upper-casing the previous letter makes the comparisons below ignore case, so
                // "Apple" and "alarm" share one section.
                if (prevLabel != null) prevLabel = prevLabel.toUpperCase();

                if (digitPattern.matcher(label).matches()) label = "#";

                if (prevLabel != null && !label.toUpperCase().equals(prevLabel)) {
                    int endPos = rows.size() - 1;
                    Object[] entry = new Object[]{prevLabel.toUpperCase(Locale.UK), posCounter, endPos};
                    sectionIndex.add(entry);
                    posCounter = endPos + 1;
                }

                // Also true for the first app, since prevLabel is still null, so the list always
                // opens with a header.
                if (!label.toUpperCase().equals(prevLabel)) {
                    rows.add(new AppListAdapter.SectionRow(label));
                    letterPositions.put(label.toUpperCase(), posCounter);
                }

                rows.add(new AppListAdapter.AppRow(info));
                prevLabel = label;
            }

            // Closes the last section; with no apps nothing is added and sectionIndex stays empty.
            if (prevLabel != null) {
                Object[] lastEntry = new Object[]{
                        prevLabel.toUpperCase(), posCounter, rows.size() - 1};
                sectionIndex.add(lastEntry);
            }

            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            // updateSearchBackground runs last so sectionCount matches the index just built.
            listAdapter.setItems(rows);
            listView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
            updateSearchBackground();
        }
    }

    /**
     * Same grouping as ListLoadTask but for the grid: it shows the progress bar while loading and
     * hands AppGridAdapter a map of apps per letter instead of a flat row list.
     */
    private static class GridLoadTask extends AsyncTask<String, Void, String> {
        Context context;

        public GridLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            appList = LauncherUtils.queryLaunchableApps(appContext);
            return null;
        }

        @Override
        protected void onPreExecute() {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            List<Object> rows = new ArrayList<>();
            Pattern digitPattern = Pattern.compile("[0-9]");

            String prevLabel = null;
            int posCounter = 0;
            ArrayList<AppInfo> sectionApps = null;

            sectionIndex.clear();
            letterPositions.clear();
            // Every shared index is cleared so a reload from onResume does not mix in old
            // sections.
            appsByLetter.clear();
            sectionRowCounts.clear();

            for (AppInfo app : appList) {
                String label;
                if (!app.getLabel().isEmpty()) {
                    label = app.getLabel().substring(0, 1);
                } else {
                    label = ".";
                }

                if (prevLabel != null) prevLabel = prevLabel.toUpperCase();

                if (digitPattern.matcher(label).matches()) label = "#";

                if (prevLabel != null && !label.toUpperCase().equals(prevLabel)) {
                    int endPos = rows.size() - 1;
                    Object[] entry = new Object[]{prevLabel.toUpperCase(Locale.UK), posCounter, endPos};
                    sectionIndex.add(entry);
                    posCounter = endPos + 1;
                }

                // A new section also starts a new app list; since the first app always starts a
                // section, sectionApps is never null at the add below.
                if (!label.toUpperCase().equals(prevLabel)) {
                    rows.add(new LabelEntry(label));
                    sectionApps = new ArrayList<>();
                }

                sectionApps.add(app);
                // Putting the same list again for each app of a section is harmless, as the key
                // keeps its first insertion place in the LinkedHashMap.
                appsByLetter.put(label.toUpperCase(), sectionApps);
                rows.add(new AppListEntry(app));

                prevLabel = label;
            }

            if (prevLabel != null) {
                Object[] lastEntry = new Object[]{
                        prevLabel.toUpperCase(), posCounter, rows.size() - 1};
                sectionIndex.add(lastEntry);
            }

            // Row counts must exist before the positions loop below reads them.
            computeSectionCounts();

            GradientDrawable selectedCircle = new GradientDrawable();
            selectedCircle.setShape(GradientDrawable.OVAL);
            selectedCircle.setColor(Color.parseColor("#" + themeColor));
            selectedCircle.setStroke(screenWidth / 160, Color.WHITE);

            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }

            // The adapter gets the screen width less a tenth, so 1080 - 108 = 972 px.
            gridAdapter = new AppGridAdapter(appContext, appsByLetter, screenWidth - screenWidth / 10);

            listView.setAdapter(gridAdapter);

            // Each letter's position is the sum of the rows of the letters before it: A with 5
            // apps takes 1 header + 2 rows = 3, so B starts at row 3.
            int cumulativePos = 0;
            for (String key : sectionRowCounts.keySet()) {
                letterPositions.put(key, cumulativePos);
                cumulativePos += sectionRowCounts.get(key);
            }

            gridAdapter.notifyDataSetChanged();
            updateSearchBackground();
        }

        // Rows per letter: one header row plus one row for every four apps.
        private void computeSectionCounts() {
            for (String key : appsByLetter.keySet()) {
                int appCount = appsByLetter.get(key).size();
                // Ceiling division by four: 9 apps give 2 full rows plus a partial one, so 3 rows,
                // stored as 4 with the header.
                int rowCount = appCount / 4;
                if (appCount % 4 != 0) {
                    rowCount++;
                }
                sectionRowCounts.put(key, rowCount + 1);
            }
        }
    }
}
