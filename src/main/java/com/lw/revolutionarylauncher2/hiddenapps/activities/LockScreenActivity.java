/*
 * Shows a four-digit passcode screen built in code, with a themed prompt, four placeholder slots,
 * a forgot-password link and a four-row keypad. Key listeners feed onDigitEntered, which fills the
 * slots left to right. After the fourth digit it compares the entry with SAVED_PASSWORD: a match
 * finishes this activity, and a mismatch clears every slot and shows a toast. A back press
 * finishes both this screen and the hidden-apps activity that started it. Every size is a fraction
 * of the screen width, or of the height left below the status bar.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherState;
import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;

public class LockScreenActivity extends Activity{

	public static Context context;
	public static Typeface typeface;
	public static String themeColor;
	
	Activity activity;
	
	TextView promptView;
	TextView digit1View ;
	TextView digit2View;
	TextView digit3View;
	TextView digit4View;
	
		 
	/**
	 * Set in onCreate from the display metrics. screenHeight excludes the status bar, and padding
	 * is screenWidth/60.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int padding;
	
	int keyWidth;
	int keyHeight; 
	int spacing;
	int verticalMargin;
	int passBoxMargin;
	int lockWidth;
	
	/**
	 * Hold the digits typed so far, one per slot. The matching TextViews show "_" while a slot is
	 * empty and "*" once it is filled, and onDigitEntered picks the next slot from that text
	 * rather than from these strings.
	 */
	String digit1="";
	String digit2="";
	String digit3="";
	String digit4="";
	
	String spareEntry="";
	
	SharedPreferences prefs;
	
	private void closeScreen(){
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// HiddenAppsActivity starts this screen over itself, so finishing its instance as well
		// means back leaves both screens instead of returning to the list.
		if(HiddenAppsActivity.instance!=null)
			HiddenAppsActivity.instance.finish();
		
		finish();
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);

	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.lock_activity);

	    context=this;
	    activity=this;
	    
	    prefs = context.getSharedPreferences("com.lw.revolutionarylauncher2", Context.MODE_PRIVATE);
	    
	    screenWidth=getResources().getDisplayMetrics().widthPixels;
	    padding=screenWidth/60;
	    // The theme colour is stored as hex digits without '#' and defaults to "00FF00". Every
	    // parseColor below prepends '#', so a malformed stored value throws
	    // IllegalArgumentException.
	    themeColor=prefs.getString("THEME_COLOR", "00FF00");
	    screenHeight=getResources().getDisplayMetrics().heightPixels-LauncherUtils.getStatusBarHeight(context);
	    
	    LauncherUtils.applyFullscreenWindow(activity);
	    
	    typeface=LauncherUtils.loadTypeface(activity, prefs);
	    
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
	    
	    // For a width of 1080: spacing is 36, verticalMargin 108, passBoxMargin 180 and keyWidth
	    // 360. keyHeight is a quarter of half the height, so the four keypad rows fill half the
	    // screen, for example 200 each when the height is 1600.
	    lockWidth=(screenWidth/5)+20;
	    spacing=screenWidth/30;
	    verticalMargin=screenWidth/10;
	    passBoxMargin=screenWidth/6;
	    keyWidth=screenWidth/3;
	    keyHeight=screenHeight/2/4;

	    TextView textView=(TextView)findViewById(R.id.textViewApp);
	    LauncherUtils.applyTextStyle(textView, LauncherState.sizeDiv16, typeface, Typeface.NORMAL);
	    
	    ImageView lockImage=(ImageView)findViewById(R.id.iVloclApp);
	    lockImage.setImageResource(R.drawable.open_key);
	    
	    LinearLayout nextLay=(LinearLayout)findViewById(R.id.nextLayResetUI);
	    // This area takes half the height plus verticalMargin, and subLayout1 takes half minus
	    // verticalMargin, so together they span screenHeight. With a height of 1600 and a margin
	    // of 108 that gives 908 and 692.
	    LayoutParams pars=new LayoutParams(LayoutParams.MATCH_PARENT,(screenHeight/2)+verticalMargin);
	    pars.setMargins(0, 0, 0,0);
	    nextLay.setLayoutParams(pars);
	    
	    LinearLayout lay=(LinearLayout)findViewById(R.id.subLayout1);
	    LayoutParams p=new LayoutParams(LayoutParams.MATCH_PARENT,(screenHeight/2)-verticalMargin);
	    p.setMargins(0, 0, 0,0);
	    lay.setLayoutParams(p);
	    
	    LinearLayout imgLay=(LinearLayout)findViewById(R.id.imgBackLay);
    	GradientDrawable gd=new GradientDrawable();
    	gd.setStroke(10,Color.parseColor("#"+themeColor));
    	gd.setShape(GradientDrawable.OVAL);
    	gd.setCornerRadius(10);
    	imgLay.setBackgroundDrawable(gd);
	    
	    this.promptView=new TextView(context);
	    LayoutParams plp=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    plp.setMargins(0, 0, 0, 0);
	    promptView.setLayoutParams(plp);
	    promptView.setGravity(Gravity.CENTER);
	    promptView.setTextColor(Color.parseColor("#"+themeColor));
	    LauncherUtils.applyTextStyle(promptView, LauncherState.sizeDiv20, typeface, Typeface.NORMAL);
	    promptView.setText(context.getResources().getString(R.string.pleaseEnterPass));
	    promptView.setPadding(0, spacing, 0, spacing);
	    lay.addView(promptView);
	    
	    LinearLayout passEntryLay=new LinearLayout(context);
	    // The entry box is screenWidth - passBoxMargin wide and passBoxMargin/2 + passBoxMargin/3
	    // tall. For width 1080 that is 900 wide and 90 + 60 = 150 tall.
	    LayoutParams paPal=new LayoutParams(screenWidth-passBoxMargin,(passBoxMargin/2)+(passBoxMargin/3));
	    paPal.setMargins(0, 0, 0, 0);
	    passEntryLay.setLayoutParams(paPal);
	    passEntryLay.setGravity(Gravity.CENTER);
	    passEntryLay.setOrientation(LinearLayout.HORIZONTAL);
	    GradientDrawable gdt=new GradientDrawable();
	    gdt.setStroke(2,Color.parseColor("#"+themeColor));
	    gdt.setShape(GradientDrawable.RECTANGLE);
	    gdt.setCornerRadius(10);
	    passEntryLay.setBackgroundDrawable(gdt);
	    lay.addView(passEntryLay);
	    
	    // Each slot starts as "_", which onDigitEntered treats as the empty marker, so both the
	    // initial text and the reset text must be exactly "_".
	    digit1View=new TextView(context);
	    LayoutParams pal=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    digit1View.setLayoutParams(pal);
	    digit1View.setGravity(Gravity.CENTER);
	    digit1View.setTextColor(Color.parseColor("#"+themeColor));
	    LauncherUtils.applyTextStyle(digit1View,LauncherState.sizeDiv25, typeface, Typeface.NORMAL);
	    digit1View.setText("_");
	    passEntryLay.addView(digit1View);
	    
	    digit2View=new TextView(context);
	    LayoutParams pl=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    // Only the second and third slots have margins, which puts a gap of exactly spacing
	    // between each neighbouring pair.
	    pl.setMargins(spacing, 0, spacing, 0);
	    digit2View.setLayoutParams(pl);
	    digit2View.setGravity(Gravity.CENTER);
	    digit2View.setTextColor(Color.parseColor("#"+themeColor));
	    LauncherUtils.applyTextStyle(digit2View,LauncherState.sizeDiv25, typeface,Typeface.NORMAL);
	    digit2View.setText("_");
	    passEntryLay.addView(digit2View);
	    
	    digit3View=new TextView(context);
	    LayoutParams pd=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    pd.setMargins(0, 0, spacing, 0);
	    digit3View.setLayoutParams(pd);
	    digit3View.setGravity(Gravity.CENTER);
	    digit3View.setTextColor(Color.parseColor("#"+themeColor));
	    LauncherUtils.applyTextStyle(digit3View, LauncherState.sizeDiv25, typeface, Typeface.NORMAL);
	    digit3View.setText("_");
	    passEntryLay.addView(digit3View);
	    
	    digit4View=new TextView(context);
	    LayoutParams pf=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    pf.setMargins(0, 0, 0, 0);
	    digit4View.setLayoutParams(pf);
	    digit4View.setGravity(Gravity.CENTER);
	    digit4View.setTextColor(Color.parseColor("#"+themeColor));
	    LauncherUtils.applyTextStyle(digit4View, LauncherState.sizeDiv25, typeface, Typeface.NORMAL);
	    digit4View.setText("_");
	    passEntryLay.addView(digit4View);
	    
	    TextView forgot=new TextView(context);
	    LayoutParams lp=new LayoutParams(screenWidth,LayoutParams.WRAP_CONTENT);
	    lp.setMargins(0, spacing*2, 0,0);
	    forgot.setLayoutParams(lp);
	    forgot.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
	    forgot.setText(context.getResources().getString(R.string.forgotPass));
	    LauncherUtils.applyTextStyle(forgot, LauncherState.sizeDiv26, typeface,Typeface.NORMAL);
	    forgot.setPadding(padding, padding, padding, padding);
	    forgot.setTextColor(Color.parseColor("#FFFFFF"));
	    lay.addView(forgot);
	    
	    forgot.setOnClickListener(new OpenResetPasswordClickListener(this)
		);
	    
	    LinearLayout keyLayout1=new LinearLayout(context);
	    keyLayout1.setLayoutParams(new LayoutParams(screenWidth, keyHeight));
	    keyLayout1.setGravity(Gravity.CENTER);
	    keyLayout1.setOrientation(LinearLayout.HORIZONTAL);
	    nextLay.addView(keyLayout1);
	    
	    // createKey returns the padded wrapper, and the label TextView inside is not made
	    // clickable, so taps anywhere on the key cell reach the listener set on the wrapper.
	    createKey(keyLayout1, "1", keyWidth, keyHeight).setOnClickListener(new Digit1ClickListener(this));
	    createKey(keyLayout1, "2", keyWidth, keyHeight).setOnClickListener(new Digit2ClickListener(this));
	    createKey(keyLayout1, "3", keyWidth, keyHeight).setOnClickListener(new Digit3ClickListener(this));
	    
	    LinearLayout keyLayout2=new LinearLayout(context);
	    keyLayout2.setLayoutParams(new LayoutParams(screenWidth, keyHeight));
	    keyLayout2.setGravity(Gravity.CENTER);
	    keyLayout2.setOrientation(LinearLayout.HORIZONTAL);
	    nextLay.addView(keyLayout2);
	    
	    createKey(keyLayout2, "4", keyWidth, keyHeight).setOnClickListener(new Digit4ClickListener(this));
	    createKey(keyLayout2, "5", keyWidth, keyHeight).setOnClickListener(new Digit5ClickListener(this));
	    createKey(keyLayout2, "6", keyWidth, keyHeight).setOnClickListener(new Digit6ClickListener(this));
	    
	    LinearLayout keyLayout3=new LinearLayout(context);
	    keyLayout3.setLayoutParams(new LayoutParams(screenWidth, keyHeight));
	    keyLayout3.setOrientation(LinearLayout.HORIZONTAL);
	    keyLayout3.setGravity(Gravity.CENTER);
	    nextLay.addView(keyLayout3);	
	    
	    createKey(keyLayout3, "7", keyWidth, keyHeight).setOnClickListener(new Digit7ClickListener(this));
	    createKey(keyLayout3, "8", keyWidth, keyHeight).setOnClickListener(new Digit8ClickListener(this));
	    createKey(keyLayout3, "9", keyWidth, keyHeight).setOnClickListener(new Digit9ClickListener(this));
	    
	    LinearLayout keyLayout4=new LinearLayout(context);
	    keyLayout4.setLayoutParams(new LayoutParams(screenWidth, keyHeight));
	    keyLayout4.setGravity(Gravity.CENTER);
	    keyLayout4.setOrientation(LinearLayout.HORIZONTAL);
	    nextLay.addView(keyLayout4);
	    
	    // The bottom row holds 0 at double width plus the clear key, matching the three columns
	    // above: 720 + 360 for width 1080.
	    createKey(keyLayout4, "0", keyWidth*2, keyHeight).setOnClickListener(new Digit0ClickListener(this));
	    createKey(keyLayout4, context.getResources().getString(R.string.clr), keyWidth, keyHeight).setOnClickListener(new ClearDigitClickListener(this));
	}
	
	/**
	 * Vibrates for 100 ms. Any exception, including a null vibrator service, is printed and
	 * otherwise ignored, so a failed vibration does not stop the key handling.
	 */
	final void vibrate3() {
		
		try{
			Vibrator vibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
        	vibrator.vibrate(100);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds a key cell of the given size to handler and returns it. The cell is a vertical
	 * LinearLayout with 5-pixel padding that holds a white label on the theme colour; the caller
	 * attaches the click listener to the returned cell.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private LinearLayout createKey(LinearLayout handler,String label,int width,int height){
		
		LinearLayout keyLayout=new LinearLayout(context);
	    keyLayout.setLayoutParams(new LayoutParams(width, height));
	    keyLayout.setGravity(Gravity.CENTER);
	    keyLayout.setOrientation(LinearLayout.VERTICAL);
	    keyLayout.setPadding(5, 5, 5, 5);
	    
	    handler.addView(keyLayout);
	    
	    TextView tView=new TextView(context);
	    tView.setLayoutParams(new LayoutParams(width, height));
	    tView.setText(label);
	    tView.setGravity(Gravity.CENTER);
	    LauncherUtils.applyTextStyle(tView, LauncherState.sizeDiv16, typeface, Typeface.NORMAL);
	    tView.setTextColor(Color.WHITE);
	    tView.setBackgroundColor(Color.parseColor("#"+themeColor));
	    keyLayout.addView(tView);
	    
	    return keyLayout;   
	}
	
	/**
	 * Fills the first slot that still shows "_". Once the fourth slot is filled, the four strings
	 * are joined and compared with SAVED_PASSWORD, which defaults to "0000" when nothing has been
	 * saved. For example, taps 1, 2, 3, 4 give "1234": if it matches, the screen closes; otherwise
	 * the digits are emptied, every slot returns to "_" and a wrong-password toast appears.
	 */
	final void onDigitEntered(String digit) {
		
		String fdigit=digit;
		
		if(digit1View.getText().toString().equalsIgnoreCase("_")){
		
			digit1=fdigit;
	
			digit1View.setText("*");
		}
		
		else if(digit2View.getText().toString().equalsIgnoreCase("_")){
		
			digit2=fdigit;

			digit2View.setText("*");
		}
		
		else if(digit3View.getText().toString().equalsIgnoreCase("_")){
		
			digit3=fdigit;

			digit3View.setText("*");
		}
		
		else if(digit4View.getText().toString().equalsIgnoreCase("_")){
			
			digit4=fdigit;

			digit4View.setText("*");
		}
		
		// Checked on every tap. Because a mismatch resets every slot, a new comparison happens
		// only after four fresh digits have been entered.
		if(!digit4View.getText().toString().equalsIgnoreCase("_")){
			
			String pass1=digit1;
			String pass2=digit2;
			String pass3=digit3;
			String pass4=digit4;
			
			String pass=prefs.getString("SAVED_PASSWORD", "0000");
			
			if(pass.equals(pass1+pass2+pass3+pass4)){
				closeScreen();
			}else{
				
				// Resetting both the stored digits and the slot text keeps them in step for the
				// next attempt.
				digit1="";
				digit2="";
				digit3="";
				digit4="";
				
				digit1View.setText("_");

				digit2View.setText("_");
				digit3View.setText("_");
				digit4View.setText("_");
				
				Toast.makeText(getApplicationContext(), context.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
