package com.belvibex.messaging.ui.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.miratra.RecyclerViewExtensionsKt;

/**
 * Provides re-usable core logic for endless scrolling RecyclerView.
 * <p>
 * Simply add an instance of this custom ScrollListener to a RecyclerView
 * to enable endless scrolling.
 * <p>
 * To subclass this class, override the onLoadMore() method.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Only LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager can be passed in,
     * through the three constructors.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    private boolean hasFooter;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 3;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    /**
     * loading starts true, so the first onLoadMore fires only after the list has grown past zero
     * items and is then scrolled near its end.
     */
    public EndlessRecyclerViewScrollListener(final LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(final GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The threshold counts items, so it scales with columns: the default 3 with a span count
        // of 4 becomes 12, about three rows.
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(final StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public void setHasFooter(final boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(final RecyclerView view, final int dx, final int dy) {
        final int totalItemCount = mLayoutManager.getItemCount();
        final int lastVisibleItemPosition = RecyclerViewExtensionsKt.getLastVisibleItem(view);

        // If the total item count has dropped, assume the list is invalidated
        // and reset the page back to the starting index
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list re-arms loading here; a shrink to a non-zero count leaves the
            // loading flag as it was.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > (previousTotalItemCount + (hasFooter ? 1 : 0)))) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // No further load can fire until the item count grows past the one recorded when this
            // page arrives.
            loading = true;
        }
    }

    // Call this method whenever performing new searches
    public void reset() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * The new index takes effect only at reset() or when the item count drops; currentPage is left
     * as it is.
     */
    public void setStartingPageIndex(final int startingPageIndex) {
        this.startingPageIndex = startingPageIndex;
    }

    /**
     * The next onLoadMore receives this value plus one.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * This value is used as given; unlike the grid constructors, it is not multiplied by the span
     * count.
     */
    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(final int page, final int totalItemsCount);
}
