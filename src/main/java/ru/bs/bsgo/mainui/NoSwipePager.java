/*
 * A ViewPager whose swipe paging can be switched off. While paging is disabled, both touch
 * handlers return false, so drags are neither taken from child views nor used to move pages.
 */
package ru.bs.bsgo.mainui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipePager extends ViewPager {
    public NoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Starts true, so the pager acts as a plain ViewPager until setPagingEnabled(false) is called.
     */
    private boolean swipeEnabled = true;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(swipeEnabled)return super.onInterceptTouchEvent(ev);
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(swipeEnabled)return super.onTouchEvent(ev);
        else return false;
    }

    public void setPagingEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
