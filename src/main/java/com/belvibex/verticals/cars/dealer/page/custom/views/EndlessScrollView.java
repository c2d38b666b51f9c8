/*
 * NestedScrollView that calls a LoadMoreListener when its last child's bottom comes within
 * LOAD_MORE_THRESHOLD pixels of the visible bottom edge. On each scroll, a rise in the value G()
 * returns on the set layout manager arms one load, and the next near-bottom scroll fires it and
 * disarms again. reset returns to the starting state. Over-scroll effects are passed on only when
 * enabled.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollView extends NestedScrollView {

    /**
     * Distance in pixels from the bottom of the content at which a load is fired.
     */
    private static final int LOAD_MORE_THRESHOLD = 100;

    private boolean overScrollEnabled;

    private RecyclerView.i layoutManager;

    private LoadMoreListener loadMoreListener;

    private boolean canLoadMore = true;

    /**
     * Highest value from G() seen so far. A load is armed only when a larger value appears.
     */
    private int maxItemCount;

    /*
     * INTERFACES
     * */

    public interface LoadMoreListener {
        void loadMore();
    }

    /*
     * VIEW
     * */

    public EndlessScrollView(Context context) {
        super(context);
    }

    public EndlessScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Over-scroll is off by default, because the flag starts false.
        if (overScrollEnabled) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // With no layout manager set, the view scrolls normally and never loads more.
        if (layoutManager == null) {
            super.onScrollChanged(l, t, oldl, oldt);
            return;
        }

        int itemCount = layoutManager.G();

        View child = getChildAt(getChildCount() - 1);
        // Example: child bottom 2000, height 800 and scrollY 1150 give 2000 - 1950 = 50, which is
        // within the threshold.
        int diff = (child.getBottom() - (getHeight() + getScrollY()));

        // canLoadMore false here means "armed". Example: starting from max 0, G() returning 20
        // arms a load and records 20, and later scrolls while it stays 20 fire nothing more.
        if (canLoadMore && (itemCount > maxItemCount)) {
            canLoadMore = false;
            maxItemCount = itemCount;
        }

        if (diff <= LOAD_MORE_THRESHOLD) {
            if (loadMoreListener != null && !canLoadMore) {
                loadMoreListener.loadMore();
                // Disarms after one call, so repeated scroll events near the bottom cannot fire
                // duplicate loads until G() grows again.
                canLoadMore = true;
            }
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void reset() {
        // After reset, the first scroll with a positive G() value arms a load again.
        canLoadMore = true;
        maxItemCount = 0;
    }

    /*
     * SETTERS
     * */

    public void setEndlessListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLayoutManager(RecyclerView.i layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        this.overScrollEnabled = overScrollEnabled;
    }
}
