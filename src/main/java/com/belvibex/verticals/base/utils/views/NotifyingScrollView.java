/*
 * ScrollView that forwards every scroll change to its registered listeners, passing itself as the
 * source along with the new and old horizontal and vertical scroll positions.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class NotifyingScrollView extends ScrollView {

    /**
     * Kept in registration order, and a listener added twice is called twice.
     */
    private List<OnScrollChangedListener> mOnScrollChangedListener = new ArrayList<>();

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener.add(onScrollChangedListener);
    }

    public void clearOnScrollChangeListeners() {
        mOnScrollChangedListener.clear();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Listeners run after super, in registration order. Adding or clearing listeners from
        // inside a callback makes the ArrayList iterator throw ConcurrentModificationException.
        for (OnScrollChangedListener listenerToNotify: mOnScrollChangedListener) {
            listenerToNotify.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView source, int l, int t, int oldl, int oldt);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
