/*
 * Lays out apps grouped by section as a list of rows, where each section gives one header row
 * followed by rows of four app cells. getCount rebuilds rowCounts, the number of rows in each
 * section. The position helpers walk the sections in the map's key order, subtracting each
 * section's header-plus-rows span, so getCount must run before any of them. getView builds a
 * header or a row of cells once per recycled view and rebinds icons, labels and tags on every
 * call. onClick and onLongClick read the ItemTag stored on a cell's icon to launch the app or open
 * the action panel.
 */
package com.lw.revolutionarylauncher2.apps;

import android.content.Context;
import android.graphics.Color;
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

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.listeners.AppActionPanel;
import com.lw.revolutionarylauncher2.progress.CircleMarkView;
import com.lw.revolutionarylauncher2.progress.FourArcSpinnerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class AppGridAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener
{
	/**
	 * spacing is the side of each square cell, set in the constructor; columns is fixed at 4
	 * there.
	 */
	private int columnWidth = -1, spacing = -1, columns = -1;
	private HashMap<String, ArrayList<AppInfo>> sections = null;
	// Number of app rows per section, filled by getCount()
	private LinkedHashMap<String, Integer> rowCounts = new LinkedHashMap<String, Integer>();
	private Context context = null;
	private int iconSize = 0;
	
	/**
	 * Optional callback told about every click and long click before the adapter's own handling;
	 * while null, no one is told.
	 */
	private ItemActionListener listener = null;
	
	public AppGridAdapter(Context context, HashMap<String, ArrayList<AppInfo>> sections, int columnWidth)
	{
		this.sections = sections;
		this.columnWidth = columnWidth;
		this.columns = 4;
		
		this.context = context;
		// Icon size is 45 units scaled by horizontal dpi over 160; for example, xdpi 320 gives 90
		// pixels.
		iconSize = Math.round((context.getResources().getDisplayMetrics().xdpi / 160f) * 45f);
		// Cell side is a quarter of the column width minus a quarter of the icon size: with
		// columnWidth 1000 and iconSize 90 that is 250 - 22 = 228.
		spacing = (columnWidth / columns) - (iconSize / (columns));
	}

	/**
	 * True when the position is the last app row of its section. Each section spans its rows plus
	 * one header, so a section of 5 apps spans 3 positions and its local index 2 is the last row.
	 */
	private boolean isLastRowOfSection(int position)
	{
		Iterator<String> iterator = sections.keySet().iterator();
		
		while (iterator.hasNext())
		{
			final String title = iterator.next();
			final int sectionRowCount = rowCounts.get(title) + 1;

			if (position == sectionRowCount - 1)
			{
				return true;
			}
			position -= sectionRowCount;
		}
		return false;
	}

	/**
	 * True when the position lands on a section's local index 0, the header. The check runs before
	 * subtracting, so with spans of 3 and 2, positions 0 and 3 are headers.
	 */
	private boolean isHeaderRow(int position)
	{
		Iterator<String> iterator = sections.keySet().iterator();
		
		while (iterator.hasNext())
		{
			final String title = iterator.next();
			final int sectionRowCount = rowCounts.get(title) + 1;

			if (position == 0)
			{
				return true;
			}
			position -= sectionRowCount;
		}
		return false;
	}
	
	/**
	 * Returns the app row index within the position's section, counting from 0 after the header; a
	 * header, or a position past the end, gives -1.
	 */
	private int getRowInSection(int position)
	{
		Iterator<String> iterator = sections.keySet().iterator();
		
		while (iterator.hasNext())
		{
			final String title = iterator.next();
			final int sectionRowCount = rowCounts.get(title) + 1;

			if (position < sectionRowCount) return position - 1;
			else position -= sectionRowCount;
		}
		return -1;
	}

	/**
	 * Returns the title of the section whose span contains the position, or null past the last
	 * section.
	 */
	private String getSectionName(int position)
	{
		Iterator<String> iterator = sections.keySet().iterator();
		
		while (iterator.hasNext())
		{
			final String title = iterator.next();
			final int sectionRowCount = rowCounts.get(title) + 1;

			if (position < sectionRowCount) return title;
			else position -= sectionRowCount;
		}
		return null;
	}

	/**
	 * Counts one header per section plus ceil(apps / 4) rows per section, and refills rowCounts,
	 * which every position helper reads. Sections of 5 and 8 apps give 2 headers + 2 + 2 = 6 rows.
	 */
	@Override
	public int getCount()
	{
		rowCounts.clear();
		
		int count = sections.size();
		Iterator<String> iterator = sections.keySet().iterator();
		
		while(iterator.hasNext())
		{
			final String title = iterator.next();
			final int appCount = sections.get(title).size();
			int rows = appCount / columns;
			if ((appCount % columns) != 0)
				rows++;
			rowCounts.put(title, rows);
			count += rows;
		}
		
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Rows themselves are not selectable; taps are handled by the listeners set on each cell's
	 * icon.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		return false;
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	/**
	 * Type 0 for headers and type 1 for app rows keeps a recycled view of one kind from being
	 * bound as the other.
	 */
	@Override
	public int getItemViewType(int position)
	{
		return isHeaderRow(position) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container)
	{
		final boolean headerRow = isHeaderRow(position);
		
	    if (convertView == null)
	    {
	    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        if (headerRow)
	        {
	        	// The header spans the screen width less one icon size and is a tenth of the
	        	// screen width tall; it is cast to TextView when bound below.
	        	CircleMarkView headerView = new CircleMarkView(context, Launcher.screenWidth - iconSize, Launcher.screenWidth / 10, Launcher.themeColor);
	        			
	        	AbsListView.LayoutParams layoutParams =
	        			new AbsListView.LayoutParams(Launcher.screenWidth - iconSize, Launcher.screenWidth / 10);
	        	headerView.setLayoutParams(layoutParams);
	        	headerView.setBackgroundColor(Color.TRANSPARENT);
	        	convertView = headerView;
	        }
	        else
	        {
	        	// The row is built once here with 4 cells and 3 zero-size spacers between them.
	        	// row_item therefore ends up with 7 children in the order cell, spacer, cell, and
	        	// so on, which the binding loop below relies on.
	        	LinearLayout rowView = (LinearLayout)inflater.inflate(R.layout.list_row, null);
	        	convertView = rowView;
				
				LinearLayout rowItem = (LinearLayout)rowView.findViewById(R.id.row_item);
				
				LinearLayout.LayoutParams linearParams
				= new LinearLayout.LayoutParams(Launcher.screenWidth - iconSize, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearParams.setMargins(0, 0, 0, Launcher.unitSize * 2);
				
				rowItem.setLayoutParams(linearParams);
				rowItem.setOrientation(LinearLayout.HORIZONTAL);
				rowItem.setGravity(Gravity.CENTER);

				// App cells alternate with empty spacer views
				for (int i = 0; i < columns; i++)
				{
					// A cell's inner sizes come from a fifth of the screen width: on a 1080-wide
					// screen, 216 pixels gives a 144-pixel spinner and icon box.
					final int size = Launcher.screenWidth / 5;
					
					RelativeLayout rel = new RelativeLayout(context);
					rel.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
					rel.setBackgroundColor(Color.TRANSPARENT);
					
					RelativeLayout shadowItem = new FourArcSpinnerView(context, size - (size/3), size - (size/3), Launcher.themeColor);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size - (size/3), size - (size/3));
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					shadowItem.setLayoutParams(params);
					shadowItem.setY(size / 15);
					shadowItem.setBackgroundColor(Color.TRANSPARENT);
					rel.addView(shadowItem);
					
					// The icon sits inside the spinner view, so binding reaches it as the cell's
					// child 0, then that child's child 0; the label added below is the cell's
					// child 1.
					ImageView iconImageView = new ImageView(context);
					RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(size - (size/3), size - (size/3));
					imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					iconImageView.setLayoutParams(imgParams);
					int padding = (size/7) + (Launcher.unitSize/6);
					iconImageView.setPadding(padding, padding, padding, padding);
					shadowItem.addView(iconImageView);

					TextView textView = new TextView(context);
					RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					textView.setLayoutParams(textParams);
					textView.setTextColor(Color.WHITE);
					textView.setMaxLines(1);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					textView.setGravity(Gravity.CENTER);
					textView.setPadding(columnWidth / 60, 0, columnWidth / 60, 0);
					LauncherUtils.applyTextStyle(textView, LauncherState.sizeDiv25, Launcher.typeface, 0);
					rel.addView(textView);
					
			        // These square, spacing-sized params replace the size set on the cell earlier.
			        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(spacing, spacing);
					rowItem.addView(rel, layoutParams);
					
					if (i < columns - 1)
					{
						RelativeLayout space = new RelativeLayout(context);
						RelativeLayout.LayoutParams spaceParams = new RelativeLayout.LayoutParams(0, 0);
						rowItem.addView(space, spaceParams);
					}
				}
	        }
	    }

		// Both branches need the section, and for a header it is the text shown.
		final String section = getSectionName(position);
	    
	    if (headerRow)
	    {
	    	TextView textView = (TextView) convertView;
	        textView.setGravity(Gravity.CENTER);
	    	textView.setText(section);
	    	textView.setTextColor(Color.WHITE);
	    	LauncherUtils.applyTextStyle(textView, Launcher.screenWidth / 20, Launcher.typeface, 0);
	    }
		else
	    {
			LinearLayout rowLayout = (LinearLayout) convertView.findViewById(R.id.row_item);
		    
		    final boolean lastSectionRow = isLastRowOfSection(position);
		    final int rowInSection = getRowInSection(position);
		    final ArrayList<AppInfo> sectionApps = sections.get(section);
		    // First index in the section's app list for this row: row 1 starts at app 4.
		    int appIndex = rowInSection * columns; 

			for (int i = 0; i < (columns * 2 - 1); i++)
			{
			    RelativeLayout childView = (RelativeLayout)rowLayout.getChildAt(i);
			    // A recycled row may still have cells hidden from an earlier short last row, so
			    // every child is made visible again first.
			    childView.setVisibility(View.VISIBLE);
			    
			    // Even children are app cells, odd ones are spacers
			    if (i % 2 == 0)
			    {
			    	ImageView imgView = (ImageView) ((RelativeLayout)childView.getChildAt(0)).getChildAt(0);
					
					// A new tag is made on every bind; column holds the app's index in the section
					// list, not the cell's column.
					ItemTag tag = new ItemTag();
			    	tag.section = section;
				    tag.column = appIndex;
				    tag.view = childView;
				    
					// Cells past the end of the section keep the text and icon the recycled view
					// had, and their tag has no key, so a click on them starts nothing; the
					// last-row step below hides them.
					if (sectionApps != null && sectionApps.size() > appIndex)
					{
						String label = sectionApps.get(appIndex).getLabel();
					    ((TextView) childView.getChildAt(1)).setText(label);
					    // Icons are loaded lazily at bind time, only for apps that are shown.
					    sectionApps.get(appIndex).loadIcon();
						imgView.setImageDrawable(sectionApps.get(appIndex).getIcon());
						// The launch key joins the activity and package names with "##"; onClick
						// passes it to LauncherUtils.launchTileTarget.
						tag.key =
								sectionApps.get(appIndex).getActivityName() + "##" +
								sectionApps.get(appIndex).getPackageName();
						tag.label = sectionApps.get(appIndex).getLabel();
					}
					
					imgView.setTag(tag);
					imgView.setOnClickListener(this);
					imgView.setOnLongClickListener(this);
					appIndex++;
			    }
			}
			
			// Hide the unused cells of a section's last row
			if (lastSectionRow)
			{
				// A remainder of 0 means the last row is full, and nothing is hidden.
				final int lastRowItemCount = sections.get(section).size() % columns;
				if (lastRowItemCount > 0)
				{
					// Hiding starts at child 2n - 1, the spacer after the n-th filled cell. With 5
					// apps n is 1, so children 1 to 6 are hidden; with 3 apps n is 3, so children
					// 5 and 6 are. INVISIBLE keeps their space, so the shown cells stay in place.
					for (int i = lastRowItemCount + ((lastRowItemCount - 1)); i < rowLayout.getChildCount(); i++)
					{
					    View fillerView = rowLayout.getChildAt(i);
					    fillerView.setVisibility(View.INVISIBLE);
					}
				}
			}
	    }

		return convertView;
	}

    /**
     * Receives the section name, the app's index within that section and the tapped cell view.
     */
    public interface ItemActionListener
    {
    	void onItemAction(final String sectionName, final int position, final View view);
    }
    
    /**
     * Per-icon state set in getView; key and label stay null when the cell has no app.
     */
    public static class ItemTag
    {
    	String section;
    	int column;
    	View view;
		String key;
		String label;
    }

	@Override
	public void onClick(View v)
	{
		// The listener hears of the tap first, and the app is started only if the cell's tag has a
		// key.
		ItemTag tag = (ItemTag) v.getTag();
		
		if (listener != null)
    		listener.onItemAction(tag.section, tag.column, tag.view);
	    
	    if (tag.key != null)
			LauncherUtils.launchTileTarget(context, tag.key);
	}

	@Override
	public boolean onLongClick(View v)
	{
		ItemTag tag = (ItemTag) v.getTag();
		if (listener != null)
    		listener.onItemAction(tag.section, tag.column, tag.view);

		// Whatever the popup's first child held is replaced with a new action panel for this app
		// before the popup is shown.
		RelativeLayout appInfoContainer = ((RelativeLayout)LauncherState.appInfoPopup.getChildAt(0));
		appInfoContainer.removeAllViews();
		appInfoContainer.addView(
			AppActionPanel.createAppActionPanel(Launcher.appContext,
				Launcher.screenWidth, tag.label, tag.key, Launcher.themeColor, Launcher.prefs, Launcher.typeface));
		LauncherState.appInfoPopup.setVisibility(View.VISIBLE);
		
		// Returning true consumes the long press, so the click handler does not also run.
		return true;
	}
}
