/*
 * Text view that shows the current am/pm marker, refreshed by an AmPmTicker that reads its
 * calendar, format, prefs and handler fields. Attaching to a window creates the handler and ticker
 * and runs the first tick at once. Detaching stops further ticks.
 */
package com.lw.revolutionarylauncher2.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class AmPmClock
  extends AppCompatTextView
{
  Calendar calendar;
  String format;
  boolean detached = false;
  
  Handler handler;
  
  Runnable ticker;
  
  SharedPreferences prefs;
  
  public AmPmClock(Context context, SharedPreferences prefs)
  {
    super(context);
    this.prefs = prefs;
    if (this.calendar == null) {
      this.calendar = Calendar.getInstance();
    }
  }
  
  protected void onAttachedToWindow()
  {
    // This is cleared before the first tick, so the ticker does not return early when the view is
    // attached again.
    this.detached = false;
    super.onAttachedToWindow();
    this.handler = new Handler();
    this.ticker = new AmPmTicker(this);
    this.ticker.run();
  }
  
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    this.detached = true;
    this.handler.removeCallbacks(this.ticker);
  }
}
