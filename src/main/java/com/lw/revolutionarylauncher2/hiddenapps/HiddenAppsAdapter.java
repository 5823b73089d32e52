/*
 * Shows the hidden apps in a list and lets the user unhide or open each one. Each item string
 * holds "##"-separated fields: index 0 is the activity class and index 1 the package. getView
 * fills a row for each entry and gives it four click listeners, each holding the row position. The
 * lock icon and lock text call removeItem. The name and icon frame launch the stored target.
 * removeItem changes the database, the shared items list, the static views and preferences of
 * HiddenAppsActivity, and the all-apps list.
 */
package com.lw.revolutionarylauncher2.hiddenapps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.allapps.AllAppsFragment;
import com.lw.revolutionarylauncher2.database.AppDatabase;
import com.lw.revolutionarylauncher2.hiddenapps.activities.HiddenAppsActivity;

import java.util.ArrayList;

public class HiddenAppsAdapter extends BaseAdapter {
	ArrayList<String> items;
	Context context;

	/**
	 * The database removal uses the item at the clicked view's tag, and the list removal uses the
	 * position the listener captured. getView sets both to the same position, so they name the
	 * same entry.
	 */
	final void removeItem( final View v, final int position,
			final String label ) {

		// getView stores the tag as a boxed Integer, and this cast unboxes it.
		final int viewPosition = (int) v.getTag();

		AppDatabase db = new AppDatabase( context );
		db.open();
		db.removeHiddenApp( items.get( viewPosition ) );
		db.close();

		// Later entries shift down one slot. notifyDataSetChanged rebinds the visible rows so
		// their listeners capture the new positions.
		items.remove( position );
		notifyDataSetChanged();
		// The list can only become empty after removing index 0, so this hides the list and shows
		// the empty-state text.
		if ((position == 0) && (items.size() == 0)) {
			HiddenAppsActivity.listView.setVisibility( View.GONE );
			HiddenAppsActivity.noAppsText.setVisibility( View.VISIBLE );
		}

		// The flag records that the app set changed. loadApps then rebuilds the all-apps list so
		// the unhidden app shows up there again.
		HiddenAppsActivity.prefs.edit().putBoolean( "IS_PACKAGE_ADDED_REMOVED", true ).apply();
		AllAppsFragment.loadApps( Launcher.appContext );

		Toast.makeText(
				context,
				label + " " + context.getResources().getString(
						R.string.appVisible ), Toast.LENGTH_LONG ).show();
	}

	/**
	 * Keeps the caller's list reference, so removeItem's removals change that same list.
	 */
	public HiddenAppsAdapter( ArrayList<String> items, Context context ) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the index, not the stored string. Callers needing the entry read items directly.
	 */
	@Override
	public Object getItem( int position ) {
		return position;
	}

	@Override
	public long getItemId( int position ) {
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		ViewHolder viewHolder;

		// The theme colour is a hex value without '#', defaulting to 00FF00. It is prefixed with
		// "#" before each parseColor call.
		String themeColor = HiddenAppsActivity.prefs.getString( "THEME_COLOR", "00FF00" );

		// general ListView optimization code
		if (convertView == null) {

			// Inflated with a null parent, so layout parameters declared on the XML root are not
			// applied.
			convertView = ((LayoutInflater) context
					.getSystemService( Context.LAYOUT_INFLATER_SERVICE ))
					.inflate( R.layout.listitem_folder_apps, null );

			viewHolder = new ViewHolder();
			viewHolder.itemLayout = convertView
					.findViewById( R.id.listItemFolder );
			viewHolder.nameView = convertView
					.findViewById( R.id.appfolder_name_tv );
			viewHolder.iconView = convertView
					.findViewById( R.id.allappfolder_icon_iv );
			viewHolder.lockUnlockText = convertView
					.findViewById( R.id.tVLockUnlock );
			viewHolder.folderFrame = convertView
					.findViewById( R.id.allappsFolderframe );
			viewHolder.lockIcon = convertView
					.findViewById( R.id.lock_unlock_img );

			// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag( viewHolder );
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Any exception while binding is swallowed, and the row is returned with whatever content
		// the recycled view already had.
		try {

			// For example, "com.example.Main##com.example" splits into ["com.example.Main",
			// "com.example"], giving the ComponentName (package "com.example", class
			// "com.example.Main").
			String[] savedData = items.get( position ).split( "##" );

			viewHolder.nameView.setSingleLine( true );
			viewHolder.nameView.setEllipsize( TextUtils.TruncateAt.END );

			Intent launch = new Intent();
			launch.setComponent( new ComponentName( savedData[ 1 ],
					savedData[ 0 ] ) );
			ResolveInfo resolved = context.getPackageManager().resolveActivity( launch, 0 );
			// resolveActivity returns null when no installed activity matches, and then the
			// package name stands in as the label.
			String appLabel = resolved != null
					? String.valueOf( resolved.loadLabel( context.getPackageManager() ) )
					: savedData[ 1 ];

			viewHolder.nameView.setText( appLabel );
			LauncherUtils.applyTextStyle( viewHolder.nameView, LauncherState.sizeDiv25,
					HiddenAppsActivity.typeface, Typeface.NORMAL );
			viewHolder.lockIcon.setTag( position );
			viewHolder.lockUnlockText.setTag( position );

			viewHolder.lockIcon.setColorFilter( Color.parseColor( "#"
					+ themeColor ) );
			viewHolder.lockUnlockText.setVisibility( View.VISIBLE );

			viewHolder.lockUnlockText.setTextColor( Color.parseColor( "#"
					+ themeColor ) );
			LauncherUtils.applyTextStyle( viewHolder.lockUnlockText, LauncherState.sizeDiv30,
					HiddenAppsActivity.typeface, Typeface.NORMAL );

			// The fill colour is the theme colour with "80" prefixed in front, and the stroke is
			// the plain theme colour.
			LauncherUtils.setViewOvalBackground( viewHolder.folderFrame, "80" + themeColor,
					themeColor, 5 );

			// With a width of 1080, the frame is 180×180 px and padding of 45 on each side leaves
			// 90 px for the icon.
			int imageSize = (HiddenAppsActivity.width / 6);

			viewHolder.folderFrame.getLayoutParams().width = imageSize;
			viewHolder.folderFrame.getLayoutParams().height = imageSize;
			viewHolder.iconView.setPadding( imageSize / 4, imageSize / 4,
					imageSize / 4, imageSize / 4 );

			LauncherUtils.loadTileIcon( context, viewHolder.iconView, items.get( position ) );

			// New listeners are attached on every bind, replacing the ones from the row's previous
			// position.
			viewHolder.lockIcon.setOnClickListener( new RemoveAppClickListener(
					this, position, appLabel ) );
			viewHolder.lockUnlockText
					.setOnClickListener( new RemoveAppLabelClickListener( this,
							position, appLabel ) );
			viewHolder.nameView.setOnClickListener( new OpenAppLabelClickListener(
					this, position ) );
			viewHolder.folderFrame
					.setOnClickListener( new OpenAppFrameClickListener( this,
							position ) );

		}
		catch (Exception e) {
			// do nothing
		}

		return convertView;
	}

	/**
	 * Caches a row's child views so the holder can be reused when Android recycles the row.
	 */
	static class ViewHolder {
		LinearLayout itemLayout;
		TextView nameView;
		TextView lockUnlockText;
		ImageView iconView;
		ImageView lockIcon;
		FrameLayout folderFrame;
	}
}
