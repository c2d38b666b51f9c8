/*
 * Draws a row of white dots, one for each page of a ViewPager. The dot of the current page is
 * opaque and the others are dimmed. setViewPager builds the dots from the adapter's count and
 * subscribes to page changes. From then on, each page change dims all the dots except the new
 * page's.
 */
package com.belvibex.verticals.base.widgets.indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a pager; the dot of the current page is fully opaque.
 */
public class CircleIndicator extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.4f;

    private ViewPager viewPager;

    /**
     * A single listener instance, so the same object that was added can later be removed from a
     * previous pager.
     */
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager first, so that its page changes stop driving these
        // dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(listener);
        }
        this.viewPager = viewPager;
        removeAllViews();
        // The dots are built only here. A pager with no adapter gets no dots, and a change in the
        // adapter's count later is not reflected until setViewPager is called again.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // 8 dp in pixels. At density 2.0 that is 16 px, and the margins of half the size give 8 px
        // on each side, so neighbouring dots are 16 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        viewPager.addOnPageChangeListener(listener);
        // Sets the dots to match the pager's current page right away, since the listener only
        // reacts to later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // A position with no matching dot, for example when there are no dots, leaves every dot
        // dimmed.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : UNSELECTED_ALPHA);
        }
    }
}
