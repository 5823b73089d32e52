/*
 * Runs the first-time setup for the hidden-apps lock as three fixed pages in a non-swipable pager:
 * set a password, choose a security question, then answer it. onCreate loads the shared
 * preferences and typeface, makes the window fullscreen, inflates the layout, fills the pager in
 * that order and opens page 0. Page changes go to ConfigurePageListener. The public static fields
 * hold the values from the latest onCreate, so other classes can reach the pager and typeface
 * through them.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.hiddenapps.NonSwipableViewPager;
import com.lw.revolutionarylauncher2.hiddenapps.passcode.SecurityAnswerFragment;
import com.lw.revolutionarylauncher2.hiddenapps.passcode.SecurityQuestionFragment;
import com.lw.revolutionarylauncher2.hiddenapps.passcode.SetPasswordFragment;

import java.util.ArrayList;

public class ConfigureActivity extends FragmentActivity{
	
	public static Context context;
	public static Activity activity;
	public static Typeface typeface;
	public static ViewPager pager;
	
	int pageCount=2;
	
	SharedPreferences prefs;
	
	/**
	 * Page order is the order of the addFragment calls, so index 0 is the password page and index
	 * 2 the answer page; each fragment also receives its own index through newInstance.
	 */
	private void setupPager(ViewPager pager) {
	    FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
	    adapter.addFragment(SetPasswordFragment.newInstance(0), "zero");
	    adapter.addFragment(SecurityQuestionFragment.newInstance(1), "One");
	    adapter.addFragment(SecurityAnswerFragment.newInstance(2), "Two");
	    pager.setAdapter(adapter);
	}

	/**
	 * Keeps fragments and titles in two parallel lists that share an index. getItem throws
	 * IndexOutOfBoundsException for any position at or past the number added.
	 */
	public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	    private ArrayList<String> titles = new ArrayList<String>();

	    public FragmentListPagerAdapter(FragmentManager fm) {
	        super(fm);
	    }

	    @Override
	    public int getCount() {
	        return fragments.size();
	    }

	    @Override
	    public Fragment getItem(int position) {
	        return fragments.get(position);
	    }

	    public void addFragment(Fragment fragment, String title) {
	        fragments.add(fragment);
	        titles.add(title);
	    }
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();	
	}

	@Override 
	protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);

	    context=this;
	    activity=this;	
	    
	    prefs = context.getSharedPreferences("com.lw.revolutionarylauncher2", Context.MODE_PRIVATE); 
	    
	    typeface=LauncherUtils.loadTypeface(activity, prefs);
	    
	    LauncherUtils.applyFullscreenWindow(activity);
	    // requestWindowFeature must run before setContentView, or the platform throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    setContentView(R.layout.configuration_activity);
	    
	    // The cast requires configure_pager in the layout to be a NonSwipableViewPager; any other
	    // view type fails with ClassCastException.
	    pager=(NonSwipableViewPager)findViewById(R.id.configure_pager);
	    setupPager(pager);
	    pager.setCurrentItem(0);
	    pager.setOnPageChangeListener(new ConfigurePageListener(this));
	}
}
