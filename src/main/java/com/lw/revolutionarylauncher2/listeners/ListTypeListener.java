package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.SharedPreferences;

// Shows the drawer's apps as a list
class ListTypeListener extends GridTypeListener {

	/**
	 * This behaves as GridTypeListener but stores "LIST_TYPE".
	 */
	ListTypeListener(SharedPreferences preferences, Context context) {
		super(preferences, context, "LIST_TYPE");
	}
}
