/*
 * Starts the SimpleWallpaperSetting activity from the stored context on each click, without
 * touching the shared app info popup.
 */
package com.lw.revolutionarylauncher2.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.revolutionarylauncher2.wallpaper.SimpleWallpaperSetting;

class WallpaperSettingClickListener implements View.OnClickListener {
	final Context context;
	WallpaperSettingClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(final View v) {
		Intent wallpapersintent=new Intent(context, SimpleWallpaperSetting.class);
		context.startActivity(wallpapersintent);
	}
}
