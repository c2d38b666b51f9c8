/*
 * Draws a divider under RecyclerView items and reserves room for it. getItemOffsets and onDraw
 * share shouldDrawDividerBelow, so the gap reserved below an item matches where the divider is
 * painted. That decision combines the DividedViewHolder flags of the item and of the next item
 * with the chosen condition. The thickness is the set height, or the drawable's intrinsic height
 * when the set height is 0.
 */
package com.belvibex.verticals.base.widgets.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.otomoto.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * With EITHER, a divider appears if the item permits one below or the next item permits one
     * above; with BOTH, both sides must permit it.
     */
    static final int DIVIDER_CONDITION_EITHER = 0;
    static final int DIVIDER_CONDITION_BOTH = 1;

    @IntDef(value = {
            DIVIDER_CONDITION_EITHER,
            DIVIDER_CONDITION_BOTH
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DividerCondition{}

    private Drawable mDivider;

    private int mDividerCondition;
    private int mDividerHeight;
    private int mDividerIntrinsicHeight;

    public static DividerItemDecoration getDefault(Context context) {
        return getCustom(context, R.drawable.list_divider_material);
    }

    public static DividerItemDecoration getCustom(Context context, @DrawableRes int drawableId) {
        Drawable divider = ContextCompat.getDrawable(context, drawableId);

        DividerItemDecoration divideItemDecoration = new DividerItemDecoration();
        divideItemDecoration.setDivider(divider);
        // A height of 1 overrides the drawable's intrinsic height, so the default divider is one
        // pixel thick; setDividerHeight(0) switches back to the intrinsic height.
        divideItemDecoration.setDividerHeight(1);
        divideItemDecoration.setDividerCondition(DIVIDER_CONDITION_EITHER);

        return divideItemDecoration;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state
    ) {
        if (shouldDrawDividerBelow(view, parent)) {
            outRect.bottom = mDividerHeight == 0 ? mDividerIntrinsicHeight : mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getItemOffsets still reserves the space when there is no drawable, so a null divider
        // leaves empty gaps.
        if (mDivider == null) {
            return;
        }

        final int childCount = parent.getChildCount();
        final int parentWidth = parent.getWidth();

        final int dividerHeight = mDividerHeight == 0 ? mDividerIntrinsicHeight : mDividerHeight;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (shouldDrawDividerBelow(child, parent)) {
                // getY includes translation, so dividers follow animated items; for a child at y
                // 100 with height 48 and thickness 1, the bounds run from 148 to 149 across the
                // full RecyclerView width.
                int top = (int) child.getY();
                int bottom = child.getHeight() + top;
                mDivider.setBounds(0, bottom, parentWidth, bottom + dividerHeight);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Under EITHER, a DividedViewHolder that allows a divider below settles the check at once. One
     * that refuses settles it under BOTH, or when it is the last item. In all other cases the next
     * item's isDividerAllowedAbove decides. A next item that is not laid out or not a
     * DividedViewHolder lets the divider be drawn, as does being last with no refusal.
     */
    private boolean shouldDrawDividerBelow(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

        int position = holder.getLayoutPosition();

        int count = parent.getAdapter().getItemCount() - 1;

        if (holder instanceof DividedViewHolder) {
            if (((DividedViewHolder) holder).isDividerAllowedBelow()) {
                if (mDividerCondition == DIVIDER_CONDITION_EITHER) {
                    return true;
                }
            } else if (mDividerCondition == DIVIDER_CONDITION_BOTH ||
                    position == count) {
                return false;
            }
        }

        if (position < count) {

            RecyclerView.ViewHolder neighbour = parent.findViewHolderForLayoutPosition(position + 1);
            if (neighbour instanceof DividedViewHolder) {
                return ((DividedViewHolder) neighbour).isDividerAllowedAbove();
            }
        }

        return true;
    }

    public void setDivider(Drawable divider) {
        if (divider != null) {
            mDividerIntrinsicHeight = divider.getIntrinsicHeight();
        } else {
            mDividerIntrinsicHeight = 0;
        }

        mDivider = divider;
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public @DividerCondition
    int getDividerCondition() {
        return mDividerCondition;
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    public void setDividerCondition(@DividerCondition int dividerCondition) {
        this.mDividerCondition = dividerCondition;
    }

    public void setDividerHeight(int dividerHeight) {
        this.mDividerHeight = dividerHeight;
    }

    public interface DividedViewHolder {

        boolean isDividerAllowedAbove();
        boolean isDividerAllowedBelow();

    }

}
