/*
 * A ViewPager whose touch paging can be switched off: while locked it neither intercepts nor
 * handles touch events.
 */
package com.prilaria.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private Boolean locked = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(Boolean locked){
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the pager's own handling entirely while locked.
        return !this.locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !this.locked && super.onTouchEvent(event);
    }
}
