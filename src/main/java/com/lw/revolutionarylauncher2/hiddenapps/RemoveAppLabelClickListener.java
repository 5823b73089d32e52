/*
 * Unhides an app when its lock text is tapped. It behaves exactly like the lock icon listener,
 * delegating to HiddenAppsAdapter.removeItem.
 */
package com.lw.revolutionarylauncher2.hiddenapps;

import android.view.View;

class RemoveAppLabelClickListener implements View.OnClickListener {
	final int position;
	final HiddenAppsAdapter adapter;
	final String label;

	RemoveAppLabelClickListener( HiddenAppsAdapter adapter, int position,
			String label ) {
		this.adapter = adapter;
		this.position = position;
		this.label = label;
	}

	@Override
	public void onClick( View v ) {
		// The label is used only in the confirmation toast.
		adapter.removeItem( v, position, label );
	}

}
