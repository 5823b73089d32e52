/*
 * Backs a flat app list of letter headers and app rows, held as ListItem objects passed in through
 * setItems, which must run before the list asks for its count. Each AppRowItem is drawn as a
 * spinner-framed icon beside a title, and recycled views are reused through a ViewHolder kept as
 * the row's tag. Each SectionRowItem is inflated from row_section on every call. Headers are
 * disabled, so only app rows accept selection.
 */
package com.lw.revolutionarylauncher2.apps;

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

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.progress.FourArcSpinnerView;

import java.util.List;

public class AppListAdapter extends BaseAdapter
{
	private List<ListItem> items;
	
    public AppListAdapter()
    {
    }

    public void setItems(List<ListItem> items)
    {
    	this.items = items;
    }
    
    @Override
	public int getCount()
    {
        return items.size();
    }

    @Override
	public ListItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
	public long getItemId(int position)
    {
        return position;
    }

    @Override
	public int getViewTypeCount()
    {
        return 2;
    }

    @Override
	public int getItemViewType(int position)
    {
        // Type 0 is an app row and type 1 a section header; isEnabled and getView both branch on
        // this.
        return getItem(position) instanceof SectionRowItem ? 1 : 0;
    }

    // A letter header is no app to start
    @Override
	public boolean isEnabled(int position)
    {
        return getItemViewType(position) == 0;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == 0) {
        	AppRowItem item = (AppRowItem) getItem(position);
            if (convertView == null) {
            	ViewHolder holder = new ViewHolder();
                // The holder is filled while the view is built and stored as the view's plain tag,
                // so a recycled row is rebound without looking up its children.
                view = createAppView(Launcher.appContext, Launcher.screenWidth, Launcher.unitSize, Launcher.typeface, Launcher.themeColor, holder);
                view.setTag(holder);
            } else {
                view = convertView;
            }
            
            final ViewHolder holder = (ViewHolder) view.getTag();
            // The launch key and label go into keyed tags, which are stored apart from the holder
            // tag; the key has the form activity##package.
            final String key = item.info.getActivityName() + "##" + item.info.getPackageName();
			final String label = item.info.getLabel();
            holder.title.setText(label);
            item.info.loadIcon();
            holder.icon.setImageDrawable(item.info.getIcon());
            view.setTag(R.string.ACTIVITY_AND_PKG_STR_TAG, key);
            view.setTag(R.string.ALL_APP_APP_NAME, label);
        } else {
            // Header rows ignore convertView and inflate a new view every time.
            LinearLayout sectionView =
            		(LinearLayout)((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
            		inflate(R.layout.row_section, parent, false);
            ((TextView) sectionView.findViewById(R.id.sectionTitle)).setText(((SectionRowItem) getItem(position)).title);
            view = sectionView;
        }
        return view;
    }

	/**
	 * Row height is a seventh of the screen width plus twice unitSize: a 1080-pixel screen with
	 * unitSize 10 gives 154 + 20 = 174 pixels. The icon sits inside a square spinner view shifted
	 * right by unitSize. The title takes the remaining width, with text sized to a 25th of the
	 * screen width.
	 */
	private static LinearLayout createAppView(Context ctx, int screenWidth, int unitSize, Typeface typeface, String themeColor, ViewHolder holder) {
		final int itemSize = screenWidth / 7;
		final int padding = unitSize * 2;
		
		LinearLayout rowLayout = new LinearLayout(ctx);
		rowLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemSize + padding));
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER_VERTICAL);
		
		RelativeLayout shadowItem = new FourArcSpinnerView(ctx, itemSize, itemSize, themeColor);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
    	shadowItem.setLayoutParams(layoutParams);
		shadowItem.setX(unitSize);
		shadowItem.setBackgroundColor(Color.TRANSPARENT);
		rowLayout.addView(shadowItem);
		
		holder.icon = new ImageView(ctx);
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
		holder.icon.setLayoutParams(imgParams);
		shadowItem.addView(holder.icon);
		holder.icon.setPadding(padding, padding, padding, padding);
		
		holder.title = new TextView(ctx);
	    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, itemSize);
		holder.title.setLayoutParams(textParams);
		rowLayout.addView(holder.title);
		holder.title.setGravity(Gravity.CENTER_VERTICAL);
		holder.title.setPadding(padding, padding, padding, padding);
		LauncherUtils.applyTextStyle(holder.title, screenWidth / 25, typeface, 0);
		holder.title.setTextColor(Color.parseColor("#FFFFFF"));

		return rowLayout;
	}

	/**
	 * Header entry; its title is the text shown in row_section.
	 */
	public static final class SectionRowItem extends ListItem
	{
		public final String title;

		public SectionRowItem(String title) {
			this.title = title;
		}
	}

	public static final class AppRowItem extends ListItem
	{
		public final AppInfo info;

		public AppRowItem(AppInfo info) {
			this.info = info;
		}
	}
	
	/**
	 * Common base for the two row kinds, so one list can mix them.
	 */
	public static abstract class ListItem
	{
	}
	
	/**
	 * Caches a row's title and icon views, filled by createAppView.
	 */
	static class ViewHolder {
        TextView title;
        ImageView icon;
    }
}
