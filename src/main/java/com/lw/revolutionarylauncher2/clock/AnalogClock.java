/*
 * Draws an analog clock face. init derives every ring radius, stroke width and hand length from
 * size, getHandAngles turns the current time into degrees, and onDraw paints rings, tick marks, a
 * seconds arc and the hour and minute hands from those values. Attaching to a window starts an
 * AnalogTicker that refreshes handAngles and invalidates the view once a second, so each redraw
 * uses the latest tick's angles. colorHex tints the seconds highlight, the inner ring and the
 * centre disc.
 */
package com.lw.revolutionarylauncher2.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AnalogClock
  extends RelativeLayout
{
  float centerX;
  float centerY;
  float hubRadius;
  float centerRingRadius;
  float handStartX;
  float handStartY;
  float handEndX;
  float handEndY;
  /**
   * Holds degrees clockwise from twelve o'clock for the second, minute and hour hands, in that
   * order, as returned by getHandAngles.
   */
  float[] handAngles;
  /**
   * Must be six hex digits without '#': onDraw prefixes it with "#", "#4D" and "#B3", and
   * Color.parseColor throws IllegalArgumentException unless the result is a valid #RRGGBB or
   * #AARRGGBB string.
   */
  String colorHex;
  double angleRadians;
  int size;
  int height;
  float strokeUnit;
  float gap;
  float thinStroke;
  float hourHandOffset;
  float minuteHandOffset;
  Paint paint;
  RectF bounds;
  float radius;
  float strokeWidth;
  float innerMargin;
  float outerMargin;
  float trackRadius;
  /**
   * These static formatters are shared and use the default locale and time zone; each one pulls
   * out a single two-digit field as text for parsing.
   */
  static DateFormat secondsFormat = new SimpleDateFormat("ss");
  static DateFormat minutesFormat = new SimpleDateFormat("mm");
  static DateFormat hoursFormat = new SimpleDateFormat("hh");
  boolean detached = false;
  Handler handler;
  Runnable ticker;
  
  public AnalogClock(Context context, int size, int height, String colorHex)
  {
    super(context);
    init(size, height, colorHex);
  }
  
  // returns the angles of the second, minute and hour hands in degrees
  public static float[] getHandAngles()
  {
    Date date = Calendar.getInstance().getTime();
    int seconds = Integer.parseInt(secondsFormat.format(date));
    int minutes = Integer.parseInt(minutesFormat.format(date));
    int hrs = Integer.parseInt(hoursFormat.format(date));
    // Each step is 6°, and finer parts are added so the minute and hour hands move smoothly:
    // 3:15:30 gives second 180, minute 90+3=93 and hour 90+7.5=97.5. "hh" yields 1 to 12, so
    // twelve o'clock gives 360°, the same direction as 0°.
    float secondAngle = seconds * 6;
    float minuteAngle = (minutes * 6) + (seconds * 0.1F);
    float hourAngle = (hrs * 30) + (minutes * 0.5F);
    float[] times = { secondAngle, minuteAngle, hourAngle };
    return times;
  }
  
  protected void onAttachedToWindow()
  {
    this.detached = false;
    super.onAttachedToWindow();
    this.handler = new Handler();
    this.ticker = new AnalogTicker(this);
    this.ticker.run();
  }
  
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    this.detached = true;
  }
  
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setColor(Color.WHITE);
    this.paint.setStrokeWidth(this.strokeWidth);
    // The outer track sits one stroke width inside the edge; with size 220 it is 110-20=90.
    this.trackRadius = (this.radius - this.strokeWidth);
    
    this.paint.setColor(Color.parseColor("#99888888"));
    this.bounds.set(this.centerX - this.trackRadius, this.centerY - this.trackRadius, this.centerX + this.trackRadius, this.centerY + this.trackRadius);
    // drawArc measures clockwise from three o'clock, so -90 is twelve; a full grey ring is drawn
    // first as the background.
    canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);
    
    this.paint.setColor(Color.WHITE);
    // The white progress arc sweeps from twelve by the second hand's angle, for example 180° at 30
    // seconds.
    canvas.drawArc(this.bounds, -90.5F, this.handAngles[0], false, this.paint);
    
    Calendar c = Calendar.getInstance();
    int seconds = Integer.parseInt(android.text.format.DateFormat.format("s", c).toString());
    this.paint.setColor(Color.parseColor("#" + this.colorHex));
    // Highlights the 6° cell of the current second in the accent colour; the seconds come from a
    // fresh Calendar, not from handAngles.
    canvas.drawArc(this.bounds, seconds * 6 - 90, 6.0F, false, this.paint);
    
    this.paint.setColor(Color.DKGRAY);
    // Sixty thin dark-grey slits, one per second cell, split the track into segments.
    for (int i = 0; i < 60; i++)
    {
      canvas.drawArc(this.bounds, (float) (-90.5D + i * 6), 1.0F, false, this.paint);
    }
    
    // Sets up a thin accent ring at 30% alpha (0x4D) inside the track, for example
    // 90-10-2.75=77.25 for size 220.
    this.trackRadius = (this.radius - this.strokeWidth - this.innerMargin - this.gap);
    
    this.paint.setStrokeWidth(this.strokeUnit);
    this.paint.setColor(Color.parseColor("#4D" + this.colorHex));
    this.bounds.set(this.centerX - this.trackRadius, this.centerY - this.trackRadius, this.centerX + this.trackRadius, this.centerY + this.trackRadius);
    canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);
    
    this.trackRadius = (this.radius - this.strokeWidth - this.gap);
    
    // The stroke is wider than the track so the black hour marks cut fully across it.
    this.paint.setStrokeWidth(this.strokeWidth + this.strokeUnit);
    this.bounds.set(this.centerX - this.trackRadius, this.centerY - this.trackRadius, this.centerX + this.trackRadius, this.centerY + this.trackRadius);
    
    // hour marks every five minutes
    this.paint.setColor(Color.BLACK);
    for (int i = 0; i < 60; i++) {
      if (i % 5 == 0) {
        // Every fifth cell, twelve in all, gets a 1.5° black slit that starts a quarter degree
        // before the grey slit.
        canvas.drawArc(this.bounds, (float) (-90.5D + i * 6 - 0.25D), 1.5F, false, this.paint);
      }
    }
    
    // This is the base radius for the hand lengths, for example 110-22-5.5=82.5 for size 220.
    this.trackRadius = (this.radius - this.outerMargin - this.strokeUnit);
    
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setColor(Color.WHITE);
    this.paint.setStrokeWidth(this.thinStroke);
    
    // Using 180 minus the clock angle lets sin give x and cos give y in screen coordinates: 0°
    // ends at (cx, cy-r), straight up, and 90° ends at (cx+r, cy), to the right.
    float hourDegrees = 180.0F - this.handAngles[2];
    this.angleRadians = (hourDegrees * Math.PI / 180.0D);
    
    this.handStartX = this.centerX;
    this.handStartY = this.centerY;
    // The hour hand is trackRadius less hourHandOffset and strokeUnit long, for example
    // 82.5-33-5.5=44.
    this.handEndX = ((float)(this.centerX + (this.trackRadius - this.hourHandOffset - this.strokeUnit) * Math.sin(this.angleRadians)));
    this.handEndY = ((float)(this.centerY + (this.trackRadius - this.hourHandOffset - this.strokeUnit) * Math.cos(this.angleRadians)));
    
    canvas.drawLine(this.handStartX, this.handStartY, this.handEndX, this.handEndY, this.paint);
    canvas.drawCircle((int)this.handEndX, (int)this.handEndY, this.hubRadius, this.paint);
    
    hourDegrees = 180.0F - this.handAngles[2];
    this.angleRadians = (hourDegrees * Math.PI / 180.0D);
    
    this.handStartX = this.centerX;
    this.handStartY = this.centerY;
    // Subtracting the same vector draws a short tail on the opposite side of the centre, for
    // example 82.5/5-2.75=13.75 long.
    this.handEndX = ((float)(this.centerX - (this.trackRadius / 5.0F - this.gap) * Math.sin(this.angleRadians)));
    this.handEndY = ((float)(this.centerY - (this.trackRadius / 5.0F - this.gap) * Math.cos(this.angleRadians)));
    
    // This stroke width stays in effect for the minute hand and its tail below.
    this.paint.setStrokeWidth(this.hubRadius + 1.0F);
    canvas.drawLine(this.handStartX, this.handStartY, this.handEndX, this.handEndY, this.paint);
    
    float minuteDegrees = 180.0F - this.handAngles[1];
    this.angleRadians = (minuteDegrees * Math.PI / 180.0D);
    
    this.handStartX = this.centerX;
    this.handStartY = this.centerY;
    // The minute hand reaches trackRadius less minuteHandOffset, for example 82.5-22=60.5, which
    // is longer than the hour hand.
    this.handEndX = ((float)(this.centerX + (this.trackRadius - this.minuteHandOffset) * Math.sin(this.angleRadians)));
    this.handEndY = ((float)(this.centerY + (this.trackRadius - this.minuteHandOffset) * Math.cos(this.angleRadians)));
    
    canvas.drawLine(this.handStartX, this.handStartY, this.handEndX, this.handEndY, this.paint);
    canvas.drawCircle((int)this.handEndX, (int)this.handEndY, this.hubRadius, this.paint);
    
    minuteDegrees = 180.0F - this.handAngles[1];
    this.angleRadians = (minuteDegrees * Math.PI / 180.0D);
    
    this.handStartX = this.centerX;
    this.handStartY = this.centerY;
    // Draws the minute tail on the opposite side, for example 82.5/7+8.25, about 20.04.
    this.handEndX = ((float)(this.centerX - (this.trackRadius / 7.0F + this.strokeUnit * 3.0F / 2.0F) * Math.sin(this.angleRadians)));
    this.handEndY = ((float)(this.centerY - (this.trackRadius / 7.0F + this.strokeUnit * 3.0F / 2.0F) * Math.cos(this.angleRadians)));
    
    canvas.drawLine(this.handStartX, this.handStartY, this.handEndX, this.handEndY, this.paint);
    
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setColor(Color.BLACK);
    // An opaque black disc goes down first, so the 70% alpha (0xB3) accent fill on top does not
    // let the hands show through.
    canvas.drawCircle(this.centerX, this.centerY, this.centerRingRadius, this.paint);
    this.paint.setColor(Color.parseColor("#B3" + this.colorHex));
    canvas.drawCircle(this.centerX, this.centerY, this.centerRingRadius, this.paint);
    
    this.paint.setColor(Color.BLACK);
    this.paint.setStyle(Paint.Style.FILL);
    // The small black hub is drawn last and covers the point where all the hands meet.
    canvas.drawCircle(this.centerX, this.centerY, this.hubRadius, this.paint);
  }
  
  void init(int size, int height, String colorHex) {
    // A zero size or height skips setup, and every derived field keeps its default.
    if ((size == 0) || (height == 0)) {
      return;
    }
    this.size = size;
    this.radius = (size / 2.0F);
    // All dimensions scale with size, so the face keeps its proportions; size 220 gives
    // strokeWidth 20, strokeUnit 5.5 and gap 2.75.
    this.strokeWidth = (size / 11.0F);
    this.innerMargin = (size / 22.0F);
    this.outerMargin = (size / 10.0F);
    this.height = height;
    this.colorHex = colorHex;
    this.handAngles = getHandAngles();
    this.strokeUnit = (size / 40.0F);
    this.gap = (this.strokeUnit / 2.0F);
    this.thinStroke = (this.strokeUnit / 3.0F);
    this.hourHandOffset = (this.strokeUnit * 6.0F);
    this.hubRadius = (this.strokeUnit / 4.0F);
    this.minuteHandOffset = (this.strokeUnit * 4.0F);
    this.centerRingRadius = (this.strokeUnit * 2.0F);
    this.trackRadius = 0.0F;
    this.centerX = this.radius;
    // The centre is size/2 from the left but half the view height from the top, so the face is
    // centred vertically within height.
    this.centerY = (height / 2.0F);
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.bounds = new RectF();
  }
}
