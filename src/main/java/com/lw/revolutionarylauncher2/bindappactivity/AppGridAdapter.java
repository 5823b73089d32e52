/*
 * Builds the rows of a sectioned app picker for a ListView. Each section in the sections map
 * yields one header row, followed by as many rows of four app cells as its app count needs.
 * getCount() counts those rows and records each section's row count. The position helpers walk the
 * sections in key order, subtracting each section's header-plus-rows span, to map a flat list
 * position to a header, a section name or a row index, so getCount() must run before any of them.
 * getView() builds or reuses a header or a row of cells, fills each cell from the section's app
 * list and tags its icon. onClick() then saves the tapped app as the tile, hides the info popup
 * and finishes the host activity.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.progress.CircleMarkView;
import com.lw.revolutionarylauncher2.progress.FourArcSpinnerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Grid adapter showing apps by section, four per row; tapping an icon binds that app and closes the activity.
 */
public class AppGridAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Position most recently passed to getView(); it is static, so one value is shared across all
     * instances.
     */
    static int lastViewPosition;
    private Context context;
    private int availableWidth = -1;
    private int itemWidth = -1;
    private int columnCount = -1;
    /**
     * Maps each section name to its apps in display order. keySet() iteration order fixes the
     * order of sections, and every position helper walks it the same way, so the map must not
     * change between getCount() and the other calls.
     */
    private HashMap<String, ArrayList<AppInfo>> sections = null;
    /**
     * Number of icon rows per section, header excluded; rebuilt on each getCount() call and read
     * by the position helpers.
     */
    private LinkedHashMap<String, Integer> sectionRowCounts = new LinkedHashMap<String, Integer>();

    AppGridAdapter(Context context, HashMap<String, ArrayList<AppInfo>> sections, int availableWidth) {
        this.sections = sections;
        this.availableWidth = availableWidth;
        columnCount = 4;
        this.context = context;
        // iconSize scales 45 by xdpi / 160, so a screen reporting xdpi 320 gives 90 pixels.
        float x = this.context.getResources().getDisplayMetrics().xdpi;
        iconSize = Math.round(x / 160 * 45.0f);
        // Each column gets an equal share of the width, e.g. 1080 / 4 = 270, which becomes each
        // cell's size inside a row.
        itemWidth = this.availableWidth / columnCount;
    }

    /**
     * Each section spans count = rows + 1 positions (header at 0, rows at 1..rows), so relative
     * position count - 1 is its last row; the loop subtracts each earlier section's span until the
     * position falls inside one. With sections of 2 and 1 rows, positions 2 and 4 are last rows.
     */
    private boolean isLastRowOfSection(int position) {
        for (String key : sections.keySet()) {
            int count = sectionRowCounts.get(key) + 1;

            if (position == count - 1)
                return true;

            position -= count;
        }

        return false;
    }

    /**
     * True when the position, after subtracting every earlier section's span, lands exactly on a
     * section's first slot; a position past all sections returns false.
     */
    private boolean isSectionHeader(int position) {
        for (String key : sections.keySet()) {
            int count = sectionRowCounts.get(key) + 1;

            if (position == 0)
                return true;

            position -= count;

        }
        return false;
    }

    /**
     * Returns the 0-based row within the section: in a section spanning 3 positions, relative
     * position 1 is row 0. A header yields -1, as does a position beyond all sections.
     */
    private int getRowInSection(int position) {
        for (String key : sections.keySet()) {
            int n = sectionRowCounts.get(key) + 1;
            if (position < n)
                return position - 1;
            position -= n;
        }
        return -1;
    }

    /**
     * Returns the key of the section whose span contains the position, or null if it lies past
     * every section.
     */
    private String getSectionName(int position) {
        for (String key : sections.keySet()) {
            int n = sectionRowCounts.get(key) + 1;
            if (position < n)
                return key;
            position -= n;
        }
        return null;
    }

    /**
     * No row is selectable as a list item; taps are handled only by the click listeners set on
     * each icon.
     */
    @Override
    public boolean isEnabled(int position) {

        return false;
    }

    @Override
    public int getCount() {
        // Recomputes per-section row counts as a side effect by ceiling-dividing each app count by
        // the column count: 6 apps give 1 full row plus 1 partial, so 2 rows. The total adds one
        // header per section, so sections of 6 and 3 apps give 2 + 2 + 1 = 5.
        sectionRowCounts.clear();
        int count = sections.size();

        for (String key : sections.keySet()) {
            int total = sections.get(key).size();
            int n = total / columnCount;
            if (total % columnCount != 0) n += 1;
            sectionRowCounts.put(key, n);
            count += n;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 0 and icon rows type 1, matching the two declared view types, so a
        // recycled convertView has the layout of its position's type.
        if (isSectionHeader(position)) {
            return 0;
        } else
            return 1;
    }


    int iconSize = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        lastViewPosition = position;
        View rowView = null;
        boolean theSectionHeader = false;
        if (isSectionHeader(position)) theSectionHeader = true;

        // New views are built only here; a recycled convertView already has the structure for its
        // type and is just rebound below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (theSectionHeader) {

                //row separator view

                int separatorHeight = BindAppActivity.screenWidth / 10;
                // The header row is a CircleMarkView one screen wide and a tenth of the screen
                // width high; its text is set during binding.
                CircleMarkView circleView = new CircleMarkView(context, BindAppActivity.screenWidth, separatorHeight, BindAppActivity.themeColor);
                AbsListView.LayoutParams apParams = new AbsListView.LayoutParams(BindAppActivity.screenWidth, separatorHeight);
                circleView.setLayoutParams(apParams);
                circleView.setBackgroundColor(Color.TRANSPARENT);
                rowView = circleView;
            } else {
                rowView = (LinearLayout) inflater.inflate(R.layout.gridview_list_row, null);
                LinearLayout rowItem = rowView.findViewById(R.id.gridview_row_item);

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(BindAppActivity.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowItem.setLayoutParams(rowParams);
                rowParams.setMargins(0, 0, 0, BindAppActivity.unitSize * 2);
                rowItem.setOrientation(LinearLayout.HORIZONTAL);
                rowItem.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // Adds columnCount cells with a zero-size spacer after every cell but the last, so
                // the row holds 2 * columnCount - 1 children, with cells at even indices and
                // spacers at odd ones. The binding loop and the hiding step rely on that layout.
                for (int i = 0; i < columnCount; i++) {
                    int width = BindAppActivity.screenWidth / 5;

                    RelativeLayout cell = new RelativeLayout(context);
                    RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(width, width);
                    cell.setLayoutParams(cellParams);
                    // The ring takes two thirds of the cell: for a 216 pixel cell (screen width
                    // 1080 / 5) it is 216 - 72 = 144 pixels.
                    int tileIconSize = width - (width / 3);
                    FourArcSpinnerView circleMarkView = new FourArcSpinnerView(context, tileIconSize, tileIconSize, BindAppActivity.themeColor);
                    RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(tileIconSize, tileIconSize);
                    circleMarkView.setLayoutParams(frameParams);
                    frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    circleMarkView.setY(width / 15);
                    circleMarkView.setBackgroundColor(Color.TRANSPARENT);
                    cell.addView(circleMarkView);
                    //icon
                    ImageView icon = new ImageView(context);
                    RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(tileIconSize, tileIconSize);
                    ilp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    icon.setLayoutParams(ilp);
                    int padding = (width / 7) + (BindAppActivity.unitSize / 6);
                    icon.setPadding(padding, padding, padding, padding);
                    // The icon sits inside the ring view, so binding reaches it as child 0 of the
                    // cell's child 0.
                    circleMarkView.addView(icon);
                    //appName
                    TextView appName = new TextView(context);
                    RelativeLayout.LayoutParams alp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    appName.setLayoutParams(alp);
                    appName.setTextColor(Color.WHITE);
                    appName.setMaxLines(1);
                    appName.setEllipsize(TextUtils.TruncateAt.END);
                    // Moves the label into the bottom quarter of the cell, below the ring.
                    appName.setY(width - width / 4);
                    appName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    appName.setPadding(availableWidth / 60, 0, availableWidth / 60, 0);

                    LauncherUtils.applyTextStyle(appName, LauncherState.sizeDiv25, BindAppActivity.typeface, Typeface.NORMAL);
                    cell.addView(appName);
                    // The row lays each cell out at itemWidth by itemWidth, replacing cellParams;
                    // the sizes inside the cell are still derived from width.
                    rowItem.addView(cell, new LinearLayout.LayoutParams(itemWidth, itemWidth));
                    if (i < columnCount - 1) rowItem.addView(new RelativeLayout(context), new RelativeLayout.LayoutParams(0, 0));

                }
            }
        } else {
            rowView = convertView;
        }

        String sectionName = getSectionName(position);

        if (theSectionHeader) {
            CircleMarkView circleView = (CircleMarkView) rowView;
            circleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            circleView.setText(sectionName);
            circleView.setTextColor(Color.WHITE);
            LauncherUtils.applyTextStyle(circleView, BindAppActivity.screenWidth / 20, BindAppActivity.typeface, Typeface.NORMAL);

        } else {
            LinearLayout rowItem = (LinearLayout) rowView.findViewById(R.id.gridview_row_item);
            boolean thisIslastRow = isLastRowOfSection(position);
            int row = getRowInSection(position);
            ArrayList<AppInfo> apps = sections.get(sectionName);
            int start = row * columnCount;

            // Walks every child, cells and spacers alike, and makes each visible again, so a
            // recycled row whose trailing items were hidden shows them before it is rebound.
            for (int i = 0; i < columnCount * 2 - 1; i++) {
                RelativeLayout tile = (RelativeLayout) rowItem.getChildAt(i);
                tile.setVisibility(View.VISIBLE);
                if (i % 2 == 0) { // children at even numbers are icons and tile layouts, odd numbers are gaps b/w icons.
                    RelativeLayout circle = (RelativeLayout) tile.getChildAt(0);
                    ImageView iconIV = (ImageView) circle.getChildAt(0);
                    // Each cell gets a fresh tag carrying the app key and label for onClick().
                    // start advances once per cell, so cell k of row r shows app r * columnCount +
                    // k.
                    ItemTag itemTag = new ItemTag();
                    itemTag.sectionName = sectionName;
                    itemTag.position = start;
                    itemTag.itemView = tile;

                    // Cells past the end of the section's list get a tag with no key or label; on
                    // the last row they are hidden below.
                    if (apps != null && apps.size() > start) {
                        String appName = apps.get(start).getLabel();
                        TextView nameTextView = ((TextView) tile.getChildAt(1));
                        nameTextView.setText(appName);
                        apps.get(start).loadIcon();
                        iconIV.setImageDrawable(apps.get(start).getIcon());
                        // After setting the app's own icon, passes the key (activity name and
                        // package name joined by ##) to LauncherUtils.loadTileIcon for the same
                        // ImageView; the same key is stored for saving.
                        LauncherUtils.loadTileIcon(parent.getContext(), iconIV, apps.get(start).getActivityName() + "##" + apps.get(start).getPackageName());
                        itemTag.key = apps.get(start).getActivityName() + "##" + apps.get(start).getPackageName();
                        itemTag.label = apps.get(start).getLabel();
                    }
                    iconIV.setTag(itemTag);
                    iconIV.setOnClickListener(this);
                    start++;
                }
            }
            if (thisIslastRow) {
                // hide the rest of the items
                int left = sections.get(sectionName).size() % columnCount;
                // When the count divides evenly, the last row is full and nothing is hidden.
                if (left > 0) {
                    int iconWidthIndex = left - 1; //0 indexed
                    // Shown cells occupy indices 0, 2, ..., 2 * (left - 1), so hiding starts at
                    // left + left - 1. With left 2 that is index 3, which hides spacer 3, cell 4,
                    // spacer 5 and cell 6. INVISIBLE keeps their space, so the shown cells stay in
                    // their columns.
                    int hiddenItemStartIndex = left + iconWidthIndex; // the gap right after the last shown icon

                    for (int i = hiddenItemStartIndex; i < rowItem.getChildCount(); i++) {
                        rowItem.getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        return rowView;
    }

    @Override
    public void onClick(View view) {
        try {
            ItemTag itemTag = (ItemTag) view.getTag();
            // Saves the chosen app as the tile being bound, then closes the picker and confirms
            // with a toast naming the app.
            LauncherUtils.saveTile(context, itemTag.key, itemTag.label);
            if (LauncherState.appInfoPopup != null)
                LauncherState.appInfoPopup.setVisibility(View.GONE);
            BindAppActivity.hostActivity.finish();
            Toast.makeText(context, itemTag.label + " " + context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            BindAppActivity.hostActivity.finish();
            if (LauncherState.appInfoPopup != null)
                LauncherState.appInfoPopup.setVisibility(View.GONE);
        }
    }

    // data attached to each icon so the click handler knows which app was chosen
    private static class ItemTag {
        String sectionName;
        int position;
        View itemView;
        /**
         * key holds the activity name and package name joined by ##, and label holds the app
         * label; onClick() reads both.
         */
        String key, label;
    }
}
