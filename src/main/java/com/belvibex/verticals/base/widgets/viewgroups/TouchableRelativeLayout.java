/*
 * Lets a caller replace the layout's own interception decision: once a delegate is set through
 * setInterceptTouchEvent, its result is returned instead of RelativeLayout's, and passing null
 * restores the default.
 */
package com.belvibex.verticals.base.widgets.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose touch interception can be delegated to a {@link TouchableInterface}.
 */
public class TouchableRelativeLayout extends RelativeLayout {

    public interface TouchableInterface {
        boolean onInterceptTouchEvent(MotionEvent event);
    }

    /**
     * Null by default, so until a delegate is set the layout intercepts exactly as a plain
     * RelativeLayout does.
     */
    private TouchableInterface mTouchableInterface;

    public TouchableRelativeLayout(Context context) {
        super(context);
    }

    public TouchableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the delegate returns true, this layout takes the gesture from its children,
        // following the standard ViewGroup interception contract.
        return mTouchableInterface != null
                ? mTouchableInterface.onInterceptTouchEvent(ev)
                : super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouchEvent(TouchableInterface listener) {
        this.mTouchableInterface = listener;
    }
}
