/*
 * Opens the hidden app entry at the captured position when its icon frame is tapped. The raw
 * stored "##" string is passed to LauncherUtils.launchTileTarget.
 */
package com.lw.revolutionarylauncher2.hiddenapps;

import android.view.View;

import com.lw.revolutionarylauncher2.LauncherUtils;

class OpenAppFrameClickListener implements View.OnClickListener {
	final int position;
	final HiddenAppsAdapter adapter;

	OpenAppFrameClickListener( HiddenAppsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public
	void onClick( View v ) {
		// Reads the list at click time. The position is only current until a removal shifts
		// entries and the rows rebind.
		LauncherUtils.launchTileTarget( adapter.context,
				adapter.items.get( position ) );
	}

}
