/*
 * ViewPager whose touch handling can be switched off with setPagingEnabled. While disabled, both
 * touch methods return false without calling the superclass, so the pager neither intercepts nor
 * consumes gestures and the user cannot swipe between pages.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeableViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public SwipeableViewPager(Context context) {
        super(context);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit skips super entirely when paging is disabled, so no drag state starts.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
