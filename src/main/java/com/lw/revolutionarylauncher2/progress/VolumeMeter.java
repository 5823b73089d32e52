/*
 * Shows the media volume as a colored arc over a fixed 60 degree track. setup builds three paints
 * and the arc bounds from the given width and height. Attaching to the window starts a
 * VolumeTicker, which writes level and redraws; detaching stops it.
 */
package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.RelativeLayout;

public class VolumeMeter extends RelativeLayout {

    /*
    It will display the ring kind of view for the percent of the volume on the launcher screen.
     */

    float level;
    /**
     * Raw and maximum music stream volume, and their ratio scaled to 0..60 degrees, all written by
     * VolumeTicker.
     */
    float currentVolume;
    float maxVolume;
    float volumePercent;
    String mColor;
    RectF rectF;
    Paint mPaint1, mPaintDim, mPaintFluid;
    AudioManager audioManager;
    /**
     * Set on detach so that a VolumeTicker run returns without posting itself again.
     */
    boolean detached = false;

    public VolumeMeter(
            Context context, int width, int height, String color,
            AudioManager audioManager )
    {
        super(context);
        setup(width, height, color, audioManager);
    }

    @Override // Start polling the volume once attached to the window.
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();

        // The Handler binds to the calling thread's looper. The first run is synchronous, and each
        // later run is posted by the ticker itself.
        handler = new Handler( );
        ticker = new VolumeTicker(this);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Removing the queued run and setting the flag together end the polling loop.
        handler.removeCallbacks(ticker);
    }

    Handler handler;
    Runnable ticker;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The black base and half-alpha track cover the whole 60 degrees; the fill sweeps level
        // degrees over them, so full volume fills the track exactly.
        canvas.drawArc(rectF , 150, 60 , false , mPaint1);
        canvas.drawArc(rectF , 150 , 60 , false , mPaintDim);
        canvas.drawArc(rectF , 150 , level , false , mPaintFluid);
    }

    void setup(int width, int height, String color, AudioManager audioManager){
        // With a zero size, no paint or bounds are created.
        if ( width == 0 || height == 0) return;

        // Overall meter size derived from the given width.
        int size = width * 5 + width / 15 * 5 / 2;

        mColor = color;
        this.audioManager = audioManager;

        rectF = new RectF();
        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setStrokeWidth(size/23);
        mPaint1.setStyle (Paint.Style.STROKE);
        mPaint1.setColor (Color.BLACK);

        mPaintDim = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDim.setStrokeWidth(size/23);
        mPaintDim.setStyle(Paint.Style. STROKE);
        mPaintDim.setColor(Color.parseColor("#80" +mColor));

        mPaintFluid = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFluid.setStrokeWidth(size/23);
        mPaintFluid.setStyle(Paint.Style. STROKE);
        mPaintFluid.setColor(Color.parseColor("#" +mColor));

        // Width 30, height 100 gives size 155, stroke 6, radius 77, gap 7, so the box spans x
        // 7..147 and y -20..120.
        int radius = size / 2 ;
        int mLineGap = height / 2 ;
        int gap = size / 20 ;
        rectF.set( radius - (radius - gap), mLineGap - (radius - gap),
                radius + (radius - gap), mLineGap + (radius - gap));
    }
}
