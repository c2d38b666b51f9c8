/*
 * Text view that measures itself as a square, using the larger of its natural width and height for
 * both sides.
 */
package com.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belvibex.verticals.base.widgets.BetterTextView;

public class SquareTextView extends BetterTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass finds the natural size, and the second forces both sides with EXACTLY
        // specs, so 80x40 becomes 80x80.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

}
