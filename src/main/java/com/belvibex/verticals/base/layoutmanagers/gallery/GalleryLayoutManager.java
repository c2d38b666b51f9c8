package com.belvibex.verticals.base.layoutmanagers.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView LayoutManager Custom Implementation
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Grid defaults: two columns, each normal child 16:9 (width over height).
     */
    private static final int DEFAULT_NUMBER_OF_COLUMNS = 2;
    private static final float DEFAULT_CHILD_ASPECT_RATIO = 16f / 9;
    private LayoutCalculatorManager layoutCalculatorManager;
    private int verticalScrollOffset;

    private float childAspectRatio;
    private int numberOfColumns;
    private int firstVisiblePosition;
    private int contentWidth;
    private boolean forceScrollToPosition;


    public GalleryLayoutManager() {
        layoutCalculatorManager = new LayoutCalculatorManager();

        // Zero until the first layout pass measures the view; onLayoutChildren sets the real
        // width.
        setContentWidth(0);
        setNumberOfColumns(DEFAULT_NUMBER_OF_COLUMNS);
        setChildAspectRatio(DEFAULT_CHILD_ASPECT_RATIO);

        firstVisiblePosition = 0;
        verticalScrollOffset = 0;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int paddingRight = getPaddingRight();
        final int paddingLeft = getPaddingLeft();
        // Must run before anything calls getLayoutCalculator, which picks the calculator by this
        // width. A changed width switches to another stored or new calculator with its own layout.
        setContentWidth(getWidth() - paddingLeft - paddingRight);
        if (forceScrollToPosition) {
            //Scroll to the restored position once the content width is known
            scrollToPosition(firstVisiblePosition);
            forceScrollToPosition = false;
        }
        fillVisibleChildren(recycler, state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            firstVisiblePosition = savedState.firstVisiblePosition;
            // The restored manager brings back the placed children, so the random sizes match the
            // saved layout. verticalScrollOffset is not restored; scrollToPosition derives it from
            // the child's top on the next layout.
            layoutCalculatorManager = savedState.layoutCalculatorManager;
            //Force the next layout to scroll to the restored firstVisiblePosition
            forceScrollToPosition = true;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState();
        savedState.firstVisiblePosition = firstVisiblePosition;
        savedState.layoutCalculatorManager = layoutCalculatorManager;
        return savedState;
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions at or past the item count are ignored and the scroll stays unchanged.
        if (position >= getItemCount()) {
            return;
        }
        firstVisiblePosition = position;
        // Recompute on the next layout, once the content width is measured.
        forceScrollToPosition = true;
        // May compute and cache child positions up to this index. The offset puts that child's top
        // at the top of the usable space.
        int childHeightOffset = getLayoutCalculator().childAtPosition(firstVisiblePosition).getTop();
        verticalScrollOffset = childHeightOffset;

        // Views are repositioned only in onLayoutChildren, which this triggers.
        requestLayout();
    }

    /**
     * Returns the distance actually scrolled. It may be smaller than dy, or 0, which RecyclerView
     * takes as the end of the list.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // do nothing if have no children or if distance is 0
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }

        int bottomMostLayoutChange;
        int pixelsToScroll = dy;
        boolean needsFillVisibleChildren = false;


        if (dy > 0) {//scrolling down

            if (allBottomViewsAreVisible()) { // case there are no new objects to show, so it shouldn't be possible to scroll beyond it
                bottomMostLayoutChange = findBottommostLayoutChange();
                // Clamp so the tallest column's bottom stops at the bottom of the usable space.
                // Example: tallest column 1200 px below the offset, usable space 1000, dy 300
                // gives 200. Content shorter than the view gives 0.
                if (dy >= bottomMostLayoutChange - getVerticalUsableSpace()) {
                    pixelsToScroll = Math.max(bottomMostLayoutChange - getVerticalUsableSpace(), 0);
                }
            } else if (viewWillDisappearFromTop(dy) || viewWillAppearOnBottom(dy)) {
                needsFillVisibleChildren = true;

            }
        } else {//scrolling up
            if (willHitTop(dy)) {//the scroll would go past the top, so only scroll up to the top
                pixelsToScroll = -verticalScrollOffset;
            } else if (viewWillAppearOnTop(dy) || viewWillDisappearFromBottom(dy)) {//there are views that need to disappear or that will enter the view

                needsFillVisibleChildren = true;

            }
        }


        // Children move opposite to the scroll. The offset is updated before firstVisiblePosition
        // is recomputed and before the refill, because both read it.
        offsetChildrenVertical(-pixelsToScroll);//update the position of all visible children to move their position up or down
        verticalScrollOffset += pixelsToScroll;//Accounting the new position of the scroll

        // Kept current because allBottomViewsAreVisible and willHitTop depend on it.
        firstVisiblePosition = findFirstVisiblePosition();
        // When no layout change crosses an edge, moving the attached views is enough and the
        // rebind is skipped.
        if (needsFillVisibleChildren) {
            fillVisibleChildren(recycler, state);
        }


        return pixelsToScroll;
    }

    /**
     * True when the first layout change at or below the top edge will cross it after scrolling
     * down by dy. A change lying exactly on the edge (distance 0) does not count.
     */
    private boolean viewWillDisappearFromTop(int dy) {
        int topVisibleLayoutChange = findTopVisibleLayoutChange();
        if (topVisibleLayoutChange != 0) {
            if (topVisibleLayoutChange - dy <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checked at any first visible position. The caller then scrolls by -verticalScrollOffset, so
     * the offset lands on exactly 0.
     */
    private boolean willHitTop(int dy) {
        if (verticalScrollOffset + dy <= 0) {//will the top be hit?
            return true;
        }
        return false;
    }

    /**
     * Distance in pixels from the top edge to the first layout change at or below it. It is 0 when
     * the offset lies on a change.
     */
    private int findTopVisibleLayoutChange() {
        int i = 0;
        while (i < getLayoutCalculator().getVerticalLayoutChanges().size() && verticalScrollOffset > getLayoutCalculator().getVerticalLayoutChanges().get(i)) {
            i++;
        }
        int topVisibleLayoutChange = getLayoutCalculator().getVerticalLayoutChanges().get(i);
        return topVisibleLayoutChange - verticalScrollOffset;
    }

    /**
     * dy is negative here. Example: the nearest change above the edge at -40 and dy -50 give 10,
     * so that row enters from the top.
     */
    private boolean viewWillAppearOnTop(int dy) {
        int topLayoutChangeOffscreen = findNextTopLayoutChangeOffscreen();

        if (topLayoutChangeOffscreen - dy >= 0) { //will the top position of next object appear on the top of the screen
            return true;
        }
        return false;
    }

    /**
     * Result is relative to the top edge. It is the last change strictly above the edge
     * (negative), or the first change when none is above.
     */
    private int findNextTopLayoutChangeOffscreen() {
        int i = 0;
        while (i < getLayoutCalculator().getVerticalLayoutChanges().size() && verticalScrollOffset > getLayoutCalculator().getVerticalLayoutChanges().get(i)) {
            i++;
        }

        //in case no layout change is above the screen, the first one is used
        int nextTopLayoutChangeOffscreen;
        if (i == 0) {
            nextTopLayoutChangeOffscreen = getLayoutCalculator().getVerticalLayoutChanges().get(0) - verticalScrollOffset;
        } else {
            nextTopLayoutChangeOffscreen = getLayoutCalculator().getVerticalLayoutChanges().get(i - 1) - verticalScrollOffset;
        }
        return nextTopLayoutChangeOffscreen;
    }

    /**
     * Example: usable space 1000, next change 1030 below the top edge, dy 40 gives 1040. A new row
     * enters from the bottom.
     */
    private boolean viewWillAppearOnBottom(int dy) {
        int bottomLayoutChangeOffscreen = findNextBottomLayoutChangeOffscreen();
        if ((getVerticalUsableSpace() + dy) >= bottomLayoutChangeOffscreen) {
            return true;
        }
        return false;
    }

    /**
     * dy is negative, so subtracting it moves the last visible change down. Once past the usable
     * space it leaves the screen.
     */
    private boolean viewWillDisappearFromBottom(int dy) {
        int disappearingViewBottomPosition = findBottomVisibleLayoutChange() - dy;
        if (disappearingViewBottomPosition > getVerticalUsableSpace()) {
            return true;
        }
        return false;
    }

    /**
     * Result is relative to the top edge. It is the first change at or below the bottom edge, or
     * the last change when all lie above it.
     */
    private int findNextBottomLayoutChangeOffscreen() {
        //Iterate the layout changes verticalLayoutChanges to know in which change is the screen currently in
        int i = 0;
        while (i < getLayoutCalculator().getVerticalLayoutChanges().size() && verticalScrollOffset + getVerticalUsableSpace() > getLayoutCalculator().getVerticalLayoutChanges()
                .get(i)) {
            i++;
        }
        int bottomLayoutChangeFromScreen;
        if (i >= getLayoutCalculator().getVerticalLayoutChanges().size()) {//in the case all the children are visible
            //there are no objects to appear if is all visible objects
            bottomLayoutChangeFromScreen = getLayoutCalculator().getVerticalLayoutChanges().get(getLayoutCalculator().getVerticalLayoutChanges().size() - 1) - verticalScrollOffset;
        } else {
            bottomLayoutChangeFromScreen = getLayoutCalculator().getVerticalLayoutChanges().get(i) - verticalScrollOffset;
        }
        return bottomLayoutChangeFromScreen;
    }

    /**
     * Result is relative to the top edge: the last change strictly above the bottom edge.
     */
    private int findBottomVisibleLayoutChange() {
        //Iterate the layout changes verticalLayoutChanges to find the first one below the bottom of the screen
        int i = 0;
        while (i < getLayoutCalculator().getVerticalLayoutChanges().size() && verticalScrollOffset + getVerticalUsableSpace() > getLayoutCalculator().getVerticalLayoutChanges()
                .get(i)) {
            i++;
        }

        //The last layout change inside the screen, without accounting the verticalOffset.
        int bottomLayoutChangeFromScreen = getLayoutCalculator().getVerticalLayoutChanges().get(i - 1);
        return bottomLayoutChangeFromScreen - verticalScrollOffset;
    }

    /**
     * First child in index order whose bottom is below the offset; -1 when there is none.
     */
    private int findFirstVisiblePosition() {
        return getLayoutCalculator().getLeftChildPositionAtHeight(verticalScrollOffset);
    }

    private void fillVisibleChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //Detaching and scrapping the attached views lets them be reused when the visible children are added again below
        detachAndScrapAttachedViews(recycler); //Remove all attached views. The ones visible and the ones who are about to appear on screen

        // Every adapter position is checked, so each fill computes child positions for the whole
        // adapter, not only the visible ones.
        for (int i = 0; i < state.getItemCount(); i++) {
            Child child = getLayoutCalculator().childAtPosition(i);
            if (isVisible(child)) {
                //Add the child in the RecyclerView
                View view = recycler.getViewForPosition(i);

                addView(view);//Add the view to the viewGroup so it can be displayed

                //As all the childs are now available, they need to be positioned where they should be now. Padding has to be added
                //and verticalScrollOffset subtracted in the position
                int left = child.getLeft() + getPaddingLeft();
                int right = child.getRight() + getPaddingLeft();
                int top = child.getTop() + getPaddingTop();
                int bottom = child.getBottom() + getPaddingTop();


                // Measurement follows the view's layout params. The bounds come from the
                // calculator regardless of the measured size.
                measureChildWithMargins(view, 0, 0);//Mandatory to measure before the offset to bounds the view

                //Need to compensate the verticalScrollOffset in the bounds
                layoutDecorated(view, left, top - verticalScrollOffset, right, bottom - verticalScrollOffset);
            }
        }
    }

    private int getVerticalUsableSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * Assumes the attached views form the run starting at firstVisiblePosition. Reaching the item
     * count then means nothing remains below.
     */
    public boolean allBottomViewsAreVisible() {
        final int childCount = getChildCount();
        return firstVisiblePosition + childCount >= getItemCount();
    }

    /**
     * Both ends are inclusive, so a child touching the top or bottom edge stays attached.
     */
    private boolean isVisible(Child child) {
        // item is visible if it's inside view bounds
        return child.getBottom() >= verticalScrollOffset && child.getTop() <= getVerticalUsableSpace() + verticalScrollOffset;
    }

    /**
     * Distance from the top edge to the bottom of the tallest column. It exceeds the usable space
     * while content remains below.
     */
    private int findBottommostLayoutChange() {
        return getLayoutCalculator().getHigherColumnHeight() - verticalScrollOffset;
    }

    private void setChildAspectRatio(float childAspectRatio) {
        this.childAspectRatio = childAspectRatio;
    }

    public void setNumberOfColumns(int numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    private void setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
    }

    /**
     * Looked up on every call. Returns the stored calculator for the current width, ratio and
     * column count, or creates one.
     */
    private LayoutCalculator getLayoutCalculator() {
        return layoutCalculatorManager.getLayoutCalculator(contentWidth, childAspectRatio, numberOfColumns);
    }

    /**
     * onSaveInstanceState fills only firstVisiblePosition and the manager. The other two fields
     * are written with their defaults.
     */
    public static class SavedState implements Parcelable {
        LayoutCalculatorManager layoutCalculatorManager;
        LayoutCalculator layoutCalculator;
        int verticalScrollOffset;
        int firstVisiblePosition;

        public SavedState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match SavedState(Parcel).
            dest.writeParcelable(this.layoutCalculatorManager, flags);
            dest.writeParcelable(this.layoutCalculator, flags);
            dest.writeInt(this.verticalScrollOffset);
            dest.writeInt(this.firstVisiblePosition);
        }

        public SavedState(Parcel in) {
            this.layoutCalculatorManager = in.readParcelable(LayoutCalculator.class.getClassLoader());
            this.layoutCalculator = in.readParcelable(LayoutCalculator.class.getClassLoader());
            this.verticalScrollOffset = in.readInt();
            this.firstVisiblePosition = in.readInt();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }


}
