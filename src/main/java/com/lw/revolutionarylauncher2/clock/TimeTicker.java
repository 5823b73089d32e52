/*
 * Runs one tick of the digital clock: it picks a 12- or 24-hour pattern from preferences each
 * time, writes the formatted time, and reposts itself on the clock's handler until the clock is
 * detached.
 */
package com.lw.revolutionarylauncher2.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import com.lw.revolutionarylauncher2.LauncherState;

class TimeTicker
  implements Runnable
{
  final DigitalClock view;
  
  TimeTicker(DigitalClock view) {
    this.view = view;
  }
  
  public void run()
  {
    if (this.view.detached) {
      return;
    }
    if ("24_HOUR".equals(this.view.prefs.getString(LauncherState.timeFormatKey, "12_HOUR"))) {
      // The preference is read on every tick, so a change shows within a second; 14:05 shows "14 :
      // 05" here and "02 : 05" with "hh".
      this.view.format = "HH : mm";
    } else {
      this.view.format = "hh : mm";
    }
    this.view.calendar.setTimeInMillis(System.currentTimeMillis());
    this.view.setText(DateFormat.format(this.view.format, this.view.calendar));
    this.view.invalidate();
    
    // schedule the next tick at the start of the next full second
    long now = SystemClock.uptimeMillis();
    // postAtTime uses the uptime clock, so the target is worked out from SystemClock.uptimeMillis
    // and not from wall time.
    long next = now + (1000L - now % 1000L);
    
    this.view.handler.postAtTime(this.view.ticker, next);
  }
}
