package com.lw.revolutionarylauncher2.clock;

import android.os.SystemClock;

class AnalogTicker
  implements Runnable
{
  final AnalogClock clock;
  
  AnalogTicker(AnalogClock clock) {
    this.clock = clock;
  }
  
  public void run()
  {
    if (this.clock.detached) {
      return;
    }
    this.clock.handAngles = AnalogClock.getHandAngles();
    this.clock.invalidate();
    // schedule the next tick at the start of the next full second
    long now = SystemClock.uptimeMillis();
    // Example: uptime 12345 schedules 13000; at exactly 13000 the next is 14000.
    long next = now + (1000L - (now % 1000L));
    this.clock.handler.postAtTime(this.clock.ticker, next);
  }
}
