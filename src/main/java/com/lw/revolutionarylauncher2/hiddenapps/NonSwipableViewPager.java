/*
 * A ViewPager that ignores all touch input, so pages change only when code calls setCurrentItem.
 * Both constructors swap the pager's private scroller for one that forces every scroll to take 350
 * ms, so programmatic page changes animate at a fixed speed.
 */
package com.lw.revolutionarylauncher2.hiddenapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipableViewPager extends ViewPager {

    public NonSwipableViewPager(Context context) {
        super(context);
        installScroller();
    }

    /**
     * Reaches the private mScroller field of the androidx ViewPager by reflection. If the field is
     * missing or access fails, the trace is printed and the default scroller stays.
     */
    private void installScroller()
    {
        try {
            Field sField = ViewPager.class.getDeclaredField("mScroller");
            sField.setAccessible(true);
            sField.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a decelerate interpolator and ignores the duration the pager asks for.
     */
    public class FixedDurationScroller extends Scroller
    {

        public FixedDurationScroller(Context context)
        {
            super(context, new DecelerateInterpolator());
        }

       @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Whatever duration is requested, 350 ms is passed on.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }



    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    /**
     * Returning false here and in onInterceptTouchEvent stops drags from moving pages. Because
     * touches are not intercepted, child views still receive them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

}
