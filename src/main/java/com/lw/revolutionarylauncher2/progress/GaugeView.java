package com.lw.revolutionarylauncher2.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher2.Launcher;
import com.lw.revolutionarylauncher2.LauncherState;

/**
 * The 240 degree scale runs from 150 to 390 degrees, with its gap at the bottom; 0 sits at the
 * top, positive values on the right and negative values on the left.
 */
public class GaugeView extends RelativeLayout {

    /*
    Circular temperature gauge: a 240 degree scale labelled in Celsius or Fahrenheit,
    with the current value drawn as an arc starting from the top.
     */


    public GaugeView(Context context, int width, int height,
                     String color, int progress, Typeface font)
    {
        super(context);
        setup(width, height, color, progress, font);
    }

    // Paint class holds the style and the colors for this tool,
    // and it helps to draw the shapes.
    Path mPath;
    Paint mPaint;

    double angle;
    Typeface font;
    double x;
    double y;

    int mProgress;
    int mViewWidth;  // Width of the view at setup, used for the text size.
    int mViewHeight;
    float mHalfWidth;
    float mLineGap;
    float mTextGap;
    float mStrokeWidth;
    float mTextWidth;
    float mSixthWidth;
    float mTextTopBottomHeight;
    float mRadius; // radius for arc shaped gauge. It will be adjusted while drawing the gauge.
    RectF mRectF; // Creates the rectangle in which we draw the circle or gauge bar.
    String mColor;

    /**
     * All sizes scale from width, and height only sets the vertical centre. color must be six hex
     * digits without '#', because each draw adds '#' and sometimes an alpha byte before
     * Color.parseColor.
     */
    void setup(int width, int height, String color, int progress, Typeface font){
        this.mColor = color;
        this.mProgress = progress;
        this.font = font;

        mViewWidth = width;
        mViewHeight = getHeight() ;

        mHalfWidth = width / 2.0f;
        mLineGap = width / 3.0f;
        mTextGap = width / 4.0f ;
        mTextWidth = width / 5.0f ;
        mSixthWidth = width / 6.0f ;
        mStrokeWidth = width / 7.0f ; // Stroke of the value arc.
        mTextTopBottomHeight = width / 10.0f ;

        mtextGapBottom = width / 13.0f ;
        mtextGapTop = width / 14.0f ;
        mtextGapMiddle = width / 15.0f ;
        mtextGapMiddleHalf = width / 26.0f ;

        mHalfHeight = height / 2.0f ;

        mTickWidth = width / 50.0f;
        mTickHalfWidth = mTickWidth / 2.0f;
        mTickThirdWidth = mTickWidth / 3.0f;

        mMajorTick = (mTickWidth * 3.0f) / 2.0f ;
        mTextTopHeight = (mTickWidth * 7.0f) / 2.0f ;

        mCenterX = mHalfWidth ; // Centre of the gauge.
        mCenterY = mHalfHeight ;

        // For width 500, mTickWidth is 10 and mMajorTick is 15, so the radius is 235 and leaves a
        // 15 px margin.
        mRadius = mCenterX - mMajorTick  ;

        mRectF = new RectF(); // This will be the gauge.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();

        mRectF.set(mCenterX - mRadius , mCenterY - mRadius ,
                mCenterX + mRadius , mCenterY + mRadius);
    }

    float mHalfHeight, mtextGapBottom, mtextGapTop, mtextGapMiddle, mtextGapMiddleHalf,
            mTextTopHeight, mTickHalfWidth, mMajorTick, mCenterY,
            mCenterX, mTickWidth, mTickThirdWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Translucent background fill of the gauge sector.
        mRadius = mCenterX - mMajorTick;
        // mRadius and mRectF are scratch values that every ring below overwrites, so each step
        // sets both before it draws.
        mRectF.set(mCenterX - mRadius , mCenterY - mRadius ,
                mCenterX + mRadius , mCenterY + mRadius);
        mPaint.setStrokeWidth(mTickWidth / 4);
        mPaint.setStyle(Paint.Style.FILL);
        // Alpha 0x26 (about 15%) goes in front of the colour; useCenter true fills a wedge over
        // the whole scale.
        mPaint.setColor(Color.parseColor("#26" +mColor));
        canvas.drawArc(mRectF , 150 , 240 , true , mPaint);

        mPaint.setStrokeWidth(mTickWidth); // Actual Gauge.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#" +mColor));
        // This ring's outer edge (radius plus half its width) equals half width minus mMajorTick
        // minus mStrokeWidth, which is exactly the inner edge of the value band. For width 500
        // both are about 163.6 px.
        mRadius = mHalfWidth - mMajorTick - mStrokeWidth - mTickHalfWidth;
        mRectF.set(mCenterX - mRadius , mCenterY - mRadius ,
                mCenterX + mRadius , mCenterY + mRadius);
        canvas.drawArc(mRectF , 150.5f , 241 , false , mPaint);

        // Inner transparent Gauge bar
        mPaint.setStrokeWidth(mStrokeWidth);
        // The band is centred width/14 inside the sector edge with a stroke of width/7, so it
        // fills from the sector edge inward by exactly mStrokeWidth.
        mRadius = mHalfWidth - mMajorTick - mtextGapTop;
        mRectF.set( mCenterX - mRadius , mCenterY - mRadius ,
                mCenterX + mRadius , mCenterY + mRadius);

        // Clamp the value to the scale of the chosen unit and turn it into a sweep angle from the top.
        String tempUnit = Launcher.prefs.getString(LauncherState.tempUnitKey , "C");
        int progress = mProgress;
        float actionSide;
        // Only "C", in any case, uses the Celsius range; every other stored unit is clamped to
        // ±160.
        if (!tempUnit.equalsIgnoreCase("C")) {
            if (progress < -160) progress = -160;
            else if (progress > 160) progress = 160;
            // The cast truncates toward zero: 40 F gives 30.5, which draws as 30 degrees, and 160
            // F gives 122.
            actionSide = (int) ((double) progress * 0.7625);
        } else {
            if (progress > 60) progress = 60;
            else if (progress <= -60) progress = -60;
            // 30 C gives 60.999, which draws as 60 degrees; 60 C gives 121 and -15 C gives -30.
            actionSide = (int)((double)progress * 2.0333);
        }


        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#80" + mColor));

        // A negative sweep runs anticlockwise from the top and is 1.5 degrees shorter, so -30
        // draws 28.5. A value of zero draws nothing.
        if (actionSide < 0 )
            canvas.drawArc(mRectF , -90 , actionSide + 1.5f , false , mPaint);
        else
            canvas.drawArc(mRectF , -90 , actionSide , false , mPaint);

        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        // There are 41 ticks, 6 degrees apart, from 150.5 to 390.5, covering the whole scale; each
        // one is a one degree slice of the band.
        for (int i = 0; i < 41 ; i ++){
            canvas.drawArc(mRectF , 150.5f + (float) (i * 6) , 1 , false , mPaint) ;
        }

        mPaint.setColor(Color.WHITE );
        for (int i = 0; i < 41 ; i ++){
            // Every fifth tick (every 30 degrees) is redrawn in white, 0.25 degrees wider on each
            // side, so it lands on a label angle; i = 20 falls at the top, 270.5.
            if((i % 5) == 0) {
                canvas.drawArc(mRectF , 150.5f - 0.25f + (float) (i * 6) , 1.5f , false , mPaint) ;
            }
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#" + mColor));// Inner circle
        mPaint.setStrokeWidth(mTickThirdWidth);
        // For width 500 this radius is 250 - 166.7 - 20, about 63.3.
        mRadius = mHalfWidth - mLineGap - (mTickWidth * 2);
        mRectF.set(mCenterX - mRadius , mCenterY - mRadius ,
                mCenterX + mRadius , mCenterY + mRadius);
        canvas.drawArc(mRectF , 0 , 360 , false , mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);         // center black;
        // The fill comes after the stroke and uses the same rectangle, so it hides the stroke's
        // inner half and the wedge inside it.
        canvas.drawArc(mRectF , 0 , 360 , true , mPaint);

        //Now set fonts for our text.
        mPaint.setTypeface(font);
        // Text is a twentieth of the setup width, 25 px for width 500.
        mPaint.setTextSize(mViewWidth / 20.0f);

        // Radius on which the scale labels are placed.
        mRadius = mHalfWidth - mMajorTick - mStrokeWidth;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE); // Change the color for text, else it stays the gauge color.

        // Canvas angles grow clockwise with y pointing down, so -90 is the top, which matches the
        // sweep signs above.
        angle = -1.5707963267948966; // -90 degrees, top of the gauge

        y = mCenterY + (mRadius * Math.sin(angle));// y =b + r sin T

        mPath.reset();
        mPath.moveTo(mCenterX - mtextGapMiddleHalf , (int) y );
        mPath.lineTo(mCenterX + mtextGapMiddleHalf , (int) y );

        canvas.drawTextOnPath("0", mPath, mMajorTick + (mTickWidth / 6.0f) , mTextTopHeight , mPaint);

        angle = -1.0471975511965976; // -60 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle));// y =b + r sin T
        mPath.reset();
        mPath.moveTo((int) x - mtextGapMiddle , (int) y );
        mPath.lineTo((int) x , (int) y );

        // Each label step is 30 degrees of arc: 15 C or 40 F, close to the factors used for the
        // sweep.
        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("40", mPath, mTickWidth, mTextTopHeight, mPaint);
        else
            canvas.drawTextOnPath("15", mPath, mTickWidth, mTextTopHeight, mPaint);


        angle = -0.5235987755982988; // -30 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle));// y =b + r sin T

        mPath.reset();
        mPath.moveTo((int) x - mtextGapBottom , (int) y );
        mPath.lineTo((int) x , (int) y  );

        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("80", mPath, 0, mTickWidth * 3 , mPaint);
        else
            canvas.drawTextOnPath("30", mPath, 0, mTickWidth * 3 , mPaint);

        angle = 0.0;  // 0 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle)); // y =b + r sin T

        mPath.reset();
        mPath.moveTo((int) x - mtextGapBottom , (int) y  );
        mPath.lineTo((int) x , (int) y  );

        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("120", mPath, 0, mMajorTick, mPaint);
        else
            canvas.drawTextOnPath("45", mPath, 0, mMajorTick, mPaint);

        angle = 0.5235987755982988;         // 30 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle)); // y =b + r sin T

        mPath.reset();
        mPath.moveTo((int) x - mtextGapTop , (int) y);
        mPath.lineTo((int) x , (int) y );

        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("160", mPath, mTickHalfWidth, - mMajorTick, mPaint);
        else
            canvas.drawTextOnPath("60", mPath, mTickHalfWidth, - mMajorTick, mPaint);

        // The below calculation is for the -ve numbers of circle.
        angle = -2.0943951023931953; // -120 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + mR Cos T
        y  = mCenterY + (mRadius * Math.sin(angle)); // y = b + (mR Sin TETA)

        mPath.reset();
        // On the left side the path starts at the point and runs right, toward the centre; on the
        // right side the path ends at the point.
        mPath.moveTo((int) x , (int) y );
        mPath.lineTo((int) x + mTextTopBottomHeight , (int) y );
        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("-40", mPath, mTickHalfWidth, mTextTopHeight , mPaint);
        else
            canvas.drawTextOnPath("-15", mPath, mTickHalfWidth, mTextTopHeight , mPaint);


        angle = -2.6179938779914944;        // -150 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle)); // y =b + r sin T

        mPath.reset();
        mPath.moveTo((int) x , (int) y);
        mPath.lineTo((int) x + mTextTopBottomHeight , (int) y );
        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("-80", mPath, mTickWidth, mTickWidth * 3 , mPaint);
        else
            canvas.drawTextOnPath("-30", mPath, mTickWidth, mTickWidth * 3 , mPaint);

        angle = Math.PI; // 180 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle));// y =b + r sin T

        mPath.reset();
        mPath.moveTo((int) x , (int) y );
        mPath.lineTo((int) x + mTextTopBottomHeight , (int) y );

        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("-120", mPath, mTickWidth, mTickWidth , mPaint);
        else
            canvas.drawTextOnPath("-45", mPath, mTickWidth, mTickWidth , mPaint);

        angle = 2.6179938779914944;   // 150 degrees
        x = mCenterX + (mRadius * Math.cos(angle)); // x =a + r cos T
        y = mCenterY + (mRadius * Math.sin(angle));// y =b + r sin T

        mPath.reset();
        mPath.moveTo((int) x , (int) y );
        mPath.lineTo((int) x + mTextTopBottomHeight , (int) y );

        if (tempUnit.equalsIgnoreCase("F"))
            canvas.drawTextOnPath("-160", mPath, mTickHalfWidth, - mMajorTick, mPaint);
        else
            canvas.drawTextOnPath("-60", mPath, mTickHalfWidth, - mMajorTick, mPaint);
    }
}
