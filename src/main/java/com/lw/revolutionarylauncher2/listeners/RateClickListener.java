package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;

// Opens the launcher's own store page
class RateClickListener extends MarketLinkClickListener {

	/**
	 * The launcher's own package name is the one passed on.
	 */
	RateClickListener(Context context) {
		super(context, "com.lw.revolutionarylauncher2");
	}
}
