/*
 * List entry holding one text label, a ListEntry kind beside AppListEntry.
 */
package com.lw.revolutionarylauncher2.apps;

public final class LabelEntry extends ListEntry
{
	public final String label;

	public LabelEntry(String label)
	{
		this.label = label;
	}
}
