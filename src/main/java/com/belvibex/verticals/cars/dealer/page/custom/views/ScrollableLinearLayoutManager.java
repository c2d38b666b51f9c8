/*
 * LinearLayoutManager whose g() override returns the scrollEnabled flag. The flag starts true, and
 * this class never changes it.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollableLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollableLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean g() {
        return scrollEnabled;
    }
}
