/*
 * A HorizontalScrollView whose scrolling can be turned off with setScrollingEnabled. Every
 * constructor starts it enabled. When scrolling is disabled, it neither intercepts touches from
 * its children nor accepts a gesture's ACTION_DOWN itself.
 */
package com.belvibex.verticals.base.widgets.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ToggleHorizontalScrollView extends HorizontalScrollView {
    private boolean scrollable;

    public ToggleHorizontalScrollView(Context context) {
        super(context);
        scrollable = true;
    }

    public ToggleHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollable = true;
    }

    public ToggleHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollable = true;
    }

    public ToggleHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int deStyleRes) {
        super(context, attrs, defStyle, deStyleRes);
        scrollable = true;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch to the children, so they still get taps and drags while
        // scrolling is off.
        if (!scrollable) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refusing only ACTION_DOWN is enough, because a view that does not consume the down event
        // receives no later events of that gesture. All other actions go to super unchanged.
        if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            if (scrollable) {
                return super.onTouchEvent(ev);
            } else {
                return scrollable;
            }
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
