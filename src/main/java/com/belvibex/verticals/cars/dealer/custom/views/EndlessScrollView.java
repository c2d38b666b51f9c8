/*
 * Adds paging to a scroll view that holds a RecyclerView. Each scroll change measures how far the
 * last child's bottom sits below the visible area. It fires the OnLoadMore callback once per page,
 * when that gap drops to 100 pixels or less. The isLoading flag stays set until the layout manager
 * reports more items than before, so repeated scroll events cannot request the same page twice.
 * Paging only runs after setLayoutManager gives it a non-null manager.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollView extends NestedScrollView {

    /**
     * Starts true, so the first scroll after items appear records the count and clears the flag
     * without firing a load.
     */
    private boolean isLoading = true;
    private int previousItemCount;
    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMore listener;
    /**
     * Defaults to false, which suppresses the overscroll effect.
     */
    private boolean isOverScrollEnabled;

    public EndlessScrollView(final Context context) {
        super(context);
    }

    @Override
    public void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX,
                                  final boolean clampedY) {
        if (isOverScrollEnabled) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        if (layoutManager == null) {
            super.onScrollChanged(l, t, oldl, oldt);
            return;
        }
        final int totalItems = layoutManager.getItemCount();
        View view = getChildAt(getChildCount() - 1);
        // Distance in pixels from the visible bottom edge to the last child's bottom; zero or
        // negative means the end is already on screen.
        int diff = (view.getBottom() - (getHeight() + getScrollY()));
        // if there's more elements than when we started the load, then we can assume that it ended and set the loading to false.
        if (isLoading && totalItems > previousItemCount) {
            isLoading = false;
            previousItemCount = totalItems;
        }
        if (diff <= 100 && listener != null) {
            // this is the offset for when we should start the new page. We should request the next page when we are less than the value here. (100)
            if (!isLoading) {
                listener.loadMore();
                // Set right after the request, so later scroll events wait until the item count
                // grows past previousItemCount.
                isLoading = true;
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public EndlessScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Used before reloading from scratch: the zero count lets the next non-empty result end the
     * loading state.
     */
    public void reset() {
        isLoading = true;
        previousItemCount = 0;
    }

    public void setEndlessListener(final OnLoadMore listener) {
        this.listener = listener;
    }

    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOverScrollEnabled(final boolean isOverScrollEnabled) {
        this.isOverScrollEnabled = isOverScrollEnabled;
    }

    public interface OnLoadMore {
        void loadMore();
    }
}
