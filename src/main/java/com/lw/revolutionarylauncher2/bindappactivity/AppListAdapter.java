/*
 * Feeds a ListView from a flat list of rows, each either an app or a section title, and setItems()
 * must supply that list before any getCount() call. getView() builds each app row once as a
 * horizontal layout with a ring-framed icon and a label. It keeps the icon and label in a
 * ViewHolder stored as the view's tag, and on reuse it only rebinds them and stores the app's key
 * and name as keyed tags. Section rows are inflated from a layout and are not enabled.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.apps.AppInfo;
import com.lw.revolutionarylauncher2.progress.FourArcSpinnerView;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

    /**
     * Rows in display order; AppRow and SectionRow instances may be mixed in any order.
     */
    private List<ListRow> items;

    void setItems(List<ListRow> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListRow getItem(int position) {
        return items.get(position);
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
        // Section titles are type 1 and everything else type 0, so a convertView handed back for
        // an app row comes from an app row and carries its ViewHolder tag.
        final ListRow item = getItem(position);
        //noinspection ConstantConditions
        return item instanceof SectionRow ? 1 : 0;
    }

    // A letter header is no app to bind
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == 0) {
            // App row
            final AppRow item = (AppRow) getItem(position);
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = createRowLayout(BindAppActivity.appContext, BindAppActivity.screenWidth, BindAppActivity.unitSize,
                        BindAppActivity.typeface, BindAppActivity.themeColor, holder);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            // The key joins activity name and package name with ##. It and the label are stored
            // under resource-id keys, which setTag(int, Object) keeps separate from the ViewHolder
            // tag.
            final String key = item.app.getActivityName() + "##" + item.app.getPackageName();
            String appName = item.app.getLabel();

            holder.label.setText(appName);
            item.app.loadIcon();
            holder.icon.setImageDrawable(item.app.getIcon());
            view.setTag(R.string.ACTIVITY_AND_PKG_STR_TAG, key);
            view.setTag(R.string.ALL_APP_APP_NAME, appName);
        } else {
            // Separator Row(Section)
            view = (LinearLayout) ((LayoutInflater) parent.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.row_section, parent, false);
            ((TextView) view.findViewById(R.id.sectionTitle)).setText(((SectionRow) getItem(position)).title);
        }
        return view;
    }

    private static LinearLayout createRowLayout(Context context, int screenWidth, int unitSize, Typeface typeface, String themeColor, ViewHolder holder) {

        // With screen width 1080 the icon is 154 pixels, and the row is that plus two units high.
        int iconSize = screenWidth / 7;
        LinearLayout retLL = new LinearLayout(context);
        AbsListView.LayoutParams apList = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize + unitSize * 2);
        retLL.setLayoutParams(apList);
        retLL.setOrientation(LinearLayout.HORIZONTAL);
        retLL.setGravity(Gravity.CENTER_VERTICAL);
        //icon
        FourArcSpinnerView circleMarkView = new FourArcSpinnerView(context, iconSize, iconSize, themeColor);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        circleMarkView.setLayoutParams(frameParams);
        // Shifts the ring one unit in from the left edge.
        circleMarkView.setX(unitSize);
        circleMarkView.setBackgroundColor(Color.TRANSPARENT);
        retLL.addView(circleMarkView);

        holder.icon = new ImageView(context);
        RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        holder.icon.setLayoutParams(ilp);
        circleMarkView.addView(holder.icon);
        // The icon fills the ring minus two units of padding on each side.
        holder.icon.setPadding(unitSize * 2, unitSize * 2, unitSize * 2, unitSize * 2);
        //appName
        holder.label = new TextView(context);
        // The label takes the remaining width and the icon's height, with text sized at a 25th of
        // the screen width (43 for 1080).
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize);
        holder.label.setLayoutParams(alp);
        retLL.addView(holder.label);
        holder.label.setGravity(Gravity.CENTER_VERTICAL);
        holder.label.setPadding(unitSize * 2, unitSize * 2, unitSize * 2, unitSize * 2);

        LauncherUtils.applyTextStyle(holder.label, screenWidth / 25, typeface, Typeface.NORMAL);
        holder.label.setTextColor(Color.parseColor("#FFFFFF"));

        return retLL;
    }

    /**
     * Holds the per-row views created in createRowLayout, so rebinding needs no view lookups.
     */
    static class ViewHolder {
        TextView label;
        ImageView icon;
    }

    /**
     * Base type for the two row kinds; getItemViewType() tells them apart with instanceof.
     */
    static abstract class ListRow {
    }

    public final static class AppRow extends ListRow {

        public final AppInfo app;

        AppRow(AppInfo app) {
            this.app = app;
        }

    }

    public final static class SectionRow extends ListRow {

        public final String title;

        SectionRow(String title) {
            this.title = title;
        }

    }


}
