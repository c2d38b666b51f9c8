package com.belvibex.verticals.base.core;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds visible children through the generic LayoutManager API and returns their adapter
 * positions.
 */
public class RecyclerViewPositionHelper {
    private RecyclerViewPositionHelper() {
    }

    /**
     * Returns position of the first completely visible View
     *
     * @param recyclerView RecyclerView from which to get adapter position
     * @return the position of the first completely visible View or -1 if no View has been found
     */
    public static int findFirstCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        View child = findOneVisibleChild(recyclerView.getLayoutManager(), 0, recyclerView.getLayoutManager().getChildCount(), true, false);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Returns position of the first partially or completely visible View
     *
     * @param recyclerView RecyclerView from which to get adapter position
     * @return the position of the first partially or completely visible View or -1
     * if no View has been found
     */
    public static int findFirstVisibleItemPosition(RecyclerView recyclerView) {
        View child = findOneVisibleChild(recyclerView.getLayoutManager(), 0, recyclerView.getLayoutManager().getChildCount(), false, true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Returns position of the last completely visible View
     *
     * @param recyclerView RecyclerView from which to get adapter position
     * @return the position of the last completely visible View or -1 if no View has been found
     */
    public static int findLastCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        // Scans from the last child down to index 0, because toIndex -1 is exclusive. With no
        // children the range is empty and -1 is returned.
        final View child =
                findOneVisibleChild(recyclerView.getLayoutManager(), recyclerView.getLayoutManager().getChildCount() - 1, -1, true, false);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Returns position of the last partially or completely visible View
     *
     * @param recyclerView RecyclerView from which to get adapter position
     * @return the position of the last partially or completely visible View or -1 if no View has
     * been found
     */
    public static int findLastVisibleItemPosition(RecyclerView recyclerView) {
        final View child =
                findOneVisibleChild(recyclerView.getLayoutManager(), recyclerView.getLayoutManager().getChildCount() - 1, -1, false, true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Walks layout children from fromIndex toward toIndex, exclusive, and returns the first match.
     * When a completely visible child is asked for and none is found, the first partially visible
     * one is returned only if acceptPartiallyVisible is set. Otherwise null.
     */
    private static View findOneVisibleChild(RecyclerView.LayoutManager lm, int fromIndex, int toIndex, boolean completelyVisible,
                                            boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        // Any layout manager that cannot scroll vertically is measured along the horizontal axis.
        if (lm.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(lm);
        } else {
            helper = OrientationHelper.createHorizontalHelper(lm);
        }

        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = lm.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // Overlap test against the padded viewport. With start 0 and end 1000, a child
            // spanning 950 to 1100 counts as partially visible, and one spanning 1000 to 1100 does
            // not.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    // Fully inside the padded bounds, with the edges included.
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        return partiallyVisible;
    }

    /**
     * A missing layout manager counts as zero items.
     */
    public static int getItemCount(RecyclerView.LayoutManager lm) {
        return lm == null ? 0 : lm.getItemCount();
    }
}
