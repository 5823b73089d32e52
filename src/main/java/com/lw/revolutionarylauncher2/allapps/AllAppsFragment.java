/*
 * Shows the launchable apps grouped by first letter, as a list with letter rows or as a grid,
 * picked by the "LIST_SELECTED_TYPE" preference (default "GRID_TYPE"). onCreateView must run
 * first: it keeps rootView and context, which onActivityCreated uses to bind views into static
 * fields, size them from the screen width, load a banner ad and start a load task. Each task
 * fetches apps off the UI thread, then fills the static sections, sectionPositions and side index.
 * The listener classes and scrollToTouch or scrollToLetter move the list through those tables, so
 * they only work after a load has finished.
 */
package com.lw.revolutionarylauncher2.allapps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class AllAppsFragment extends androidx.fragment.app.ListFragment {
	int argValue;
	View rootView;
	/**
	 * Static, so the static tasks and package listeners can reach them; they hold the views of
	 * whichever instance last ran onActivityCreated.
	 */
	public static LinearLayout sideIndexLayout,alphabetIndexLayout,searchLayout,searchViewBack;
	public static LinearLayout progressLayout;
	static TextView sectionLabel;
	public static ImageView closeButton,searchIcon;
	public static EditText searchEditText;
	
	private AdView adView;
	Bundle savedState;
	private static ListView appsListView;
	GestureDetector gestureDetector;
	public static RelativeLayout mainLayout;
	int searchWidth;
	/**
	 * One shared adapter, filled both by the list load and by the search filter.
	 */
	static com.lw.revolutionarylauncher2.apps.AppListAdapter listAdapter=new com.lw.revolutionarylauncher2.apps.AppListAdapter();
	public static ArrayList<com.lw.revolutionarylauncher2.apps.AppInfo> apps;
	/**
	 * Each entry is {uppercase letter, first item index, last item index}, in the order the load
	 * tasks meet the letters; this class reads only element 0.
	 */
	public static List<Object[]> sections=new ArrayList<Object[]>();
	/**
	 * Maps an uppercase letter to the adapter position that scrolling to that letter selects.
	 */
	public static HashMap<String,Integer> sectionPositions=new HashMap<String, Integer>();
	static com.lw.revolutionarylauncher2.apps.AppGridAdapter gridAdapter;
	public static TextView indexLetterView;
	private static int sideIndexHeight;
	Context context;
	/**
	 * Equals sections.size() as of the last buildSideIndex; scrollToTouch divides the index height
	 * by it.
	 */
	private static int letterCount;
	static float touchX,touchY;

	/**
	 * Only used to skip repeated letters in buildSideIndex; each load replaces it with a HashSet.
	 */
	private static Set<String> addedLetters = new LinkedHashSet<>();
	 
	/**
	 * Null until onActivityCreated or loadApps creates it, and GridLoadTask writes into it, so one
	 * of those must run before a grid load.
	 */
	static HashMap<String, ArrayList<com.lw.revolutionarylauncher2.apps.AppInfo>> sectionApps;
	/**
	 * Rows each letter takes in the grid, in the order letters were first seen;
	 * computeSectionSizes only adds to it, so it has to be replaced before a reload.
	 */
	private static LinkedHashMap<String, Integer> sectionCounts;
	// Factory method that stores the "val" argument
	public static AllAppsFragment newInstance(int val) {
		AllAppsFragment fragment = new AllAppsFragment();
		Bundle args = new Bundle();
		args.putInt("val", val);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Splits the side index height evenly over all sections, even letters that buildSideIndex
	 * skipped. Example: height 600 and 20 sections give 30 px each, so touchY 95 picks section 3.
	 */
	public static void scrollToTouch() {
		sideIndexHeight = sideIndexLayout.getHeight();
		double sectionHeight = (double) sideIndexHeight / letterCount;
		int sectionIndex = (int) (touchY / sectionHeight);
		
		// With no sections the quotient is Infinity or NaN, the index becomes 0 and this check
		// stops the scroll.
		if(sectionIndex < sections.size()) {
			Object[] sectionInfo = sections.get(sectionIndex);
			int scrollPos = sectionPositions.get(sectionInfo[0]);
			
			appsListView.setSelection(scrollPos);
			sectionLabel.setText(String.valueOf(sectionInfo[0]));
		}
	}

	public AllAppsFragment() {
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		savedState = savedInstanceState;
		super.onCreate(savedInstanceState);
		// Falls back to 1 when the fragment was built without arguments.
		argValue = getArguments() != null ? getArguments().getInt("val") : 1;
	}
	
	@Override
	public void setMenuVisibility(boolean isVisibleToUser) {
		super.setMenuVisibility(isVisibleToUser);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayFragTwo);
		alphabetIndexLayout = (LinearLayout) rootView.findViewById(R.id.alphabetSideIndex);
		sectionLabel = (TextView) rootView.findViewById(R.id.alphabetSideIndexTextView);
		sectionLabel.setTextColor(Color.BLACK);
		LauncherUtils.applyTextStyle(sectionLabel,LauncherState.sizeDiv16, Launcher.typeface, Typeface.NORMAL);
		LinearLayout ln = (LinearLayout) rootView.findViewById(R.id.advLayout);	
		// context comes from onCreateView and is null there if no container was passed.
		adView = new AdView(context);
		adView.setAdUnitId(getString(R.string.all_apps_banner_ads));
		ln.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Anchored adaptive banner sized to Launcher.dpWidth for the current orientation.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, Launcher.dpWidth);
		adView.setAdSize(adSize); 
		adView.loadAd(adRequest);
		appsListView=getListView();
		searchLayout=(LinearLayout) rootView.findViewById(R.id.allAppsSearchLay);
		searchEditText= (EditText) rootView.findViewById(R.id.bindappsearchEt); 
		LauncherUtils.applyTextStyle(searchEditText,LauncherState.sizeDiv20, Launcher.typeface, Typeface.NORMAL);
		sideIndexLayout=(LinearLayout) rootView.findViewById(R.id.sideIndex);	
		closeButton=(ImageView) rootView.findViewById(R.id.imageViewClose);
		searchIcon=(ImageView) rootView.findViewById(R.id.searchIv);
		progressLayout =(LinearLayout) rootView.findViewById(R.id.progressBarLay);
		searchViewBack =(LinearLayout) rootView.findViewById(R.id.searchViewBack);
		LinearLayout settingBgLayout=(LinearLayout) rootView.findViewById(R.id.settingBgLay);
		searchViewBack.setBackgroundColor(Color.TRANSPARENT);
		// All sizes scale with screen width; at 1080 px the settings strip is 108, the letter
		// popup 180 square, the search bar 154 high and its two icons 77.
		settingBgLayout.getLayoutParams().width=Launcher.screenWidth/10;
		settingBgLayout.setOnClickListener(new OpenViewModeClickListener(this));
		RelativeLayout.LayoutParams params;
        params= new RelativeLayout.LayoutParams(Launcher.screenWidth/6, Launcher.screenWidth/6);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
		alphabetIndexLayout.setLayoutParams(params);
		searchWidth=Launcher.screenWidth-Launcher.screenWidth/8;
		int searchHeight=Launcher.screenWidth/7;
		searchLayout.getLayoutParams().height=searchHeight;  
		searchIcon.getLayoutParams().width=searchHeight/2;
		searchIcon.getLayoutParams().height=searchHeight/2; 
		closeButton.getLayoutParams().width=searchHeight/2;
		closeButton.getLayoutParams().height=searchHeight/2;
		// Fresh containers before each load, so letters or grid entries from an earlier load don't
		// stay behind.
		addedLetters = new HashSet<>();
		sectionApps = new LinkedHashMap<>();
		sectionCounts = new LinkedHashMap<>();
		String viewMode = Launcher.prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE");
		if(viewMode.equals("GRID_TYPE")) {
			new GridLoadTask(context).execute();
		}else{
			new ListLoadTask(context).execute();
		}

		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
		rootView.setOnTouchListener(new PanelTouchListener(this));

		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		closeButton.setOnClickListener(new ClearSearchClickListener(this));
		appsListView.setOnItemLongClickListener(new AppLongClickListener(this));
		appsListView.setOnScrollListener(new ListScrollListener(this));


	}

	// Lets the other listeners of this package run the private search filter
	static void applySearchFilter(AllAppsFragment fragment, String query) {
		fragment.filterApps(query);
	}

	/**
	 * Keeps apps whose label contains the query, ignoring case; an empty query matches every app.
	 * Results are plain app rows without letter rows, shown through listAdapter even in grid mode,
	 * and apps must already be filled by a load.
	 */
	private void filterApps(String query) {
		List <com.lw.revolutionarylauncher2.apps.AppListAdapter.ListItem> it =new ArrayList<com.lw.revolutionarylauncher2.apps.AppListAdapter.ListItem>();
		for (com.lw.revolutionarylauncher2.apps.AppInfo app: apps) {
            if (app.getLabel().toLowerCase().contains(query
                    .toLowerCase())) {
                it.add(new com.lw.revolutionarylauncher2.apps.AppListAdapter.AppRowItem(app));
            }
        }
		listAdapter.setItems(it);
		setListAdapter(listAdapter);
    }



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.allapps_fragment, container, false);
		context = container != null ? container.getContext() : null;
        return rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// String.valueOf turns a missing tag into the text "null" rather than throwing.
		String launchCmp = String.valueOf(v.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG));
		LauncherUtils.launchTileTarget(context, launchCmp);
		super.onListItemClick(l, v, position, id);
	}

	/**
	 * Builds the list form: one SectionRowItem before each run of apps sharing a first letter,
	 * followed by their AppRowItems.
	 */
	public static class ListLoadTask extends AsyncTask<String, Void, String> {
		Context context;

		public ListLoadTask(Context ctx) {
			context = ctx;
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread and only replaces the static apps list; every view change
			// waits for onPostExecute on the UI thread.
			apps = LauncherUtils.queryLaunchableApps(context);
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... unused) {
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(String result) {
			sections.clear();
			sectionPositions.clear();
			List<com.lw.revolutionarylauncher2.apps.AppListAdapter.ListItem> items = new ArrayList<>();
			String section, prevSection = null;
			Pattern pattern = Pattern.compile("[0-9]");
			int pos = 0, startPos = 0;

			for (com.lw.revolutionarylauncher2.apps.AppInfo app : apps) {
				String label = app.getLabel();
				// An empty label goes under ".", and any single digit is merged into "#".
				section = !label.isEmpty() ? label.substring(0, 1) : ".";

				if (prevSection != null) {
					// prevSection is compared in upper case, so "apple" and "Avocado" stay in one
					// section.
					prevSection = prevSection.toUpperCase();
				}

				if (pattern.matcher(section).matches()) {
					section = "#";
				}

				// On a letter change the previous section closes at the last item so far, and
				// startPos moves to the index the new letter row will take. Example: "Alpha",
				// "Apex", "Beta" close A as {A,0,2} and put B's row at 3.
				if (prevSection != null && !section.toUpperCase().equals(prevSection)) {
					pos = items.size() - 1;
					Object[] sectionInfo = new Object[]{prevSection.toUpperCase(Locale.UK), startPos, pos};
					sections.add(sectionInfo);
					startPos = pos + 1;
				}

				// Also true for the first app, because prevSection is still null; a letter that
				// turns up again later gets a second row and overwrites its position.
				if (!section.toUpperCase().equals(prevSection)) {
					items.add(new com.lw.revolutionarylauncher2.apps.AppListAdapter.SectionRowItem(section));
					sectionPositions.put(section.toUpperCase(), startPos);
				}

				items.add(new com.lw.revolutionarylauncher2.apps.AppListAdapter.AppRowItem(app));
				prevSection = section;
			}

			// Closes the last section, which the loop only closes on a letter change; with no apps
			// nothing is added.
			if (prevSection != null) {
				pos = items.size() - 1;
				Object[] sectionInfo = new Object[]{prevSection.toUpperCase(), startPos, pos};
				sections.add(sectionInfo);
			}
			if(progressLayout!=null)
			progressLayout.setVisibility(View.GONE);
			listAdapter.setItems(items);
			appsListView.setAdapter(listAdapter);
			listAdapter.notifyDataSetChanged();

			buildSideIndex(context);
		}




	}

	/**
	 * Builds the grid form: apps per letter go into sectionApps, and sectionPositions holds row
	 * offsets rather than item indices.
	 */
	public static class GridLoadTask extends AsyncTask<String, Void, String> {
		@SuppressLint("StaticFieldLeak")
		Context context;

		public GridLoadTask(Context ctx) {
			context = ctx;
		}

		@Override
		protected String doInBackground(String... params) {
			apps = LauncherUtils.queryLaunchableApps(context);
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... unused) {
		}

		@Override
		protected void onPreExecute() {
			Log.d("change", "change");
			if(progressLayout!=null)
			progressLayout.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(String result) {
			sections.clear();
			sectionPositions.clear();
			// Filled in step with the list form so the indices in sections are computed the same
			// way.
			List items = new ArrayList<>();
			String section, prevSection = null;
			Pattern pattern = Pattern.compile("[0-9]");
			ArrayList<com.lw.revolutionarylauncher2.apps.AppInfo> gridEntry = null;
			int pos = 0, startPos = 0;

			for (int i = 0; i < apps.size(); i++) {
				com.lw.revolutionarylauncher2.apps.AppInfo app = apps.get(i);
				String label = app.getLabel();
				section = !label.isEmpty() ? label.substring(0, 1) : ".";

				if (prevSection != null) {
					prevSection = prevSection.toUpperCase();
				}

				if (pattern.matcher(section).matches()) {
					section = "#";
				}

				if (prevSection != null && !section.toUpperCase().equals(prevSection)) {
					pos = items.size() - 1;
					Object[] sectionInfo = new Object[]{prevSection.toUpperCase(Locale.UK), startPos, pos};
					sections.add(sectionInfo);
					startPos = pos + 1;
				}

				// The first app always takes this branch, so gridEntry is set before the add
				// below.
				if (!section.toUpperCase().equals(prevSection)) {
					items.add(new com.lw.revolutionarylauncher2.apps.LabelEntry(section));
					gridEntry = new ArrayList<>();
				}

				gridEntry.add(app);
				// The same list object is stored again for every app of the letter, so the map
				// always holds the growing group.
				sectionApps.put(section.toUpperCase(), gridEntry);
				items.add(new com.lw.revolutionarylauncher2.apps.AppListEntry(app));

				prevSection = section;
			}

			if (prevSection != null) {
				pos = items.size() - 1;
				Object[] sectionInfo = new Object[]{prevSection.toUpperCase(), startPos, pos};
				sections.add(sectionInfo);
			}

			computeSectionSizes();
			if(progressLayout!=null)
				progressLayout.setVisibility(View.GONE);

			// Width leaves out one tenth of the screen, the same share given to settingBgLay in
			// onActivityCreated.
			gridAdapter = new com.lw.revolutionarylauncher2.apps.AppGridAdapter(context, sectionApps, Launcher.screenWidth - Launcher.screenWidth / 10);
			appsListView.setAdapter(gridAdapter);
			int position = 0;
			// Running totals of rows per letter. Example: A with 6 apps takes 3 rows, so B starts
			// at 3.
			for (String sectionKey : sectionCounts.keySet()) {
				sectionPositions.put(sectionKey, position);
				position += sectionCounts.get(sectionKey);
			}

			gridAdapter.notifyDataSetChanged();
			buildSideIndex(context);

		}

		private void computeSectionSizes() {
			for (String sectionKey : sectionApps.keySet()) {
				int count = sectionApps.get(sectionKey).size();
				// One label row plus rows of four apps, rounded up: 6 apps give 2 rows, so 3 in
				// all.
				int rowCount = (count / 4) + (count % 4 != 0 ? 1 : 0);
				sectionCounts.put(sectionKey, rowCount + 1);
			}
		}
	}

	/**
	 * Rebuilds the letter strip from sections, shows fewer letters when space is short, and gives
	 * the search frame and letter popup theme-colored backgrounds.
	 */
	public static void buildSideIndex(Context context) {
		sideIndexLayout.removeAllViews();
		addedLetters.clear(); // Clear previously added letters

		letterCount = sections.size();
		if (letterCount < 1) return;

		// Calculate how many letters can fit
		int maxDisplayLetters = (int) Math.floor(sideIndexLayout.getHeight() / 20);
		int visibleCount = letterCount;
		while (visibleCount > maxDisplayLetters) {
			visibleCount /= 2;
		}

		// Step to skip letters if too many
		double skipStep = (visibleCount > 0) ? letterCount / visibleCount : 1;

		// Setup background for search view
		GradientDrawable searchViewBg = new GradientDrawable();
		searchViewBg.setShape(GradientDrawable.RECTANGLE);
		searchViewBg.setColor(Color.TRANSPARENT);
		// Color.parseColor throws IllegalArgumentException if themeColor is not a valid hex color.
		searchViewBg.setStroke(5, Color.parseColor("#" + com.lw.revolutionarylauncher2.Launcher.themeColor));
		searchViewBg.setCornerRadius(15);
		searchViewBack.setBackgroundDrawable(searchViewBg);

		// Setup background for side index
		GradientDrawable sideIndexBg = new GradientDrawable();
		sideIndexBg.setShape(GradientDrawable.RECTANGLE);
		sideIndexBg.setStroke(0, Color.parseColor("#FFFFFF"));
		sideIndexBg.setColor(Color.parseColor("#" + com.lw.revolutionarylauncher2.Launcher.themeColor));
		sideIndexBg.setCornerRadius(25);
		alphabetIndexLayout.setBackgroundDrawable(sideIndexBg);

		// Add letters
		for (double idx = 1; idx <= letterCount; idx = idx + skipStep) {
			String appLetter = sections.get((int) idx - 1)[0].toString();

			if (addedLetters.add(appLetter)) { // add() returns false if already present
				indexLetterView = new TextView(context);
				indexLetterView.setText(appLetter);
				indexLetterView.setGravity(Gravity.CENTER);
				LauncherUtils.applyTextStyle(indexLetterView,
						LauncherState.sizeDiv30,
						com.lw.revolutionarylauncher2.Launcher.typeface,
						Typeface.BOLD);
				indexLetterView.setTextColor(Color.parseColor("#FFFFFF"));

				LinearLayout.LayoutParams letterParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT,
						1.0f
				);
				indexLetterView.setLayoutParams(letterParams);
				sideIndexLayout.addView(indexLetterView);
			}
		}

		// Kept for reference only; scrollToTouch reads the height again on each call.
		sideIndexHeight = sideIndexLayout.getHeight();
		sideIndexLayout.setOnTouchListener(new TouchPositionListener());
		sideIndexLayout.performClick();
	}

	/**
	 * Reload entry point for code outside the fragment; it needs views already bound by
	 * onActivityCreated, because the tasks write to them.
	 */
	public static void loadApps(Context context) {
		// Reset state
        addedLetters = new HashSet<>();
        sectionApps = new LinkedHashMap<>();
        sectionCounts = new LinkedHashMap<>();

		String viewMode = Launcher.prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE");
		if(viewMode.equals("GRID_TYPE")) {
			new GridLoadTask(context).execute();
		}else{
			new ListLoadTask(context).execute();
		}
	}
	

	
	
	/**
	 * Only the first character counts, in upper case; an unknown letter does nothing, and since
	 * digits are stored as "#" a query of "7" never scrolls. An empty string returns to the top.
	 */
	public void scrollToLetter(String letter) {
		if(!letter.equals("")) {
			String sel = letter.substring(0, 1).toUpperCase();
			Iterator<String> keys = sectionPositions.keySet().iterator();
			boolean inList = false;
			while (keys.hasNext() && !inList) {
				Object obj = keys.next();
				if (obj.equals(sel)) {
					inList = true;
				}
			}
			
			if (inList) {
			int pos = sectionPositions.get(sel);
				appsListView.setSelection(pos);
			}
		}else{
			appsListView.setSelection(0);
		}
	}

}
