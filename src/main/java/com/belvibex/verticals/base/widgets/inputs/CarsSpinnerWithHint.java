/*
 * Spinner with a hint that can hand its taps to a listener instead of opening its dropdown, and
 * that reports no selected item when the selected position falls beyond the adapter's items. The
 * two- and three-argument constructors assign a new GrayableDecorator, which setColor then uses.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.content.Context;
import android.util.AttributeSet;

import com.belvibex.verticals.base.utils.views.GrayableDecorator;
import com.belvibex.verticals.base.utils.views.SpinnerWithHint;

public class CarsSpinnerWithHint extends SpinnerWithHint {

    private OnClickOverrideInterface onClickOverrideInterface;

    public CarsSpinnerWithHint(Context context) {
        super(context);
    }

    public CarsSpinnerWithHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        decorator = new GrayableDecorator(this);
    }

    public CarsSpinnerWithHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        decorator = new GrayableDecorator(this);
    }

    public void setOnClickOverrideInterface(OnClickOverrideInterface onClickOverrideInterface) {
        this.onClickOverrideInterface = onClickOverrideInterface;
    }

    /**
     * Example: an adapter with 3 items and selected position 3 gives null here instead of asking
     * super for that item.
     */
    @Override
    public Object getSelectedItem() {
        if (getSelectedItemPosition() >= getCount()) {
            // selected position lies outside the adapter's items
            return null;
        }
        return super.getSelectedItem();
    }

    /**
     * A registered override swallows the tap and returns true, so the dropdown never opens;
     * without one the normal spinner behaviour runs.
     */
    @Override
    public boolean performClick() {
        if (onClickOverrideInterface != null) {
            onClickOverrideInterface.onSpinnerClick();
            return true;
        }
        return super.performClick();
    }

    @Override
    public void setColor(int color) {
        decorator.setColor(color);
    }

    public interface OnClickOverrideInterface {
        void onSpinnerClick();
    }
}
