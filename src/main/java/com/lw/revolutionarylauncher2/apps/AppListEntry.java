/*
 * List entry holding one app's AppInfo, a ListEntry kind beside LabelEntry.
 */
package com.lw.revolutionarylauncher2.apps;

public final class AppListEntry extends ListEntry
{
	public final AppInfo info;

	public AppListEntry(AppInfo info)
	{
		this.info = info;
	}
}
