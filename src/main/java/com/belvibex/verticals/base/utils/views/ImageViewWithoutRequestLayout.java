package com.belvibex.verticals.base.utils.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The purpose of this custom view is to override the requestLayout() method
 * with a blank implementation, preventing Android from recalculating the
 * screen layout every time a property like setImageDrawable is changed.
 */
public class ImageViewWithoutRequestLayout extends AppCompatImageView {

    public ImageViewWithoutRequestLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageViewWithoutRequestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewWithoutRequestLayout(Context context) {
        super(context);
    }

    /**
     * A new drawable of a different size never resizes this view. Give it fixed dimensions, or
     * request layout on an ancestor when its size must change.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void requestLayout() {
        // Don't call super.requestLayout().
    }
}
