/*
 * Shows the apps stored as hidden in AppDatabase beneath a themed header built in code, or a "no
 * apps" message when there are none. onCreate reads the preferences, theme colour, typeface and
 * screen width, builds the header, then loads and sorts the hidden apps. Once setup has been saved
 * as done, it also starts LockScreenActivity on top of the list. A full-screen overlay starts
 * hidden, and a back press closes it before leaving the activity. The static fields expose the
 * running instance, its views and its adapter to other classes, and always hold those of the most
 * recently created instance.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.database.AppDatabase;
import com.lw.revolutionarylauncher2.hiddenapps.HiddenAppsAdapter;
import com.lw.revolutionarylauncher2.model.WordDrawable;

import java.util.ArrayList;
import java.util.Collections;

public class HiddenAppsActivity extends Activity{
	
	Context context;
	public static HiddenAppsActivity instance;
	public static SharedPreferences prefs;
	public static Typeface typeface;
	public static int width;
	public static String themeColor;
	public static ListView listView;
	public static TextView noAppsText;
	
	public static RelativeLayout dialogBack;
	
	public static HiddenAppsAdapter adapter;
	
	/**
	 * Builds a bar width/8 tall holding a back icon, a title and a menu icon. The icons are
	 * width/8 squares and the title gets width - width/4, so the three fill the width exactly: for
	 * width 1080 that is 135 + 810 + 135. color must be hex digits without the leading '#',
	 * because one is prepended before Color.parseColor.
	 */
	private LinearLayout buildHeading(Context c,int width,String color,Typeface typeface,SharedPreferences prefs){
		
		LinearLayout heading=new LinearLayout(c);
		heading.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, width/8));
		heading.setOrientation(LinearLayout.HORIZONTAL);
		heading.setBackgroundColor(Color.parseColor("#"+color));
		
		ImageView imageLeft=new ImageView(c);
		imageLeft.setLayoutParams(new LayoutParams(width/8, width/8));
		imageLeft.setImageResource(R.drawable.arrow);
		imageLeft.setColorFilter(Color.BLACK);
		imageLeft.setRotation(180);
		imageLeft.setPadding(width/60, 0, width/60, 0);
		heading.addView(imageLeft);
		WordDrawable.show(imageLeft, "Back");
		imageLeft.setOnClickListener(new FinishClickListener(this));
		
		TextView tView=new TextView(c);
		tView.setLayoutParams(new LayoutParams(width-(width/4), width/8));
		tView.setText(c.getResources().getString(R.string.hiddenApps));
		LauncherUtils.applyTextStyle(tView,width/18, typeface, Typeface.BOLD);
		tView.setGravity(Gravity.CENTER_VERTICAL);
		tView.setTextColor(Color.BLACK);
		heading.addView(tView);
		
		ImageView imageRight=new ImageView(c);
		imageRight.setLayoutParams(new LayoutParams(width/8, width/8));
		imageRight.setImageResource(R.drawable.dots_vertical);
		imageRight.setColorFilter(Color.BLACK);
		imageRight.setRotation(180);
		imageRight.setPadding(width/60, 0, width/60, 0);
		heading.addView(imageRight);
		WordDrawable.show(imageRight, "Menu");
		imageRight.setOnClickListener(new ShowAppLayoutClickListener(this,prefs,width));
		
		return heading;
	}
	
	@SuppressLint("WrongConstant")
	@Override 
	protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.hidden_app_layout);
	    
	    context=this;
	    instance=this;
	    
	    prefs=LauncherUtils.getPreferences(context);
	    themeColor=LauncherUtils.getThemeColor(prefs);
	    typeface=LauncherUtils.loadTypeface(instance, prefs);
	    width=LauncherUtils.getScreenWidth(context);
	    
	    LauncherUtils.applyFullscreenWindow(instance);
	    LauncherUtils.applyLanguage(instance, prefs);
	    
	    LinearLayout lr=(LinearLayout)findViewById(R.id.headingLay);
	    lr.setLayoutParams(new LayoutParams(width, width/8));
	    // Inserting at index 0 puts the built heading ahead of any children that headingLay
	    // already declares in the layout.
	    lr.addView(buildHeading(context, width, themeColor, typeface,prefs),0);
	    
	    noAppsText=(TextView)findViewById(R.id.noHiddenAppTV);
	    LauncherUtils.applyTextStyle(noAppsText, LauncherState.sizeDiv25, typeface, Typeface.NORMAL);
	    
	    listView=(ListView)findViewById(R.id.listLockedApp);
	    
	    // The connection is closed as soon as the rows are read; the adapter only receives the
	    // returned list.
	    AppDatabase appDatabase=new AppDatabase(context);
	    appDatabase.open();
	    ArrayList lockedApps=appDatabase.getHiddenApps();
	    appDatabase.close();
	    
	    // Sorting uses the elements' natural ordering, so every entry must be Comparable with the
	    // others, or this throws ClassCastException.
	    Collections.sort(lockedApps);
	    
	    // With an empty list no adapter is assigned; the list view is hidden and the message is
	    // shown in its place.
	    if(lockedApps.size()>0){
	    	adapter=new HiddenAppsAdapter(lockedApps, context);
		    listView.setAdapter(adapter);
		    adapter.notifyDataSetChanged();
	    }else{
	    	listView.setVisibility(View.GONE);
	    	noAppsText.setVisibility(View.VISIBLE);
	    }
	    
	    // The lock screen starts only after IS_CONFIGURATION_DONE has been saved as true; until
	    // then the list opens with no passcode prompt from here.
	    if(prefs.getBoolean("IS_CONFIGURATION_DONE", false))
	    	context.startActivity(new Intent(context,LockScreenActivity.class));
	    
	    setupDialogBack();
	}
	
	 public void setupDialogBack(){
			
		    dialogBack=(RelativeLayout)findViewById(R.id.dialogBackHiddenApp);
		    dialogBack.setOnClickListener(new HideOverlayClickListener(this));
		    
			dialogBack.setVisibility(View.GONE);
		}
	
	//If dialog shown, hide it first
	@Override
	public void onBackPressed() {
				
		// dialogBack is static and is only assigned in setupDialogBack, so the null check covers a
		// back press that comes before that assignment.
		if(dialogBack!=null && dialogBack.getVisibility()==View.VISIBLE)
		    dialogBack.setVisibility(View.GONE);
		else
			super.onBackPressed();	
	}
}
